/*
 * Declares the Aal5TpVccTp object as attribute-name constants with bounds and defaults, plus
 * accessors that take the caller's Coordinator and may throw MoAccessException. It shares most
 * attribute names with Aal2PathVccTp, including the pm counters, continuity check and counter
 * mode. The block size attribute, however, is named nomPmBlkSize here and nomPmBlocksize there, so
 * code that addresses attributes by string must pick the name for each type. The SDU sizes and the
 * processor have getters only; AtmConfService.actionAddAal5TpVccTp takes both SDU sizes and the
 * processor as arguments.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal5TpVccTp {
  public static final String AAL5_TP_VCC_TP_ID = "Aal5TpVccTpId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String PROCESSOR_ID = "processorId";
  /**
   * The default processor reference is null, and this interface has no setter to change it later.
   */
  public static final ManagedObject PROCESSOR_ID_DEFAULT = null;

  public static final String VCL_TP_ID = "vclTpId";

  public static final String OPERATIONAL_STATE = "operationalState";

  public static final String FROM_USER_MAX_SDU_SIZE = "fromUserMaxSduSize";
  /**
   * The range is inclusive, 1 to 2048, so a size of 0 is out of bounds, as is 2049. The same range
   * holds for the to-user size.
   */
  public static final int FROM_USER_MAX_SDU_SIZE_MIN = 1;
  public static final int FROM_USER_MAX_SDU_SIZE_MAX = 2048;

  public static final String TO_USER_MAX_SDU_SIZE = "toUserMaxSduSize";
  public static final int TO_USER_MAX_SDU_SIZE_MIN = 1;
  public static final int TO_USER_MAX_SDU_SIZE_MAX = 2048;

  /**
   * Single read-only reference, the same shape as reservedBy on Aal2PathVccTp.
   */
  public static final String RESERVED_BY = "reservedBy";

  public static final String ALARM_REPORT = "alarmReport";
  /**
   * Same default value as the alarm report on Aal2PathVccTp.
   */
  public static final int ALARM_REPORT_DEFAULT = 2;

  public static final String CONTINUITY_CHECK = "continuityCheck";
  public static final boolean CONTINUITY_CHECK_DEFAULT = false;

  /**
   * Default of 1024 with no declared min or max, so the interface sets no bound on the block size.
   */
  public static final String NOM_PM_BLK_SIZE = "nomPmBlkSize";
  public static final int NOM_PM_BLK_SIZE_DEFAULT = 1024;

  public static final String COUNTER_MODE = "counterMode";
  public static final int COUNTER_MODE_DEFAULT = 6;

  /**
   * Counter names; each is read through an int getter, and none has a setter.
   */
  public static final String PM_FW_LOST_CELLS = "pmFwLostCells";

  public static final String PM_FW_MISSINS_CELLS = "pmFwMissinsCells";

  public static final String PM_FW_ERR_BLOCKS = "pmFwErrBlocks";

  public static final String PM_LOST_FPM_CELLS = "pmLostFpmCells";

  public static final String PM_BW_LOST_CELLS = "pmBwLostCells";

  public static final String PM_BW_MISSINS_CELLS = "pmBwMissinsCells";

  public static final String PM_BW_ERR_BLOCKS = "pmBwErrBlocks";

  public static final String PM_LOST_BR_CELLS = "pmLostBrCells";

  /**
   * Settable boolean with a default of false; the counters above have no setter of their own.
   */
  public static final String COUNTER_ACTIVATION = "counterActivation";
  public static final boolean COUNTER_ACTIVATION_DEFAULT = false;

  /**
   * Read as a String array, the only array-valued attribute here.
   */
  public static final String CURRENT_PM_REGISTER = "currentPmRegister";

  public static final String TYPE_NAME = "Aal5TpVccTp";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public ManagedObject getProcessorId(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getVclTpId(Coordinator coordinator) throws MoAccessException;

  /**
   * The vclTpId reference can be replaced after creation, unlike processorId, which has only a
   * getter.
   */
  public void setVclTpId(ManagedObject value, Coordinator coordinator) throws MoAccessException;

  public int getOperationalState(Coordinator coordinator) throws MoAccessException;

  public int getFromUserMaxSduSize(Coordinator coordinator) throws MoAccessException;

  public int getToUserMaxSduSize(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException;

  public int getAlarmReport(Coordinator coordinator) throws MoAccessException;

  public void setAlarmReport(int value, Coordinator coordinator) throws MoAccessException;

  public boolean getContinuityCheck(Coordinator coordinator) throws MoAccessException;

  public void setContinuityCheck(boolean value, Coordinator coordinator)
      throws MoAccessException;

  public int getNomPmBlkSize(Coordinator coordinator) throws MoAccessException;

  public void setNomPmBlkSize(int value, Coordinator coordinator) throws MoAccessException;

  public int getCounterMode(Coordinator coordinator) throws MoAccessException;

  public void setCounterMode(int value, Coordinator coordinator) throws MoAccessException;

  public int getPmFwLostCells(Coordinator coordinator) throws MoAccessException;

  public int getPmFwMissinsCells(Coordinator coordinator) throws MoAccessException;

  public int getPmFwErrBlocks(Coordinator coordinator) throws MoAccessException;

  public int getPmLostFpmCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwLostCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwMissinsCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwErrBlocks(Coordinator coordinator) throws MoAccessException;

  public int getPmLostBrCells(Coordinator coordinator) throws MoAccessException;

  public boolean getCounterActivation(Coordinator coordinator)
      throws MoAccessException;

  public void setCounterActivation(boolean value, Coordinator coordinator)
      throws MoAccessException;

  public String[] getCurrentPmRegister(Coordinator coordinator)
      throws MoAccessException;

}
