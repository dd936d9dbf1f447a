/*
 * Implements the VpcTp managed object, a child of a VplTp. Its persistent MoData stores only
 * userLabel and the id of the remote FRO. Every other attribute, the PM counters and the loopback
 * action go to that FRO through request/response signals on AetVpCepMiProxy. The static create
 * validates the transaction, the name, the parent and the attributes, and then the private
 * constructor asks the FRO to create its object, persists the returned id and registers for
 * notifications. The MoData constructor rebuilds the object from stored data, and delete tears it
 * down in a fixed order.
 */
package se.elnolia.cello.atm.atm;

import enea.ose.system.Signal;

import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiCreateFroRsp;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiDeleteFroRsp;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiEteLoopbackRsp;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiGetAttrRsp;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiGetPmCountersRsp;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiProxy;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiSetAttrRsp;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AvailConverter;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class VpcTpMoImpl extends CelloMao implements VpcTpMo {
  /**
   * Persistent record for this MO; each public accessor first calls handleTransaction on it with
   * read or write access for the caller's coordinator.
   */
  private MoData data;
  private StringAttribute userLabel;
  /**
   * Id assigned by the FRO in its create response; every later get, set, PM, loopback and delete
   * request is addressed with it.
   */
  private IntegerAttribute vpcTpFroId;
  private AetVpCepMiProxy roProxy = AetVpCepMiProxy.instance();
  /**
   * Used by setFroAttribute to push an attribute value change after the FRO accepts a set.
   */
  NotificationSender ns = NotificationSender.instance();

  /**
   * Recovery accepts only MO_DATA_REVISION_LATEST, so a new revision must come with a
   * recovery path for stored data of this value.
   */
  private static final int MO_DATA_REVISION_31 = 3000;
  private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_31;

  /**
   * Set-attribute flag for alarmReport
   */
  private static final int ATTR_ALARM_MASK = 1;

  /**
   * Set-attribute flag for continuityCheck
   */
  private static final int ATTR_CONTCHECK = 2;

  /**
   * Set-attribute flag for counterMode
   */
  private static final int ATTR_COUNTERMODE = 4;

  /**
   * Set-attribute flag for nomPmBlkSize
   */
  private static final int ATTR_NOMPMBLKSIZE = 8;

  /**
   * VpcTp default attribute values
   */
  private static final int ALARM_REPORT_DEFAULT = 2;

  /**
   * Create a ManagedObject instance of type VpcTpMo
   *
   * @param parentMo
   *          parent ManagedObject
   * @param attrList
   *          list of not-binding MO attributes to be set during creation
   * @param localDistinguishedName
   *          local distinguished name
   * @param referenceMo
   *          MO to be used as a reference, may be null
   * @param trans
   *          transaction Coordinator
   * @return a ManagedObject of type VpcTpMo
   */
  public static synchronized ManagedObject create(ManagedObject parentMo, AttrList attrList,
      String localDistinguishedName, ManagedObject referenceMo, Coordinator trans)
      throws MoAccessException {
    String l_userLabel;

    int l_alarmReport;

    boolean l_continuityCheck;

    int l_counterMode;

    int l_nomPmBlkSize;

    // All validation runs before the constructor, so a rejected request never reaches the FRO.
    MoAttributeValidator.checkTransaction(trans);
    MoAttributeValidator.checkIdentity("VpcTp", localDistinguishedName);

    // checkParent here is what makes the cast of parentMo to VplTpMoImpl in the constructor hold.
    MoAttributeValidator.checkParent(parentMo, "VplTp");
    MoAttributeValidator.checkNoOfSiblings(parentMo, "VpcTp", 1);
    // userLabel is optional and bounded by USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH.
    l_userLabel = MoAttributeValidator
        .checkAndGetStringAttributeWithLength("userLabel", attrList, false, "", "VpcTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

    // The three local helpers remove the entry they consume from attrList after it passes
    // validation, so it shrinks as attributes are taken.
    l_alarmReport = checkAndGetAlarmReport(attrList);

    l_continuityCheck = MoAttributeValidator.checkAndGetBooleanAttribute("continuityCheck",
        attrList, false, false, "VpcTp");

    l_counterMode = checkAndGetCounterMode(attrList);

    l_nomPmBlkSize = checkAndGetNomPmBlkSize(attrList);

    // This must come after every attribute read above, because it judges whatever is still left in
    // attrList.
    MoAttributeValidator.checkOtherAttributes(attrList, "VpcTp");
    return new VpcTpMoImpl(parentMo, localDistinguishedName, l_userLabel,
        l_alarmReport, l_continuityCheck, l_counterMode, l_nomPmBlkSize, trans);
  }

  private VpcTpMoImpl(ManagedObject parentMo, final String localDistinguishedName,
      final String userLabel, final int alarmReport, final boolean continuityCheck,
      final int counterMode, final int nomPmBlkSize, final Coordinator trans)
      throws MoAccessException {
    super(parentMo, "VpcTp", localDistinguishedName, trans);
    // The parent's FRO id goes into the create request alongside the new object's attribute
    // values.
    final int vplTpFroId = ((VplTpMoImpl) parentMo).getFroId(trans);
    // The FRO takes continuityCheck as an int, not a boolean.
    int l_continuityCheck = MaoFroTypeConverter.boolean2int(continuityCheck);
    int transactionId = trans.getTransactionID();
    final AetVpCepMiCreateFroRsp createFroRsp = roProxy.sendCreateFroReq(transactionId, vplTpFroId,
        alarmReport, l_continuityCheck, counterMode, nomPmBlkSize);

    // A null response means the FRO service did not answer; checkSignal turns that into
    // FroNotAccessibleException.
    checkSignal(createFroRsp);
    final int result = createFroRsp.getResult();
    // A non-OK result aborts construction before initMoData, so no persistent record is written
    // for a failed FRO create.
    if (result != AetVpCepMiProxy.RESULT_OK) {
      throw new FroRequestFailedException("VpcTp", "VpCep", "CreateFroReq: "
          + roProxy.getResultMsg(result), result);
    }

    // Only the id that the FRO assigned is stored locally; the attribute values sent in the
    // request are not kept in MoData.
    initMoData(createFroRsp.getFroId(), userLabel, trans);
    roProxy.registerForNotifications(trans, this, createFroRsp.getFroId());
  }

  /**
   * Create the persistent MO data with its attributes
   */
  private void initMoData(final int vpcTpFroIdValue, final String userLabelValue,
      final Coordinator trans) throws MoAccessException {
    data = new MoData(getLocalDistinguishedName(), getType(), true, trans);
    // The recovery constructor asserts this same revision, so stored data always carries
    // MO_DATA_REVISION_LATEST.
    data.setRevision(MO_DATA_REVISION_LATEST);

    userLabel = new StringAttribute("userLabel", true, userLabelValue);
    data.registerPersistentAttr(userLabel);

    // Stored under the name "VpcTpId"; the recovery constructor asserts and reads that same name.
    vpcTpFroId = new IntegerAttribute("VpcTpId", false, vpcTpFroIdValue);
    data.registerPersistentAttr(vpcTpFroId);
    data.handleTransaction(trans, MoData.WRITE_ACCESS);
  }

  /**
   * Recover MO
   */
  public VpcTpMoImpl(MoData data) throws MoNameAlreadyTakenException {
    // Recovery sends no create request; it reuses the FRO id already stored in data.
    super(data.getLocalDistinguishedName());

    this.data = data;
    final MoDataRecoveryHelper moRec = new MoDataRecoveryHelper(this.data, this);
    // Stored data with any other revision is rejected here, before any attribute is read.
    moRec.assertMoDataRevision(MO_DATA_REVISION_LATEST);

    // Both attributes are asserted first so the casts below find them present.
    moRec.assertAttribute("userLabel");
    moRec.assertAttribute("VpcTpId");

    this.userLabel = (StringAttribute) data.getAttribute("userLabel");
    this.vpcTpFroId = (IntegerAttribute) data.getAttribute("VpcTpId");
    // Recovery passes null as the coordinator both for registering and for reading the stored id.
    roProxy.registerForNotifications(null, this, vpcTpFroId.getValue(null));
  }

  private void deleteVpcTpFro(Coordinator trans) throws MoAccessException {
    // Addresses the FRO object by the stored id, read within the caller's transaction.
    final AetVpCepMiDeleteFroRsp deleteFroRsp = roProxy.sendDeleteFroReq(trans.getTransactionID(),
        getVpcTpFroId(trans));

    checkSignal(deleteFroRsp);

    final int result = deleteFroRsp.getResult();
    if (result != AetVpCepMiProxy.RESULT_OK) {
      throw new FroRequestFailedException("VpcTp", "VpCep", "DeleteFroReq: "
          + roProxy.getResultMsg(result), result);
    }
  }

  /**
   * Delete MO
   */
  public void delete(final Coordinator curr) throws MoAccessException {
    // The write lock is taken before anything is torn down; notifications are deregistered before
    // the FRO object is deleted.
    data.handleTransaction(curr, MoData.WRITE_ACCESS);
    roProxy.deregisterForNotifications(curr, this.vpcTpFroId.getValue(curr));
    // If the FRO delete fails, the exception skips super.delete and data.delete, so the MO and its
    // persistent record remain.
    deleteVpcTpFro(curr);
    super.delete(curr); // CelloMao

    // We do this last.
    // This means that everything *has* to be ok at this point.
    data.delete(curr);
  }

  public String getUserLabel(final Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    return userLabel.getValue(curr);
  }

  public void setUserLabel(final String p_userLabel, final Coordinator curr)
      throws MoAccessException {
    // The label is validated before the write lock is taken. As the only locally stored value it
    // changes without any FRO request and without an attribute change notification.
    MoAttributeValidator.checkStringWithLength(p_userLabel, "userLabel", "VpcTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
    data.handleTransaction(curr, MoData.WRITE_ACCESS);
    userLabel.setValue(p_userLabel);
  }

  public int getOperationalState(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    // Values are not cached: each attribute getter sends its own GetAttrReq, so reading several
    // attributes costs one FRO round trip each.
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    return getAttrRsp.getOperState();
  }

  public int getAlarmReport(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    return getAttrRsp.getAlarmReport();
  }

  public void setAlarmReport(int p_alarmReport, Coordinator curr) throws MoAccessException {
    setFroAttribute(ATTR_ALARM_MASK, p_alarmReport, "alarmReport", curr);
  }

  public int getAvailabilityStatus(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    // The FRO's availability value is converted by AvailConverter before it is returned.
    return AvailConverter.convert(getAttrRsp.getAvailabilityStatus());
  }

  public boolean getContinuityCheck(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    return MaoFroTypeConverter.int2boolean(getAttrRsp.getContinuityCheck());
  }

  public void setContinuityCheck(boolean p_continuityCheck, Coordinator curr)
      throws MoAccessException {
    // Converted to int for the request; setFroAttribute converts it back to a boolean for the
    // notification.
    int continuityCheck = MaoFroTypeConverter.boolean2int(p_continuityCheck);
    setFroAttribute(ATTR_CONTCHECK, continuityCheck, "continuityCheck", curr);
  }

  public int getCounterMode(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    return getAttrRsp.getCounterMode();
  }

  public void setCounterMode(int p_counterMode, Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.WRITE_ACCESS);
    setFroAttribute(ATTR_COUNTERMODE, p_counterMode, "counterMode", curr);
  }

  public int getNomPmBlkSize(Coordinator curr) throws MoAccessException {
    data.handleTransaction(curr, MoData.READ_ACCESS);
    AetVpCepMiGetAttrRsp getAttrRsp = getFroAttributes(curr);
    return getAttrRsp.getNomPmBlkSize();
  }

  public void setNomPmBlkSize(int p_nomPmBlkSize, Coordinator curr) throws MoAccessException {
    setFroAttribute(ATTR_NOMPMBLKSIZE, p_nomPmBlkSize, "nomPmBlkSize", curr);
  }

  public int getPmFwLostCells(Coordinator curr) throws MoAccessException {
    // Each PM getter sends a separate GetPmCountersReq. When the FRO reports counters as not
    // available, getPmCounters marks the response instead of throwing, and this getter still reads
    // from that response.
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getFwLostCells();
  }

  public int getPmFwMissinsCells(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getFwMissinsCells();
  }

  public int getPmFwErrBlocks(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getFwErrBlocks();
  }

  public int getPmLostFpmCells(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getLostFpmCells();
  }

  public int getPmBwLostCells(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getBwLostCells();
  }

  public int getVpcTpFroId(Coordinator curr) throws MoAccessException {
    // Reads the locally stored id only; no FRO request is sent.
    return vpcTpFroId.getValue(curr);
  }

  public int getPmBwMissinsCells(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getBwMissinsCells();
  }

  public int getPmBwErrBlocks(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getBwErrBlocks();
  }

  public int getPmLostBrCells(Coordinator curr) throws MoAccessException {
    AetVpCepMiGetPmCountersRsp pmCountersRsp = getPmCounters(curr);
    return pmCountersRsp.getLostBrCells();
  }

  /**
   * @return true if the end-to-end loopback succeeded
   */
  public boolean actionEteLoopBack(final Coordinator curr) throws MoAccessException {
    MoAttributeValidator.checkTransaction(curr);
    data.handleTransaction(curr, MoData.READ_ACCESS);
    // The loopback request carries only the FRO id, with no transaction id.
    AetVpCepMiEteLoopbackRsp eteLoopbackRsp = roProxy.sendEteLoopbackReq(vpcTpFroId
        .getValue(curr));
    checkSignal(eteLoopbackRsp);

    int result = eteLoopbackRsp.getResult();
    // A non-OK result gives false rather than an exception; only a missing response throws.
    if (result == AetVpCepMiProxy.RESULT_OK) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Called after every proxy request in this class, before the response's result is read.
   */
  private void checkSignal(final Signal signal) throws FroNotAccessibleException {
    if (signal == null) {
      throw new FroNotAccessibleException("VpcTp", "AET_VPCEPMI_SERVICE_NAME");
    }
  }

  private AetVpCepMiGetAttrRsp getFroAttributes(final Coordinator curr) throws MoAccessException {
    int transactionId = MoAttributeValidator.getTransactionId(curr);
    final AetVpCepMiGetAttrRsp getAttrRsp = roProxy.sendGetAttrReq(transactionId, vpcTpFroId
        .getValue(curr));
    checkSignal(getAttrRsp);
    final int result = getAttrRsp.getResult();
    // Any non-OK result is thrown with its code and the proxy's message for it.
    if (result != AetVpCepMiProxy.RESULT_OK) {
      throw new FroRequestFailedException("VpcTp", "VpCep", "GetAttrReq: "
          + roProxy.getResultMsg(result), result);
    }
    return getAttrRsp;
  }

  private static void checkAlarmReport(final int p_alarmReport) throws MoAccessException {

    // The range check is shared by create and setAlarmReport, so both paths accept the same
    // values.
    if (!(AlarmReport.inRange(p_alarmReport))) {
      throw new ValueOutOfRangeException("alarmReport", "VpcTp");
    }
  }

  private static void checkCounterMode(final int p_counterMode) throws MoAccessException {

    if (!(AtmCounterMode.inRange(p_counterMode))) {
      throw new ValueOutOfRangeException("counterMode", "VpcTp");
    }
  }

  private static void checkNomPmBlkSize(final int p_nomPmBlkSize) throws MoAccessException {

    if (!(AtmNomPmBlkSize.inRange(p_nomPmBlkSize))) {
      throw new ValueOutOfRangeException("nomPmBlkSize", "VpcTp");
    }
  }

  private AetVpCepMiSetAttrRsp setFroAttribute(int attrFlag, int value, String attrNameStr,
      Coordinator curr) throws MoAccessException {
    // Only the value named by attrNameStr is filled in, and the rest stay 0. For example,
    // setNomPmBlkSize(v) sends flag 8 with alarmReport 0, continuityCheck 0, counterMode 0 and
    // nomPmBlkSize v.
    int alarmReport = 0;
    int continuityCheck = 0;
    int counterMode = 0;
    int nomPmBlkSize = 0;
    MoAttributeValidator.checkTransaction(curr);
    data.handleTransaction(curr, MoData.READ_ACCESS);

    if (attrNameStr.equals("alarmReport")) {
      checkAlarmReport(value);
      alarmReport = value;
    } else if (attrNameStr.equals("continuityCheck")) {
      // No range check here; the value comes from boolean2int in setContinuityCheck.
      continuityCheck = value;
    } else if (attrNameStr.equals("counterMode")) {
      checkCounterMode(value);
      counterMode = value;
    } else if (attrNameStr.equals("nomPmBlkSize")) {
      checkNomPmBlkSize(value);
      nomPmBlkSize = value;
    }

    int transactionId = MoAttributeValidator.getTransactionId(curr);
    final AetVpCepMiSetAttrRsp setAttrRsp = roProxy.sendSetAttrReq(transactionId,
        vpcTpFroId.getValue(curr), attrFlag, alarmReport, continuityCheck, counterMode,
        nomPmBlkSize);
    checkSignal(setAttrRsp);
    final int result = setAttrRsp.getResult();

    // The notification below is pushed only after an OK result; a failed set throws before
    // anything is announced.
    if (result != AetVpCepMiProxy.RESULT_OK) {
      throw new FroRequestFailedException("VpcTp", "VpCep", "SetAttrReq: "
          + roProxy.getResultMsg(result), result);
    }
    String[] attrNameArray = new String[1];
    attrNameArray[0] = attrNameStr;

    Object[] valueArray = new Object[1];
    // continuityCheck is announced as a Boolean and the others as Integer, matching the types
    // their getters return.
    if (attrNameStr.equals("continuityCheck")) {
      valueArray[0] = MaoFroTypeConverter.int2boolean(value);
    } else {
      valueArray[0] = new Integer(value);
    }
    ns.pushAVC(this, attrNameArray, valueArray);
    return setAttrRsp;
  }

  private AetVpCepMiGetPmCountersRsp getPmCounters(final Coordinator curr)
      throws MoAccessException {
    int transactionId = MoAttributeValidator.getTransactionId(curr);
    final AetVpCepMiGetPmCountersRsp getPmCountersRsp = roProxy.sendGetPmCountersReq(
        transactionId, vpcTpFroId.getValue(curr));
    checkSignal(getPmCountersRsp);
    final int result = getPmCountersRsp.getResult();

    // 100: PM counters are not available
    if (result == AetVpCepMiProxy.AET_VPCEPMI_RSP_PM_COUNT_NOT_AVAIL) {
      // Not-available counters are not an error: the response is flagged and returned to the
      // caller.
      getPmCountersRsp.setPmCountersUnavailable();
    } else if (result != AetVpCepMiProxy.RESULT_OK) {
      throw new FroRequestFailedException("VpcTp", "VpCep", "GetPmCountersReq: "
          + roProxy.getResultMsg(result), result);
    }

    return getPmCountersRsp;
  }

  public String getType() {
    // Also used by initMoData as the type of the persistent record.
    return "VpcTp";
  }

  /**
   * Set the default alarmReport if it does not exist in the AttrList.
   * 
   * @param attrList
   *          list of key/value pairs
   * @return default alarmReport if it does not exist in the AttrList, return it's set value if it's
   *         ok or:
   * @exception MoAccessException
   *              if alarmReport exists but the wrong type or the value is out of range
   */
  private static int checkAndGetAlarmReport(final AttrList attrList) throws MoAccessException {

    int result = -1;
    int pos = attrList.indexOf("alarmReport");

    // An absent entry yields the default and leaves the list unchanged.
    if (pos == -1) {
      return ALARM_REPORT_DEFAULT;
    }
    // The type check precedes the cast, so a non-Integer value fails with
    // WrongAttributeTypeException rather than a ClassCastException.
    if (!(attrList.getValue(pos) instanceof Integer)) {
      throw new WrongAttributeTypeException("alarmReport", "VpcTp");
    }
    result = ((Integer) attrList.getValue(pos)).intValue();
    checkAlarmReport(result);
    // The entry is removed only after the range check passes; on an exception it stays in the
    // list.
    attrList.removeElementAt(pos);
    return result;
  }

  /**
   * Set the default counterMode if it does not exist in the AttrList.
   * 
   * @param attrList
   *          list of key/value pairs
   * @return default counterMode if it does not exist in the AttrList, return it's set value if it's
   *         ok or:
   * @exception MoAccessException
   *              if counterMode exists but the wrong type or the value is out of range
   */
  private static int checkAndGetCounterMode(final AttrList attrList) throws MoAccessException {

    // Starts at the default, which is returned as is when the list has no counterMode entry.
    int result = COUNTER_MODE_DEFAULT;
    int pos = attrList.indexOf("counterMode");

    if (pos == -1) {
      return result;
    }
    if (!(attrList.getValue(pos) instanceof Integer)) {
      throw new WrongAttributeTypeException("counterMode", "VpcTp");
    }
    result = ((Integer) attrList.getValue(pos)).intValue();
    checkCounterMode(result);
    attrList.removeElementAt(pos);
    return result;
  }

  /**
   * Set the default nomPmBlkSize if it does not exist in the AttrList.
   * 
   * @param attrList
   *          list of key/value pairs
   * @return default nomPmBlkSize if it does not exist in the AttrList, return it's set value if
   *         it's ok or:
   * @exception MoAccessException
   *              if nomPmBlkSize exists but the wrong type or the value is out of range
   */
  private static int checkAndGetNomPmBlkSize(final AttrList attrList) throws MoAccessException {

    // Starts at the default, which is returned as is when the list has no nomPmBlkSize entry.
    int result = NOM_PM_BLK_SIZE_DEFAULT;
    int pos = attrList.indexOf("nomPmBlkSize");

    if (pos == -1) {
      return result;
    }
    if (!(attrList.getValue(pos) instanceof Integer)) {
      throw new WrongAttributeTypeException("nomPmBlkSize", "VpcTp");
    }
    result = ((Integer) attrList.getValue(pos)).intValue();
    checkNomPmBlkSize(result);
    attrList.removeElementAt(pos);
    return result;
  }

}
