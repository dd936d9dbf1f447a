/*
 * Reply type that sendCreateFroReq waits for, signal 0x50661, passing ANS_A2RCMI_NOT_OK to
 * FroRsp2.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

public class AnsAal2RoutingCaseCreateFroRsp extends FroRsp2 {
	
	public AnsAal2RoutingCaseCreateFroRsp() {
		super(0x50661, AnsAal2RoutingCaseProxy.ANS_A2RCMI_NOT_OK);
	}
}
