/*
 * Reply type that sendDeleteFroReq waits for, signal 0x50773, built on FroRsp.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class AnsAal2QosCppMiDeleteFroRsp extends FroRsp {
	
	public AnsAal2QosCppMiDeleteFroRsp() {
		super(0x50773, 0);
	}
}
