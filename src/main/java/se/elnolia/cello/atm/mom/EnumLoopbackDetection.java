package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration LoopbackDetection</p>
 */
public interface EnumLoopbackDetection {

    /**
     * Constant for the DISABLED value.
     */
    public static final int DISABLED = 0; 
    
    /**
     * Constant for the ENABLED value.
     */
    public static final int ENABLED = 1; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       DISABLED,
       ENABLED
    };

}
