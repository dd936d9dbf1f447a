/*
 * Implements the Aal2PathVccTp managed object by pairing a transactional MoData record with two
 * FROs reached through proxies: a vccep FRO built on the referenced VclTp, and an aal2pep FRO
 * built on both the VclTp and that vccep FRO. create validates an attribute list and calls the
 * private constructor, which reserves the VclTp and the Aal2QosProfile, creates both FROs, stores
 * their ids in MoData and registers for their indications. A second constructor rebuilds the same
 * links from recovered MoData without creating anything. getAttributes and setAttributes send each
 * attribute name to MoData, to one of the two FROs, or to the superclass PM support, and batch FRO
 * reads and writes per call. A static table maps aal2pep FRO ids back to instances for
 * lookupInstance.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import se.elnolia.cello.atm.atm.AlarmReport;
import se.elnolia.cello.atm.atm.AtmInfoExtend;
import se.elnolia.cello.atm.atm.AtmNomPmBlkSize;
import se.elnolia.cello.atm.atm.VclTpMo;
import se.elnolia.cello.atm.atm.VclTpMoImpl;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pmapp.GenericPmInterface;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Every typed attribute getter and setter below delegates by name to getAttribute or setAttribute,
 * so the name switches in getAttributes and setAttributes are the one place that decides where a
 * value lives. Reservable is served through the reservedBy attribute in MoData, and
 * GenericPmInterface through getPmFroId and hasCounterActivationAttribute.
 */
public class Aal2PathVccTpMoImpl extends CelloMao implements Aal2PathVccTpMo, Reservable, GenericPmInterface {
	/**
	 * The proxy holds no FRO id itself; the vccep FRO id it acts on is read from MoData under
	 * VCCEP_FRO_ID on every use.
	 */
	private FroProxy genVcCepProxy;
	/**
	 * Acts on the aal2pep FRO, whose id is read from MoData under AAL2_PEP_FRO_ID on every use.
	 */
	private FroProxy genAal2PepProxy;

