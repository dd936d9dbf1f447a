/*
 * Managed object that joins a VclTp and a Ds0Bundle by creating two framework objects through
 * proxies: a VcCep object first, then an Aal1EpMi object that receives the VcCep id. Creation goes
 * through the static create, which validates the attribute list, and then the private constructor,
 * which creates both objects, reserves both references and writes the data revision. Only
 * userLabel, counterActivation and the two object ids are persisted in MoData; the recovery
 * constructor rebuilds from those. Every other attribute is read live from the two proxies in
 * getAttributes. setAttributes batches parameters per proxy and sends them once, after all names
 * have been checked.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.atm.aal2.AalCounterMode;
import se.elnolia.cello.atm.atm.AlarmReport;
import se.elnolia.cello.atm.atm.AtmInfoExtend;
import se.elnolia.cello.atm.atm.AtmNomPmBlkSize;
import se.elnolia.cello.atm.atm.VclTpMoImpl;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.BooleanAttribute;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pmapp.GenericPmInterface;
import se.elnolia.cello.transaction.Coordinator;

public class Aal1TpVccTpMoImpl extends CelloMao implements Aal1TpVccTpMo, GenericPmInterface, Aal1TpVccTpMoInterface {

	/**
	 * Set only by the constructors and used for the create, get, set and delete calls of the two
	 * framework objects; the first proxy serves the Aal1EpMi object and the second the VcCep
	 * object.
	 */
	private FroProxy genAal1EpMiProxy = null;
	private FroProxy genVcCepMiProxy = null;
	/**
	 * Registered against the VcCep object id in both constructors and deregistered in delete, so
	 * notifications follow that object's lifetime.
	 */
	private MaoFroIndicationHandler indicationHandler = null;
	/**
	 * Persistent store holding userLabel, counterActivation and the two object ids; methods call
	 * handleTransaction on it before reading or writing.
	 */
	private MoData data;
	/**
	 * Used only to answer the "atmInfo" attribute in getAttributes.
	 */
	private AtmInfoExtend atmInfoExtend = new AtmInfoExtend();

	/**
	 * Written into new data at creation and checked by the recovery constructor through
	 * MoDataRecoveryHelper.
	 */
	private static final int MO_DATA_REVISION_51 = 5100;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;

	/**
	 * Default for continuityCheck; the boolean is converted to an int before it is passed to the
	 * VcCep object.
	 */
	private static final boolean CONTCHECK_DISABLED = false;
	private static final boolean CONTCHECK_ENABLED = true;

	/**
	 * Passed as the minimum, maximum and default to the validator in create; the default equals
	 * the maximum.
	 */
	private static final int PARTIAL_FILL_MIN = 23;
	private static final int PARTIAL_FILL_MAX = 47;
	private static final int PARTIAL_FILL_DEFAULT_VALUE = 47;

	/**
	 * Minimum, maximum and default for cdvt, passed to the validator in create.
	 */
	private static final int CDVT_MIN = 100;
	private static final int CDVT_MAX = 4000;
	private static final int CDVT_DEFAULT_VALUE = 1000;

	/**
	 * Used by checkAndGetAlarmReport when the attribute list has no alarmReport entry.
	 */
	private static final int ALARM_REPORT_DEFAULT = 2;

	private static final int AET_VCCEPMI_ATTR_CONTCHECK = 2;
	private static final int AET_VCCEPMI_ATTR_ALARM_MASK = 1;
	private static final int AET_VCCEPMI_ATTR_NOMPMBLKSIZE = 8;
	private static final int AET_VCCEPMI_ATTR_COUNTERMODE = 4;

	private static final boolean DEFAULT_COUNTER_ACTIVATION = false;

	/**
	 * Keys under which the two object ids are stored in data; delete, the proxy calls and
	 * getPmFroId all read the ids back through these keys.
	 */
	private static final String AAL1_EP_MI_FRO_ID = "aal1EpMiFroId";
	private static final String VCCEP_FRO_ID = "vcCepFroId";

	/**
	 * Validates every creation attribute before anything is created, so a bad value throws before
	 * any object or reservation exists. vclTpId and ds0BundleId are mandatory; the rest fall back
	 * to defaults. For a list holding only those two references, partialFill is 47, cdvt 1000,
	 * continuityCheck false, counterActivation false, alarmReport 2, counterMode is
	 * AalCounterMode.DEFAULT and nomPmBlockSize is NOM_PM_BLKSIZE_2_10. The method is static
	 * synchronized, so two creations never run through it at once.
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String id, ManagedObject ds0Bundle,
	        Coordinator cdntr, InitialMaoContext maoContext, FroProxy aal1EpFroProxy, FroProxy vccEpFroProxy, MaoFroIndicationHandler indHandler)
	        throws MoAccessException {

		MoAttributeValidator.checkTransaction(cdntr);
		MoAttributeValidator.checkIdentity("Aal1TpVccTp", id);
		MoAttributeValidator.checkParent(parent, "TransportNetwork");

		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "",
		        "Aal1TpVccTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// partial_fill
		int partialFill = MoAttributeValidator.checkAndGetIntegerAttribute("partialFill", attrList, false,
		        PARTIAL_FILL_DEFAULT_VALUE, PARTIAL_FILL_MIN, PARTIAL_FILL_MAX,
		        "Aal1TpVccTp");

		// cdvt
		int cdvt = MoAttributeValidator.checkAndGetIntegerAttribute("cdvt", attrList, false,
		        CDVT_DEFAULT_VALUE, CDVT_MIN, CDVT_MAX, "Aal1TpVccTp");

		// continuity check
		boolean contcheck = MoAttributeValidator.checkAndGetBooleanAttribute("continuityCheck", attrList, false,
		        CONTCHECK_DISABLED, "Aal1TpVccTp");

		// vcl tp
		VclTpMoImpl vclTpId = (VclTpMoImpl) MoAttributeValidator.checkAndGetReferenceAttribute2("vclTpId", attrList, true,
		        new String[] { "VclTp" }, "Aal1TpVccTp");

		// ds0bundle
		Ds0BundleMoImpl ds0bundleId = (Ds0BundleMoImpl) MoAttributeValidator.checkAndGetReferenceAttribute2("ds0BundleId",
		        attrList, true, new String[] { "Ds0Bundle" }, "Aal1TpVccTp");

		// counter activation
		boolean activation = MoAttributeValidator.checkAndGetBooleanAttribute("counterActivation", attrList, false,
		        DEFAULT_COUNTER_ACTIVATION, "Aal1TpVccTp");

		// counter mode
		int counterMode = checkAndGetCounterMode(attrList);

		// alarm report
		int alarmReport = checkAndGetAlarmReport(attrList);

		// block size
		int nomPmBlockSize = checkAndGetNomPmBlockSize(attrList);

		// Runs after every checker; the local checkers remove the entries they consume from
		// attrList, so anything still left here is a name this type does not know.
		MoAttributeValidator.checkOtherAttributes(attrList, "Aal1TpVccTp");

		// All checked values are handed to the private constructor, which creates the framework
		// objects and takes the reservations.
		return new Aal1TpVccTpMoImpl(parent, id, vclTpId, userLabel, ds0bundleId, partialFill, cdvt, contcheck,
		        counterMode, alarmReport, nomPmBlockSize, activation, cdntr, maoContext, aal1EpFroProxy,
		        vccEpFroProxy, indHandler);
	}

	/**
	 * Persists userLabel and counterActivation and creates the VcCep object before the Aal1EpMi
	 * object, because the Aal1EpMi object needs the VcCep id. Both references are reserved only
	 * after both objects exist, so a failed create leaves no reservation taken.
	 */
	private Aal1TpVccTpMoImpl(ManagedObject parent, String id, VclTpMoImpl vclTpId, String userLabel, Ds0BundleMoImpl ds0BundleId, int partialFill,
	        int cdvt, boolean contCheck, int counterMode, int alarmReport, int nomPmBlockSize, boolean counterActivation, Coordinator cdntr, InitialMaoContext maoContext, FroProxy aal1EpFroProxy,
	        FroProxy vccEpFroProxy, MaoFroIndicationHandler localIndicationHandler) throws MoAccessException {
		super(parent, "Aal1TpVccTp", id, cdntr, maoContext);
		this.data = new MoData(getLocalDistinguishedName(), getType(), true, cdntr);
		this.genAal1EpMiProxy = aal1EpFroProxy;
		this.genVcCepMiProxy = vccEpFroProxy;
		this.indicationHandler = localIndicationHandler;

		this.data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		this.data.registerPersistentAttr(new BooleanAttribute("counterActivation", true, counterActivation));

		// The framework parameters are integers, so the boolean is converted first.
		int contCheckAsInt = MaoFroTypeConverter.boolean2int(contCheck);
		int vclTpFroId = vclTpId.getFroId(cdntr);
		// The VcCep object is bound to the VclTp through its framework id; its own id is persisted
		// next so that later calls can address it.
		int vccEpFroId = createVcCepFro(cdntr, vclTpFroId, alarmReport, contCheckAsInt, counterMode, nomPmBlockSize);
		this.data.registerPersistentAttr(new IntegerAttribute(VCCEP_FRO_ID, false, vccEpFroId));
		// Notifications for the new VcCep object are tied to the same transaction as the creation.
		this.indicationHandler.registerForNotifications(cdntr, this, vccEpFroId);

		// The Aal1EpMi object receives the bundle's framework id, the new VcCep id and the VclTp
		// id.
		int ds0BundleFroId = ds0BundleId.getDs0BundleMiFroId(cdntr);
		int aal1EpFroId = createAal1EpMiFro(cdntr, ds0BundleFroId, vccEpFroId, vclTpFroId, partialFill, cdvt);
		this.data.registerPersistentAttr(new IntegerAttribute(AAL1_EP_MI_FRO_ID, false, aal1EpFroId));
		vclTpId.reserve(this, cdntr);
		ds0BundleId.reserve(this, cdntr);

		// The revision is stamped last, after all persistent attributes have been registered.
		this.data.setRevision(MO_DATA_REVISION_LATEST);
		this.data.handleTransaction(cdntr, MoData.WRITE_ACCESS);
	}

	/**
	 * Rebuilds the object from persisted data without creating framework objects or taking
	 * reservations; it relies on the stored ids still naming live objects. The revision and all
	 * four persisted attributes are asserted before the object registers for notifications.
	 */
	public Aal1TpVccTpMoImpl(MoData recoveredData, InitialMaoContext cxt, FroProxy aal1MiProxy, FroProxy vcCepProxy, MaoFroIndicationHandler indicationHandler)
	        throws MoNameAlreadyTakenException {
		super(recoveredData.getLocalDistinguishedName(), cxt);

		this.data = recoveredData;
		this.genAal1EpMiProxy = aal1MiProxy;
		this.genVcCepMiProxy = vcCepProxy;
		this.indicationHandler = indicationHandler;

		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
		recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

		recoveryHelper.assertAttribute("userLabel");
		recoveryHelper.assertAttribute("counterActivation");
		recoveryHelper.assertAttribute(VCCEP_FRO_ID);
		recoveryHelper.assertAttribute(AAL1_EP_MI_FRO_ID);

		// Registration is done with a null coordinator, outside any transaction, using the stored
		// VcCep id.
		this.indicationHandler.registerForNotifications(null, this, ((IntegerAttribute) this.data.getAttribute(VCCEP_FRO_ID)).getValue(null));
	}

	@Override
	public void delete(Coordinator cdntr) throws MoAccessException {
		// Both references are released before the framework objects are deleted, because
		// getAttribute resolves vclTpId from the VcCep object and ds0BundleId from the Aal1EpMi
		// object. The Aal1EpMi object, which was created with the VcCep id, is deleted before the
		// VcCep object, the reverse of creation. Deregistration still reads the VcCep id from
		// data, so it must run before data.delete.
		data.handleTransaction(cdntr, MoData.WRITE_ACCESS);
		((VclTpMoImpl) (getAttribute("vclTpId", cdntr))).release(this, cdntr);
		((Ds0BundleMoImpl) (getAttribute("ds0BundleId", cdntr))).release(this, cdntr);
		deleteAal1EpMiFro(cdntr);
		deleteVcCepFro(cdntr);
		this.indicationHandler.deregisterForNotifications(cdntr, ((IntegerAttribute) this.data.getAttribute(VCCEP_FRO_ID)).getValue(cdntr));
		super.delete(cdntr);
		data.delete(cdntr);

	}

	/**
	 * Returns the persisted id, not a value fetched from the proxy.
	 */
	public int getAal1EpMiFroId(Coordinator cdntr) throws MoAccessException {
		data.handleTransaction(cdntr, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(AAL1_EP_MI_FRO_ID)).getValue(cdntr);
	}

	public String getUserLabel(Coordinator cdntr) throws MoAccessException {
		data.handleTransaction(cdntr, MoData.READ_ACCESS);
		return ((StringAttribute) data.getAttribute("userLabel")).getValue(cdntr);
	}

	/**
	 * The label is validated before write access is taken, so an invalid label throws without
	 * touching data.
	 */
	public void setUserLabel(String userLabel, Coordinator cdntr) throws MoAccessException {

		MoAttributeValidator.checkStringWithLength(userLabel, "userLabel", "Aal1TpVccTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		data.handleTransaction(cdntr, MoData.WRITE_ACCESS);
		((StringAttribute) data.getAttribute("userLabel")).setValue(userLabel);
	}

	/**
	 * Resolved through getAttributes from the Aal1EpMi object's ds0BundleId parameter.
	 */
	public ManagedObject getDs0BundleId(Coordinator cdntr) throws MoAccessException {
		return (ManagedObject) getAttribute("ds0BundleId", cdntr);
	}

	/**
	 * Resolved through getAttributes from the VcCep object's vcCpFroId parameter.
	 */
	public ManagedObject getVclTpId(Coordinator cdntr) throws MoAccessException {
		return (ManagedObject) getAttribute("vclTpId", cdntr);
	}

	/**
	 * Returns the same ds0BundleId reference as getDs0BundleId.
	 */
	public ManagedObject get(Coordinator cdntr) throws MoAccessException {
		return (ManagedObject) getAttribute("ds0BundleId", cdntr);
	}

	/**
	 * Read live from the Aal1EpMi object through getAttributes.
	 */
	public int getOperationalState(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("operationalState", cdntr)).intValue();
	}

	public int getAvailabilityStatus(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("availabilityStatus", cdntr)).intValue();
	}

	public String getType() {
		return "Aal1TpVccTp";
	}

	// Helpers

	private int counterMode_RangeCheck(int val) throws MoAccessException {
		if (!AalCounterMode.inRange(val)) {
			throw new ValueOutOfRangeException("counterMode", "Aal1TpVccTp");
		}
		return val;
	}

	private int alarmReport_RangeCheck(int val) throws MoAccessException {
		if (!AlarmReport.inRange(val)) {
			throw new ValueOutOfRangeException("alarmReport", "Aal1TpVccTp");
		}
		return val;
	}

	private int nomPmBlkSize_RangeCheck(int val) throws MoAccessException {
		if (!AtmNomPmBlkSize.inRange(val)) {
			throw new ValueOutOfRangeException("nomPmBlockSize", "Aal1TpVccTp");
		}
		return val;
	}

	// Checkers

	private static int checkAndGetCounterMode(AttrList attrList) throws MoAccessException {
		final String attrStr = "counterMode";

		final int pos = attrList.indexOf(attrStr);
		if (pos == -1) {
			return AalCounterMode.DEFAULT;
		}
		if (!(attrList.getValue(pos) instanceof Integer)) {
			throw new WrongAttributeTypeException(attrStr, "Aal1TpVccTp");
		}
		int val = ((Integer) attrList.getValue(pos)).intValue();
		if (!AalCounterMode.inRange(val)) {
			throw new ValueOutOfRangeException(attrStr, "Aal1TpVccTp");
		}
		attrList.removeElementAt(pos);
		return val;

	}

	/**
	 * Same pattern as checkAndGetCounterMode, with ALARM_REPORT_DEFAULT used when alarmReport is
	 * absent and AlarmReport deciding the range.
	 */
	private static int checkAndGetAlarmReport(AttrList attrList) throws MoAccessException {
		// Is in range
		final String attrStr = "alarmReport";
		final int pos = attrList.indexOf(attrStr);
		if (pos == -1) {
			return ALARM_REPORT_DEFAULT;
		}
		if (!(attrList.getValue(pos) instanceof Integer)) {
			throw new WrongAttributeTypeException(attrStr, "Aal1TpVccTp");
		}
		int val = ((Integer) attrList.getValue(pos)).intValue();
		if (!AlarmReport.inRange(val)) {
			throw new ValueOutOfRangeException(attrStr, "Aal1TpVccTp");
		}
		attrList.removeElementAt(pos);
		return val;
	}

	/**
	 * Same pattern, with NOM_PM_BLKSIZE_2_10 used when nomPmBlockSize is absent and
	 * AtmNomPmBlkSize deciding the range.
	 */
	private static int checkAndGetNomPmBlockSize(AttrList attrList) throws MoAccessException {
		// Is in range
		final String attrStr = "nomPmBlockSize";
		final int pos = attrList.indexOf(attrStr);
		if (pos == -1) {
			return AtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10;
		}
		if (!(attrList.getValue(pos) instanceof Integer)) {
			throw new WrongAttributeTypeException(attrStr, "Aal1TpVccTp");
		}
		int val = ((Integer) attrList.getValue(pos)).intValue();
		if (!AtmNomPmBlkSize.inRange(val)) {
			throw new ValueOutOfRangeException(attrStr, "Aal1TpVccTp");
		}
		attrList.removeElementAt(pos);
		return val;
	}

	/**
	 * Answered from the naming attribute in getAttributes, with no proxy call.
	 */
	public String getAal1TpVccTpId(Coordinator cdntr) throws MoAccessException {
		return (String) getAttribute("Aal1TpVccTpId", cdntr);
	}

	public int getPartialFill(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("partialFill", cdntr)).intValue();

	}

	public int getCdvt(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("cdvt", cdntr)).intValue();

	}

	public boolean getContinuityCheck(Coordinator cdntr) throws MoAccessException {
		return ((Boolean) getAttribute("continuityCheck", cdntr)).booleanValue();
	}

	/**
	 * Setters route through setAttributes, so type checks, range checks, notifications and proxy
	 * updates match the multi-attribute path.
	 */
	public void setContinuityCheck(boolean val, Coordinator cdntr) throws MoAccessException {
		setAttribute("continuityCheck", val, cdntr);
	}

	public int getCounterMode(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("counterMode", cdntr)).intValue();
	}

	public void setCounterMode(int val, Coordinator cdntr) throws MoAccessException {
		setAttribute("counterMode", new Integer(val), cdntr);
	}

	public int getNomPmBlockSize(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("nomPmBlockSize", cdntr)).intValue();
	}

	public void setNomPmBlockSize(int newVal, Coordinator cdntr) throws MoAccessException {
		setAttribute("nomPmBlockSize", new Integer(newVal), cdntr);
	}

	// PM ATTRIBUTE GETTERS

	public int getPmFwLostCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmFwLostCells", cdntr)).intValue();
	}

	public int getPmFwMissinsCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmFwMissinsCells", cdntr)).intValue();
	}

	public int getPmFwErrBlocks(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmFwErrBlocks", cdntr)).intValue();
	}

	public int getPmLostFpmCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmLostFpmCells", cdntr)).intValue();
	}

	public int getPmBwLostCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmBwLostCells", cdntr)).intValue();
	}

	public int getPmBwMissinsCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmBwMissinsCells", cdntr)).intValue();
	}

	public int getPmBwErrBlocks(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmBwErrBlocks", cdntr)).intValue();
	}

	public int getPmLostBrCells(Coordinator cdntr) throws MoAccessException {
		return ((Integer) getAttribute("pmLostBrCells", cdntr)).intValue();
	}

	// PM ATTRIBUTES END

	public void setVclTpId(ManagedObject vclTp, Coordinator cdntr) throws MoAccessException {
		setAttribute("vclTpId", vclTp, cdntr);
	}

	public int getAlarmReport(Coordinator cdntr) throws MoAccessException {
		return (Integer) getAttribute("alarmReport", cdntr);
	}

	public void setAlarmReport(int alarmReport, Coordinator cdntr) throws MoAccessException {
		setAttribute("alarmReport", new Integer(alarmReport), cdntr);
	}

	public void setCounterActivation(boolean active, Coordinator cdntr) throws MoAccessException {
		setAttribute("counterActivation", active, cdntr);
	}

	@Override
	public String[] getCurrentPmRegister(Coordinator cdntr) throws MoAccessException {
		return (String[]) getAttribute("currentPmRegister", cdntr);
	}

	/**
	 * Wraps a single name in an array and returns the only element of the getAttributes result.
	 */
	public Object getAttribute(String name, Coordinator cdntr) throws MoAccessException {
		String[] attrs = new String[1];
		attrs[0] = name;
		Object[] res = getAttributes(attrs, cdntr);
		return res[0];
	}

	// GET ATTRIBUTES

	public Object[] getAttributes(String[] names, Coordinator cdntr) throws MoAccessException {
		Object[] res = new Object[names.length];
		Map aal1EpCfm = null;
		Map vcEpCfm = null;

		data.handleTransaction(cdntr, MoData.READ_ACCESS);

		for (int i = 0; i < names.length; i++) {

			if (names[i].equalsIgnoreCase("userLabel")) {
				res[i] = ((StringAttribute) this.data.getAttribute("userLabel")).getValue(cdntr);
			// GET IMMUTABLE ATTRIBUTES
			} else if (names[i].equalsIgnoreCase("Aal1TpVccTpId")) {
				res[i] = this.getNamingAttributeValue();
			} else if (names[i].equalsIgnoreCase("atmInfo")) {
				res[i] = this.atmInfoExtend.getAal1TpVccTpData(cdntr, this);
			// GET AAL1 EP-MI ATTRIBUTES
			} else if (names[i].equalsIgnoreCase("ds0BundleId")) {
				aal1EpCfm = getAal1EpGetCfm(aal1EpCfm, cdntr);
				// The Aal1EpMi object holds the bundle's framework id; lookupInstance maps it back
				// to the managed object, and a missing match is reported as a configuration
				// mismatch.
				res[i] = Ds0BundleMoImpl.lookupInstance(((SignedIntParameter) aal1EpCfm.get("ds0BundleId")).getValue(), cdntr);
				if (res[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch reference", "Aal1TpVccTp", "ds0BundleId");
				}
			} else if (names[i].equalsIgnoreCase("operationalState")) {
				aal1EpCfm = getAal1EpGetCfm(aal1EpCfm, cdntr);
				SignedIntParameter opState = (SignedIntParameter) aal1EpCfm.get("operationalState");
				res[i] = new Integer(opState.getValue());
			} else if (names[i].equalsIgnoreCase("availabilityStatus")) {
				aal1EpCfm = getAal1EpGetCfm(aal1EpCfm, cdntr);
				SignedIntParameter avail = (SignedIntParameter) aal1EpCfm.get("availabilityStatus");
				res[i] = new Integer(avail.getValue());
			} else if (names[i].equalsIgnoreCase("cdvt")) {
				aal1EpCfm = getAal1EpGetCfm(aal1EpCfm, cdntr);
				SignedIntParameter cdvtSg = (SignedIntParameter) aal1EpCfm.get("cdvt");
				res[i] = new Integer(cdvtSg.getValue());
			} else if (names[i].equalsIgnoreCase("partialFill")) {
				aal1EpCfm = getAal1EpGetCfm(aal1EpCfm, cdntr);
				SignedIntParameter partialFillSg = (SignedIntParameter) aal1EpCfm.get("partialFill");
				res[i] = new Integer(partialFillSg.getValue());

			// GET VC EP-MI ATTRIBUTES
			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				vcEpCfm = getVcCepGetCfm(vcEpCfm, cdntr);
				SignedIntParameter p = (SignedIntParameter) vcEpCfm.get("alarmReport");
				res[i] = new Integer(p.getValue());
			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
				vcEpCfm = getVcCepGetCfm(vcEpCfm, cdntr);
				SignedIntParameter p = (SignedIntParameter) vcEpCfm.get("continuityCheck");
				// The VcCep object stores continuityCheck as an integer parameter, and getBoolean
				// turns it back into the boolean the caller expects.
				res[i] = p.getBoolean();
			} else if (names[i].equalsIgnoreCase("nomPmBlockSize")) {
				vcEpCfm = getVcCepGetCfm(vcEpCfm, cdntr);
				SignedIntParameter p = (SignedIntParameter) vcEpCfm.get("nomPmBlockSize");
				res[i] = new Integer(p.getValue());
			} else if (names[i].equalsIgnoreCase("counterMode")) {
				vcEpCfm = getVcCepGetCfm(vcEpCfm, cdntr);
				SignedIntParameter p = (SignedIntParameter) vcEpCfm.get("counterMode");
				res[i] = new Integer(p.getValue());
			} else if (names[i].equalsIgnoreCase("vclTpId")) {
				vcEpCfm = getVcCepGetCfm(vcEpCfm, cdntr);
				// The VclTp reference is recovered from the VcCep object's vcCpFroId parameter and
				// mapped back through lookupInstance.
				int vclTpFroId = ((SignedIntParameter) vcEpCfm.get("vcCpFroId")).getValue();
				res[i] = VclTpMoImpl.lookupInstance(vclTpFroId, cdntr);
				if (res[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch reference", "Aal1TpVccTp", "vclTpId");
				}
			} else if (names[i].equalsIgnoreCase("counterActivation")) {
				res[i] = ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(cdntr);

			// GET VC EP-MI PMATTRIBUTES
			} else if (names[i].equalsIgnoreCase("pmBwErrBlocks")) {
				// PM counters come from the superclass, which addresses the framework object
				// returned by getPmFroId.
				res[i] = new Integer(super.getPmAttribute("pmBwErrBlocks", cdntr));
			} else if (names[i].equalsIgnoreCase("pmBwLostCells")) {
				res[i] = new Integer(super.getPmAttribute("pmBwLostCells", cdntr));
			} else if (names[i].equalsIgnoreCase("pmBwMissinsCells")) {
				res[i] = new Integer(super.getPmAttribute("pmBwMissinsCells", cdntr));
			} else if (names[i].equalsIgnoreCase("pmFwErrBlocks")) {
				res[i] = new Integer(super.getPmAttribute("pmFwErrBlocks", cdntr));
			} else if (names[i].equalsIgnoreCase("pmFwLostCells")) {
				res[i] = new Integer(super.getPmAttribute("pmFwLostCells", cdntr));
			} else if (names[i].equalsIgnoreCase("pmFwMissinsCells")) {
				res[i] = new Integer(super.getPmAttribute("pmFwMissinsCells", cdntr));
			} else if (names[i].equalsIgnoreCase("pmLostBrCells")) {
				res[i] = new Integer(super.getPmAttribute("pmLostBrCells", cdntr));
			} else if (names[i].equalsIgnoreCase("pmLostFpmCells")) {
				res[i] = new Integer(super.getPmAttribute("pmLostFpmCells", cdntr));
			} else if (names[i].equalsIgnoreCase("currentPmRegister")) {
				res[i] = super.getCurrentPmRegister(cdntr);

			} else {
				throw new NoSuchAttributeException(names[i], "Aal1TpVccTp");
			}
		}
		return res;
	}

	//  SET ATTRIBUTES

	public void setAttribute(String name, Object val, Coordinator cdntr) throws MoAccessException {
		String[] attrs = new String[1];
		attrs[0] = name;
		Object[] vals = new Object[1];
		vals[0] = val;
		setAttributes(attrs, vals, cdntr);
	}

	/**
	 * Write access is taken once for the whole batch. userLabel and counterActivation are written
	 * to data inside the loop, while framework parameters are only collected and sent after every
	 * name has passed its checks. Each of the two proxies is called at most once per batch.
	 */
	public void setAttributes(String[] names, Object[] vals, Coordinator cdntr) throws MoAccessException {

		data.handleTransaction(cdntr, MoData.WRITE_ACCESS);
		ArrayList vcCepParams = new ArrayList();
		ArrayList aal1Params = new ArrayList();
		int trigger = 0;
		int nbr = 0;
		for (int i = 0; i < names.length; i++) {

			if (names[i].equalsIgnoreCase("userLabel")) {
				if (!(vals[i] instanceof String)) {
					throw new WrongAttributeTypeException("userLabel", "Aal1TpVccTp");
				}
				String s = (String) vals[i];
				MoAttributeValidator.checkStringWithLength(s, "userLabel", "Aal1TpVccTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute) data.getAttribute("userLabel")).setValue(s);

			} else if (names[i].equalsIgnoreCase("alarmReport")) {
				if (!(vals[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("alarmReport", "Aal1TpVccTp");
				}
				int val = alarmReport_RangeCheck(((Integer) vals[i]).intValue());
				vcCepParams.add(new SignedIntParameter("alarmReport", val));
				// The change notification is pushed during the loop, before the VcCep proxy call
				// at the end of the method.
				sendNotification("alarmReport", new Integer(val), cdntr);

			} else if (names[i].equalsIgnoreCase("continuityCheck")) {
				if (!(vals[i] instanceof Boolean)) {
					throw new WrongAttributeTypeException("continuityCheck", "Aal1TpVccTp");
				}
				boolean val = ((Boolean) vals[i]).booleanValue();

				// The boolean is passed straight to a SignedIntParameter, matching the integer
				// form the VcCep object was created with.
				vcCepParams.add(new SignedIntParameter("continuityCheck", val));
				sendNotification("continuityCheck", val, cdntr);

			} else if (names[i].equalsIgnoreCase("counterMode")) {
				if (!(vals[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("counterMode", "Aal1TpVccTp");
				}
				int val = counterMode_RangeCheck(((Integer) vals[i]).intValue());
				vcCepParams.add(new SignedIntParameter("counterMode", val));
				sendNotification("counterMode", new Integer(val), cdntr);

			} else if (names[i].equalsIgnoreCase("nomPmBlockSize")) {
				if (!(vals[i] instanceof Integer)) {
					throw new WrongAttributeTypeException("nomPmBlockSize", "Aal1TpVccTp");
				}
				int val = nomPmBlkSize_RangeCheck(((Integer) vals[i]).intValue());
				vcCepParams.add(new SignedIntParameter("nomPmBlockSize", val));
				sendNotification("nomPmBlockSize", new Integer(val), cdntr);

			} else if (names[i].equalsIgnoreCase("vclTpId")) {
				// Null is checked first and reported as out of range; without this check a null
				// would be rejected as the wrong type instead.
				if (vals[i] == null) {
					throw new ValueOutOfRangeException("vclTpId", "Aal1TpVccTp");
				}
				if (!(vals[i] instanceof VclTpMoImpl)) {
					throw new WrongAttributeTypeException("vclTpId", "Aal1TpVccTp");
				}
				VclTpMoImpl vclTpMo = (VclTpMoImpl) vals[i];
				((VclTpMoImpl) (this.getAttribute("vclTpId", cdntr))).release(this, cdntr);
				vclTpMo.reserve(this, cdntr);
				int vclTpFroId = vclTpMo.getFroId(cdntr);
				// Both framework objects carry the VclTp id, so both receive the new one.
				vcCepParams.add(new SignedIntParameter("vcCpFroId", vclTpFroId));
				aal1Params.add(new SignedIntParameter("vcCpFroId", vclTpFroId));

			} else if (names[i].equalsIgnoreCase("counterActivation")) {
				if (!(vals[i] instanceof Boolean)) {
					throw new WrongAttributeTypeException("counterActivation", "Aal1TpVccTp");
				}
				boolean val = ((Boolean) vals[i]).booleanValue();
				// The instance counter activation is only updated when the value changes. Example:
				// stored true and a new value of true makes no call, while true to false makes one
				// call.
				boolean oldValue = ((BooleanAttribute) (data.getAttribute("counterActivation"))).getValue(cdntr);
				// Only update the instance counter activation when the value changes
				if (oldValue != val) {
					super.setInstanceCounterActivation(val, cdntr);
				}
				// Set the counterActivation attribute value
				((BooleanAttribute) data.getAttribute("counterActivation")).setValue(val);

			} else {
				throw new NoSuchAttributeException(names[i], "Aal1TpVccTp");

			}

		}
		// The proxies are called only when parameters were collected; a batch that sets only
		// userLabel makes no proxy call.
		if (vcCepParams.size() > 0) {
			genVcCepMiProxy.setAttributes(cdntr, ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID)).getValue(cdntr), vcCepParams);
		}
		if (aal1Params.size() > 0) {
			genAal1EpMiProxy.setAttributes(cdntr, ((IntegerAttribute) data.getAttribute(AAL1_EP_MI_FRO_ID)).getValue(cdntr), aal1Params);
		}

	}

	/**
	 * Lazy fetch: the caller passes the map it already has, and only a null map triggers a proxy
	 * read, which lets getAttributes share one read across several names.
	 */
	private Map getAal1EpGetCfm(Map aal1EpGetCfm, Coordinator cdntr) throws MoAccessException {
		if (aal1EpGetCfm == null) {
			data.handleTransaction(cdntr, MoData.READ_ACCESS);
			aal1EpGetCfm = genAal1EpMiProxy.getAttributes(cdntr, ((IntegerAttribute) data.getAttribute(AAL1_EP_MI_FRO_ID)).getValue(cdntr));
		}
		return aal1EpGetCfm;
	}

	/**
	 * Same lazy fetch as getAal1EpGetCfm, for the VcCep object.
	 */
	private Map getVcCepGetCfm(Map vcCepGetCfm, Coordinator cdntr) throws MoAccessException {
		if (vcCepGetCfm == null) {
			data.handleTransaction(cdntr, MoData.READ_ACCESS);
			vcCepGetCfm = genVcCepMiProxy.getAttributes(cdntr, ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID)).getValue(cdntr));

		}
		return vcCepGetCfm;
	}

	/**
	 * Builds the VcCep creation parameters, with continuityCheck already converted to an int, and
	 * returns the id of the framework object the proxy creates.
	 */
	private int createVcCepFro(Coordinator cdntr, int vcCpFroId, int alarmReport, int contCheck, int counterMode, int nomPmBlockSize)
	        throws MoAccessException {

		ArrayList paramList = new ArrayList();

		paramList.add(new SignedIntParameter("vcCpFroId", vcCpFroId));
		paramList.add(new SignedIntParameter("alarmReport", alarmReport));
		paramList.add(new SignedIntParameter("continuityCheck", contCheck));
		paramList.add(new SignedIntParameter("counterMode", counterMode));
		paramList.add(new SignedIntParameter("nomPmBlockSize", nomPmBlockSize));

		return genVcCepMiProxy.create(cdntr, paramList).getFroId();
	}

	/**
	 * Deletes the VcCep object by its persisted id.
	 */
	private void deleteVcCepFro(Coordinator cdntr) throws MoAccessException {
		genVcCepMiProxy.delete(cdntr, ((IntegerAttribute) data.getAttribute(VCCEP_FRO_ID)).getValue(cdntr), null);
	}

	/**
	 * Builds the Aal1EpMi creation parameters, which link the bundle, the VcCep object and the
	 * VclTp, and returns the new object's id.
	 */
	private int createAal1EpMiFro(Coordinator cdntr, int ds0BundleFroId, int vcEpFroId, int vclTpFroId, int partialFill, int cdvt) throws MoAccessException {

		ArrayList paramList = new ArrayList();

		paramList.add(new SignedIntParameter("ds0BundleId", ds0BundleFroId));
		paramList.add(new SignedIntParameter("vcCepFroId", vcEpFroId));
		paramList.add(new SignedIntParameter("vcCpFroId", vclTpFroId));
		paramList.add(new SignedIntParameter("partialFill", partialFill));
		paramList.add(new SignedIntParameter("cdvt", cdvt));

		return genAal1EpMiProxy.create(cdntr, paramList).getFroId();
	}

	private void deleteAal1EpMiFro(Coordinator cdntr) throws MoAccessException {
		genAal1EpMiProxy.delete(cdntr, ((IntegerAttribute) data.getAttribute(AAL1_EP_MI_FRO_ID)).getValue(cdntr), null);
	}

	/**
	 * Pushes a single-attribute change notification for this object within the given transaction.
	 */
	private void sendNotification(String attrName, Object val, Coordinator cdntr) {
		String names[] = new String[1];
		names[0] = attrName;

		Object[] vals = new Object[1];
		vals[0] = val;

		NotificationSender.instance().pushAVC(this, names, vals, cdntr);
	}

	/**
	 * The event name is ignored; every PM event maps to the persisted VcCep id.
	 */
	@Override
	public int getPmFroId(String eventName, Coordinator cdntr) {
		return ((IntegerAttribute) (data.getAttribute(VCCEP_FRO_ID))).getValue(cdntr);
	}

	/**
	 * This type always reports having a counterActivation attribute.
	 */
	public boolean hasCounterActivationAttribute() throws MoAccessException {
		return true;
	}

	/**
	 * Reads the persisted flag that setAttributes keeps up to date.
	 */
	public boolean getCounterActivation(Coordinator cdntr) throws MoAccessException {
		data.handleTransaction(cdntr, MoData.READ_ACCESS);
		return ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(cdntr);
	}

}
