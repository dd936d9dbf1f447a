/*
 * Response to an IMA link delete request, decoded by FroRsp10 under its own signal number.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetImaLinkMiDeleteRsp extends FroRsp10 {

	private static final int SIGNO = 0x000AFE03; // 720387
	
	public AetImaLinkMiDeleteRsp() {
		super(SIGNO, 0);
	}

}
