package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration ServiceCategory</p>
 */
public interface EnumServiceCategory {

    /**
     * Constant for the SERVICE_CATEGORY_CBR value.
     */
    public static final int SERVICE_CATEGORY_CBR = 1; 
    
    /**
     * Constant for the SERVICE_CATEGORY_UBR value.
     */
    public static final int SERVICE_CATEGORY_UBR = 2; 
    
    /**
     * Constant for the SERVICE_CATEGORY_UBR_PLUS value.
     */
    public static final int SERVICE_CATEGORY_UBR_PLUS = 3; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       SERVICE_CATEGORY_CBR,
       SERVICE_CATEGORY_UBR,
       SERVICE_CATEGORY_UBR_PLUS
    };

}
