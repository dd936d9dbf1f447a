package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration AlarmReport</p>
 */
public interface EnumAlarmReport {

    /**
     * Constant for the ALARM_LOC value.
     */
    public static final int ALARM_LOC = 2; 
    
    /**
     * Constant for the ALARM_LOC_RDI value.
     */
    public static final int ALARM_LOC_RDI = 3; 
    
    /**
     * Constant for the ALARM_AIS_LOC value.
     */
    public static final int ALARM_AIS_LOC = 6; 
    
    /**
     * Constant for the ALARM_AIS_RDI_LOC value.
     */
    public static final int ALARM_AIS_RDI_LOC = 7; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       ALARM_LOC,
       ALARM_LOC_RDI,
       ALARM_AIS_LOC,
       ALARM_AIS_RDI_LOC
    };

}
