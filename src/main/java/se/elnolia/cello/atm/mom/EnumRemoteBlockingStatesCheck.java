package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration RemoteBlockingStates.</p>
 */
public class EnumRemoteBlockingStatesCheck {
    /**
     * UNDEFINED (0) is listed as a valid value, not treated as an error.
     */
    public static final int[] VALUES_ARRAY = {
            EnumRemoteBlockingStates.UNDEFINED,
            EnumRemoteBlockingStates.REMOTELY_UNBLOCKED,
            EnumRemoteBlockingStates.REMOTELY_BLOCKED
        };
   
}
