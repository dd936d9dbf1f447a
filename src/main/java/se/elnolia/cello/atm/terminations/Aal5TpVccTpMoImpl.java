package se.elnolia.cello.atm.terminations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import se.elnolia.cello.atm.aal2.AalCounterMode;
import se.elnolia.cello.atm.atm.AlarmReport;
import se.elnolia.cello.atm.atm.AtmInfoExtend;
import se.elnolia.cello.atm.atm.AtmNomPmBlkSize;
import se.elnolia.cello.atm.atm.VclTpMo;
import se.elnolia.cello.atm.atm.VclTpMoImpl;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepCreateFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepDeleteFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepGetAttrRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepGetFrosForResourceRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcCreateFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcDeleteFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcSetAttrFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcType;
import se.elnolia.cello.equipment.Aal5ReservingPiu;
import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.ProcessorType;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ProcessorInfo;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pmapp.GenericPmInterface;
import se.elnolia.cello.spu.SpmMo;
import se.elnolia.cello.swmanagement.PiuTypeMo;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This implementation of Aal5TpVccTp consists of FROs handling VcCep, Aal5Cep
 * and Pc. To access the FROs, proxy objects for their entities are received as
 * parameters in the constructor.
 */
public class Aal5TpVccTpMoImpl extends CelloMao implements Aal5TpVccTpMo,
    GenericPmInterface, FroInfo, ProcessorInfo, Aal5ReservingPiu {

  // Declare objects used to communicate with the corresponding FROs.
  private ActAal5CepProxy                 aal5CepProxy                = null;
  private AnsPcProxy                      pcProxy                     = null;
  private FroProxy                        vcCepProxy                  = null;
  private MaoFroIndicationHandler         indicationHandler           = null;

  // FRO identifier for the Aal5Cep FRO.
  private IntegerAttribute                aal5CepFroId;
  // Map for translating Aal5Cep FRO identifiers to instances of this object
  private static TransactionalFroIdMap    froIdTable                  = new TransactionalFroIdMap(
                                                                          new ConcurrentTransactionHandler());
  // MO- and transaction handling
  private MoData                          data;

  private AtmInfoExtend                   atmInfoExtend               = new AtmInfoExtend();

  // Names for attributes unique for this object
  private static final String             AAL5_CEP_FRO_ID             = "aal5CepFroId";

  private static final String             PC_FRO_ID                   = "pcFroId";
  private static final String             VCCEP_FRO_ID                = "vcCepFroId";

  // MO revision handling
  private static final int                MO_DATA_REVISION_51         = 5100;
  private static final int                MO_DATA_REVISION_LATEST     = MO_DATA_REVISION_51;
  private static final boolean            DEFAULT_COUNTER_ACTIVATION  = false;

  // Default values
  private static final boolean            AET_ATM_CONTCHECK_DISABLED  = false;
  private static final int                ALARM_REPORT_DEFAULT        = 2;

  static Class                            aal5ReservingPiuClass;
  
  public static synchronized ManagedObject create(ManagedObject aParent,
      AttrList attrList, String aIdentity, ManagedObject aCreatedByObj,
      Coordinator aTransaction, InitialMaoContext aMaoContext,
      ActAal5CepProxy aAal5CepProxy, AnsPcProxy aAnsPcProxy,
      FroProxy aVcCepProxy, MaoFroIndicationHandler aIndicationHandler)
      throws MoAccessException {

    MoAttributeValidator.checkTransaction(aTransaction);
    MoAttributeValidator.checkIdentity("Aal5TpVccTp", aIdentity);
    MoAttributeValidator.checkParent(aParent, "TransportNetwork");
    // Allows at most 6000 Aal5TpVccTp siblings under one parent.
    MoAttributeValidator.checkNoOfSiblings(aParent, "Aal5TpVccTp", 6000);

    VclTpMoImpl vclTpId = (VclTpMoImpl) MoAttributeValidator
        .checkAndGetReferenceAttribute2("vclTpId", attrList, true,
            new String[] { "VclTp" }, "Aal5TpVccTp");

    ManagedObject processorId = MoAttributeValidator
        .checkAndGetReferenceAttribute2("processorId",
            attrList, false, new String[] { "PlugInUnit", "Spm", "PiuDevice" },
            "Aal5TpVccTp");

    // Extract type of processor from identified piu or set to ND.
    int processorType = ProcessorType.ND.getValue();
    if (processorId != null) {
      if (processorId.getType().equals("PlugInUnit")) {
        PiuTypeMo piuType = (PiuTypeMo) ((PlugInUnitMo) processorId)
            .getPiuType(aTransaction);
        processorType = piuType.getRole(aTransaction);
      }
      if (processorId.getType().equals("Spm") ||
          processorId.getType().equals("PiuDevice")) {
        processorType = ProcessorType.SP.getValue();
      }
    }

    // Required; the accepted range is 0 to Integer.MAX_VALUE.
    int fromUserMaxSduSize = MoAttributeValidator.checkAndGetIntegerAttribute(
        "fromUserMaxSduSize", attrList, true, 0, 0, Integer.MAX_VALUE,
        "Aal5TpVccTp");

    int toUserMaxSduSize = MoAttributeValidator.checkAndGetIntegerAttribute(
        "toUserMaxSduSize", attrList, true, 0, 0, Integer.MAX_VALUE,
        "Aal5TpVccTp");

    int alarmReport = checkAndGetAlarmReport(attrList);
    int counterMode = checkAndGetCounterMode(attrList);
    int nomPmBlkSize = checkAndGetNomPmBlkSize(attrList);

    String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
        "userLabel", attrList, false,
        "", "Aal5TpVccTp",
        USER_LABEL_MAX_LENGTH,
        USER_LABEL_MIN_LENGTH);
    boolean continuityCheck = MoAttributeValidator.checkAndGetBooleanAttribute(
        "continuityCheck", attrList, false, false, "Aal5TpVccTp");

    boolean counterActivation = MoAttributeValidator
        .checkAndGetBooleanAttribute("counterActivation", attrList, false,
            DEFAULT_COUNTER_ACTIVATION, "Aal5TpVccTp");

    // Must come after all checkAndGet calls, which remove the attributes they handle, so only
    // unknown names remain to be rejected.
    MoAttributeValidator.checkOtherAttributes(attrList, "Aal5TpVccTp");

    return new Aal5TpVccTpMoImpl(aParent, vclTpId, processorId,
        fromUserMaxSduSize, toUserMaxSduSize, userLabel, alarmReport,
        continuityCheck, counterMode, nomPmBlkSize, aIdentity, processorType,
        counterActivation, aTransaction, aMaoContext,

        aAal5CepProxy, aAnsPcProxy, aVcCepProxy, aIndicationHandler);
  }

  /**
   * This creates a new instance of Aal5TpVccTp.
   * 
   * @param aParent
   *          The parent object of this object.
   * @param aVclTpId
   *          Reference to the attribute VcTpId of the VclTp MO instance.
   * @param aProcessorId
   *          Reference to the processor id. MO entity type can be either piu,
   *          device or spm
   * @param aFromUserMaxSduSize
   *          Receiver Accepted Maximum AAL5 SDU size
   * @param aToUserMaxSduSize
   *          Emitter AAL5 SDU Maximum size
   * @param aUserLabel
   *          Label to identify the end use
   * @param aAlarmReport
   *          Allow to activate or not the alarms emission
   * @param aContinuityCheck
   *          Indicates whether a continuity check has to be activated or
   *          deactivated
   * @param aCounterMode
   *          Configure the mode of activation of the counter for this object.
   * @param aNomPmBlkSize
   *          Number of event to be gathered in the same information bloc (PM
   *          report)
   * @param aIdentity
   *          Identity of the object, the value of its naming attribute.
   * @param aProcessorType
   *          Type of the referenced processor.
   * @param aCounterActivation
   *          Initial PM counter activation.
   * @param aTransaction
   *          Transaction used to modify data.
   * @param aMaoContext
   *          Context of this MO.
   * @param aAal5CepProxy
   *          Proxy for the Aal5Cep FRO.
   * @param aAnsPcProxy
   *          Proxy for the Pc FRO.
   * @param aVcCepProxy
   *          Proxy for the VcCep FRO.
   * @param aIndicationHandler
   *          Handler for FRO notifications.
   * @throws MoAccessException
   */
  private Aal5TpVccTpMoImpl(ManagedObject aParent, VclTpMoImpl aVclTpId,
      ManagedObject aProcessorId, int aFromUserMaxSduSize,
      int aToUserMaxSduSize, String aUserLabel, int aAlarmReport,
      boolean aContinuityCheck, int aCounterMode, int aNomPmBlkSize,
      String aIdentity, int aProcessorType, boolean aCounterActivation,
      Coordinator aTransaction, InitialMaoContext aMaoContext,
      ActAal5CepProxy aAal5CepProxy, AnsPcProxy aAnsPcProxy,
      FroProxy aVcCepProxy, MaoFroIndicationHandler aIndicationHandler)
      throws MoAccessException {
    super(aParent, "Aal5TpVccTp", aIdentity, aTransaction, aMaoContext);

    data = new MoData(getLocalDistinguishedName(), getType(), true,
        aTransaction);

    // Save the proxy objects, later used when interaction with an FRO.
    aal5CepProxy = aAal5CepProxy;
    pcProxy = aAnsPcProxy;
    vcCepProxy = aVcCepProxy;
    indicationHandler = aIndicationHandler;

    // The VclTp is reserved before any FRO is created, so a VclTp already taken by another object
    // fails the creation before any FRO is made.
    aVclTpId.reserve(this, aTransaction);

    // 0 means no processor; getProcessorId maps a returned id of 0 back to null. PlugInUnit and
    // PiuDevice give their FRO id, anything else is treated as Spm and gives its instance id.
    int processorId = 0;
    if (aProcessorId != null) {
      if (aProcessorId.getType().equals("PlugInUnit")) {
        processorId = ((PlugInUnitMo) aProcessorId).getFroId(aTransaction);
      } else if (aProcessorId.getType().equals("PiuDevice")) {
        processorId = ((PiuDeviceMo) aProcessorId).getFroId(aTransaction);
      } else {
        // assume SPM
        processorId = ((SpmMo) aProcessorId).getSpmInstanceId(aTransaction);
      }
    }

    // Create AnsVcCpType FRO.
    int vcCepFroId = createVcCepFro(aTransaction, aVclTpId
        .getFroId(aTransaction), aAlarmReport,
        MaoFroTypeConverter.boolean2int(aContinuityCheck), aCounterMode,
        aNomPmBlkSize);

    // Save the AnsVcCpType FRO identifier as an attribute.
    data.registerPersistentAttr(new IntegerAttribute(VCCEP_FRO_ID, false,
        vcCepFroId));

    // Register for notifications on this FRO.
    indicationHandler.registerForNotifications(aTransaction, this, vcCepFroId);

    // Create Aal5CepFro and save the Aal5CepFroId as an attribute in this mo.
    int aal5CepFro = createAal5CepFro(aTransaction, processorId,
        aProcessorType, vcCepFroId, aFromUserMaxSduSize, aToUserMaxSduSize);
    aal5CepFroId = new IntegerAttribute(AAL5_CEP_FRO_ID, false, aal5CepFro);
    data.registerPersistentAttr(aal5CepFroId);

    // Create PcFro and save the PcFroId as an attribute in this mo.
    int pcFroId = createPcFro(aTransaction, aVclTpId.getFroId(aTransaction),
        aal5CepFro);
    data.registerPersistentAttr(new IntegerAttribute(PC_FRO_ID, false, pcFroId));

    // Save the rest of the attributes as persistent/transactional attributes.
    data.registerPersistentAttr(new StringAttribute(
        "userLabel", true, aUserLabel));
    data.registerPersistentAttr(new ReferenceAttribute("reservedBy", true,
        null));
    data.registerPersistentAttr(new BooleanAttribute("counterActivation", true,
        aCounterActivation));

    // The service class is looked up lazily and cached in a static field on first use. The same
    // lazy pattern is repeated in the recovery constructor and in delete, so all three register
    // and remove under the same Class object.
    getMaoContext().getServiceRepository().addService(
      this, 
      aal5ReservingPiuClass==null?
      (aal5ReservingPiuClass = classForName("se.elnolia.cello.equipment.Aal5ReservingPiu")):aal5ReservingPiuClass, 
      aTransaction);
    
    // Insert this object into the table for identifying MO from FRO identifier.
    froIdTable.put(aal5CepFro, this, aTransaction);

    // MO Data revision and transactional state handling
    data.setRevision(MO_DATA_REVISION_LATEST);
    data.handleTransaction(aTransaction, MoData.WRITE_ACCESS);
  }

  /*
   * Constructor called to recreate existing instance from database
   */
  public Aal5TpVccTpMoImpl(MoData mod, InitialMaoContext aMaoContext,
      ActAal5CepProxy aAal5CepProxy, AnsPcProxy aAnsPcProxy,
      FroProxy aVcCepProxy, MaoFroIndicationHandler aIndicationHandler)
      throws MoNameAlreadyTakenException {
    super(mod.getLocalDistinguishedName(), aMaoContext);

    // Save the proxy objects, later used when interaction with an FRO.
    aal5CepProxy = aAal5CepProxy;
    pcProxy = aAnsPcProxy;
    vcCepProxy = aVcCepProxy;
    indicationHandler = aIndicationHandler;

    // MO Data revision and transactional state handling
    data = mod;

    MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(data, this);

    recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

    recoveryHelper.assertAttribute("userLabel");
    recoveryHelper.assertAttribute("reservedBy");
    recoveryHelper.assertAttribute(AAL5_CEP_FRO_ID);
    recoveryHelper.assertAttribute("pcFroId");
    recoveryHelper.assertAttribute(VCCEP_FRO_ID);

    recoveryHelper.assertAttribute("counterActivation");

    aal5CepFroId = (IntegerAttribute) data.getAttribute(AAL5_CEP_FRO_ID);

    getMaoContext().getServiceRepository().addService(
  this, 
  aal5ReservingPiuClass==null?
  (aal5ReservingPiuClass = classForName("se.elnolia.cello.equipment.Aal5ReservingPiu")):aal5ReservingPiuClass, 
  null);

    // Register for notifications on this FRO.
    indicationHandler.registerForNotifications(null, this,
        ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID)).getValue(null));

    // Insert this object into the table for identifying MO from FRO identifier.
    froIdTable.put(aal5CepFroId.getValue(null), this);
  }

  /*
   * Public methods from ManagedObject interface.
   */
  public void delete(Coordinator aTransaction) throws MoAccessException {

    data.handleTransaction(aTransaction, MoData.WRITE_ACCESS);

    if (getReservedBy(aTransaction) != null) {
      throw new MoReservedNotDeletableException("Aal5TpVccTp");
    }

    // Ask the referenced VclTp to release this adaptation layer.
    ((VclTpMoImpl) getAttribute("vclTpId",
        aTransaction)).release(this, aTransaction);

    // Delete FROs
    deletePcFro(aTransaction);
    deleteAal5CepFro(aTransaction);
    deleteVcCepFro(aTransaction);

    // Remove from froId table
    froIdTable.remove(aal5CepFroId.getValue(aTransaction), aTransaction);

    // Unregister for notifications on this FRO.
    indicationHandler.deregisterForNotifications(aTransaction,
        getVcCepFroId(aTransaction));

    getMaoContext().getServiceRepository().removeService(
  this, 
  aal5ReservingPiuClass==null?
  (aal5ReservingPiuClass = classForName("se.elnolia.cello.equipment.Aal5ReservingPiu")):aal5ReservingPiuClass, 
  aTransaction);
    
    // Delete the base class part of the object
    super.delete(aTransaction);

    // Delete MoData
    data.delete(aTransaction);
  }

  public String getUserLabel(Coordinator aTransaction) throws MoAccessException {
    return (String) getAttribute("userLabel",
        aTransaction);
  }

  public void setUserLabel(String aUserLabel, Coordinator aTransaction)
      throws MoAccessException {
    setAttribute("userLabel", aUserLabel, aTransaction);
  }

  public int getOperationalState(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("operationalState", aTransaction))
        .intValue();
  }

  /*
   * Public methods from Reservable interface.
   */

  public void reserve(ManagedObject aReserver, Coordinator aTransaction)
      throws MoAccessException {
    ReservableImpl.reserve(aReserver, aTransaction, data, "reservedBy");
  }

  public void release(ManagedObject aReserver, Coordinator aTransaction)
      throws MoAccessException {
    ReservableImpl.release(aReserver, aTransaction, data, "reservedBy");
  }

  /*
   * Public methods from Aal5Tp interface.
   */
  public String getAal5TpVccTpId(Coordinator aTransaction)
      throws MoAccessException {
    return (String) getAttribute("Aal5TpVccTpId", aTransaction);
  }

  /*
   * Public methods from Aal5TpVcc interface.
   */
  public ManagedObject getVclTpId(Coordinator aTransaction) throws MoAccessException {
    return (ManagedObject) getAttribute("vclTpId",
        aTransaction);
  }

  public void setVclTpId(ManagedObject aVclTpId, Coordinator aTransaction)
      throws MoAccessException {
    setAttribute("vclTpId", aVclTpId, aTransaction);
  }

  public int getAlarmReport(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("alarmReport",
        aTransaction)).intValue();
  }

  public void setAlarmReport(int aAlarmReport, Coordinator aTransaction)
      throws MoAccessException {
    setAttribute("alarmReport", new Integer(aAlarmReport),
        aTransaction);
  }

  public boolean getContinuityCheck(Coordinator aTransaction)
      throws MoAccessException {
    return ((Boolean) getAttribute("continuityCheck",
        aTransaction)).booleanValue();
  }

  public void setContinuityCheck(boolean aContinuityCheck,
      Coordinator aTransaction) throws MoAccessException {
    setAttribute("continuityCheck", aContinuityCheck,
        aTransaction);
  }

  public int getNomPmBlkSize(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("nomPmBlkSize",
        aTransaction)).intValue();
  }

  public void setNomPmBlkSize(int aNomPmBlkSize, Coordinator aTransaction)
      throws MoAccessException {
    setAttribute("nomPmBlkSize", new Integer(
        aNomPmBlkSize), aTransaction);
  }

  public int getCounterMode(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("counterMode",
        aTransaction)).intValue();
  }

  public void setCounterMode(int aCounterMode, Coordinator aTransaction)
      throws MoAccessException {
    setAttribute("counterMode", new Integer(aCounterMode),
        aTransaction);
  }

  public int getPmFwLostCells(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmFwLostCells",
        aTransaction)).intValue();
  }

  public int getPmFwMissinsCells(Coordinator aTransaction)
      throws MoAccessException {
    return ((Integer) getAttribute("pmFwMissinsCells",
        aTransaction)).intValue();
  }

  public int getPmFwErrBlocks(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmFwErrBlocks",
        aTransaction)).intValue();
  }

  public int getPmLostFpmCells(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmLostFpmCells",
        aTransaction)).intValue();
  }

  public int getPmBwLostCells(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmBwLostCells",
        aTransaction)).intValue();
  }

  public int getPmBwMissinsCells(Coordinator aTransaction)
      throws MoAccessException {
    return ((Integer) getAttribute("pmBwMissinsCells",
        aTransaction)).intValue();
  }

  public int getPmBwErrBlocks(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmBwErrBlocks",
        aTransaction)).intValue();
  }

  public int getPmLostBrCells(Coordinator aTransaction) throws MoAccessException {
    return ((Integer) getAttribute("pmLostBrCells",
        aTransaction)).intValue();
  }

  public void setCounterActivation(boolean pmFlag, Coordinator aTransaction)
        throws MoAccessException {
    setAttribute("counterActivation", pmFlag, aTransaction);
  }

  public String[] getCurrentPmRegister(Coordinator aTransaction) throws MoAccessException {
    return (String[]) getAttribute("currentPmRegister", aTransaction);
  }
  /*
   * Public methods from ManagedObject interface.
   */
  public Object getAttribute(String aAttributeName, Coordinator aTransaction)
      throws MoAccessException {

    String[] attributeNames = new String[1];
    attributeNames[0] = aAttributeName;

    return getAttributes(attributeNames, aTransaction)[0];
  }

  /**
   * Builds the result in request order; one unknown name aborts the whole call with
   * NoSuchAttributeException. Names match case-insensitively. Each FRO is queried at most once per
   * call: rsp and vccpRes start null and are filled on first need, then reused for later names.
   */
  public Object[] getAttributes(String[] aAttributeNames,
      Coordinator aTransaction) throws MoAccessException {

    data.handleTransaction(aTransaction, MoData.READ_ACCESS);

    Object[] objs = new Object[aAttributeNames.length];
    // Get Aal5Cep FRO attributes only when an attribute handled by that FRO is asked for.
    ActAal5CepGetAttrRsp rsp = null;

    // Get AnsVcCp FRO for all attributes handled by that FRO.
    Map vccpRes = null;

    // Find out which ones returns the attribute value.
    for (int i = 0; i < aAttributeNames.length; i++) {

      // Attributes handled by PLEM.
      if (aAttributeNames[i]
          .equalsIgnoreCase("userLabel")) {
        objs[i] = ((StringAttribute) data
            .getAttribute("userLabel"))
            .getValue(aTransaction);

        // Attributes handled by the FROs.
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("processorId")) {
        objs[i] = getProcessorId(aTransaction);
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("vclTpId")) {
        // The VcCep FRO stores the VclTp FRO id; it is turned back into the MO through the VclTp
        // lookup table. No matching MO is treated as a configuration mismatch instead of returning
        // null.
        vccpRes = getVcCepGetCfm(vccpRes, aTransaction);
        objs[i] = VclTpMoImpl.lookupInstance(((SignedIntParameter) vccpRes
            .get("vcCpFroId")).getValue(),
            aTransaction);
        if (objs[i] == null) {
          throw new ConfigurationMismatchException(
              "Failed to fetch reference", "Aal5TpVccTp",
              "vclTpId");
        }
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("reservedBy")) {
        objs[i] = ((ReferenceAttribute) data
            .getAttribute("reservedBy")).getValue(aTransaction);

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("Aal5TpVccTpId")) {

        objs[i] = getNamingAttributeValue();
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("atmInfo")) {
        objs[i] = atmInfoExtend.getAal5TpVccTpData(aTransaction, this);

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("operationalState")) {
        rsp = getFromAal5CepRes(rsp, aTransaction);
        objs[i] = new Integer(rsp.getOperState());

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("fromUserMaxSduSize")) {
        rsp = getFromAal5CepRes(rsp, aTransaction);
        objs[i] = new Integer(rsp.getMaxIngressSduSize());

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("toUserMaxSduSize")) {
        rsp = getFromAal5CepRes(rsp, aTransaction);
        objs[i] = new Integer(rsp.getMaxEgressSduSize());

        // Attributes handled by AnsVcCp FRO.
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("counterMode")) {
        vccpRes = getVcCepGetCfm(vccpRes, aTransaction);
        SignedIntParameter res = (SignedIntParameter) vccpRes
            .get("counterMode");
        objs[i] = new Integer(res.getValue());

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("alarmReport")) {
        vccpRes = getVcCepGetCfm(vccpRes, aTransaction);
        SignedIntParameter res = (SignedIntParameter) vccpRes
            .get("alarmReport");
        objs[i] = new Integer(res.getValue());

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("continuityCheck")) {
        vccpRes = getVcCepGetCfm(vccpRes, aTransaction);
        // The FRO keeps continuityCheck as an int; it is converted back to the boolean the MO
        // exposes, mirroring boolean2int on the set side.
        boolean contChk = MaoFroTypeConverter.int2boolean(((SignedIntParameter) vccpRes
            .get("continuityCheck")).getValue());
        objs[i] = contChk;

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("nomPmBlkSize")) {

        vccpRes = getVcCepGetCfm(vccpRes, aTransaction);
        // The FRO parameter is named nomPmBlockSize while the MO attribute is nomPmBlkSize; the
        // two names must stay paired in get, set and create.
        SignedIntParameter res = (SignedIntParameter) vccpRes
            .get("nomPmBlockSize");
        objs[i] = new Integer(res.getValue());
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("counterActivation")) {
        objs[i] = ((BooleanAttribute) data
            .getAttribute("counterActivation")).getValue(aTransaction);

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmBwErrBlocks")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmBwErrBlocks", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmBwLostCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmBwLostCells", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmBwMissinsCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmBwMissinsCells", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmFwErrBlocks")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmFwErrBlocks", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmFwLostCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmFwLostCells", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmFwMissinsCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmFwMissinsCells", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmLostBrCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmLostBrCells", aTransaction));
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("pmLostFpmCells")) {
        objs[i] = new Integer(super.getPmAttribute(
            "pmLostFpmCells", aTransaction));
         
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("currentPmRegister")) {
        objs[i] = super.getCurrentPmRegister(aTransaction);

      } else {
        throw new NoSuchAttributeException(aAttributeNames[i],
            "Aal5TpVccTp");
      }
    }

    return objs;
  }

  /**
   * Maps the processor id kept by the Aal5Cep FRO back to an MO. An id of 0, or a processor type
   * that is neither SP, BP nor MP, gives null. For SP, Spm instances are searched before PiuDevice
   * FRO ids. For BP and MP, PlugInUnit FRO ids are searched. No match for a known type throws
   * ConfigurationMismatchException. Each call is a linear scan over all MOs of the type.
   */
  public ManagedObject getProcessorId(Coordinator aCoordinator) throws MoAccessException {
    data.handleTransaction(aCoordinator, MoData.READ_ACCESS);

    ActAal5CepGetAttrRsp rsp = getAal5CepAttributes(aCoordinator);
    int returnedProcessorId = rsp.getProcessorId();
    int returnedProcessorType = rsp.getProcessorType();

    PlugInUnitMo piuMo = null;
    if (returnedProcessorId == 0) {
      // this is allowed state, no processor is referenced
      return null;
    }
    // search for MO referenced to the identified type of processor
    if (returnedProcessorType == ProcessorType.SP.getValue()) {
      // the looked object might be either spm or piuDevice. Start searching
      // with spm.
      MoIterator searchit = getMaoContext().getMoAccessor().lookupType("Spm");
      if (searchit != null) {
        while (searchit.hasMoreElements()) {
          // Get spm mo
          ManagedObject potentialSpm = searchit.nextMo();

          // Match given processor id with the spm instance.
          if (returnedProcessorId == ((SpmMo) potentialSpm)
              .getSpmInstanceId(aCoordinator)) {
            return potentialSpm;
          }
        }
      }
      // try to find PiuDevice
      searchit = getMaoContext().getMoAccessor().lookupType("PiuDevice");
      if (searchit != null) {
        while (searchit.hasMoreElements()) {
          // Get piu device mo
          ManagedObject potentialPdv = searchit.nextMo();

          // Match given froId with FRO.
          if (returnedProcessorId == ((PiuDeviceMo) potentialPdv)
              .getFroId(aCoordinator)) {
            return potentialPdv;
          }
        }
      }
      throw new ConfigurationMismatchException(
          "MO reference could not be found for the given froId: "
              + returnedProcessorId, "Aal5TpVccTp");

    } else if (returnedProcessorType == ProcessorType.BP.getValue() ||
        returnedProcessorType == ProcessorType.MP.getValue()) {
      // this must be piu type

      MoIterator piuIterator = getMaoContext().getMoAccessor()
          .lookupType("PlugInUnit");
      if (piuIterator != null) {
        while (piuIterator.hasMoreElements()) {
          // Get piu mo
          piuMo = (PlugInUnitMo) piuIterator.nextMo();

          // Match given processor id with the piu FRO id.
          if (returnedProcessorId == piuMo.getFroId(aCoordinator)) {
            return piuMo;
          }
        }
      }
      throw new ConfigurationMismatchException(
          "MO reference could not be found for the given froId: "
              + returnedProcessorId, "Aal5TpVccTp");
    }
    // unknown processor type
    return null;
  }

  public void setAttribute(String aAttributeName, Object aValue,
      Coordinator aTransaction) throws MoAccessException {

    String[] attributeNames = new String[1];
    attributeNames[0] = aAttributeName;
    Object[] values = new Object[1];
    values[0] = aValue;

    setAttributes(attributeNames, values, aTransaction);

  }

  /**
   * The parameters handled by the VcCep FRO are collected in one list and sent
   * to the FRO in one request after all attributes have been handled.
   */
  public void setAttributes(String[] aAttributeNames, Object[] aValues,
      Coordinator aTransaction) throws MoAccessException {

    data.handleTransaction(aTransaction, MoData.WRITE_ACCESS);

    // Save the parameters that must be sent to the VcCep FRO.
    ArrayList vccpParams = new ArrayList();

    // The same attribute can appear more than one time.
    for (int i = 0; i < aAttributeNames.length; i++) {

      // Attributes handled by PLEM.
      if (aAttributeNames[i]
          .equalsIgnoreCase("userLabel")) {
        if (aValues[i] instanceof String) {
          MoAttributeValidator.checkStringWithLength((String) aValues[i],
              "userLabel", "Aal5TpVccTp",
              USER_LABEL_MAX_LENGTH,
              USER_LABEL_MIN_LENGTH);
          ((StringAttribute) data
              .getAttribute("userLabel"))
              .setValue((String) aValues[i]);
        } else {
          throw new WrongAttributeTypeException(
              "userLabel",
              "Aal5TpVccTp");
        }

        // Attributes handled by AnsVcCp FRO.

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("alarmReport")) {
        if (aValues[i] instanceof Integer) {

          // The value is range-checked before it is queued or announced, so nothing out of range
          // reaches the FRO or a notification.
          int aInt = alarmReport_RangeCheck(((Integer) aValues[i])
              .intValue());
          vccpParams
              .add(new SignedIntParameter("alarmReport", aInt));
          sendNotification("alarmReport", new Integer(aInt), aTransaction);

        } else {
          throw new WrongAttributeTypeException(
              "alarmReport", "Aal5TpVccTp");
        }

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("continuityCheck")) {
        if (aValues[i] instanceof Boolean) {
          boolean continuityCheck = ((Boolean) aValues[i]).booleanValue();
          vccpParams.add(new SignedIntParameter(
              "continuityCheck", MaoFroTypeConverter
                  .boolean2int(continuityCheck)));
          sendNotification("continuityCheck", continuityCheck, aTransaction);
        } else {
          throw new WrongAttributeTypeException(
              "continuityCheck",
              "Aal5TpVccTp");
        }

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("counterMode")) {
        if (aValues[i] instanceof Integer) {

          int aInt = counterMode_RangeCheck(((Integer) aValues[i]).intValue());
          vccpParams
              .add(new SignedIntParameter("counterMode", aInt));
          sendNotification("counterMode", new Integer(aInt), aTransaction);
        } else {
          throw new WrongAttributeTypeException(
              "counterMode", "Aal5TpVccTp");
        }

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("nomPmBlkSize")) {
        if (aValues[i] instanceof Integer) {

          int aInt = nomPmBlkSize_RangeCheck(((Integer) aValues[i]).intValue());
          vccpParams.add(new SignedIntParameter(
              "nomPmBlockSize", aInt));
          sendNotification("nomPmBlkSize", new Integer(aInt), aTransaction);
        } else {
          throw new WrongAttributeTypeException(
              "nomPmBlkSize", "Aal5TpVccTp");
        }

      } else if (aAttributeNames[i]
          .equalsIgnoreCase("vclTpId")) {

        // vclTpId cannot be cleared: null is rejected as out of range, not as a wrong type.
        if (aValues[i] != null) {
          if (aValues[i] instanceof VclTpMo) {

            VclTpMoImpl vclTpIdNew = (VclTpMoImpl) aValues[i];

            // Release the current VclTp and reserve the new one.
            ((VclTpMoImpl) getAttribute("vclTpId",
                aTransaction)).release(this, aTransaction);
            vclTpIdNew.reserve(this, aTransaction);

            // Let the VcCep FRO refer to the new VclTp FRO.
            vccpParams.add(new SignedIntParameter(
                "vcCpFroId",
                vclTpIdNew.getFroId(aTransaction)));

            // Let the Pc FRO refer to the new VclTp FRO.
            setPcFroAttr(aTransaction, vclTpIdNew.getFroId(aTransaction));
            sendNotification("vclTpId", vclTpIdNew, aTransaction);
          } else {
            throw new WrongAttributeTypeException(
                "vclTpId", "Aal5TpVccTp");
          }
        } else {
          throw new ValueOutOfRangeException(
              "vclTpId", "Aal5TpVccTp");
        }
      } else if (aAttributeNames[i]
          .equalsIgnoreCase("counterActivation")) {
          if (aValues[i] instanceof Boolean) {
          boolean counterActivation = ((Boolean) aValues[i]).booleanValue();
          // Change the PM counter activation only if the value differs
              if(((BooleanAttribute) data
              .getAttribute("counterActivation")).getValue(aTransaction) != counterActivation){
                  super.setInstanceCounterActivation (counterActivation, aTransaction);
              }
              ((BooleanAttribute) data
              .getAttribute("counterActivation")).setValue(counterActivation);
          } else {
            throw new WrongAttributeTypeException(
                "counterActivation", "Aal5TpVccTp");
          }
      } else {
        throw new NoSuchAttributeException(aAttributeNames[i],
            "Aal5TpVccTp");
      }
    } // end for

    // Send the VC CP parameters down to the FRO.
    if (vccpParams.size() > 0) {
      vcCepProxy.setAttributes(aTransaction, getVcCepFroId(aTransaction),
          vccpParams);
    }
  } // end setAttributes

  /**
   * Sets the VclTp FRO referenced by the Pc FRO.
   */
  private void setPcFroAttr(Coordinator aTransaction, int aVclTpFroId)
      throws MoAccessException {
    AnsPcSetAttrFroRsp res = pcProxy.sendSetAttrReq(aTransaction
        .getTransactionID(), getPcFroId(aTransaction), aVclTpFroId);

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Pc");
    }

    if (res.getResult() != AnsPcProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Pc", "SetAttrFroReq: "
              + pcProxy.getResultMsg(res.getResult()), res.getResult());
    }
  }

  /**
   * This method is built due to similar functionality used by several get
   * methods. It looks like an over kill to send the request to the logic if the
   * object already has access to the result.
   */
  private ActAal5CepGetAttrRsp getFromAal5CepRes(ActAal5CepGetAttrRsp aInRes,
      Coordinator aTransaction) throws MoAccessException {
    ActAal5CepGetAttrRsp outRes = null;
    if (aInRes == null) {
      // No call earlier, because there is no result to read, send request now.
      outRes = getAal5CepAttributes(aTransaction);
    } else {
      outRes = aInRes;
    }
    return outRes;
  }

  /**
   * This method is built due to similar functionality used by several get
   * methods. It looks like an over kill to send the request to the logic if the
   * object already has access to the result.
   */
  private Map getVcCepGetCfm(Map aVcCp, Coordinator aTransaction)
      throws MoAccessException {
    if (aVcCp == null) {
      // No call earlier, because there is no result to read, send request now.
      aVcCp = vcCepProxy.getAttributes(aTransaction, getVcCepFroId(aTransaction));
    }
    return aVcCp;
  }

  private int alarmReport_RangeCheck(int anAlarmReport)
      throws MoAccessException {
    if (!AlarmReport.inRange(anAlarmReport)) {
      throw new ValueOutOfRangeException(
          "alarmReport", "Aal5TpVccTp");
    }
    return anAlarmReport;
  }

  private int counterMode_RangeCheck(int aCounterMode) throws MoAccessException {
    if (!AalCounterMode.inRange(aCounterMode)) {
      throw new ValueOutOfRangeException(
          "counterMode", "Aal5TpVccTp");
    }
    return aCounterMode;
  }

  private int nomPmBlkSize_RangeCheck(int aNomPmBlkSize)
      throws MoAccessException {
    if (!AtmNomPmBlkSize.inRange(aNomPmBlkSize)) {
      throw new ValueOutOfRangeException(
          "nomPmBlkSize", "Aal5TpVccTp");
    }
    return aNomPmBlkSize;
  }

  private void deleteAal5CepFro(Coordinator aTransaction) throws MoAccessException {
    ActAal5CepDeleteFroRsp res = aal5CepProxy.sendDeleteFroReq(aTransaction
        .getTransactionID(), getAal5CepFroId(aTransaction));

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Aal5Cep");
    }

    if (res.getResult() != ActAal5CepProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Aal5Cep", "DeleteFroReq: "
              + aal5CepProxy.getResultMsg(res.getResult()), res.getResult());
    }
  }

  private void deletePcFro(Coordinator aTransaction) throws MoAccessException {
    AnsPcDeleteFroRsp res = pcProxy.sendDeleteFroReq(aTransaction
        .getTransactionID(), getPcFroId(aTransaction));

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Pc");
    }

    if (res.getResult() != AnsPcProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Pc", "DeleteFroReq: "
              + pcProxy.getResultMsg(res.getResult()), res.getResult());
    }
  }

  private void deleteVcCepFro(Coordinator aTransaction) throws MoAccessException {
    vcCepProxy.delete(aTransaction, getVcCepFroId(aTransaction), null);
  }

  private int createVcCepFro(Coordinator aTransaction, int aVclTpFroId,
      int aAlarmReport, int aContinuityCheck, int aCounterMode, int aNomPmBlkSize)
      throws MoAccessException {

    ArrayList l = new ArrayList();
    l.add(new SignedIntParameter("vcCpFroId", aVclTpFroId));
    l.add(new SignedIntParameter("alarmReport", aAlarmReport));
    l.add(new SignedIntParameter("continuityCheck",
        aContinuityCheck));
    l.add(new SignedIntParameter("counterMode", aCounterMode));
    l.add(new SignedIntParameter("nomPmBlockSize",
        aNomPmBlkSize));

    return vcCepProxy.create(aTransaction, l).getFroId();
  }

  private int createAal5CepFro(Coordinator aTransaction,
      int aProcessorId, int aProcessorType, int aVcCepFroId,
      int aFromUserMaxSduSize, int aToUserMaxSduSize) throws MoAccessException {

    // The create request takes toUserMaxSduSize before fromUserMaxSduSize, the reverse of this
    // method's parameter order; swapping them would swap ingress and egress sizes.
    ActAal5CepCreateFroRsp res = aal5CepProxy.sendCreateFroReq(aTransaction
        .getTransactionID(), aProcessorId, aProcessorType, aVcCepFroId,
        aToUserMaxSduSize, aFromUserMaxSduSize);

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Aal5Cep");
    }

    if (res.getResult() != ActAal5CepProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Aal5Cep", "CreateFroReq: "
              + aal5CepProxy.getResultMsg(res.getResult()), res.getResult());
    }

    return res.getFroId();
  }

  private int createPcFro(Coordinator aTransaction, int aVclTpFroId,
      int aAal5CpFroId) throws MoAccessException {

    AnsPcCreateFroRsp res = pcProxy.sendCreateFroReq(aTransaction
        .getTransactionID(), AnsPcType.aal5Type, aVclTpFroId, aAal5CpFroId);

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Pc");
    }

    if (res.getResult() != AnsPcProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Pc", "CreateFroReq: "
              + pcProxy.getResultMsg(res.getResult()), res.getResult());
    }

    return res.getFroId();
  }

  private ActAal5CepGetAttrRsp getAal5CepAttributes(Coordinator aTransaction)
      throws MoAccessException {
    // Uses the validator's transaction-id helper rather than aTransaction.getTransactionID(), the
    // form the create, delete and set requests use.
    ActAal5CepGetAttrRsp res = aal5CepProxy.sendGetAttrReq(MoAttributeValidator
        .getTransactionId(aTransaction), getAal5CepFroId(aTransaction));

    // Wait for response message.
    if (res == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp",
          "Aal5Cep");
    }

    if (res.getResult() != ActAal5CepProxy.RESULT_OK) {
      throw new FroRequestFailedException("Aal5TpVccTp",
          "Aal5Cep", "SetAttrReq: "
              + aal5CepProxy.getResultMsg(res.getResult()), res.getResult());
    }
    return res;
  }

  public ManagedObject getReservedBy(Coordinator aTransaction)
      throws MoAccessException {
    return (ManagedObject) getAttribute("reservedBy", aTransaction);
  }

  public int getToUserMaxSduSize(Coordinator aTransaction)
      throws MoAccessException {
    return ((Integer) getAttribute("toUserMaxSduSize",
        aTransaction)).intValue();
  }

  public int getFromUserMaxSduSize(Coordinator aTransaction)
      throws MoAccessException {
    return ((Integer) getAttribute("fromUserMaxSduSize",
        aTransaction)).intValue();
  }

  /**
   * A missing alarmReport gives ALARM_REPORT_DEFAULT. A present value must be an Integer in
   * AlarmReport's range and is removed from the list, so checkOtherAttributes later sees only
   * unhandled names. The two helpers below follow the same rule.
   */
  private static int checkAndGetAlarmReport(AttrList aAttrList)
      throws MoAccessException {
    int index = aAttrList.indexOf("alarmReport");
    if (index == -1) {
      return ALARM_REPORT_DEFAULT;
    } else {
      if (!(aAttrList.getValue(index) instanceof Integer)) {
        throw new WrongAttributeTypeException("alarmReport",
            "Aal5TpVccTp");
      }
      int returnValue = ((Integer) aAttrList.getValue(index)).intValue();
      if (!AlarmReport.inRange(returnValue)) {
        throw new ValueOutOfRangeException("alarmReport",
            "Aal5TpVccTp");
      }
      aAttrList.removeElementAt(index);
      return returnValue;
    }
  }

  private static int checkAndGetCounterMode(AttrList aAttrList)
      throws MoAccessException {
    // Default counter mode used when the attribute is absent at creation.
    int defaultValue = AalCounterMode.DEFAULT;
    int index = aAttrList.indexOf("counterMode");
    if (index == -1) {
      return defaultValue;
    } else {
      if (!(aAttrList.getValue(index) instanceof Integer)) {
        throw new WrongAttributeTypeException("counterMode",
            "Aal5TpVccTp");
      }
      int returnValue = ((Integer) aAttrList.getValue(index)).intValue();
      if (!AalCounterMode.inRange(returnValue)) {
        throw new ValueOutOfRangeException("counterMode",
                "Aal5TpVccTp");
      }
      aAttrList.removeElementAt(index);
      return returnValue;
    }
  }

  private static int checkAndGetNomPmBlkSize(AttrList aAttrList)
      throws MoAccessException {
    // Default nominal PM block size, used when the attribute is absent at creation.
    int defaultValue = AtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10;
    int index = aAttrList.indexOf("nomPmBlkSize");
    if (index == -1) {
      return defaultValue;
    } else {
      if (!(aAttrList.getValue(index) instanceof Integer)) {
        throw new WrongAttributeTypeException("nomPmBlkSize",
            "Aal5TpVccTp");
      }
      int returnValue = ((Integer) aAttrList.getValue(index)).intValue();
      if (!AtmNomPmBlkSize.inRange(returnValue)) {
        throw new ValueOutOfRangeException("nomPmBlkSize",
            "Aal5TpVccTp");
      }
      aAttrList.removeElementAt(index);
      return returnValue;
    }
  }

  /*
   * Aal5ReservingPiu Interface provides the following method:
   * getReservingAal5CepFroIds ( in long bladeId , in long bladeType, out
   * Aal5CepFroIdSeq froidSeq );
   */

  public ManagedObject[] getReservingAal5CepFroIds(Coordinator aTransaction,
      int aBladeId, int aBladeType) throws MoAccessException {

    data.handleTransaction(aTransaction, MoData.READ_ACCESS);

    // Send request & process response
    ActAal5CepGetFrosForResourceRsp rspObj = ActAal5CepProxy.instance()
        .sendGetFrosForResource(aBladeId, aBladeType);
    if (rspObj == null) {
      throw new FroNotAccessibleException("Aal5TpVccTp", "Aal5Cep");
    }
    int noOfFros = rspObj.getNoOfFros();
    int[] reservingFroIds = rspObj.getFroIdList();

    MoIterator iterator = getMaoContext().getMoAccessor().lookupType(
        "Aal5TpVccTp");
    Aal5TpVccTpMoImpl reservingAal5TpVccTp = null;
    Collection coll = new Vector();

    if (iterator != null) {
      while (iterator.hasMoreElements()) {
        reservingAal5TpVccTp = (Aal5TpVccTpMoImpl) iterator.nextMo();
        for (int i = 0; i < noOfFros; i++) {
          if (reservingAal5TpVccTp.getAal5CepFroId(aTransaction) == reservingFroIds[i]) {
            coll.add(reservingAal5TpVccTp);
            break;
          }
        }
      }
    }
    return MaoFroTypeConverter.convertCollToMOArr(coll);
  }

  /**
   * Method for sending notifications on attribute change.
   * 
   * @param aAttrName
   *          Name of attribute.
   * @param aValue
   *          New attribute value.
   */
  private void sendNotification(String aAttrName, Object aValue,
      Coordinator aTransaction) {
    // Sends autonomous value change notification
    String[] aAttributeNames = new String[1];
    aAttributeNames[0] = aAttrName;
    Object[] values = new Object[1];
    values[0] = aValue;

    NotificationSender.instance().pushAVC(this, aAttributeNames, values,
        aTransaction);
  }

  /*
   * Public methods from GenericPmInterface interface.
   */
  public int getPmFroId(String aPmGroup, Coordinator aTransaction)
      throws MoAccessException {
    // PM counters for every group are tied to the VcCep FRO, not the Aal5Cep FRO.
    return getVcCepFroId(aTransaction);
  }

  public boolean hasCounterActivationAttribute() throws MoAccessException {
    return true;
  }

  public boolean getCounterActivation(Coordinator aTransaction) throws MoAccessException {
    data.handleTransaction(aTransaction, MoData.READ_ACCESS);
        return ((BooleanAttribute) data
        .getAttribute("counterActivation")).getValue(aTransaction);
  }

  // Get VcCp Fro id base on aTransaction and the assumption that this
  // ManagedObject have been initialized successfully.
  private int getVcCepFroId(Coordinator aTransaction) throws MoAccessException {
    data.handleTransaction(aTransaction, MoData.READ_ACCESS);
    return ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID))
        .getValue(aTransaction);
  }

  // Get Aal5Cp Fro id base on the assumption that this ManagedObject have been
  // initialized successfully.
  public int getAal5CepFroId(Coordinator aTransaction) throws MoAccessException {
    data.handleTransaction(aTransaction, MoData.READ_ACCESS);
    return aal5CepFroId.getValue(aTransaction);
  }

  // Defined by FroInfo Interface
  public int getFroId(Coordinator aTransaction) throws MoAccessException {
    // The FRO id exposed through FroInfo is the Aal5Cep one, the same key used in froIdTable.
    return getAal5CepFroId(aTransaction);
  }

  // Get Pc Fro id base on aTransaction and the assumption that this
  // ManagedObject have been initialized successfully.
  private int getPcFroId(Coordinator aTransaction) throws MoAccessException {
    data.handleTransaction(aTransaction, MoData.READ_ACCESS);
    return ((IntegerAttribute) data.getAttribute(PC_FRO_ID))
        .getValue(aTransaction);
  }

  public String getType() {
    return "Aal5TpVccTp";
  }

  /**
   * Finds the MO whose Aal5Cep FRO id matches, within the given transaction.
   */
  public static Aal5TpVccTpMoImpl lookupInstance(int aAal5CepFroId, Coordinator aTransaction)
      throws MoAccessException {
    // Choose from the static table of Aal5Tps one with the given
    // Aal5Cep identifier.
    return (Aal5TpVccTpMoImpl) froIdTable.get(aAal5CepFroId, aTransaction);
  }

	/**
	 * Loads a class by name and caches nothing itself; callers keep the result in
	 * aal5ReservingPiuClass. A missing class surfaces as NoClassDefFoundError with the
	 * ClassNotFoundException as its cause, so callers never see a checked exception.
	 */
	static Class classForName(String s) {
		try {
			try {
				return Class.forName(s);
			} catch (ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError()
						.initCause(ex);
			}
		} catch (Throwable x) {
			// Every Throwable, including the NoClassDefFoundError built above, leaves through here
			// unchanged.
			throw rethrow(x);
		}
	}

	/**
	 * Generic trick that throws any Throwable, checked or not, without declaring it: the cast to T
	 * is unchecked, so the original exception object propagates unchanged. The declared
	 * RuntimeException return type only lets callers write "throw rethrow(x)"; the method never
	 * returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}
  
}
