package se.elnolia.cello.atm.aal2;

/**
 * PM counter mode bit flags. Only the four listed values are valid.
 */
public class AalCounterMode {
	public static final int PM_MODE_ONLCOUNT = 0x01;
	public static final int PM_MODE_FPM = 0x02;
	public static final int PM_MODE_BR = 0x04;
	/**
	 * Equals PM_MODE_FPM | PM_MODE_BR. DEFAULT has the same value, 0x06.
	 */
	public static final int PM_MODE_FPM_BR = 0x06;
	public static final int DEFAULT = (PM_MODE_FPM | PM_MODE_BR);

	/**
	 * Validates pm counter modes
	 * 
	 * @param mode
	 *            The pm counter mode
	 * @return True if a valid pm counter mode else false
	 */

	public static boolean inRange(int mode) {
		// Other combinations of the bit flags, such as 0x03 or 0x07, are rejected.
		switch (mode) {
		case PM_MODE_ONLCOUNT:
		case PM_MODE_FPM:
		case PM_MODE_BR:
		case PM_MODE_FPM_BR:
			return true;
		default:
			return false;
		}
	}

}
