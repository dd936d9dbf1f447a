/*
 * Repeats EnumAtmCounterMode's five valid codes in a class, in the same order.
 */
package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration AtmCounterMode.</p>
 */
public class EnumAtmCounterModeCheck {
    /**
     * Holds 0, 1, 2, 4 and 6; unlike the AAL counter list, this one accepts zero (PM_MODE_OFF).
     */
    public static final int[] VALUES_ARRAY = {
            EnumAtmCounterMode.PM_MODE_OFF,
            EnumAtmCounterMode.PM_MODE_ONLYCOUNT,
            EnumAtmCounterMode.PM_MODE_FPM,
            EnumAtmCounterMode.PM_MODE_BR,
            EnumAtmCounterMode.PM_MODE_FPM_BR
        };
   
}
