/*
 * Reply type that sendDeleteFroReq waits for, signal 0x50663, passing ANS_A2RCMI_NOT_OK to
 * FroRsp2.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

public class AnsAal2RoutingCaseDeleteFroRsp extends FroRsp2 {
	
	public AnsAal2RoutingCaseDeleteFroRsp() {
		super(0x50663, AnsAal2RoutingCaseProxy.ANS_A2RCMI_NOT_OK);
	}
}
