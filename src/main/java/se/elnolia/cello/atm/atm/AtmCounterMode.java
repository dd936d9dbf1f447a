/*
 * Lists the performance-counter modes, with DEFAULT being off. inRange accepts exactly 0, 1, 2, 4
 * and 6.
 */
package se.elnolia.cello.atm.atm;

public class AtmCounterMode {
	public static final int PM_MODE_OFF = 0;
	public static final int PM_MODE_ONLCOUNT = 1;
	public static final int PM_MODE_FPM = 2;
	public static final int PM_MODE_BR = 4;
	public static final int PM_MODE_FPM_BR = 6;

	public static final int DEFAULT = PM_MODE_OFF;

	public static boolean inRange(final int val) {
		// This first test covers 0, 1 and 2. The values 3 and 5 fall in gaps, so inRange rejects
		// them.
		if (val >= PM_MODE_OFF && val <= PM_MODE_FPM) {
			return true;
		}
		if (val == PM_MODE_BR || val == PM_MODE_FPM_BR) {
			return true;
		}
		return false;
	}

}
