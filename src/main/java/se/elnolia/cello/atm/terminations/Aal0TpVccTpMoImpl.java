/*
 * Represents one AAL0 termination point on a virtual channel connection and keeps three
 * lower-level FROs in step with it. Creation checks the attributes, reserves the referenced VclTp
 * and processor, then creates a generic VC CEP FRO, an AAL0 CEP FRO that needs the VC CEP id, and
 * a PC FRO that links the VclTp FRO to the AAL0 CEP FRO. Deletion undoes this in reverse. Only the
 * label, processor, reservation, counter activation and the three FRO ids are stored in MoData.
 * Most other attributes are read from, or batched into, the FROs within the caller's coordinator
 * transaction.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.atm.aal2.AalCounterMode;
import se.elnolia.cello.atm.atm.AlarmReport;
import se.elnolia.cello.atm.atm.AtmInfoExtend;
import se.elnolia.cello.atm.atm.AtmNomPmBlkSize;
import se.elnolia.cello.atm.atm.VclTpMoImpl;
import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepCreateFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepDeleteFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepGetAttrRsp;
import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcCreateFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcDeleteFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcSetAttrFroRsp;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcType;
import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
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
 * Attribute reads and writes all pass through getAttributes and setAttributes, which dispatch on
 * the attribute name with no regard to case. The typed getters and setters below are thin wrappers
 * over them.
 */
public class Aal0TpVccTpMoImpl extends CelloMao implements Aal0TpVccTpMo, GenericPmInterface {

	/**
	 * Set by both constructors and used for create, delete and get-attribute requests on the AAL0
	 * CEP FRO.
	 */
	private ActAal0CepProxy aal0CepProxy = null;
	/**
	 * Sends the create, set-attribute and delete requests for the PC FRO that joins the VclTp FRO
	 * to the AAL0 CEP FRO.
	 */
	private AnsPcProxy pcProxy = null;
	/**
	 * Generic proxy for the VC CEP FRO. It holds alarmReport, continuityCheck, counterMode, the
	 * block size and the VclTp FRO id.
	 */
	private FroProxy genVcCepProxy = null;
	/**
	 * Registered with the VC CEP FRO id in both constructors and deregistered in delete.
	 */
	private MaoFroIndicationHandler indicationHandler = null;
	
	/**
	 * Persistent attribute store. Every accessor calls handleTransaction on it with read or write
	 * access before touching an attribute.
	 */
	private MoData data;

	/**
	 * Used only to answer reads of the "atmInfo" attribute.
	 */
	private AtmInfoExtend atmInfoExtend = new AtmInfoExtend();
	
	/**
	 * Processor type passed to the AAL0 CEP FRO for PiuDevice and Spm processors. A PlugInUnit
	 * uses its PiuType role instead.
	 */
	private static final int SPM_MO_SP = 0;	
	
	/**
	 * Written by the creating constructor. The restore constructor asserts this exact revision, so
	 * raising the latest revision also means changing that assertion.
	 */
	private static final int MO_DATA_REVISION_51 = 5100;
	/**
	 * Revision written into MoData by the creating constructor.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;
	/**
	 * Keys of the persistent integer attributes that hold the FRO ids. Those ids are needed again
	 * to query, update and delete each FRO.
	 */
	private static final String AAL0_CEP_FRO_ID = "aal0CepFroId";
	private static final String PC_FRO_ID = "pcFroId";
	private static final String VCCEP_FRO_ID = "vcCepFroId";
	
	/**
	 * Defaults used by create when the attribute list leaves continuityCheck, alarmReport or
	 * counterActivation out.
	 */
	private static final boolean AET_ATM_CONTCHECK_DISABLED = false;
	private static final int ALARM_REPORT_DEFAULT = 2;
	private static final boolean DEFAULT_COUNTER_ACTIVATION = false;
	
