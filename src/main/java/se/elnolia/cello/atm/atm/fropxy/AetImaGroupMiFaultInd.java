/*
 * IMA group fault indication, built on FroFaultInd2 with signal number 720426.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd2;

public class AetImaGroupMiFaultInd extends FroFaultInd2 {
	public AetImaGroupMiFaultInd() {
		super(720426);
	}
}
