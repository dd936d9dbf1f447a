/*
 * IMA group fault-ceased indication, built on FroFaultCeasedInd with signal number 720427.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

public class AetImaGroupMiFaultCeasedInd extends FroFaultCeasedInd {
	public AetImaGroupMiFaultCeasedInd() {
		super(720427);
	}
}
