package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * VplTp.
 * Virtual Path Link Termination Point
 * 
 */
public interface VplTp {
    /**
     * The type VplTp
     */
    public static final String VPL_TP_ID = "VplTpId";

    /**
     * This attribute represent the op erator's name for an object.
     */
    public static final String USER_LABEL = "userLabel";
    /**
     * An empty label is the default, and a label may hold at most 128 characters.
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;
    public static final int USER_LABEL_MAX_LENGTH = 128;
    public static final String USER_LABEL_DEFAULT = "";

    /**
     * The operational state of the object.
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * The availability status of the object.
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * The permanent VPI identifying the VPC to external parties.
     */
    public static final String EXTERNAL_VPI = "externalVpi";
    /**
     * The external VPI is limited to the range 0 to 255.
     */
    public static final int EXTERNAL_VPI_MIN = 0;
    public static final int EXTERNAL_VPI_MAX = 255;

    /**
     * An analogue register for the number of cells received during the PM interval. This register is updated continou sly during the interval.
     */
    public static final String PM_RECEIVED_ATM_CELLS = "pmReceivedAtmCells";

    /**
     * An analogue register for the number of cells transmitted during the PM interval. This register is updated continous ly during the interval.
     */
    public static final String PM_TRANSMITTED_ATM_CELLS = "pmTransmittedAtmCells";

    /**
     * This attribute points to list of the PM analogue registers that are currently active.
     */
    public static final String CURRENT_PM_REGISTER = "currentPmRegister";

    /**
     * The atm traffic descriptor.
     */
    public static final String ATM_TRAFFIC_DESCRIPTOR = "atmTrafficDescriptor";

    /**
     * The name under which this managed object type is known to the framework.
     */
    public static final String TYPE_NAME = "VplTp";

    public String getUserLabel(Coordinator coordinator) throws MoAccessException;
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;
    public int getOperationalState(Coordinator coordinator) throws MoAccessException;
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;
    /**
     * The external VPI is read-only through this interface.
     */
    public int getExternalVpi(Coordinator coordinator) throws MoAccessException;
    public int getPmReceivedAtmCells(Coordinator coordinator) throws MoAccessException;
    public int getPmTransmittedAtmCells(Coordinator coordinator) throws MoAccessException;
    public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException;
    /**
     * The descriptor is held as a ManagedObject reference that can be replaced through the setter
     * below.
     */
    public ManagedObject getAtmTrafficDescriptor(Coordinator coordinator) throws MoAccessException;
    public void setAtmTrafficDescriptor(ManagedObject atmTrafficDescriptor, Coordinator coordinator) throws MoAccessException;
}
