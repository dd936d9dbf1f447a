/*
 * Typed reply to the IMA group delete request: signal 0xAFE23, handed to FroRsp10 with 0.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetImaGroupMiDeleteRsp extends FroRsp10 {
	private static final int s_signo = 0xAFE23;

	public AetImaGroupMiDeleteRsp() {
		super(s_signo, 0);
	}

}
