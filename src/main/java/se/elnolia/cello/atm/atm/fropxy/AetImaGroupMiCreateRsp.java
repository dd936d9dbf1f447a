/*
 * Typed reply to the IMA group create request: signal 0xAFE21, handed to FroRsp4 with 0.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp4;

public class AetImaGroupMiCreateRsp extends FroRsp4 {
	private static final int s_signo = 0xAFE21;

	public AetImaGroupMiCreateRsp() {
		super(s_signo, 0);
	}
}
