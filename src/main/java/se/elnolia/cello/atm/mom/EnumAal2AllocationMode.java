package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration Aal2AllocationMode</p>
 */
public interface EnumAal2AllocationMode {

    /**
     * Constant for the Manual value.
     */
    public static final int MANUAL = 0; 
    
    /**
     * Constant for the Automatic value.
     */
    public static final int AUTOMATIC = 1; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       MANUAL,
       AUTOMATIC
    };

}
