/*
 * Indication that an IMA link fault has ceased; FroFaultCeasedInd does all of the decoding.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

public class AetImaLinkMiFaultCeasedInd extends FroFaultCeasedInd {
	private static final int SIGNO = 0x000AFE09; // 720393

	public AetImaLinkMiFaultCeasedInd() {
		super(SIGNO);
	}
}
