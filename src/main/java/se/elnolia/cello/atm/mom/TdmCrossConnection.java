package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * TdmCrossConnection.
 * A link between a TDM TP of type DS0Bundle and an RECAL circuit
 * 
 */
public interface TdmCrossConnection {
    /**
     * This attribute represent the op erator's name for an object.
     */
    public static final String USER_LABEL = "userLabel";
    /**
     * The user label may be empty, which is also its default, and may hold at most 128 characters.
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;
    public static final int USER_LABEL_MAX_LENGTH = 128;
    public static final String USER_LABEL_DEFAULT = "";

    /**
     * The type TdmCrossConnection
     */
    public static final String TDM_CROSS_CONNECTION_ID = "TdmCrossConnectionId";

    /**
     * Operational State (RFC2578).
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * Recal connection object reference.
     */
    public static final String DS0_BUNDLE_MO_REF_B = "ds0BundleMoRefB";

    /**
     * The value DN of a DS0-Bundle for a PRI circuit.
     */
    public static final String DS0_BUNDLE_MO_REF_A = "ds0BundleMoRefA";

    /**
     * The name under which this managed object type is known to the framework.
     */
    public static final String TYPE_NAME = "TdmCrossConnection";

    /**
     * Every accessor takes the Coordinator of the calling transaction and may fail with
     * MoAccessException.
     */
    public String getUserLabel(Coordinator coordinator) throws MoAccessException;
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;
    /**
     * The state is returned as a coded int, not as a typed enumeration.
     */
    public int getOperationalState(Coordinator coordinator) throws MoAccessException;
    /**
     * Both bundle references are read-only here; this interface offers no setters for them.
     */
    public ManagedObject getDs0BundleMoRefB(Coordinator coordinator) throws MoAccessException;
    public ManagedObject getDs0BundleMoRefA(Coordinator coordinator) throws MoAccessException;
}
