/*
 * Lists the four allowed alarm-report modes, with DEFAULT being 7. inRange accepts exactly 2, 3, 6
 * and 7.
 */
package se.elnolia.cello.atm.atm;

public class AlarmReport {
	public static final int ALARM_LOC = 2;
	public static final int ALARM_LOC_RDI = 3;
	public static final int ALARM_AIS_LOC = 6;
	public static final int ALARM_AIS_RDI_LOC = 7;

	public static final int DEFAULT = ALARM_AIS_RDI_LOC;

	public static boolean inRange(final int val) {
		// Values in the gaps are rejected, so 4 or 5 returns false.
		if (val == ALARM_LOC || val == ALARM_LOC_RDI || val == ALARM_AIS_LOC || val == ALARM_AIS_RDI_LOC) {
			return true;
		}
		return false;
	}
}
