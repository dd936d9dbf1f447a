package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration Aal2AllocationMode.</p>
 */
public class EnumAal2AllocationModeCheck {
    /**
     * Lists the same values as EnumAal2AllocationMode.VALUES_ARRAY, in the same order, so both
     * must change together.
     */
    public static final int[] VALUES_ARRAY = {
            EnumAal2AllocationMode.MANUAL,
            EnumAal2AllocationMode.AUTOMATIC
        };
   
}