	/**
	 * Both handlers come from the caller in either constructor and are called there without a null
	 * check, so they must be supplied; they route FRO indications back to parameterChanged.
	 */
	private MaoFroIndicationHandler aal2pepIndicationHandler = null;
	private MaoFroIndicationHandler vccepIndicationHandler = null;
	/**
	 * Shared by all instances; parameterChanged passes it to getParameters so that indication
	 * parameters can be looked up by tag name such as "administrativeState".
	 */
	private static TagNameDictionary tnd = TagNameDictionaries
			.get(ResourceBundle.getBundle(aet_aal2pepmi.class.getName()));
	/**
	 * Serves only the read-only "atmInfo" attribute in getAttributes.
	 */
	private AtmInfoExtend atmInfoExtend = new AtmInfoExtend();
	/**
	 * Holds the attributes kept in this MO rather than in an FRO: userLabel, reservedBy,
	 * aal2PathId, aal2PathOwner, counterActivation and the two FRO ids. Its transaction access is
	 * claimed at the start of every read or write path.
	 */
	private MoData data;
	/**
	 * Static across all instances and keyed only by aal2pep FRO ids; both constructors add the
	 * entry, delete removes it, and lookupInstance reads it.
	 */
	private static TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
			new ConcurrentTransactionHandler());

	/**
	 * Stamped on new MoData in the creating constructor and checked by the recovery constructor
	 * through assertMoDataRevision.
	 */
	private static final int MO_DATA_REVISION_51 = 5100;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;

	private static final String DEFAULT_USER_LABEL = "";
	private static final int DEFAULT_TIMER_CU = 10;
	private static final int DEFAULT_ADMINISTRATIVE_STATE = 1;

	private static final boolean DEFAULT_CONTINUITY_CHECK = false;
	private static final int DEFAULT_COUNTER_MODE = AalCounterMode.DEFAULT;

	private static final int DEFAULT_NOM_PM_BLOCKSIZE = AtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10;
	/**
	 * Sent to the aal2pep FRO only at creation; no attribute name in getAttributes or
	 * setAttributes reads or changes it afterwards.
	 */
	private static final int DEFAULT_SHUTDOWN_TIMEOUT = 1800;
	private static final int ALARM_REPORT_DEFAULT = AlarmReport.ALARM_LOC;
	/**
	 * Upper bound for timerCu in both create and setAttributes; the lower bound 1 is written
	 * inline at both places.
	 */
	private static final int MAX_TIMER_CU = 100;
	/**
	 * 0x0000000F is 15, the top of the allowed range 0..15, so when the attribute is omitted the
	 * four low bits are all set.
	 */
	private static final int DEFAULT_AVAILABLE_PROFILES = 0x0000000F;

	private static final int MIN_VALUE_OF_AVAILABLE_PROFILES = 0;

	private static final int MAX_VALUE_OF_AVAILABLE_PROFILES = 15;

	private static final boolean DEFAULT_COUNTER_ACTIVATION = false;

	/**
	 * Passed to the reference check so that only an MO of class Aal2QosProfile is accepted as
	 * aal2QoSProfileId.
	 */
	private static String[] aal2QosProfileClassName = { "Aal2QosProfile" };

	/**
	 * Limit handed to checkCardinality in create.
	 */
	private static final int MAX_NO_AAL2PATHVCCTP = 2000;
	private static final String VCCEP_FRO_ID = "vccepFroId";

	/**
	 * Also accepted as an attribute name by getAttributes, which then returns the stored aal2pep
	 * FRO id as an Integer.
	 */
	public static final String AAL2_PEP_FRO_ID = "aal2pepFroId";

	/**
	 * Checks the transaction, identity, a parent of type TransportNetwork and the 2000-instance
	 * limit before any attribute is read, then reads each attribute with its default and range.
	 * static synchronized serializes every create call on the class, so two concurrent creates
	 * cannot interleave between the cardinality check and construction. All FRO work and
	 * reservation happen in the private constructor.
	 */
	public static synchronized ManagedObject create(ManagedObject parent,
			AttrList attrList, String aal2PathVccTpId,
			ManagedObject sameAsIdentity, Coordinator coordinator,
			InitialMaoContext initialContext, FroProxy aal2PepProxy, FroProxy vccepProxy,
			MaoFroIndicationHandler aal2PepInd, MaoFroIndicationHandler vccepInd)
			throws MoAccessException {


		MoAttributeValidator.checkTransaction(coordinator);


		MoAttributeValidator.checkIdentity("Aal2PathVccTp", aal2PathVccTpId);


		MoAttributeValidator.checkParent(parent, "TransportNetwork");


		MoAttributeValidator.checkCardinality("Aal2PathVccTp", MAX_NO_AAL2PATHVCCTP);




		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
				"userLabel", attrList, false, DEFAULT_USER_LABEL, "Aal2PathVccTp",
				USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// Range 0..15 with default 15; setAttributes enforces the same bounds inline.
		int available_profiles = MoAttributeValidator.checkAndGetIntegerAttribute(
				"aal2QoSAvailableProfiles",
				attrList,
				false, DEFAULT_AVAILABLE_PROFILES,
				MIN_VALUE_OF_AVAILABLE_PROFILES,
				MAX_VALUE_OF_AVAILABLE_PROFILES,
				"Aal2PathVccTp");

		// Both references are cast to the Impl classes because the constructor needs reserve and
		// getFroId on them.
		Aal2QosProfileMoImpl aal2qosProfileId = (Aal2QosProfileMoImpl) MoAttributeValidator
				.checkAndGetReferenceAttribute2("aal2QoSProfileId", attrList,
						true, aal2QosProfileClassName, "Aal2PathVccTp");
		VclTpMoImpl vclTpId = (VclTpMoImpl) MoAttributeValidator
				.checkAndGetReferenceAttribute2("vclTpId", attrList, true,
						new String[] { "VclTp" }, "Aal2PathVccTp");

		// Range 0..2 with default 1; setAttributes checks the same range, and 0 is the state that
		// aal2PathOwner and vclTpId changes require.
		int administrativeState = MoAttributeValidator.checkAndGetIntegerAttribute(
				"administrativeState",
				attrList,
				false, DEFAULT_ADMINISTRATIVE_STATE, 0,
				2, "Aal2PathVccTp");


		// Must be at least 1; the default of 0 lies below that range. setAttributes applies the
		// same bounds 1..Integer.MAX_VALUE.
		int aal2PathId = MoAttributeValidator.checkAndGetIntegerAttribute(
				"aal2PathId", attrList, true, 0, 1,
				Integer.MAX_VALUE, "Aal2PathVccTp");
		boolean aal2PathOwner = MoAttributeValidator.checkAndGetBooleanAttribute(
				"aal2PathOwner", attrList, true, true, "Aal2PathVccTp");

		int timerCu = MoAttributeValidator.checkAndGetIntegerAttribute("timerCu",
				attrList, false, DEFAULT_TIMER_CU, 1,
				MAX_TIMER_CU, "Aal2PathVccTp");
		boolean continuityCheck = MoAttributeValidator.checkAndGetBooleanAttribute(
				"continuityCheck", attrList, false, DEFAULT_CONTINUITY_CHECK, "Aal2PathVccTp");

		// FRO parameters are signed ints, so the flag is sent as an int; getAttributes converts it
		// back with int2boolean.
		int continuityCheckAsInt = MaoFroTypeConverter
				.boolean2int(continuityCheck);

		boolean counterActivation = MoAttributeValidator
				.checkAndGetBooleanAttribute("counterActivation", attrList,
						false, DEFAULT_COUNTER_ACTIVATION, "Aal2PathVccTp");

		// These three go through local helpers that type-check, range-check and remove their entry
		// from attrList, and fall back to the class defaults when the name is absent.
		int alarmReport = checkAndGetAlarmReport(attrList);
		int counterMode = checkAndGetCounterMode(attrList);
		int nomPmBlockSize = checkAndGetNomPmBlkSize(attrList);

		// Runs after every known attribute has been read; the local helpers' removeElementAt keeps
		// their entries out of the list it receives.
		MoAttributeValidator
				.checkOtherAttributes(attrList, "Aal2PathVccTp");

		return new Aal2PathVccTpMoImpl(coordinator, parent,
				aal2PathVccTpId, userLabel, vclTpId,
				aal2qosProfileId, available_profiles, timerCu,
				administrativeState, aal2PathId, aal2PathOwner,
				alarmReport, continuityCheckAsInt, counterMode,
				nomPmBlockSize, counterActivation,
				initialContext, aal2PepProxy, vccepProxy, aal2PepInd, vccepInd);
	}

	/**
	 * Order matters. MoData is created first because later steps store and read FRO ids in it. The
	 * vccep FRO is created and its id registered in data before the aal2pep parameter list is
	 * built, because getVcCepFroId reads that id back from data. The VclTp and QoS profile are
	 * reserved before either FRO exists, and write access on data is claimed last, after every
	 * attribute is registered.
	 */
	private Aal2PathVccTpMoImpl(Coordinator coordinator, ManagedObject parent,
			String aal2PathVccTpId, String userLabel, VclTpMoImpl vclTpId,
			Aal2QosProfileMoImpl aal2QosProfileId, int availableProfiles,
			int timerCu, int administrativeState, int aal2PathId,
			boolean aal2PathOwner, int alarmReport, int continuityCheck,
			int counterMode, int nomPmBlockSize, boolean counterActivation,
			InitialMaoContext initialMecContext, FroProxy aal2PepProxy, FroProxy vccepProxy,
			MaoFroIndicationHandler aal2PepInd, MaoFroIndicationHandler vccepInd)
			throws MoAccessException {
		super(parent, "Aal2PathVccTp", aal2PathVccTpId, coordinator,
				initialMecContext);
		
		this.genVcCepProxy = vccepProxy;
		this.genAal2PepProxy = aal2PepProxy;
		this.aal2pepIndicationHandler = aal2PepInd;
		this.vccepIndicationHandler = vccepInd;

		// The record is named by this MO's local distinguished name and type and is bound to the
		// creating coordinator.
		data = new MoData(getLocalDistinguishedName(), getType(), true,
				coordinator);
		((Reservable) vclTpId).reserve(this, coordinator);

		((Reservable) aal2QosProfileId).reserve(this, coordinator);

		
		// The vccep FRO is built on the VclTp's own FRO id and takes the four VC-level settings
		// read in create.
		ArrayList vcCepParamList = new ArrayList();
		vcCepParamList.add(new SignedIntParameter("vcCpFroId", vclTpId
				.getFroId(coordinator)));
		vcCepParamList.add(new SignedIntParameter("alarmReport", alarmReport));
		vcCepParamList
				.add(new SignedIntParameter("continuityCheck", continuityCheck));
		vcCepParamList.add(new SignedIntParameter("counterMode", counterMode));
		vcCepParamList.add(new SignedIntParameter("nomPmBlockSize",
				nomPmBlockSize));

		FroData froData = genVcCepProxy.create(coordinator, vcCepParamList);

		// Persisting the id lets later calls and the recovery constructor find the vccep FRO
		// again.
		data.registerPersistentAttr(new IntegerAttribute(VCCEP_FRO_ID, false, froData
				.getFroId()));


		// After this, indications for the vccep FRO id are delivered to parameterChanged.
		vccepIndicationHandler.registerForNotifications(coordinator, this,
				froData.getFroId());

		
		// The aal2pep FRO is given the VclTp FRO id, the new vccep FRO id, the QoS profile's FRO
		// id and the fixed shutdown timeout, along with the path settings.
		ArrayList aal2PepParamList = new ArrayList();
		aal2PepParamList.add(new SignedIntParameter("vcCpFroId", vclTpId
				.getFroId(coordinator)));
		aal2PepParamList.add(new SignedIntParameter("vcCepFroId",
				getVcCepFroId(coordinator)));
		aal2PepParamList.add(new SignedIntParameter("timerCu", timerCu));
		aal2PepParamList.add(new SignedIntParameter("aal2QoSAvailableProfiles",
				availableProfiles));
		aal2PepParamList.add(new SignedIntParameter("administrativeState",
				administrativeState));
		aal2PepParamList.add(new SignedIntParameter("aal2QoSProfileFroId",
				aal2QosProfileId.getFroId(coordinator)));
		aal2PepParamList.add(new SignedIntParameter("shutdownTimeout",
				DEFAULT_SHUTDOWN_TIMEOUT));

		FroData aal2PepFroData = genAal2PepProxy.create(coordinator, aal2PepParamList);


		// Only the aal2pep id is entered, so lookupInstance finds this MO by that id alone; the
		// coordinator ties the entry to the creating transaction.
		froIdTable.put(aal2PepFroData.getFroId(), this, coordinator);
		data.registerPersistentAttr(new IntegerAttribute(AAL2_PEP_FRO_ID, false, aal2PepFroData
				.getFroId()));


		aal2pepIndicationHandler.registerForNotifications(coordinator, this, aal2PepFroData
				.getFroId());

		data.registerPersistentAttr(new StringAttribute("userLabel", true,
				userLabel));
		// Starts as null, so a new instance is unreserved and can be deleted or have aal2PathId
		// changed.
		data.registerPersistentAttr(new ReferenceAttribute("reservedBy",
				false, null));
		data.registerPersistentAttr(new IntegerAttribute("aal2PathId", true,
				aal2PathId));
		data.registerPersistentAttr(new BooleanAttribute("aal2PathOwner", true,
				aal2PathOwner));
		data.registerPersistentAttr(new BooleanAttribute("counterActivation",
				true, counterActivation));
		data.setRevision(MO_DATA_REVISION_LATEST);

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

	}

	/**
	 * Rebuilds an instance from recovered MoData without creating FROs or reserving references. It
	 * asserts the revision and each persisted attribute, then re-adds the aal2pep id to froIdTable
	 * and re-registers both FRO ids with their handlers. No transaction is supplied here, so the
	 * coordinator arguments are null throughout.
	 */
	public Aal2PathVccTpMoImpl(MoData data, InitialMaoContext initialMecContext,
			FroProxy aal2PepProxy, FroProxy vccepProxy, MaoFroIndicationHandler aal2PepInd,
			MaoFroIndicationHandler vccepInd) throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName(), initialMecContext);
		this.genVcCepProxy = vccepProxy;
		this.genAal2PepProxy = aal2PepProxy;
		this.aal2pepIndicationHandler = aal2PepInd;
		this.vccepIndicationHandler = vccepInd;
		this.data = data;

		// Every name asserted here matches one registered by the creating constructor; a new
		// persisted attribute has to be added in both places.
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

		helper.assertAttribute("userLabel");
		helper.assertAttribute("reservedBy");
		helper.assertAttribute(VCCEP_FRO_ID);
		helper.assertAttribute("aal2PathId");
		helper.assertAttribute("aal2PathOwner");

		helper.assertAttribute(AAL2_PEP_FRO_ID);

		helper.assertAttribute("counterActivation");

		
		// Uses the put without a coordinator, unlike the creating constructor.
		froIdTable.put(((IntegerAttribute) this.data.getAttribute(AAL2_PEP_FRO_ID))
				.getValue(null), this);
		vccepIndicationHandler.registerForNotifications(null,this,((IntegerAttribute)this.data.getAttribute(VCCEP_FRO_ID))
				.getValue(null));
		aal2pepIndicationHandler.registerForNotifications(null, this,((IntegerAttribute)this.data.getAttribute(AAL2_PEP_FRO_ID))
				.getValue(null));
	}

	
	/**
	 * Tears down what the creating constructor built. A reserved instance cannot be deleted. If
	 * reading reservedBy throws MoRemovedException, the reserving MO is already gone, so the case
	 * is logged and deletion goes on. The VclTp and QoS profile are released before the FROs are
	 * deleted, because getVclTpId and getAal2QoSProfileId resolve those references through
	 * parameters held by the FROs. MoData is deleted last, after every FRO-id read.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {

		// Write access is claimed before the reservation check, so the whole deletion runs under
		// the coordinator's write claim.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		try {
			if (getReservedBy(coordinator) != null) {
				throw new MoReservedNotDeletableException("Aal2PathVccTp");
			}
		} catch (MoRemovedException e) {
			MessageLog
					.info(getClass(),
							"Deleted MO even though database is corrupt.the reserving MO was removed in a previous request");
		}

		((VclTpMoImpl) getVclTpId(coordinator)).release(this, coordinator);
		((Aal2QosProfileMoImpl) getAal2QoSProfileId(coordinator)).release(this,
				coordinator);

		// Each FRO is deregistered from notifications before it is deleted, the AAL2 path endpoint
		// before the VC endpoint it is built on. The froIdTable entry is removed last because
		// getAal2PepFroId still reads the id from data.
		aal2pepIndicationHandler.deregisterForNotifications(coordinator, getAal2PepFroId(coordinator));
		genAal2PepProxy.delete(coordinator, getAal2PepFroId(coordinator), null);
		vccepIndicationHandler.deregisterForNotifications(coordinator, getVcCepFroId(coordinator));
		genVcCepProxy.delete(coordinator, getVcCepFroId(coordinator), null);
		froIdTable.remove(getAal2PepFroId(coordinator), coordinator);

		super.delete(coordinator);

		data.delete(coordinator);

	}

	
		/**
		 * Read from the aal2pep FRO on each call, not from MoData.
		 */
		public int getAdministrativeState(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("administrativeState", coordinator))
				.intValue();
	}

	
	public void setAdministrativeState(int adminState, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("administrativeState", new Integer(adminState),
				coordinator);
	}

	
	public String getUserLabel(Coordinator coordinator)
			throws MoAccessException {
		return (String) getAttribute("userLabel", coordinator);
	}

	
	public void setUserLabel(String userLabel, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("userLabel", userLabel, coordinator);
	}

	
	/**
	 * Read-only: fetched from the aal2pep FRO, and setAttributes has no branch for it.
	 */
	public int getAvailabilityStatus(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("availabilityStatus", coordinator))
				.intValue();
	}

	
	/**
	 * Read-only: fetched from the aal2pep FRO, and setAttributes has no branch for it.
	 */
	public int getOperationalState(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("operationalState", coordinator))
				.intValue();
	}

	
	/**
	 * The vccep FRO stores only the VclTp's FRO id; getAttributes maps it back through
	 * VclTpMoImpl.lookupInstance and throws ConfigurationMismatchException when no instance
	 * matches.
	 */
	public ManagedObject getVclTpId(Coordinator coordinator)
			throws MoAccessException {
		return (ManagedObject) getAttribute("vclTpId", coordinator);
	}

	
	/**
	 * setAttributes accepts this only while administrativeState is 0, and it releases the old
	 * VclTp before reserving the new one.
	 */
	public void setVclTpId(ManagedObject vclTpId, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("vclTpId", vclTpId, coordinator);
	}

	
	/**
	 * Kept in MoData and maintained through reserve and release; null means no MO holds a
	 * reservation.
	 */
	public ManagedObject getReservedBy(Coordinator coordinator)
			throws MoAccessException {
		return (ManagedObject) getAttribute("reservedBy", coordinator);
	}

	
	public boolean getContinuityCheck(Coordinator coordinator)
			throws MoAccessException {
		return ((Boolean) getAttribute("continuityCheck", coordinator))
				.booleanValue();
	}

	
	public void setContinuityCheck(boolean continuityCheck,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("continuityCheck", continuityCheck, coordinator);
	}

	
	public int getCounterMode(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("counterMode", coordinator)).intValue();
	}

	
	public void setCounterMode(int counterMode, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("counterMode", new Integer(counterMode), coordinator);
	}

	
	
	/**
	 * The name differs in case from "nomPmBlockSize", but getAttributes compares with
	 * equalsIgnoreCase, so it still reaches the vccep branch.
	 */
	public int getNomPmBlocksize(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("nomPmBlocksize", coordinator))
				.intValue();
	}

	
	public void setNomPmBlocksize(int nomPmBlocksize, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("nomPmBlocksize", new Integer(nomPmBlocksize), coordinator);
	}

	
	
	public int getTimerCu(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("timerCu", coordinator)).intValue();
	}

	
	public void setTimerCu(int timerCu, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("timerCu", new Integer(timerCu), coordinator);
	}

	
	public int getAal2PathId(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("aal2PathId", coordinator)).intValue();
	}

	
	/**
	 * Stored only in MoData; setAttributes refuses the change while the instance is reserved.
	 */
	public void setAal2PathId(int aal2path_id, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("aal2PathId", new Integer(aal2path_id), coordinator);
	}

	
	public boolean getAal2PathOwner(Coordinator coordinator)
			throws MoAccessException {
		return ((Boolean) getAttribute("aal2PathOwner", coordinator))
				.booleanValue();
	}

	
	/**
	 * setAttributes allows this only while administrativeState is 0 and the instance is not
	 * reserved.
	 */
	public void setAal2PathOwner(boolean aal2PathOwner, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("aal2PathOwner", aal2PathOwner, coordinator);
	}

	
	public int getAlarmReport(Coordinator coordinator) throws MoAccessException {
		return (((Integer) getAttribute("alarmReport", coordinator))
				.intValue());
	}

	
	public void setAlarmReport(int alarmReport, Coordinator coordinator)
			throws MoAccessException {
		setAttribute("alarmReport", new Integer(alarmReport), coordinator);
	}

	
	/**
	 * Resolved from the aal2QoSProfileFroId parameter of the aal2pep FRO through
	 * Aal2QosProfileMoImpl.lookupInstance.
	 */
	public ManagedObject getAal2QoSProfileId(Coordinator coordinator)
			throws MoAccessException {
		return (ManagedObject) getAttribute("aal2QoSProfileId", coordinator);
	}

	
	/**
	 * The old profile is released and the new one reserved before the new FRO id is queued for the
	 * aal2pep FRO.
	 */
	public void setAal2QoSProfileId(ManagedObject aal2qosprofile,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("aal2QoSProfileId", aal2qosprofile, coordinator);
	}

	
	public int getAal2QoSAvailableProfiles(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("aal2QoSAvailableProfiles", coordinator))
				.intValue();

	}

	
	public void setAal2QoSAvailableProfiles(int available_profiles,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("aal2QoSAvailableProfiles", new Integer(
				available_profiles), coordinator);
	}

	
	/**
	 * The PM counter getters all read through the superclass's getPmAttribute under the exact
	 * names listed in getAttributes; setAttributes has no branch for any of them.
	 */
	public int getPmFwLostCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmFwLostCells", coordinator)).intValue();
	}

	
	public int getPmFwMissinsCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmFwMissinsCells", coordinator))
				.intValue();
	}

	
	public int getPmFwErrBlocks(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmFwErrBlocks", coordinator)).intValue();
	}

	
	public int getPmLostFpmCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmLostFpmCells", coordinator))
				.intValue();
	}

	
	public int getPmBwLostCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmBwLostCells", coordinator)).intValue();
	}

	
	public int getPmBwMissinsCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmBwMissinsCells", coordinator))
				.intValue();
	}

	
	public int getPmBwErrBlocks(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmBwErrBlocks", coordinator)).intValue();
	}

	
	public int getPmLostBrCells(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmLostBrCells", coordinator)).intValue();
	}

	
	public int getRemoteBlockingState(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("remoteBlockingState", coordinator))
				.intValue();
	}

	
	/**
	 * Kept in MoData; a change also calls the superclass's setInstanceCounterActivation.
	 */
	public boolean getCounterActivation(Coordinator coordinator)
			throws MoAccessException {
		return ((Boolean) getAttribute("counterActivation", coordinator))
				.booleanValue();
	}

	
	public void setCounterActivation(boolean counterActivation,
			Coordinator coordinator) throws MoAccessException {
		setAttribute("counterActivation", counterActivation, coordinator);
	}

	
	public String[] getCurrentPmRegister(Coordinator coordinator)
			throws MoAccessException {
		return (String[]) getAttribute("currentPmRegister", coordinator);
	}

	
	public int getPmDiscardedEgressCpsPackets(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmDiscardedEgressCpsPackets",
				coordinator)).intValue();
	}

	
	public int getPmEgressCpsPackets(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmEgressCpsPackets", coordinator))
				.intValue();
	}

	
	public int getPmIngressCpsPackets(Coordinator coordinator)
			throws MoAccessException {
		return ((Integer) getAttribute("pmIngressCpsPackets", coordinator))
				.intValue();
	}

	
	public String getAal2PathVccTpId(Coordinator coordinator)
			throws MoAccessException {
		return (String) getAttribute("Aal2PathVccTpId", coordinator);
	}

	
	/**
	 * Wraps the name in a one-element array so that single reads follow the same dispatch and
	 * transaction handling as batch reads.
	 */
	public Object getAttribute(String attributeName, Coordinator coordinator)
			throws MoAccessException {
		String[] names = { attributeName };
		Object[] values = getAttributes(names, coordinator);
		return values[0];
	}

	
	/**
	 * Resolves each name case-insensitively, in order, into the same index of the result. An
	 * unknown name throws NoSuchAttributeException, so a batch with one bad name returns nothing.
	 * Each FRO is read at most once per call: froAttrMap and vcCepAttrMap start null and are
	 * filled on first need. For example, {"timerCu", "administrativeState", "alarmReport"} costs
	 * one aal2pep read shared by the first two names and one vccep read for the third.
	 */
	public Object[] getAttributes(String[] names, Coordinator coordinator)
			throws MoAccessException {
		// Read access is claimed once for the whole batch before any MoData attribute is touched.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		
		
		Object[] values = new Object[names.length];
		Map froAttrMap = null;
		Map vcCepAttrMap = null;
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase("userLabel")) {
				values[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coordinator);
			} else if (names[i].equalsIgnoreCase("Aal2PathVccTpId")) {
				// The id is the MO's naming value, not a stored attribute.
				values[i] = this.getNamingAttributeValue();
			} else if (names[i].equalsIgnoreCase("reservedBy")) {
				values[i] = ((ReferenceAttribute)data.getAttribute("reservedBy")).getValue(coordinator);
			} else if (names[i].equalsIgnoreCase("aal2PathId")) {
				values[i] = new Integer(((IntegerAttribute)data.getAttribute("aal2PathId")).getValue(coordinator));
			} else if (names[i].equalsIgnoreCase("aal2PathOwner")) {
				values[i] = ((BooleanAttribute)data.getAttribute("aal2PathOwner")).getValue(coordinator);
			} else if (names[i].equalsIgnoreCase("aal2QoSProfileId")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				// The FRO holds only the profile's FRO id; lookupInstance turns it back into the
				// MO, and a null result means no instance carries that id, which is reported as a
				// configuration mismatch.
				values[i] = Aal2QosProfileMoImpl.lookupInstance(((SignedIntParameter) froAttrMap
						.get("aal2QoSProfileFroId")).getValue(), coordinator);
				if (values[i] == null) {
					throw new ConfigurationMismatchException(
							"Failed to fetch aal2QoSProfileId reference ",
							"Aal2PathVccTp", "aal2QoSProfileId");
				}
            }
            else if(names[i].equalsIgnoreCase(AAL2_PEP_FRO_ID)){
                // Read from MoData, not from the FRO, so no proxy call is made for this name.
                values[i] = new Integer(getAal2PepFroId(coordinator));
            }
			else if (names[i].equalsIgnoreCase("timerCu")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("timerCu");                
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("administrativeState")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("administrativeState");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("operationalState")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("operationalState");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("availabilityStatus")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("availabilityStatus");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("aal2QoSAvailableProfiles")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("aal2QoSAvailableProfiles");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("remoteBlockingState")) {
				froAttrMap = getAttrFromRes(froAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) froAttrMap
						.get("remoteBlockingState");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				vcCepAttrMap = getVcFromRes(vcCepAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) vcCepAttrMap
						.get("alarmReport");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
				vcCepAttrMap = getVcFromRes(vcCepAttrMap, coordinator);
				// Converted back from the int form that create and setAttributes send to the FRO.
				values[i] = MaoFroTypeConverter.int2boolean(
						((SignedIntParameter) vcCepAttrMap.get("continuityCheck"))
								.getValue());
			} else if (names[i].equalsIgnoreCase("nomPmBlockSize")) {
				vcCepAttrMap = getVcFromRes(vcCepAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) vcCepAttrMap
						.get("nomPmBlockSize");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("counterMode")) {
				vcCepAttrMap = getVcFromRes(vcCepAttrMap, coordinator);
				SignedIntParameter signedIntParameter = (SignedIntParameter) vcCepAttrMap
						.get("counterMode");
				values[i] = new Integer(signedIntParameter.getValue());
			} else if (names[i].equalsIgnoreCase("vclTpId")) {
				
				vcCepAttrMap = getVcFromRes(vcCepAttrMap, coordinator);
				// Same reverse lookup as for the QoS profile, using the vcCpFroId parameter of the
				// vccep FRO.
				values[i] = VclTpMoImpl.lookupInstance(((SignedIntParameter)vcCepAttrMap.get("vcCpFroId")).getValue(),coordinator);
				if(values[i]==null){
					throw new ConfigurationMismatchException("Failed to fetch vclTpId reference ",
							"Aal2PathVccTp", "vclTpId");
				}			
			} else if (names[i].equalsIgnoreCase("counterActivation")) {
				values[i] = ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(
						coordinator);
			} else if (names[i].equalsIgnoreCase("pmFwLostCells")) {
				// PM counters are never taken from the cached FRO maps; each one is a separate
				// superclass call.
				values[i] = new Integer(super.getPmAttribute("pmFwLostCells",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmFwMissinsCells")) {
				values[i] = new Integer(super.getPmAttribute(
						"pmFwMissinsCells", coordinator));
			} else if (names[i].equalsIgnoreCase("pmFwErrBlocks")) {
				values[i] = new Integer(super.getPmAttribute("pmFwErrBlocks",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmLostFpmCells")) {
				values[i] = new Integer(super.getPmAttribute("pmLostFpmCells",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmBwLostCells")) {
				values[i] = new Integer(super.getPmAttribute("pmBwLostCells",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmBwMissinsCells")) {
				values[i] = new Integer(super.getPmAttribute(
						"pmBwMissinsCells", coordinator));
			} else if (names[i].equalsIgnoreCase("pmBwErrBlocks")) {
				values[i] = new Integer(super.getPmAttribute("pmBwErrBlocks",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmLostBrCells")) {
				values[i] = new Integer(super.getPmAttribute("pmLostBrCells",
						coordinator));
			} else if (names[i].equalsIgnoreCase("pmEgressCpsPackets")) {
				values[i] = new Integer(super.getPmAttribute(
						"pmEgressCpsPackets", coordinator));
			} else if (names[i].equalsIgnoreCase("pmIngressCpsPackets")) {
				values[i] = new Integer(super.getPmAttribute(
						"pmIngressCpsPackets", coordinator));
			} else if (names[i].equalsIgnoreCase("pmDiscardedEgressCpsPackets")) {
				values[i] = new Integer(super.getPmAttribute(
						"pmDiscardedEgressCpsPackets", coordinator));
			} else if (names[i].equalsIgnoreCase("currentPmRegister")) {
				values[i] = super.getCurrentPmRegister(coordinator);
			} else if (names[i].equalsIgnoreCase("atmInfo")) {
					values[i] = atmInfoExtend.getAal2PathVccTpData(coordinator, this);					
			} else {
				throw new NoSuchAttributeException(names[i], "Aal2PathVccTp");
			}
		}
		return values;
	}

	/**
	 * Returns the map already fetched, or fetches it once. Callers assign the result back to their
	 * local so later names in the same batch reuse it.
	 */
	private Map getAttrFromRes(Map froAttr, Coordinator coordinator)
			throws MoAccessException {
		if (froAttr == null) {
			return getFroAttributes(coordinator);
		}
		return froAttr;
	}

	private Map getVcFromRes(Map vcCepAttr, Coordinator coordinator)
			throws MoAccessException {
		if (vcCepAttr == null) {
			return getVcAttributes(coordinator);
		}
		return vcCepAttr;
	}

	/**
	 * Reads the aal2pep FRO id from data on every call, then asks the proxy for that FRO's
	 * parameters as a map whose values callers cast to SignedIntParameter.
	 */
	private Map getFroAttributes(Coordinator coordinator) throws MoAccessException{
		return genAal2PepProxy.getAttributes(coordinator, getAal2PepFroId(coordinator));
	}

	private Map getVcAttributes(Coordinator coordinator) throws MoAccessException{
	    return genVcCepProxy.getAttributes(coordinator, getVcCepFroId(coordinator));
	}

	/**
	 * Single writes go through the same validation and batching as setAttributes, so one FRO call
	 * at most is made.
	 */
	public void setAttribute(String attrName, Object attrValue,
			Coordinator coordinator) throws MoAccessException {
		String[] names = new String[1];
		names[0] = attrName;
		Object[] values = new Object[1];
		values[0] = attrValue;
		setAttributes(names, values, coordinator);
	}

	
	/**
	 * Validates entries in order. MoData values, reservations and notifications are applied inside
	 * the loop, while FRO-held values are queued into two lists and sent after the loop with at
	 * most one setAttributes per FRO. If any entry throws, the two FRO calls are not made, though
	 * earlier entries may already have written MoData, changed reservations or pushed
	 * notifications. Example: {"timerCu", "alarmReport"} with Integer 20 and an in-range alarm
	 * value ends in one aal2pep call with timerCu=20 and one vccep call with alarmReport.
	 */
	public void setAttributes(String[] names, Object[] values,
			Coordinator coordinator) throws MoAccessException {

		// Write access is claimed before any value is checked or applied.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		
		ArrayList aal2pepParamList = new ArrayList();
		ArrayList vcCepParamList = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			
			// Checked before the name is dispatched, so a null for any name, even an unknown one,
			// is reported as a wrong type.
			if (values[i] == null) {
				throw new WrongAttributeTypeException(names[i], "Aal2PathVccTp");
			}
			if (names[i].equalsIgnoreCase("userLabel")) {
				if (!(values[i] instanceof String)) {
					throw new WrongAttributeTypeException("userLabel",
							"Aal2PathVccTp");
				}
				// Length-checked with the same bounds as create and written straight to MoData;
				// this branch pushes no notification.
				MoAttributeValidator.checkStringWithLength((String) values[i],
						"userLabel", "Aal2PathVccTp",
						USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute)data.getAttribute("userLabel")).setValue((String) values[i]);
			} else if (names[i].equalsIgnoreCase("aal2QoSProfileId")) {
			
				// The old profile is released before the new one is reserved, so passing the
				// current profile releases and reserves it again. The notification carries the MO
				// itself, while the FRO gets its FRO id.
				if (!(values[i] instanceof Aal2QosProfileMo)) {
					throw new WrongAttributeTypeException("aal2QoSProfileId",
							"Aal2PathVccTp");
				}

				((Aal2QosProfileMoImpl) getAal2QoSProfileId(coordinator)).release(this, coordinator);

				Aal2QosProfileMoImpl aal2QosProfile = (Aal2QosProfileMoImpl) values[i];
				aal2QosProfile.reserve(this, coordinator);
				aal2pepParamList.add(new SignedIntParameter("aal2QoSProfileFroId",
								aal2QosProfile.getFroId(coordinator)));
				sendNotification("aal2QoSProfileId",values[i], coordinator);
			} else if (names[i].equalsIgnoreCase("aal2QoSAvailableProfiles")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException(
							"aal2QoSAvailableProfiles", "Aal2PathVccTp");
				}
				// Same 0..15 bounds as create, written inline here.
				int profiles = ((Integer) values[i]).intValue();
				if (profiles < MIN_VALUE_OF_AVAILABLE_PROFILES
						|| profiles > MAX_VALUE_OF_AVAILABLE_PROFILES) {
					throw new ValueOutOfRangeException(
							"aal2QoSAvailableProfiles", "Aal2PathVccTp");
				}
				aal2pepParamList.add(new SignedIntParameter(
						"aal2QoSAvailableProfiles", profiles));
				sendNotification("aal2QoSAvailableProfiles",values[i],	coordinator);
			} else if (names[i].equalsIgnoreCase("timerCu")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("timerCu",
							"Aal2PathVccTp");
				}
				int timerCu = ((Integer) values[i]).intValue();
				MoAttributeValidator
						.checkIntegerAttribute("timerCu", timerCu,
								1, MAX_TIMER_CU, "Aal2PathVccTp");
				aal2pepParamList.add(new SignedIntParameter("timerCu", timerCu));
				// The notification is pushed when the value is queued, before the aal2pep FRO is
				// written after the loop.
				sendNotification("timerCu",values[i],	coordinator);
			} else if (names[i].equalsIgnoreCase("administrativeState")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException(
							"administrativeState", "Aal2PathVccTp");
				}
				int administrativeState = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute(
						"administrativeState", administrativeState,
						0, 2,
						"Aal2PathVccTp");
				aal2pepParamList.add(new SignedIntParameter(
						"administrativeState", administrativeState));
				sendNotification("administrativeState",values[i],coordinator);
			} else if (names[i].equalsIgnoreCase("aal2PathId")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("aal2PathId",
							"Aal2PathVccTp");
				}
				int aal2PathId = ((Integer) values[i]).intValue();
				MoAttributeValidator.checkIntegerAttribute("aal2PathId", aal2PathId,
						1, Integer.MAX_VALUE, "Aal2PathVccTp");
				// Reservation is checked after the range, so an out-of-range value on a reserved
				// instance reports the range error.
				if (getReservedBy(coordinator) != null) {
					throw new OperationNotAllowedException(
							"aal2PathId cannot be set because this MO is reserved.",
							"Aal2PathVccTp");
				}
				((IntegerAttribute)data.getAttribute("aal2PathId")).setValue(aal2PathId);				
			}
            else if (names[i].equalsIgnoreCase("aal2PathOwner")) {
				
				if (!(values[i] instanceof Boolean)) {
					throw new WrongAttributeTypeException("aal2PathOwner",
							"Aal2PathVccTp");
				}
				boolean aal2PathOwner = ((Boolean) values[i]).booleanValue();

				// The state comes from the aal2pep FRO, so an administrativeState change earlier
				// in the same call is only queued and does not count here. Locking has to happen
				// in a previous call.
				int administrativeState = ((Integer) getAttribute("administrativeState", coordinator)).intValue();
				// 0 is the LOCKED administrative state
				if (administrativeState != 0) {
					throw new OperationNotAllowedException("aal2PathOwner cannot be set because administrativeState is not locked.","Aal2PathVccTp");
				}
				if (getReservedBy(coordinator) != null) {
					throw new OperationNotAllowedException("aal2PathOwner cannot be set because this MO is reserved.","Aal2PathVccTp");
				}
				((BooleanAttribute)data.getAttribute("aal2PathOwner")).setValue(aal2PathOwner);
			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
				
				if (!(values[i] instanceof Boolean)) {
					throw new WrongAttributeTypeException("continuityCheck",
							"Aal2PathVccTp");
				}
				boolean continuityCheck = ((Boolean) values[i]).booleanValue();
				int continuityCheckAsInt = MaoFroTypeConverter
						.boolean2int(continuityCheck);
				vcCepParamList.add(new SignedIntParameter("continuityCheck",
						continuityCheckAsInt));
				sendNotification("continuityCheck",continuityCheck,coordinator);
			} else if (names[i].equalsIgnoreCase("counterMode")) {
			
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("counterMode",
							"Aal2PathVccTp");
				}
				
				// The range check returns the value unchanged, so validation and assignment happen
				// in one step.
				int counterMode = rangeCheckCounterMode(((Integer)values[i]).intValue());
				vcCepParamList.add(new SignedIntParameter("counterMode",counterMode));
				sendNotification("counterMode",new Integer(counterMode),coordinator);
			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("alarmReport","Aal2PathVccTp");
				}
				
				int alarmReport = rangeCheckAlarmReport(((Integer)values[i]).intValue());
				vcCepParamList.add(new SignedIntParameter("alarmReport", alarmReport));
				sendNotification("alarmReport",new Integer(alarmReport),coordinator);
			} else if (names[i].equalsIgnoreCase("nomPmBlockSize")) {
				
				if (!(values[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("nomPmBlockSize",
							"Aal2PathVccTp");
				}
				
				int nomPmBlockSize = rangeCheckNomPmBlkSize(((Integer)values[i]).intValue());
								
				vcCepParamList.add(new SignedIntParameter("nomPmBlockSize",
						nomPmBlockSize));
				sendNotification("nomPmBlockSize",new Integer(nomPmBlockSize),coordinator);
			}else if(names[i].equalsIgnoreCase("vclTpId")) {
				if(!(values[i] instanceof VclTpMo)){
					throw new WrongAttributeTypeException("vclTpId", "Aal2PathVccTp");
				}
				//---------- Validation for locked state----------------------
				Integer administrativeState=(Integer)getAttribute("administrativeState",coordinator);
				// As for aal2PathOwner, the FRO's current state decides, not a value queued
				// earlier in this call.
				if(administrativeState.intValue() != 0){
					throw new OperationNotAllowedException("In order to set this attribute, the administrativeState must be LOCKED.","Aal2PathVccTp");
				}
				
				//---------------unreserve old vclTpId------------
				((VclTpMoImpl)getVclTpId(coordinator)).release(this,coordinator);
				
				// The new VclTp's FRO id is queued for both FROs because each was created with a
				// vcCpFroId parameter; this branch pushes no notification.
				VclTpMoImpl newVclTpMo=(VclTpMoImpl)values[i];
				//---------------Reserve new vclTpId--------------
				newVclTpMo.reserve(this,coordinator);
				
				//------------Set FRO-specific params------------
				int newVcCpFroId=newVclTpMo.getFroId(coordinator);
				vcCepParamList.add(new SignedIntParameter("vcCpFroId",newVcCpFroId));
				aal2pepParamList.add(new SignedIntParameter("vcCpFroId",newVcCpFroId));
			}
            else if (names[i].equalsIgnoreCase("counterActivation")) {
				
				if (!(values[i] instanceof Boolean)) {
					throw new WrongAttributeTypeException("counterActivation",
							"Aal2PathVccTp");
				}
				boolean newCounterActivation = ((Boolean) values[i])
						.booleanValue();
				// setInstanceCounterActivation is called only when the flag actually changes, but
				// the MoData value is written either way.
				if (((BooleanAttribute) data.getAttribute("counterActivation"))
						.getValue(coordinator) != newCounterActivation) {
					super.setInstanceCounterActivation(newCounterActivation,
							coordinator);
				}
				((BooleanAttribute) data.getAttribute("counterActivation")).setValue(newCounterActivation);				
			} else {
				throw new NoSuchAttributeException(names[i], "Aal2PathVccTp");
			}
		}
		
		// An empty list means no name for that FRO was given, so no proxy call is made.
		if(vcCepParamList.size()>0) {        	
			genVcCepProxy.setAttributes(coordinator,getVcCepFroId(coordinator),vcCepParamList);
		}
		if(aal2pepParamList.size()>0) {        	
        	genAal2PepProxy.setAttributes(coordinator,getAal2PepFroId(coordinator),aal2pepParamList);
		}
		
	}

	
	/**
	 * Reservation state lives in the reservedBy attribute of this MO's own MoData, which delete
	 * and the aal2PathId and aal2PathOwner setters consult.
	 */
	public void reserve(ManagedObject reservedByMo, Coordinator coordinator)
			throws MoAccessException {
		ReservableImpl.reserve(reservedByMo, coordinator, data,
				"reservedBy");
	}

	
	public void release(ManagedObject reservedByMo, Coordinator coordinator)
			throws MoAccessException {
		ReservableImpl.release(reservedByMo, coordinator, data,
				"reservedBy");
	}

	/**
	 * Falls back to ALARM_REPORT_DEFAULT when the name is absent. A present value must be an
	 * Integer in range, and its entry is removed from attrList. The final range check also covers
	 * the default.
	 */
	private static int checkAndGetAlarmReport(AttrList attrList) throws MoAccessException {
		int alarmReport = ALARM_REPORT_DEFAULT;
		int index = attrList.indexOf("alarmReport");
		if (index != -1) {
			if (!(attrList.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("alarmReport", "Aal2PathVccTp");
			}
			alarmReport = rangeCheckAlarmReport(((Integer)attrList.getValue(index)).intValue());
			attrList.removeElementAt(index);
		}
		return rangeCheckAlarmReport(alarmReport);
	}
	/**
	 * Same pattern as for alarmReport, except the default is returned without a range check.
	 */
	private static int checkAndGetCounterMode(AttrList attrList)
		throws MoAccessException {
		int aalCounterMode = DEFAULT_COUNTER_MODE;
		int index = attrList.indexOf("counterMode");
		if (index != -1) {
			if (!(attrList.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("counterMode",
						"Aal2PathVccTp");
			}		
			aalCounterMode = rangeCheckCounterMode(((Integer)attrList.getValue(index)).intValue());
			attrList.removeElementAt(index);
		}
		return aalCounterMode;
	}

	/**
	 * Same pattern, with DEFAULT_NOM_PM_BLOCKSIZE returned unchecked when the name is absent.
	 */
	private static int checkAndGetNomPmBlkSize(AttrList attrList)
		throws MoAccessException {
		int atmNomPmBlkSize = DEFAULT_NOM_PM_BLOCKSIZE;
		int index = attrList.indexOf("nomPmBlockSize");
		if (index != -1) {
			if (!(attrList.getValue(index) instanceof Integer)) {
				throw new WrongAttributeTypeException("nomPmBlockSize",
						"Aal2PathVccTp");
			}
			atmNomPmBlkSize = rangeCheckNomPmBlkSize(((Integer)attrList.getValue(index)).intValue());
			attrList.removeElementAt(index);
		}
		return atmNomPmBlkSize;
	}

	/**
	 * The three range checks return their input unchanged so that callers can check and assign in
	 * one expression; the allowed sets come from AlarmReport, AalCounterMode and AtmNomPmBlkSize.
	 */
	private static int rangeCheckAlarmReport(int alarmReport) throws MoAccessException{
		if(!AlarmReport.inRange(alarmReport)){
			throw new ValueOutOfRangeException("alarmReport",
					"Aal2PathVccTp");
		}
		return alarmReport;
	}
	private static int rangeCheckCounterMode(int value) throws MoAccessException{
		if(!AalCounterMode.inRange(value)){
			throw new ValueOutOfRangeException("counterMode",
					"Aal2PathVccTp");
		}
		return value;
	}
	private static int rangeCheckNomPmBlkSize(int value) throws MoAccessException{
		if(!AtmNomPmBlkSize.inRange(value)){
			throw new ValueOutOfRangeException("nomPmBlocksize",
					"Aal2PathVccTp");
		}
		return value;
	}
	
	/**
	 * Called for indications from either registered FRO. Only an administrativeState parameter is
	 * recognized; its value is pushed as an attribute value change without a coordinator. Any
	 * other change, or a MoAccessException while decoding, is only traced.
	 */
	public void parameterChanged(MaoFroGenericParameterChdInd paramChg) {
             
		try {
			SignedIntParameter param = (SignedIntParameter) paramChg
					.getParameters(tnd).get("administrativeState");
			if (param != null) {
				String[] attrNames = new String[1];
				attrNames[0] = "administrativeState";
				Object[] attrValues = new Object[1];
				attrValues[0] = new Integer(param.getValue());
				
				NotificationSender.instance().pushAVC(this, attrNames,
						attrValues);
			} else {
				MessageLog.traceError(this.getClass(),
						"Unknown attribute in parameterChanged()");
			}
		} catch (MoAccessException e) {
			MessageLog.traceError(this.getClass(),
					"parameterChanged(), attribute not in property file");
		}
	}
	
	/**
	 * Unlike parameterChanged, this pushes the change with the coordinator of the setAttributes
	 * call that caused it.
	 */
	private void sendNotification(String attrName, Object attrValue, Coordinator coordinator){
        String[] attrNames = new String[1];
        attrNames[0] = attrName;
        Object[] attrValues = new Object[1];
        attrValues[0] = attrValue;
        NotificationSender.instance().pushAVC(this,attrNames,attrValues,coordinator);
    }
	/**
	 * Claims read access before reading, so it can also be used from the creating constructor and
	 * from delete.
	 */
	private int getVcCepFroId(Coordinator coordinator)
	throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute)data.getAttribute(VCCEP_FRO_ID))
		.getValue(coordinator);
	}

	/**
	 * Public so that getPmFroId and other code can address the aal2pep FRO; it claims read access
	 * before reading MoData.
	 */
	public int getAal2PepFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator,MoData.READ_ACCESS);
		return ((IntegerAttribute)data.getAttribute(AAL2_PEP_FRO_ID))
		.getValue(coordinator);

	}

	public String getType() {
		return "Aal2PathVccTp";
	}

	/**
	 * Maps a PM register MO type to the FRO holding its counters: the extended type from
	 * aet_aal2pep selects the aal2pep FRO, the one from aet_vccep selects the vccep FRO, and -1
	 * signals no match.
	 */
	public int getPmFroId(String pmRegisterMoType, Coordinator coordinator)
			throws MoAccessException {
		if(aet_aal2pep.getExtendedMoType(getType()).equals(pmRegisterMoType))
		{
			return getAal2PepFroId(coordinator);
		}
		else if(aet_vccep.getExtendedMoType(getType()).equals(pmRegisterMoType))
		{
			return getVcCepFroId(coordinator);
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Always true, matching the counterActivation attribute this MO keeps in MoData.
	 */
	public boolean hasCounterActivationAttribute() throws MoAccessException {
		return true;
	}

	/**
	 * Only aal2pep FRO ids are put into froIdTable by this class, so a vccep FRO id finds no
	 * instance here.
	 */
	public static Aal2PathVccTpMoImpl lookupInstance(int froId,
			Coordinator coordinator) throws MoAccessException {

		return (Aal2PathVccTpMoImpl) froIdTable
				.get(froId, coordinator);
	}
}
