/*
 * Response to the IMA link create request, decoded by FroRsp4 under its own signal number.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp4;

public class AetImaLinkMiCreateRsp extends FroRsp4 {

	private static final int SIGNO = 0x000AFE01; // 720385

	public AetImaLinkMiCreateRsp() {
		super(SIGNO, 0);
	}
}
