package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration AtmQos</p>
 */
public interface EnumAtmQos {

    /**
     * Constant for the CLASS_ONE value.
     */
    public static final int CLASS_ONE = 1; 
    
    /**
     * Constant for the CLASS_TWO value.
     */
    public static final int CLASS_TWO = 2; 
    
    /**
     * Constant for the CLASS_THREE value.
     */
    public static final int CLASS_THREE = 3; 
    
    /**
     * Constant for the CLASS_FOUR value.
     */
    public static final int CLASS_FOUR = 4; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       CLASS_ONE,
       CLASS_TWO,
       CLASS_THREE,
       CLASS_FOUR
    };

}
