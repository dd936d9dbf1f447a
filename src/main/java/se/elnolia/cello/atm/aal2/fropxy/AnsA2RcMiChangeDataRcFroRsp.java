/*
 * Reply type that sendChangeDataReq waits for, signal 0x50667, built on FroRsp2.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

public class AnsA2RcMiChangeDataRcFroRsp extends FroRsp2 {

	public AnsA2RcMiChangeDataRcFroRsp() {
		super(0x50667, 0);
	}
}