	/**
	 * Validates the request and builds a new instance. Because it is static synchronized,
	 * creations are serialised on the class lock. The transaction, identity, parent type and a
	 * limit of 2200 siblings of this type are checked before any attribute is read. The three
	 * local checkAndGet helpers remove the entry they consume from the list before
	 * checkOtherAttributes runs on it. Any exception thrown here comes before reservations or FRO
	 * creation take place.
	 */
	public static synchronized ManagedObject create(
		ManagedObject parent,
		AttrList attributes,
		String identity,
		ManagedObject maoSp,
		Coordinator coordinator,
		InitialMaoContext initialMaoContext,
		ActAal0CepProxy aal0CepProxy,
		AnsPcProxy pcProxy,
		FroProxy genVcCepProxy,
		MaoFroIndicationHandler indicationHandler) throws MoAccessException {

		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkIdentity("Aal0TpVccTp", identity);		
		MoAttributeValidator.checkParent(parent, "TransportNetwork");		
		MoAttributeValidator.checkNoOfSiblings(parent, "Aal0TpVccTp", 2200);		
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attributes, false, "", "Aal0TpVccTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);		
		boolean continuityCheck = MoAttributeValidator.checkAndGetBooleanAttribute("continuityCheck", attributes, false,
				AET_ATM_CONTCHECK_DISABLED, "Aal0TpVccTp");
		// The reference is cast to VclTpMoImpl because the constructor needs its reserve and
		// getFroId methods.
		VclTpMoImpl vclTpRef = (VclTpMoImpl) MoAttributeValidator.checkAndGetReferenceAttribute2("vclTpId", attributes, true,
				new String[] { "VclTp" }, "Aal0TpVccTp");
		// Three processor kinds are accepted, and the constructor branches on each one to find the
		// processor type and instance it sends to the AAL0 CEP FRO.
		ManagedObject processorRef = MoAttributeValidator.checkAndGetReferenceAttribute2("processorId", attributes, true,
				new String[] { "PlugInUnit", "Spm", "PiuDevice" }, "Aal0TpVccTp");		
		boolean counterActivation = MoAttributeValidator.checkAndGetBooleanAttribute("counterActivation", attributes, false,
	            DEFAULT_COUNTER_ACTIVATION, "Aal0TpVccTp");
		// An absent attribute falls back to a default here: alarmReport to 2, counterMode to
		// AalCounterMode.DEFAULT and nomPmBlkSize to NOM_PM_BLKSIZE_2_10.
		int alarmReportValue = checkAndGetAlarmReport(attributes);
		int counterMode = checkAndGetCounterMode(attributes);
		int nomPmBlkSizeValue = checkAndGetNomPmBlkSize(attributes);		

		MoAttributeValidator.checkOtherAttributes(attributes, "Aal0TpVccTp");
		return new Aal0TpVccTpMoImpl(parent, vclTpRef, processorRef, userLabel, identity, alarmReportValue, continuityCheck,
				counterMode, nomPmBlkSizeValue, counterActivation, coordinator, initialMaoContext, aal0CepProxy, pcProxy, genVcCepProxy,
				indicationHandler);
	}

