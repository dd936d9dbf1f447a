/*
 * Indication of an IMA link fault; FroFaultInd2 does all of the decoding.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd2;

public class AetImaLinkMiFaultInd extends FroFaultInd2 {
	private static final int SIGNO = 0x000AFE08; // 720392

	public AetImaLinkMiFaultInd() {
		super(SIGNO);
	}
}
