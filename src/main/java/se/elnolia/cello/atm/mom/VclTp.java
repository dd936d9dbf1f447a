package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * VclTp.
 * Virtual Channel Connection Termination Point - Permanent
 * 
 */
public interface VclTp {
    /**
     * The type VclTp
     */
    public static final String VCL_TP_ID = "VclTpId";

    /**
     * This attribute represent the operator's name for an object.
     */
    public static final String USER_LABEL = "userLabel";
    /**
     * The label length is bounded from 0 to 128, so an empty label is allowed and is the default.
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;
    public static final int USER_LABEL_MAX_LENGTH = 128;
    public static final String USER_LABEL_DEFAULT = "";

    /**
     * The permanent VCI identifying the VCC to external parties.
     */
    public static final String EXTERNAL_VCI = "externalVci";
    /**
     * External VCI values below 32 are outside the allowed range, which runs from 32 to 65535.
     */
    public static final int EXTERNAL_VCI_MIN = 32;
    public static final int EXTERNAL_VCI_MAX = 65535;

    /**
     * A reference to the TP or Cross Connection reserving this termination point.
     */
    public static final String RESERVED_BY = "reservedBy";

    /**
     * The operational state of the object.
     */
    public static final String OPERATIONAL_STATE = "operationalState";

    /**
     * An analogue register for the number of cells received during the PM interval. This register is updated continou sly during the interval .
     */
    public static final String PM_RECEIVED_ATM_CELLS = "pmReceivedAtmCells";

    /**
     * An analogue register for the number of cells transmitted during the PM interval. This register is updated continous ly during the interval.
     */
    public static final String PM_TRANSMITTED_ATM_CELLS = "pmTransmittedAtmCells";

    /**
     * The availability status of the object.
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";

    /**
     * The parameter controlling the existence of the PM registers.
     */
    public static final String COUNTER_ACTIVATION = "counterActivation";
    /**
     * The PM registers are off unless this flag is set.
     */
    public static final boolean COUNTER_ACTIVATION_DEFAULT = false;

    /**
     * An analogue register containing information about the BW utilisation of OAM cells. Access to this attribute is per 20 seconds non -resetting sum of cells. Element 1 represent TX direction. Element 2 represent RX direction.
     */
    public static final String PM_BW_UTILIZATION_TX = "pmBwUtilizationTx";
    /**
     * Each sequence holds up to 21 elements and may be empty.
     */
    public static final int PM_BW_UTILIZATION_TX_SEQ_MIN_LENGTH = 0;
    public static final int PM_BW_UTILIZATION_TX_SEQ_MAX_LENGTH = 21;
    public static final String PM_BW_UTILIZATION_RX = "pmBwUtilizationRx";
    public static final int PM_BW_UTILIZATION_RX_SEQ_MIN_LENGTH = 0;
    public static final int PM_BW_UTILIZATION_RX_SEQ_MAX_LENGTH = 21;

    /**
     * This attribute points to list of the PM analogue registers that are currently active.
     */
    public static final String CURRENT_PM_REGISTER = "currentPmRegister";

    /**
     * id of the Atm Traffic Descriptor MO describing the QoS for this connection.
     */
    public static final String ATM_TRAFFIC_DESCRIPTOR_ID = "atmTrafficDescriptorId";

    /**
     * The name under which this managed object type is known to the framework.
     */
    public static final String TYPE_NAME = "VclTp";

    public String getVclTpId(Coordinator coordinator) throws MoAccessException;
    public String getUserLabel(Coordinator coordinator) throws MoAccessException;
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;
    public int getExternalVci(Coordinator coordinator) throws MoAccessException;
    /**
     * Returns the reserving TP or cross connection as a generic ManagedObject reference.
     */
    public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException;
    public int getOperationalState(Coordinator coordinator) throws MoAccessException;
    /**
     * These counters are returned as int.
     */
    public int getPmReceivedAtmCells(Coordinator coordinator) throws MoAccessException;
    public int getPmTransmittedAtmCells(Coordinator coordinator) throws MoAccessException;
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;
    public boolean getCounterActivation(Coordinator coordinator) throws MoAccessException;
    public void setCounterActivation(boolean counterActivation, Coordinator coordinator) throws MoAccessException;
    /**
     * Returns the TX sequence, bounded by PM_BW_UTILIZATION_TX_SEQ_MAX_LENGTH.
     */
    public int[] getPmBwUtilizationTx(Coordinator coordinator) throws MoAccessException;
    public int[] getPmBwUtilizationRx(Coordinator coordinator) throws MoAccessException;
    public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException;
    public ManagedObject getAtmTrafficDescriptorId(Coordinator coordinator) throws MoAccessException;
    /**
     * The traffic descriptor is passed as a ManagedObject reference, not by id value, despite the
     * name.
     */
    public void setAtmTrafficDescriptorId(ManagedObject atmTrafficDescriptorId, Coordinator coordinator) throws MoAccessException;
    /**
     * Runs the end-to-end loopback action and reports its outcome as a boolean.
     */
    public boolean actionEteLoopBack(Coordinator coordinator) throws MoAccessException;
}
