package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration AtmCounterMode</p>
 */
public interface EnumAtmCounterMode {

    /**
     * Constant for the PM_MODE_OFF value.
     */
    public static final int PM_MODE_OFF = 0; 
    
    /**
     * Constant for the PM_MODE_ONLYCOUNT value.
     */
    public static final int PM_MODE_ONLYCOUNT = 1; 
    
    /**
     * Constant for the PM_MODE_FPM value.
     */
    public static final int PM_MODE_FPM = 2; 
    
    /**
     * Constant for the PM_MODE_BR value.
     */
    public static final int PM_MODE_BR = 4; 
    
    /**
     * Constant for the PM_MODE_FPM_BR value.
     */
    public static final int PM_MODE_FPM_BR = 6; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       PM_MODE_OFF,
       PM_MODE_ONLYCOUNT,
       PM_MODE_FPM,
       PM_MODE_BR,
       PM_MODE_FPM_BR
    };

}
