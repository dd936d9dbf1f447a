/*
 * Response to the IMA group set-attribute request, decoded by FroRsp10 under its own signal
 * number.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetImaGroupMiSetAttrRsp extends FroRsp10 {

	private static final int SIGNO = 0x000AFE27; // 720423

	public AetImaGroupMiSetAttrRsp() {
		super(SIGNO, 0);
	}

}
