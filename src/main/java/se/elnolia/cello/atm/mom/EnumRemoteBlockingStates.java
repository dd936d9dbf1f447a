package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration RemoteBlockingStates</p>
 */
public interface EnumRemoteBlockingStates {

    /**
     * Constant for the UNDEFINED value.
     */
    public static final int UNDEFINED = 0; 
    
    /**
     * Constant for the REMOTELY_UNBLOCKED value.
     */
    public static final int REMOTELY_UNBLOCKED = 1; 
    
    /**
     * Constant for the REMOTELY_BLOCKED value.
     */
    public static final int REMOTELY_BLOCKED = 2; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       UNDEFINED,
       REMOTELY_UNBLOCKED,
       REMOTELY_BLOCKED
    };

}
