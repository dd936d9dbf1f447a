/*
 * Declares one managed object type as attribute-name constants with their bounds and defaults,
 * plus typed accessors that read or write those attributes. Most string constants hold the
 * attribute name that matches a getter: USER_LABEL is "userLabel" for getUserLabel. This lets
 * generic code address an attribute by name while typed code calls the accessor. Every accessor
 * takes the caller's Coordinator and may throw MoAccessException, so each read and write needs a
 * Coordinator in hand. Attributes with only a getter, such as the operational state and every pm
 * counter, cannot be changed through this interface.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal2PathVccTp {
  /**
   * Naming attribute for the object's own identity; unlike the other names, no accessor in this
   * interface reads it.
   */
  public static final String AAL2_PATH_VCC_TP_ID = "Aal2PathVccTpId";

  public static final String USER_LABEL = "userLabel";
  /**
   * The label length bounds are inclusive, so an empty label is allowed and the empty default
   * already meets the minimum. The interface only declares these bounds and checks nothing itself.
   */
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  /**
   * Reference to another managed object, read and replaced as a ManagedObject through getVclTpId
   * and setVclTpId.
   */
  public static final String VCL_TP_ID = "vclTpId";

  public static final String ADMINISTRATIVE_STATE = "administrativeState";
  public static final int ADMINISTRATIVE_STATE_DEFAULT = 1;

  public static final String OPERATIONAL_STATE = "operationalState";

  /**
   * Read-only single reference: getReservedBy returns one ManagedObject, not an array as on the
   * QoS profile types.
   */
  public static final String RESERVED_BY = "reservedBy";

  public static final String AVAILABILITY_STATUS = "availabilityStatus";

  public static final String CONTINUITY_CHECK = "continuityCheck";
  public static final boolean CONTINUITY_CHECK_DEFAULT = false;

  public static final String COUNTER_MODE = "counterMode";
  public static final int COUNTER_MODE_DEFAULT = 6;

  public static final String NOM_PM_BLOCKSIZE = "nomPmBlocksize";
  public static final int NOM_PM_BLOCKSIZE_DEFAULT = 1024;

  public static final String TIMER_CU = "timerCu";
  /**
   * The timer range is inclusive, 1 to 100, and the default of 10 lies inside it. A setTimerCu
   * value of 0 or 101 falls outside the declared bounds.
   */
  public static final int TIMER_CU_MIN = 1;
  public static final int TIMER_CU_MAX = 100;
  public static final int TIMER_CU_DEFAULT = 10;

  public static final String AAL2_PATH_ID = "aal2PathId";
  public static final int AAL2_PATH_ID_MIN = 1;
  /**
   * The maximum equals Integer.MAX_VALUE, so every positive int is within range and only 0 and
   * negative values fall outside it.
   */
  public static final int AAL2_PATH_ID_MAX = 2147483647;

  /**
   * Boolean attribute with a getter and a setter but, unlike continuityCheck, no declared default.
   */
  public static final String AAL2_PATH_OWNER = "aal2PathOwner";

  public static final String ALARM_REPORT = "alarmReport";
  public static final int ALARM_REPORT_DEFAULT = 2;

  public static final String AAL2_QO_SPROFILE_ID = "aal2QoSProfileId";

  /**
   * Name of a settable int attribute, distinct from aal2QoSProfileId above, which holds a
   * ManagedObject reference instead.
   */
  public static final String AAL2_QO_SAVAILABLE_PROFILES = "aal2QoSAvailableProfiles";
  public static final int AAL2_QO_SAVAILABLE_PROFILES_DEFAULT = 15;

  /**
   * Names of the performance counters; each one below is read through an int getter and has no
   * setter.
   */
  public static final String PM_FW_LOST_CELLS = "pmFwLostCells";

  public static final String PM_FW_MISSINS_CELLS = "pmFwMissinsCells";

  public static final String PM_FW_ERR_BLOCKS = "pmFwErrBlocks";

  public static final String PM_LOST_FPM_CELLS = "pmLostFpmCells";

  public static final String PM_BW_LOST_CELLS = "pmBwLostCells";

  public static final String PM_BW_MISSINS_CELLS = "pmBwMissinsCells";

  public static final String PM_BW_ERR_BLOCKS = "pmBwErrBlocks";

  public static final String PM_LOST_BR_CELLS = "pmLostBrCells";

  public static final String REMOTE_BLOCKING_STATE = "remoteBlockingState";

  /**
   * Boolean switch with a default of false and both a getter and a setter, unlike the counters,
   * which are read-only.
   */
  public static final String COUNTER_ACTIVATION = "counterActivation";
  public static final boolean COUNTER_ACTIVATION_DEFAULT = false;

  /**
   * Read as a String array, the only array-valued attribute of this type.
   */
  public static final String CURRENT_PM_REGISTER = "currentPmRegister";

  public static final String PM_DISCARDED_EGRESS_CPS_PACKETS = "pmDiscardedEgressCpsPackets";

  public static final String PM_EGRESS_CPS_PACKETS = "pmEgressCpsPackets";

  public static final String PM_INGRESS_CPS_PACKETS = "pmIngressCpsPackets";

  /**
   * Type name under which this kind of managed object is known; it matches the interface name.
   */
  public static final String TYPE_NAME = "Aal2PathVccTp";

  /**
   * Every accessor has the same shape: for setters the value comes first, and the Coordinator
   * always comes last.
   */
  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public ManagedObject getVclTpId(Coordinator coordinator) throws MoAccessException;

  public void setVclTpId(ManagedObject value, Coordinator coordinator) throws MoAccessException;

  public int getAdministrativeState(Coordinator coordinator) throws MoAccessException;

  public void setAdministrativeState(int value, Coordinator coordinator) throws MoAccessException;

  public int getOperationalState(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException;

  public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException;

  public boolean getContinuityCheck(Coordinator coordinator) throws MoAccessException;

  public void setContinuityCheck(boolean value, Coordinator coordinator)
      throws MoAccessException;

  public int getCounterMode(Coordinator coordinator) throws MoAccessException;

  public void setCounterMode(int value, Coordinator coordinator) throws MoAccessException;

  public int getNomPmBlocksize(Coordinator coordinator) throws MoAccessException;

  public void setNomPmBlocksize(int value, Coordinator coordinator) throws MoAccessException;

  public int getTimerCu(Coordinator coordinator) throws MoAccessException;

  public void setTimerCu(int value, Coordinator coordinator) throws MoAccessException;

  public int getAal2PathId(Coordinator coordinator) throws MoAccessException;

  public void setAal2PathId(int value, Coordinator coordinator) throws MoAccessException;

  public boolean getAal2PathOwner(Coordinator coordinator) throws MoAccessException;

  public void setAal2PathOwner(boolean value, Coordinator coordinator)
      throws MoAccessException;

  public int getAlarmReport(Coordinator coordinator) throws MoAccessException;

  public void setAlarmReport(int value, Coordinator coordinator) throws MoAccessException;

  public ManagedObject getAal2QoSProfileId(Coordinator coordinator) throws MoAccessException;

  public void setAal2QoSProfileId(ManagedObject value, Coordinator coordinator)
      throws MoAccessException;

  public int getAal2QoSAvailableProfiles(Coordinator coordinator) throws MoAccessException;

  public void setAal2QoSAvailableProfiles(int value, Coordinator coordinator)
      throws MoAccessException;

  public int getPmFwLostCells(Coordinator coordinator) throws MoAccessException;

  public int getPmFwMissinsCells(Coordinator coordinator) throws MoAccessException;

  public int getPmFwErrBlocks(Coordinator coordinator) throws MoAccessException;

  public int getPmLostFpmCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwLostCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwMissinsCells(Coordinator coordinator) throws MoAccessException;

  public int getPmBwErrBlocks(Coordinator coordinator) throws MoAccessException;

  public int getPmLostBrCells(Coordinator coordinator) throws MoAccessException;

  public int getRemoteBlockingState(Coordinator coordinator) throws MoAccessException;

  public boolean getCounterActivation(Coordinator coordinator)
      throws MoAccessException;

  public void setCounterActivation(boolean value, Coordinator coordinator)
      throws MoAccessException;

  public String[] getCurrentPmRegister(Coordinator coordinator)
      throws MoAccessException;

  public int getPmDiscardedEgressCpsPackets(Coordinator coordinator)
      throws MoAccessException;

  public int getPmEgressCpsPackets(Coordinator coordinator) throws MoAccessException;

  public int getPmIngressCpsPackets(Coordinator coordinator) throws MoAccessException;

}
