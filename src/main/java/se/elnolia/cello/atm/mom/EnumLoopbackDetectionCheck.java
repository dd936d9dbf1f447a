package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration LoopbackDetection.</p>
 */
public class EnumLoopbackDetectionCheck {
    /**
     * Matches EnumLoopbackDetection.VALUES_ARRAY, so only 0 and 1 are accepted.
     */
    public static final int[] VALUES_ARRAY = {
            EnumLoopbackDetection.DISABLED,
            EnumLoopbackDetection.ENABLED
        };
   
}
