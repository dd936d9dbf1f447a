package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration SupportedQoSClasses</p>
 */
public interface EnumSupportedQoSClasses {

    /**
     * Constant for the NO_CLASS_SUPPORTED value.
     */
    public static final int NO_CLASS_SUPPORTED = 0; 
    
    /**
     * Constant for the CLASS_A value.
     */
    public static final int CLASS_A = 1; 
    
    /**
     * Constant for the CLASS_B value.
     */
    public static final int CLASS_B = 2; 
    
    /**
     * Constant for the CLASS_A_B value.
     */
    public static final int CLASS_A_B = 3; 
    
    /**
     * Constant for the CLASS_C value.
     */
    public static final int CLASS_C = 4; 
    
    /**
     * Constant for the CLASS_A_C value.
     */
    public static final int CLASS_A_C = 5; 
    
    /**
     * Constant for the CLASS_B_C value.
     */
    public static final int CLASS_B_C = 6; 
    
    /**
     * Constant for the CLASS_A_B_C value.
     */
    public static final int CLASS_A_B_C = 7; 
    
    /**
     * Constant for the CLASS_D value.
     */
    public static final int CLASS_D = 8; 
    
    /**
     * Constant for the CLASS_A_D value.
     */
    public static final int CLASS_A_D = 9; 
    
    /**
     * Constant for the CLASS_B_D value.
     */
    public static final int CLASS_B_D = 10; 
    
    /**
     * Constant for the CLASS_A_B_D value.
     */
    public static final int CLASS_A_B_D = 11; 
    
    /**
     * Constant for the CLASS_C_D value.
     */
    public static final int CLASS_C_D = 12; 
    
    /**
     * Constant for the CLASS_A_C_D value.
     */
    public static final int CLASS_A_C_D = 13; 
    
    /**
     * Constant for the CLASS_B_C_D value.
     */
    public static final int CLASS_B_C_D = 14; 
    
    /**
     * Constant for the CLASS_A_B_C_D value.
     */
    public static final int CLASS_A_B_C_D = 15; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       NO_CLASS_SUPPORTED,
       CLASS_A,
       CLASS_B,
       CLASS_A_B,
       CLASS_C,
       CLASS_A_C,
       CLASS_B_C,
       CLASS_A_B_C,
       CLASS_D,
       CLASS_A_D,
       CLASS_B_D,
       CLASS_A_B_D,
       CLASS_C_D,
       CLASS_A_C_D,
       CLASS_B_C_D,
       CLASS_A_B_C_D
    };

}
