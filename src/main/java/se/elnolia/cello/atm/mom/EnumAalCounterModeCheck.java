/*
 * Repeats EnumAalCounterMode's four valid codes in a class, in the same order.
 */
package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration AalCounterMode.</p>
 */
public class EnumAalCounterModeCheck {
    /**
     * Holds 1, 2, 4 and 6; zero is not a valid code here.
     */
    public static final int[] VALUES_ARRAY = {
            EnumAalCounterMode.PM_MODE_ONLYCOUNT,
            EnumAalCounterMode.PM_MODE_FPM,
            EnumAalCounterMode.PM_MODE_BR,
            EnumAalCounterMode.PM_MODE_FPM_BR
        };
   
}
