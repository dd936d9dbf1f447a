/*
 * Reply type that sendCreateFroReq waits for, signal 0x50771, built on FroRsp.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class AnsAal2QosCppMiCreateFroRsp extends FroRsp {
	
	public AnsAal2QosCppMiCreateFroRsp() {
		super(0x50771, 0);
	}
}
