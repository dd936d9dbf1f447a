package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * VpcTp.
 * Virtual Path Connection Termination Point - Permanent
 * 
 */
public interface VpcTp {
    /**
     * The type VpcTp
     */
    public static final String VPC_TP_ID = "VpcTpId";

    /**
     * This attribute represent the op erator's name for an object.
     */
    public static final String USER_LABEL = "userLabel";
    /**
     * The label may be empty, which is also the default, and may hold at most 128 characters.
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
     * The parameter controlling the transmission of the continuity check cell flow.
     */
    public static final String CONTINUITY_CHECK = "continuityCheck";
    /**
     * The continuity check cell flow is off unless this is set.
     */
    public static final boolean CONTINUITY_CHECK_DEFAULT = false;

    /**
     * The parameter controlling the counter mode mechanism for PM.
     */
    public static final String COUNTER_MODE = "counterMode";
    /**
     * The int is a code, not a count, so 0 selects a mode rather than meaning zero.
     */
    public static final int COUNTER_MODE_DEFAULT = 0;  // coded value

    /**
     * The parameter defining the forward PM block size.
     */
    public static final String NOM_PM_BLK_SIZE = "nomPmBlkSize";
    /**
     * This value is a code as well, so it must be interpreted through the coding rather than read
     * as a literal block size.
     */
    public static final int NOM_PM_BLK_SIZE_DEFAULT = 1024;  // coded value

    /**
     * An analogue register  for the number of lost cells detected by PLAM.
     */
    public static final String PM_FW_LOST_CELLS = "pmFwLostCells";

    /**
     * An analogue register for the number of mis inserted cells detected by PLAM.
     */
    public static final String PM_FW_MISSINS_CELLS = "pmFwMissinsCells";

    /**
     * An analogue register for the number of errored blocks detected by PLAM.
     */
    public static final String PM_FW_ERR_BLOCKS = "pmFwErrBlocks";

    /**
     * An analogue register for the number of lost FPM cells detected by PLAM.
     */
    public static final String PM_LOST_FPM_CELLS = "pmLostFpmCells";

    /**
     * An analogue register for the number of lost cells detected by PRSV.
     */
    public static final String PM_BW_LOST_CELLS = "pmBwLostCells";

    /**
     * An analogue register for the number of mis inserted cells detected by PRSV.
     */
    public static final String PM_BW_MISSINS_CELLS = "pmBwMissinsCells";

    /**
     * An analogue register for the number of errored blocks detected by PRSV.
     */
    public static final String PM_BW_ERR_BLOCKS = "pmBwErrBlocks";

    /**
     * An analogue register for the number of lost BR cells detected by PRSV.
     */
    public static final String PM_LOST_BR_CELLS = "pmLostBrCells";

    /**
     * The parameter defining the reporting function fo r alarms. 0: both RDI and AIS 1: only RDI 2: only AIS
     */
    public static final String ALARM_REPORT = "alarmReport";
    /**
     * Default 2 means only AIS is reported, per the coding listed in the comment above.
     */
    public static final int ALARM_REPORT_DEFAULT = 2;

    /**
     * The name under which this managed object type is known to the framework.
     */
    public static final String TYPE_NAME = "VpcTp";

    public String getUserLabel(Coordinator coordinator) throws MoAccessException;
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException;
    public int getOperationalState(Coordinator coordinator) throws MoAccessException;
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;
    public boolean getContinuityCheck(Coordinator coordinator) throws MoAccessException;
    public void setContinuityCheck(boolean continuityCheck, Coordinator coordinator) throws MoAccessException;
    /**
     * The counter mode is read and written as the coded int described for COUNTER_MODE_DEFAULT.
     */
    public int getCounterMode(Coordinator coordinator) throws MoAccessException;
    public void setCounterMode(int counterMode, Coordinator coordinator) throws MoAccessException;
    /**
     * Setters take the coded value, not a raw block size.
     */
    public int getNomPmBlkSize(Coordinator coordinator) throws MoAccessException;
    public void setNomPmBlkSize(int nomPmBlkSize, Coordinator coordinator) throws MoAccessException;
    /**
     * The FW counters read the PLAM registers, and the BW counters below read the PRSV registers.
     */
    public int getPmFwLostCells(Coordinator coordinator) throws MoAccessException;
    public int getPmFwMissinsCells(Coordinator coordinator) throws MoAccessException;
    public int getPmFwErrBlocks(Coordinator coordinator) throws MoAccessException;
    public int getPmLostFpmCells(Coordinator coordinator) throws MoAccessException;
    public int getPmBwLostCells(Coordinator coordinator) throws MoAccessException;
    public int getPmBwMissinsCells(Coordinator coordinator) throws MoAccessException;
    public int getPmBwErrBlocks(Coordinator coordinator) throws MoAccessException;
    public int getPmLostBrCells(Coordinator coordinator) throws MoAccessException;
    /**
     * Valid codes per the attribute comment are 0, 1 and 2.
     */
    public int getAlarmReport(Coordinator coordinator) throws MoAccessException;
    public void setAlarmReport(int alarmReport, Coordinator coordinator) throws MoAccessException;
    /**
     * Runs the end-to-end loopback action and reports its outcome as a boolean.
     */
    public boolean actionEteLoopBack(Coordinator coordinator) throws MoAccessException;
}
