package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration AlarmReport.</p>
 */
public class EnumAlarmReportCheck {
    /**
     * Matches EnumAlarmReport.VALUES_ARRAY; the valid codes are 2, 3, 6 and 7, never 0, 1, 4 or 5.
     */
    public static final int[] VALUES_ARRAY = {
            EnumAlarmReport.ALARM_LOC,
            EnumAlarmReport.ALARM_LOC_RDI,
            EnumAlarmReport.ALARM_AIS_LOC,
            EnumAlarmReport.ALARM_AIS_RDI_LOC
        };
   
}
