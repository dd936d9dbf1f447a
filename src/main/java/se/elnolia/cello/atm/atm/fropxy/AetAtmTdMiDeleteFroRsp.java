/*
 * Typed reply to the delete request: signal 0xAEA03, passed to FroRsp10 along with the NOK result
 * code.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetAtmTdMiDeleteFroRsp extends FroRsp10 {
	private static final int s_signo = 0xAEA03;

	public AetAtmTdMiDeleteFroRsp() {
		super(s_signo, AetAtmTdMiProxy.AET_ATMTDMI_RSP_NOK);
	}
}
