package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration ServiceCategory.</p>
 */
public class EnumServiceCategoryCheck {
    /**
     * Valid categories are 1 to 3, so 0 is not a valid service category.
     */
    public static final int[] VALUES_ARRAY = {
            EnumServiceCategory.SERVICE_CATEGORY_CBR,
            EnumServiceCategory.SERVICE_CATEGORY_UBR,
            EnumServiceCategory.SERVICE_CATEGORY_UBR_PLUS
        };
   
}