	/**
	 * Creating constructor, reached only through create. The order of steps matters. The
	 * persistent attributes are registered, the VclTp and processor are reserved, and then the
	 * FROs are built in dependency order. The VC CEP comes first because the AAL0 CEP request
	 * takes its id. The AAL0 CEP comes next because the PC request takes its id together with the
	 * VclTp FRO id. Indications are registered only once the VC CEP id is known.
	 */
	private Aal0TpVccTpMoImpl(
		ManagedObject parent,
		VclTpMoImpl vclTpRef,
		ManagedObject plugInUnitRefOrDevsRef,
		String userLabel,
		String identity,
		int alarmReportValue,
		boolean continuityCheck,
		int counterMode,
		int nomPmBlkSizeValue,
		boolean counterActivation,
		Coordinator coordinator,
		InitialMaoContext initialMaoContext,
		ActAal0CepProxy aal0CepProxy,
		AnsPcProxy pcProxy,
		FroProxy genVcCepProxy,
		MaoFroIndicationHandler indicationHandler)
		throws MoAccessException {

		super(parent, "Aal0TpVccTp", identity, coordinator, initialMaoContext);

		this.aal0CepProxy = aal0CepProxy;
		this.pcProxy = pcProxy;
		this.genVcCepProxy = genVcCepProxy;
		this.indicationHandler = indicationHandler;
		
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		data.registerPersistentAttr(new ReferenceAttribute("processorId", false, plugInUnitRefOrDevsRef));
		// Starts with no reservation, so a fresh object can be deleted until something reserves
		// it.
		data.registerPersistentAttr(new ReferenceAttribute("reservedBy", true, null));
		data.registerPersistentAttr(new BooleanAttribute("counterActivation", true, counterActivation));

	
		vclTpRef.reserve(this, coordinator);
		// The VclTp's FRO id is passed both to the VC CEP FRO (as vcCpFroId) and to the PC FRO.
		int refVclTpFroId = vclTpRef.getFroId(coordinator);					
		int processorType;
		int processorInstance;
		// Example: for a PlugInUnit the type is its PiuType role and the instance is its FRO id. A
		// PiuDevice gives SPM_MO_SP and its FRO id. Any other reference is treated as an Spm,
		// giving SPM_MO_SP and its Spm instance id.
		if (plugInUnitRefOrDevsRef instanceof PlugInUnitMo) {
			((PlugInUnitMo) plugInUnitRefOrDevsRef).reserve(this, coordinator);
			processorType = ((PiuTypeMo) (((PlugInUnitMo) plugInUnitRefOrDevsRef).getPiuType(coordinator))).getRole(coordinator);
			processorInstance = ((PlugInUnitMo) plugInUnitRefOrDevsRef).getFroId(coordinator);
		} else {
			if (plugInUnitRefOrDevsRef instanceof PiuDeviceMo) {
				((PiuDeviceMo) plugInUnitRefOrDevsRef).reserve(this, coordinator);
				processorType = SPM_MO_SP;
				processorInstance = ((PiuDeviceMo) plugInUnitRefOrDevsRef).getFroId(coordinator);
			} else { // Spm
				((Reservable) plugInUnitRefOrDevsRef).reserve(this, coordinator);
				processorType = SPM_MO_SP;
				processorInstance = ((SpmMo) plugInUnitRefOrDevsRef).getSpmInstanceId(coordinator);
			}
		}

		// continuityCheck is sent as an int through boolean2int, the same form setAttributes uses
		// later.
		int vcCepFroId = createVcCepFro(coordinator, refVclTpFroId, alarmReportValue,
			MaoFroTypeConverter.boolean2int(continuityCheck), counterMode, nomPmBlkSizeValue);
				
		data.registerPersistentAttr(new IntegerAttribute(VCCEP_FRO_ID, false, vcCepFroId));
	
		// secondFroId first holds the AAL0 CEP id. It must be stored and passed to createPcFro
		// before it is overwritten with the PC FRO id.
		int secondFroId = createAal0CepFro(coordinator, processorInstance, processorType, vcCepFroId);
		
		data.registerPersistentAttr(new IntegerAttribute(AAL0_CEP_FRO_ID, false, secondFroId));
		secondFroId = createPcFro(coordinator, refVclTpFroId, secondFroId);		
		
		data.registerPersistentAttr(new IntegerAttribute(PC_FRO_ID, false, secondFroId));

		data.setRevision(MO_DATA_REVISION_LATEST);  
		
		// Indications are keyed by the VC CEP FRO id, which is also the id getPmFroId returns.
		indicationHandler.registerForNotifications(coordinator, this, vcCepFroId);		
		
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS); 
	}

	/**
	 * Restore constructor. It rebuilds the object from persisted MoData and does not create FROs
	 * or make reservations. It fails if the revision is not 51 or if any of the seven attributes
	 * registered at creation is missing. After those checks it registers for indications again
	 * using the stored VC CEP FRO id.
	 */
	public Aal0TpVccTpMoImpl(
		MoData moData,
		InitialMaoContext initialMaoContext,
		ActAal0CepProxy aal0CepProxy,
		AnsPcProxy pcProxy,
		FroProxy genVcCepProxy,
		MaoFroIndicationHandler indicationHandler)
		throws MoNameAlreadyTakenException {

		super(moData.getLocalDistinguishedName(), initialMaoContext);

		this.aal0CepProxy = aal0CepProxy;
		this.pcProxy = pcProxy;
		this.genVcCepProxy = genVcCepProxy;
		this.indicationHandler = indicationHandler;
		
		this.data = moData;

		// Verify expected MO data

		MoDataRecoveryHelper dataHelper = new MoDataRecoveryHelper(data, this);

		dataHelper.assertMoDataRevision(MO_DATA_REVISION_51);
		dataHelper.assertAttribute("userLabel");
		dataHelper.assertAttribute("reservedBy");
		dataHelper.assertAttribute(AAL0_CEP_FRO_ID);
		dataHelper.assertAttribute(PC_FRO_ID);
		dataHelper.assertAttribute(VCCEP_FRO_ID);
		dataHelper.assertAttribute("counterActivation");		
		dataHelper.assertAttribute("processorId");

		// The stored id is read with a null coordinator, the same way the registration on the next
		// line is made.
		int froId = ((IntegerAttribute) moData.getAttribute(VCCEP_FRO_ID)).getValue(null);
		indicationHandler.registerForNotifications(null, this, froId);
	}

	/**
	 * Write access is taken first. The method refuses to delete while reserved. The VclTp is found
	 * by querying the VC CEP FRO, so it must be released before that FRO is deleted. The FROs are
	 * removed in reverse order of creation: PC, then AAL0 CEP, then VC CEP. If a request fails,
	 * the exception stops the later steps.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		if (getReservedBy(coordinator) != null) {
			throw new MoReservedNotDeletableException("Aal0TpVccTp");
		}

		((VclTpMoImpl) getAttribute("vclTpId", coordinator)).release(this, coordinator);

		((Reservable) getAttribute("processorId", coordinator)).release(this, coordinator);

		deletePcFro(coordinator);
		deleteAal0CepFro(coordinator);
		deleteVcCepFro(coordinator);
		
		// The VC CEP id comes from MoData, which is still present because data.delete runs last.
		indicationHandler.deregisterForNotifications(coordinator, getVcCepFroId(coordinator));

		super.delete(coordinator);
		data.delete(coordinator);
	}
	
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}
	
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		setAttribute("userLabel", userLabel, coordinator);
	}

	/**
	 * Each call makes a fresh get-attribute request to the AAL0 CEP FRO.
	 */
	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("operationalState", coordinator)).intValue();
	}

	/**
	 * The reservation is kept in the persistent "reservedBy" attribute, and delete refuses while
	 * it is set.
	 */
	public void reserve(ManagedObject reservedBy, Coordinator coordinator) throws MoAccessException {

		ReservableImpl.reserve(reservedBy, coordinator, data, "reservedBy");
	}

	public void release(ManagedObject reservedBy, Coordinator coordinator) throws MoAccessException {

		ReservableImpl.release(reservedBy, coordinator, data, "reservedBy");
	}
	
	/**
	 * Resolves to the naming attribute value in getAttributes.
	 */
	public String getAal0TpVccTpId(Coordinator coordinator) throws MoAccessException {
		return (String) getAttribute("Aal0TpVccTpId", coordinator);
	}	

	public ManagedObject getProcessorId(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("processorId", coordinator);
	}	

	public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("reservedBy", coordinator);
	}

	/**
	 * Not stored locally. It is resolved from the VclTp FRO id that the VC CEP FRO holds.
	 */
	public ManagedObject getVclTpId(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute("vclTpId", coordinator);
	}	

	public void setVclTpId(ManagedObject vclTpId, Coordinator coordinator) throws MoAccessException {
		setAttribute("vclTpId", vclTpId, coordinator);
	}

	public boolean getContinuityCheck(Coordinator coordinator) throws MoAccessException {
		return ((Boolean) getAttribute("continuityCheck", coordinator)).booleanValue();
	}

	public void setContinuityCheck(boolean continuityCheck, Coordinator coordinator) throws MoAccessException {
		// The boolean is autoboxed, so setAttributes accepts it in its Boolean check.
		setAttribute("continuityCheck", continuityCheck, coordinator);
	}

	public int getNomPmBlkSize(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("nomPmBlkSize", coordinator)).intValue();
	}

	public void setNomPmBlkSize(int nomPmBlkSize, Coordinator coordinator) throws MoAccessException {
		setAttribute("nomPmBlkSize", new Integer(nomPmBlkSize), coordinator);
	}

	public int getCounterMode(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("counterMode", coordinator)).intValue();
	}

	public void setCounterMode(int counterMode, Coordinator coordinator) throws MoAccessException {
		setAttribute("counterMode", new Integer(counterMode), coordinator);
	}

	/**
	 * The pm* counters are served by the superclass's getPmAttribute and boxed as Integer by
	 * getAttributes.
	 */
	public int getPmFwLostCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmFwLostCells", coordinator)).intValue();
	}

	public int getPmFwMissinsCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmFwMissinsCells", coordinator)).intValue();
	}

	public int getPmFwErrBlocks(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmFwErrBlocks", coordinator)).intValue();
	}

	public int getPmLostFpmCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmLostFpmCells", coordinator)).intValue();
	}

	public int getPmBwLostCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmBwLostCells", coordinator)).intValue();
	}

	public int getPmBwMissinsCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmBwMissinsCells", coordinator)).intValue();
	}

	public int getPmBwErrBlocks(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmBwErrBlocks", coordinator)).intValue();
	}

	public int getPmLostBrCells(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("pmLostBrCells", coordinator)).intValue();
	}

	public int getAlarmReport(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("alarmReport", coordinator)).intValue();
	}

	public void setAlarmReport(int alarmReport, Coordinator coordinator) throws MoAccessException {
		setAttribute("alarmReport", new Integer(alarmReport), coordinator);
	}
	
	public void setCounterActivation(boolean counterActivation, Coordinator coordinator) throws MoAccessException {
	    setAttribute("counterActivation", counterActivation, coordinator);
	}

	/**
	 * Returned by the superclass's getCurrentPmRegister.
	 */
	public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException {
		return (String[]) getAttribute("currentPmRegister", coordinator);
	}

	/**
	 * A single-name wrapper, so it throws the same exceptions as getAttributes.
	 */
	public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException {
		return getAttributes(new String[] { name }, coordinator)[0];
	}

	/**
	 * Takes read access, then fills the result in the same order as names. The AAL0 CEP response
	 * and the VC CEP attribute map are fetched lazily and reused for the rest of the call.
	 * Example: {"alarmReport", "counterMode", "userLabel"} makes one VC CEP request, and userLabel
	 * comes from MoData. An unknown name throws NoSuchAttributeException, and any values already
	 * gathered are thrown away.
	 */
	public Object[] getAttributes(String[] names, Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);	

		Object[] result = new Object[names.length];
		ActAal0CepGetAttrRsp aal0CepRes = null;
		Map vcCepCfg = null;
		SignedIntParameter froParam = null;
		
		for (int i = 0; i < names.length; i++) {

			if (names[i].equalsIgnoreCase("userLabel")) {
				result[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
			
			} else if (names[i].equalsIgnoreCase("processorId")) {
				result[i] = ((ReferenceAttribute) data.getAttribute("processorId")).getValue(coordinator);
			} else if (names[i].equalsIgnoreCase("reservedBy")) {
				result[i] = ((ReferenceAttribute) data.getAttribute("reservedBy")).getValue(coordinator);
			
			} else if (names[i].equalsIgnoreCase("Aal0TpVccTpId")) {
				result[i] = getNamingAttributeValue();
				
			} else if (names[i].equalsIgnoreCase("atmInfo")) {
				result[i] = atmInfoExtend.getAal0TpVccTpData(coordinator, this);
				
			} else if (names[i].equalsIgnoreCase("operationalState")) {
				// The cached response is reassigned so that later names in the same call reuse it.
				aal0CepRes = getFromAal0CepRes(aal0CepRes, coordinator);
				int opState = aal0CepRes.getOperState();
				result[i] = new Integer(opState);
				
			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				vcCepCfg = getVcCepGetCfm(vcCepCfg, coordinator);
				// The FRO map uses its own keys. The block size is read under "nomPmBlockSize" and
				// the VclTp under "vcCpFroId".
				froParam = (SignedIntParameter) vcCepCfg.get("alarmReport");
				int alarmReport = froParam.getValue();
				result[i] = new Integer(alarmReport);
				
			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
				vcCepCfg = getVcCepGetCfm(vcCepCfg, coordinator);
				froParam = (SignedIntParameter) vcCepCfg.get("continuityCheck");
				result[i] = froParam.getBoolean();
				
			} else if (names[i].equalsIgnoreCase("nomPmBlkSize")) {
				vcCepCfg = getVcCepGetCfm(vcCepCfg, coordinator);
				froParam = (SignedIntParameter) vcCepCfg.get("nomPmBlockSize");
				int nomPmBlkSize = froParam.getValue();
				result[i] = new Integer(nomPmBlkSize);

			} else if (names[i].equalsIgnoreCase("counterMode")) {
				vcCepCfg = getVcCepGetCfm(vcCepCfg, coordinator);
				froParam = (SignedIntParameter) vcCepCfg.get("counterMode");
				int counterMode = froParam.getValue();
				result[i] = new Integer(counterMode);

			} else if (names[i].equalsIgnoreCase("vclTpId")) {
				vcCepCfg = getVcCepGetCfm(vcCepCfg, coordinator);
				froParam = (SignedIntParameter) vcCepCfg.get("vcCpFroId");
				int vcCpFroId = froParam.getValue();
				// Maps the FRO id back to its VclTp managed object. A null lookup means the FRO
				// and the MO tree disagree, so it is reported as a configuration mismatch.
				result[i] = VclTpMoImpl.lookupInstance(vcCpFroId, coordinator);

				if (result[i] == null) {
					throw (new ConfigurationMismatchException("Failed to fetch reference", "Aal0TpVccTp", "vclTpId"));
				}
				
			} else if (names[i].equalsIgnoreCase("counterActivation")) {
				result[i] = (((BooleanAttribute) data.getAttribute("counterActivation")).getValue(coordinator));
				
			} else if (names[i].equalsIgnoreCase("pmBwErrBlocks")) {
				result[i] = new Integer(super.getPmAttribute("pmBwErrBlocks", coordinator));

			} else if (names[i].equalsIgnoreCase("pmBwLostCells")) {
				result[i] = new Integer(super.getPmAttribute("pmBwLostCells", coordinator));

			} else if (names[i].equalsIgnoreCase("pmBwMissinsCells")) {
				result[i] = new Integer(super.getPmAttribute("pmBwMissinsCells", coordinator));

			} else if (names[i].equalsIgnoreCase("pmFwErrBlocks")) {
				result[i] = new Integer(super.getPmAttribute("pmFwErrBlocks", coordinator));

			} else if (names[i].equalsIgnoreCase("pmFwLostCells")) {
				result[i] = new Integer(super.getPmAttribute("pmFwLostCells", coordinator));

			} else if (names[i].equalsIgnoreCase("pmFwMissinsCells")) {
				result[i] = new Integer(super.getPmAttribute("pmFwMissinsCells", coordinator));

			} else if (names[i].equalsIgnoreCase("pmLostBrCells")) {
				result[i] = new Integer(super.getPmAttribute("pmLostBrCells", coordinator));

			} else if (names[i].equalsIgnoreCase("pmLostFpmCells")) {
				result[i] = new Integer(super.getPmAttribute("pmLostFpmCells", coordinator));
			} else if (names[i].equalsIgnoreCase("currentPmRegister")) {
				result[i] = super.getCurrentPmRegister(coordinator);
			} else {
				throw new NoSuchAttributeException(names[i], "Aal0TpVccTp");
			}
		}
		return result;
	}
	
	/**
	 * A single-name wrapper around setAttributes.
	 */
	public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {

		setAttributes(new String[] { name }, new Object[] { value }, coordinator);
	}

	/**
	 * Takes write access, then handles each name in order. The label and counter activation are
	 * written to MoData at once. A VclTp change reserves the new VclTp and updates the PC FRO at
	 * once. VC CEP parameters are only queued, and sent in one request at the end. Notifications
	 * are pushed as each value is accepted. An exception on a later name stops the loop before the
	 * batched VC CEP write, but earlier local writes, reservations and notifications have already
	 * happened.
	 */
	public void setAttributes(String[] names, Object[] values, Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		
		// The queued VC CEP parameters use the FRO key names, so nomPmBlkSize is sent as
		// "nomPmBlockSize".
		ArrayList vcCepCfg = new ArrayList();
		// The range checks return their input unchanged, so these hold the caller's values once
		// validated.
		int alarmReport_NormValue = 0;
		int counterMode_NormValue = 0;
		int nomPmBlkSize_NormValue = 0;
		boolean counterActivation =  false;
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase("userLabel")) {
				if (!(values[i] instanceof String)) {
					throw new WrongAttributeTypeException("userLabel", "Aal0TpVccTp");
				}				
			    // The length is checked against the same limits that create uses.
			    MoAttributeValidator.checkStringWithLength((String) values[i], "userLabel", "Aal0TpVccTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute) data.getAttribute("userLabel")).setValue((String) values[i]);
				
			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				if (!(values[i] instanceof Integer))
					throw new WrongAttributeTypeException("alarmReport", "Aal0TpVccTp");
				alarmReport_NormValue = alarmReport_RangeCheck(((Integer) values[i]).intValue());
				vcCepCfg.add(new SignedIntParameter("alarmReport", alarmReport_NormValue));
				sendNotification("alarmReport", new Integer(alarmReport_NormValue), coordinator);
				
			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
			    if (!(values[i] instanceof Boolean))
					throw new WrongAttributeTypeException("continuityCheck", "Aal0TpVccTp");
				boolean isEnabled = ((Boolean) values[i]).booleanValue();
				vcCepCfg.add(new SignedIntParameter("continuityCheck", MaoFroTypeConverter.boolean2int(isEnabled)));
				sendNotification("continuityCheck", new Boolean(isEnabled), coordinator);
				
			} else if (names[i].equalsIgnoreCase("counterMode")) {
				if (!(values[i] instanceof Integer))
					throw new WrongAttributeTypeException("counterMode", "Aal0TpVccTp");
				counterMode_NormValue = counterMode_RangeCheck(((Integer) values[i]).intValue());
				vcCepCfg.add(new SignedIntParameter("counterMode", counterMode_NormValue));	
				sendNotification("counterMode", new Integer(counterMode_NormValue), coordinator);
				
			} else if (names[i].equalsIgnoreCase("nomPmBlkSize")) {
				if (!(values[i] instanceof Integer))
					throw new WrongAttributeTypeException("nomPmBlkSize", "Aal0TpVccTp");
				nomPmBlkSize_NormValue = nomPmBlkSize_RangeCheck(((Integer) values[i]).intValue());

				vcCepCfg.add(new SignedIntParameter("nomPmBlockSize", nomPmBlkSize_NormValue));
				sendNotification("nomPmBlkSize", new Integer(nomPmBlkSize_NormValue), coordinator);
				
			} else if (names[i].equalsIgnoreCase("vclTpId")) {

				// A null VclTp is rejected as out of range rather than as a wrong type.
				if (values[i] == null) {
					throw new ValueOutOfRangeException("vclTpId", "Aal0TpVccTp");
				}
				if (!(values[i] instanceof VclTpMoImpl)) {
					throw new WrongAttributeTypeException("vclTpId", "Aal0TpVccTp");
				}
				VclTpMoImpl ref = (VclTpMoImpl) values[i];

				((VclTpMoImpl) getAttribute("vclTpId", coordinator)).release(this, coordinator);

				ref.reserve(this, coordinator);
				vcCepCfg.add(new SignedIntParameter("vcCpFroId", ref.getFroId(coordinator)));
				// The PC FRO is updated at once, but the VC CEP vcCpFroId waits for the batch at
				// the end.
				setPcFroAttr(coordinator, ref.getFroId(coordinator));

				sendNotification("vclTpId", ref, coordinator);
				
			} else if (names[i].equalsIgnoreCase("counterActivation")) {
			    if (!(values[i] instanceof Boolean))
					throw new WrongAttributeTypeException("counterActivation", "Aal0TpVccTp");
				counterActivation = ((Boolean) values[i]).booleanValue();
				boolean oldCounterActivation = (((BooleanAttribute) data.getAttribute("counterActivation")).getValue(coordinator));
				// The superclass is called only when the value actually changes, but the stored
				// value is written either way.
				if (oldCounterActivation != counterActivation) {
				    super.setInstanceCounterActivation(counterActivation, coordinator);					
				}							
				((BooleanAttribute) data.getAttribute("counterActivation")).setValue(counterActivation);
				
			} else {
				throw new NoSuchAttributeException(names[i], "Aal0TpVccTp");
			}
		}
		// Skipped when only the label, counter activation or VclTp-to-PC link changed. The VclTp
		// change itself still adds a VC CEP parameter.
		if (vcCepCfg.size() > 0) {
			genVcCepProxy.setAttributes(coordinator, getVcCepFroId(coordinator), vcCepCfg);
		}
	}

	/**
	 * Points the PC FRO at a new VclTp FRO id. A null response is reported as the FRO being
	 * unreachable. A result other than RESULT_OK is reported with the proxy's message and the
	 * result code. The other PC and AAL0 CEP requests follow the same pattern.
	 */
	private void setPcFroAttr(Coordinator coordinator, int refVclTpFroId) throws MoAccessException {
		AnsPcSetAttrFroRsp pcRes = pcProxy.sendSetAttrReq(coordinator.getTransactionID(), getPcFroId(coordinator),
			refVclTpFroId);
		if (pcRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Pc"));
		}
		if (pcRes.getResult() != AnsPcProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Pc", "SetAttrFroReq: "
				+ pcProxy.getResultMsg(pcRes.getResult()), pcRes.getResult()));
		}
	}

	/**
	 * Fetches the AAL0 CEP attributes only when none were passed in. Callers must keep the
	 * returned value for the reuse to work.
	 */
	private ActAal0CepGetAttrRsp getFromAal0CepRes(ActAal0CepGetAttrRsp aal0CepRes, Coordinator coordinator)
		throws MoAccessException {

		if (aal0CepRes == null) {
			aal0CepRes = getAal0CepAttributes(coordinator);
		}
		return aal0CepRes;

	}

	/**
	 * Lazy cache for the VC CEP attribute map, used the same way as getFromAal0CepRes.
	 */
	private Map getVcCepGetCfm(Map vcCepCfg, Coordinator coordinator) throws MoAccessException {

		if (vcCepCfg == null) {
			vcCepCfg = genVcCepProxy.getAttributes(coordinator, getVcCepFroId(coordinator));
		}
		return vcCepCfg;
	}

	/**
	 * Returns the input unchanged when AlarmReport accepts it, and throws ValueOutOfRangeException
	 * otherwise.
	 */
	private int alarmReport_RangeCheck(int alarmReport_Input) throws MoAccessException {
		
		if(!AlarmReport.inRange(alarmReport_Input)) {
					throw (new ValueOutOfRangeException("alarmReport", "Aal0TpVccTp"));
		} 
	
		return alarmReport_Input;
	}

	/**
	 * Returns the input unchanged when AalCounterMode accepts it.
	 */
	private int counterMode_RangeCheck(int counterMode_Input) throws MoAccessException {

		if(!AalCounterMode.inRange(counterMode_Input)) {
					throw (new ValueOutOfRangeException("counterMode", "Aal0TpVccTp"));
		} 

		return counterMode_Input;
	}
	
	/**
	 * Returns the input unchanged when AtmNomPmBlkSize accepts it.
	 */
	private int nomPmBlkSize_RangeCheck(int nomPmBlkSize_Input) throws MoAccessException {
		
		if(!AtmNomPmBlkSize.inRange(nomPmBlkSize_Input)) { 
					throw (new ValueOutOfRangeException("nomPmBlkSize", "Aal0TpVccTp"));
		} 
		return nomPmBlkSize_Input;
	}

	/**
	 * The AAL0 CEP id is read from MoData, so this works no matter what state the FRO itself is
	 * in.
	 */
	private void deleteAal0CepFro(Coordinator coordinator) throws MoAccessException {
		ActAal0CepDeleteFroRsp aal0CepRes = aal0CepProxy.sendDeleteFroReq(coordinator.getTransactionID(), getAal0CepFroId(coordinator));
		if (aal0CepRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Aal0Cep"));
		}
		if (aal0CepRes.getResult() != ActAal0CepProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Aal0Cep", "DeleteFroReq: "
				+ aal0CepProxy.getResultMsg(aal0CepRes.getResult()), aal0CepRes.getResult()));
		}
	}

	/**
	 * Runs first in delete because the PC FRO refers to the AAL0 CEP FRO.
	 */
	private void deletePcFro(Coordinator coordinator) throws MoAccessException {
		AnsPcDeleteFroRsp pcRes = pcProxy.sendDeleteFroReq(coordinator.getTransactionID(), getPcFroId(coordinator));
		if (pcRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Pc"));
		}
		if (pcRes.getResult() != AnsPcProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Pc", "DeleteFroReq: "
				+ pcProxy.getResultMsg(pcRes.getResult()), pcRes.getResult()));
		}
	}

	private void deleteVcCepFro(Coordinator coordinator) throws MoAccessException {
		// Goes through the generic proxy with a null third argument. Unlike the other deletes, it
		// does no result check here.
		genVcCepProxy.delete(coordinator, getVcCepFroId(coordinator), null);
	}

	/**
	 * The parameter names here are the same FRO keys that getAttributes later reads back. The new
	 * FRO id is taken from the create response.
	 */
	private int createVcCepFro(Coordinator coordinator, int refIdVclTpFro, int alarmReport_Input, int continuityCheck_Input,
										int counterMode_Input, int nomPmBlkSize_Input) throws MoAccessException {
		
	    ArrayList lparams = new ArrayList(); 
		lparams.add(new SignedIntParameter("vcCpFroId", refIdVclTpFro));
		lparams.add(new SignedIntParameter("alarmReport", alarmReport_Input));
		lparams.add(new SignedIntParameter("continuityCheck", continuityCheck_Input));
		lparams.add(new SignedIntParameter("counterMode", counterMode_Input));
		lparams.add(new SignedIntParameter("nomPmBlockSize", nomPmBlkSize_Input));

		return genVcCepProxy.create(coordinator, lparams).getFroId(); 									
	}


	/**
	 * The AAL0 CEP is created on the chosen processor and tied to the VC CEP through vcCepFroId.
	 */
	private int createAal0CepFro(Coordinator coordinator, int plugInUnitOrDevsFroId, int processorType, int vcCepFroId)
		throws MoAccessException {

	    ActAal0CepCreateFroRsp aal0CepRes = aal0CepProxy.sendCreateFroReq(coordinator.getTransactionID(), plugInUnitOrDevsFroId,
			processorType, vcCepFroId);
		if (aal0CepRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Aal0Cep"));
		}
		if (aal0CepRes.getResult() != ActAal0CepProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Aal0Cep", "CreateFroReq: "
				+ aal0CepProxy.getResultMsg(aal0CepRes.getResult()), aal0CepRes.getResult()));
		}
		return aal0CepRes.getFroId();
	}

	/**
	 * Creates a PC of AnsPcType.aal0Type that joins the VclTp FRO to the AAL0 CEP FRO, and returns
	 * its FRO id.
	 */
	private int createPcFro(Coordinator coordinator, int vclCpFroId, int aal0CepFroId) throws MoAccessException {

		AnsPcCreateFroRsp pcRes = pcProxy.sendCreateFroReq(coordinator.getTransactionID(), AnsPcType.aal0Type, vclCpFroId,
			aal0CepFroId);
		if (pcRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Pc"));
		}
		if (pcRes.getResult() != AnsPcProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Pc", "CreateFroReq: "
				+ pcProxy.getResultMsg(pcRes.getResult()), pcRes.getResult()));
		}
		return pcRes.getFroId();
	}

	/**
	 * Takes the transaction id through MoAttributeValidator.getTransactionId, whereas the other
	 * requests call coordinator.getTransactionID() directly.
	 */
	private ActAal0CepGetAttrRsp getAal0CepAttributes(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		ActAal0CepGetAttrRsp aal0CepRes = aal0CepProxy.sendGetAttrReq(MoAttributeValidator.getTransactionId(coordinator),
			getAal0CepFroId(coordinator));
		if (aal0CepRes == null) {
			throw (new FroNotAccessibleException("Aal0TpVccTp", "Aal0Cep"));
		}
		if (aal0CepRes.getResult() != ActAal0CepProxy.RESULT_OK) {
			throw (new FroRequestFailedException("Aal0TpVccTp", "Aal0Cep", "GetAttrReq: "
				+ aal0CepProxy.getResultMsg(aal0CepRes.getResult()), aal0CepRes.getResult()));
		}
		return aal0CepRes;
	}

	/**
	 * An absent entry gives ALARM_REPORT_DEFAULT. A present entry must be an Integer within
	 * AlarmReport's range, and it is removed from the list once accepted. The two helpers below
	 * follow the same steps.
	 */
	private static int checkAndGetAlarmReport(AttrList attributes) throws MoAccessException {

		int index = attributes.indexOf("alarmReport");
		
		if (index == -1) {
			return ALARM_REPORT_DEFAULT;
		} else {
			if (!(attributes.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("alarmReport", "Aal0TpVccTp");
			}
	
			int alarmReport = ((Integer) attributes.getValue(index)).intValue();
			if(!AlarmReport.inRange(alarmReport)) {
				throw (new ValueOutOfRangeException("alarmReport", "Aal0TpVccTp"));
			}
			attributes.removeElementAt(index);
			return alarmReport;
		}
	}

	/**
	 * Falls back to AalCounterMode.DEFAULT when counterMode is absent.
	 */
	private static int checkAndGetCounterMode(AttrList attributes) throws MoAccessException {

		int defaultValue = AalCounterMode.DEFAULT;
		int index = attributes.indexOf("counterMode");
		
		if (index == -1) {
			return defaultValue;
		} else {
			if (!(attributes.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("counterMode", "Aal0TpVccTp");
			}
			int counterMode = ((Integer) attributes.getValue(index)).intValue();
			if(!AalCounterMode.inRange(counterMode)) {
				throw (new ValueOutOfRangeException("counterMode", "Aal0TpVccTp"));
			}
			
			attributes.removeElementAt(index);
			return counterMode;
		}
	}
	
	/**
	 * Falls back to AtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10 when nomPmBlkSize is absent.
	 */
	private static int checkAndGetNomPmBlkSize(AttrList attributes) throws MoAccessException {

		int defaultValue = AtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10;
		int index = attributes.indexOf("nomPmBlkSize");
		
		if (index == -1) {
			return defaultValue;
		} else {
			if (!(attributes.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("nomPmBlkSize", "Aal0TpVccTp");
			}
	
			int nomPmBlkSize = ((Integer) attributes.getValue(index)).intValue();
			if(!AtmNomPmBlkSize.inRange(nomPmBlkSize)) {
				throw (new ValueOutOfRangeException("nomPmBlkSize", "Aal0TpVccTp"));
			}
			attributes.removeElementAt(index);
			return nomPmBlkSize;
		}
	}
	/**
	 * Pushes one attribute-value-change notification under the caller's coordinator.
	 */
	private void sendNotification(String changedAttribute, Object newValue, Coordinator coordinator) {

		NotificationSender.instance().pushAVC(this, new String[] { changedAttribute }, new Object[] { newValue },
			coordinator);
	}
	
	/**
	 * Reads the stored id under read access. This id addresses every AAL0 CEP request.
	 */
	public int getAal0CepFroId(Coordinator coordinator) throws MoAccessException {
		
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		
		return ((IntegerAttribute) data.getAttribute(AAL0_CEP_FRO_ID)).getValue(coordinator);
	}

	/**
	 * Reads the stored PC FRO id used by setPcFroAttr and deletePcFro.
	 */
	public int getPcFroId(Coordinator coordinator) throws MoAccessException {
		
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		
		return ((IntegerAttribute) data.getAttribute(PC_FRO_ID)).getValue(coordinator);
	}

	/**
	 * Every VC CEP request, the indication registration and the PM FRO id all use this stored id.
	 */
	private int getVcCepFroId(Coordinator coordinator) throws MoAccessException {
		
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		
		return ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID)).getValue(coordinator);
	}
	
	/**
	 * Served from MoData, like the "counterActivation" branch in getAttributes.
	 */
	public boolean getCounterActivation(Coordinator coordinator) throws MoAccessException {
	    data.handleTransaction(coordinator, MoData.READ_ACCESS);
	    
	    return ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(coordinator);
	}
	
	/**
	 * MoData in the creating constructor takes its type from this value.
	 */
	@Override
	public String getType() {
	
		return "Aal0TpVccTp";
	}

	/**
	 * The group name is ignored. PM counters for every group are tied to the VC CEP FRO.
	 */
	@Override
	public int getPmFroId(String globalGroupName, Coordinator coordinator) throws MoAccessException {
		return getVcCepFroId(coordinator);
	}
	
	/**
	 * Always true for this type, since counterActivation is a stored attribute here.
	 */
	public boolean hasCounterActivationAttribute() throws MoAccessException {
	    return true;
	}
}
