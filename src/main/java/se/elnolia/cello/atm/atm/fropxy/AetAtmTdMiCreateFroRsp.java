/*
 * Typed reply to the create request: signal 0xAEA01, passed to FroRsp4 along with the NOK result
 * code.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp4;

public class AetAtmTdMiCreateFroRsp extends FroRsp4 {
	private static final int s_signo = 0xAEA01;

	public AetAtmTdMiCreateFroRsp() {
		super(s_signo, AetAtmTdMiProxy.AET_ATMTDMI_RSP_NOK);
	}
}
