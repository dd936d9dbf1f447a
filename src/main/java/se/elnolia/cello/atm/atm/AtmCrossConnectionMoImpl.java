/*
 * Manages an ATM cross connection between two VclTp endpoints. create validates the request, and
 * the private constructor then reserves both endpoints, asks the FroProxy to create the connection
 * from their ids, and persists the user label together with the returned id. The public
 * constructor rebuilds the object from persisted data during recovery. On every call,
 * operationalState and the endpoint references are fetched through the proxy, while userLabel
 * lives only in MoData and is the only writable attribute. Every accessor first joins the
 * coordinator's transaction through data.handleTransaction.
 */
package se.elnolia.cello.atm.atm;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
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
import se.elnolia.cello.transaction.Coordinator;

public class AtmCrossConnectionMoImpl extends CelloMao implements AtmCrossConnectionMo {
	/**
	 * Holds only userLabel and ATM_CC_FRO_ID. The endpoint ids are not stored here and are read
	 * back from the proxy instead.
	 */
	private MoData data;
	private FroProxy genAtmccProxy = null;
	/**
	 * Computes the atmInfo attribute on demand.
	 */
	private AtmInfoExtend atmInfoExtend = new AtmInfoExtend();;
	/**
	 * New data is stamped with this revision, and recovery asserts that the stored data carries
	 * it.
	 */
	private static final int MO_DATA_REVISION_51 = 5100;
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;
	/**
	 * These names label the endpoint ids sent to the proxy on create. getAttributes looks them up
	 * again in the proxy's attribute map, so both sides must use the same strings.
	 */
	protected static final String VCCP_FRO_ID_A = "vcCpFroIdA";
	protected static final String VCCP_FRO_ID_B = "vcCpFroIdB";
	protected static final String ATM_CC_FRO_ID = "AtmCcFroId";
	private static final String ATM_INFO = "atmInfo";

	public synchronized static ManagedObject create(final ManagedObject parent, final AttrList attrList, final String localName, final ManagedObject registrantID, final Coordinator coordinator, final InitialMaoContext maoContext,
			FroProxy genAtmccProxy) throws MoAccessException {

		// All checks finish before the constructor runs, so a rejected request reserves no
		// endpoint and creates nothing through the proxy.
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkParent(parent, "TransportNetwork");
		MoAttributeValidator.checkIdentity("AtmCrossConnection", localName);
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "", "AtmCrossConnection", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		ManagedObject vclTpA = MoAttributeValidator.checkAndGetReferenceAttribute(VCLTP_A_ID, attrList, true, VclTpMo.class, "AtmCrossConnection");
		ManagedObject vclTpB = MoAttributeValidator.checkAndGetReferenceAttribute(VCLTP_B_ID, attrList, true, VclTpMo.class, "AtmCrossConnection");
		// This rejects connecting an endpoint to itself, for example when vclTpAId and vclTpBId
		// name the same VclTp.
		if (vclTpA.equals(vclTpB)) {
			throw new ValueOutOfRangeException("AtmCrossConnection", VCLTP_A_ID + " and " + VCLTP_B_ID + " can not refer to the same object");
		}
		MoAttributeValidator.checkOtherAttributes(attrList, "AtmCrossConnection");
		// The casts assume the validated VclTpMo references are VclTpMoImpl instances, because
		// reserve and getFroId are called on that class. Any other implementation would throw
		// ClassCastException.
		return new AtmCrossConnectionMoImpl(parent, localName, userLabel, (VclTpMoImpl) vclTpA, (VclTpMoImpl) vclTpB, coordinator, maoContext, genAtmccProxy);
	}

	private AtmCrossConnectionMoImpl(final ManagedObject parent, final String localName, final String userLabel, final VclTpMoImpl vclTpA, final VclTpMoImpl vclTpB, final Coordinator coordinator,
			final InitialMaoContext maoContext, FroProxy genAtmccProxy) throws MoAccessException {

		super(parent, "AtmCrossConnection", localName, coordinator, maoContext);
		data = new MoData(this.getLocalDistinguishedName(), getType(), true, coordinator);
		// Both endpoints are reserved in the caller's transaction before their ids are read and
		// passed to the proxy.
		vclTpA.reserve(this, coordinator);
		vclTpB.reserve(this, coordinator);
		ArrayList<SignedIntParameter> parameters = new ArrayList<SignedIntParameter>();
		this.genAtmccProxy = genAtmccProxy;
		parameters.add(new SignedIntParameter(VCCP_FRO_ID_A, vclTpA.getFroId(coordinator)));
		parameters.add(new SignedIntParameter(VCCP_FRO_ID_B, vclTpB.getFroId(coordinator)));
		// The proxy creates the connection from the two endpoint ids and returns FroData, whose id
		// becomes this object's handle.
		FroData fd = this.genAtmccProxy.create(coordinator, parameters);
		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		// Only the returned id is persisted, and getFroId hands it to every later proxy call.
		data.registerPersistentAttr(new IntegerAttribute(ATM_CC_FRO_ID, false, fd.getFroId()));
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Attributes and revision are registered first, and then the data joins the transaction
		// for writing.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Recovery does not reserve endpoints or contact the proxy. It only checks the stored revision
	 * and that both persisted attributes are present.
	 */
	public AtmCrossConnectionMoImpl(final MoData moData, final InitialMaoContext maoContext, FroProxy genAtmccProxy) throws MoNameAlreadyTakenException {
		super(moData.getLocalDistinguishedName(), maoContext);
		this.data = moData;
		this.genAtmccProxy = genAtmccProxy;
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(ATM_CC_FRO_ID);
		helper.assertAttribute("userLabel");
	}

	@Override
	public void delete(final Coordinator coordinator) throws MoAccessException {

		// Deletion reverses creation. The endpoints are resolved and released first, because
		// resolving them goes through the proxy's attribute map and must happen before the proxy
		// deletes the connection. Only then are the framework object and the persistent data
		// removed.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		((VclTpMoImpl) getAttribute(VCLTP_A_ID, coordinator)).release(this, coordinator);
		((VclTpMoImpl) getAttribute(VCLTP_B_ID, coordinator)).release(this, coordinator);
		genAtmccProxy.delete(coordinator, getFroId(coordinator), null);
		super.delete(coordinator);
		data.delete(coordinator);
	}

	// AtmCrossConnectionMo
	@Override
	public String getUserLabel(final Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		// This reads MoData directly, whereas getAttribute("userLabel") would also fetch the
		// proxy's attribute map.
		return ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
	}

	@Override
	public void setUserLabel(final String userLabel, final Coordinator coordinator) throws MoAccessException {

		// Routing through setAttribute applies the same type and length checks as any other write.
		setAttribute("userLabel", userLabel, coordinator);
	}

	@Override
	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		// The state is fetched from the proxy on every call and unboxed from Integer.
		return ((Integer) getAttribute("operationalState", coordinator)).intValue();

	}

	@Override
	public String getAtmCrossConnectionId(Coordinator coordinator) throws MoAccessException {
		// This resolves because "AtmCrossConnectionId" matches getType() + "Id" in getAttributes,
		// which returns the naming attribute value.
		return (String) getAttribute(ATMCROSSCONNECTIONID, coordinator);
	}

	@Override
	public ManagedObject getVclTpAId(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute(VCLTP_A_ID, coordinator);
	}

	@Override
	public ManagedObject getVclTpBId(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute(VCLTP_B_ID, coordinator);
	}

	// CelloMao
	@Override
	public Object getAttribute(final String attrName, final Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		// The single name is wrapped in a one-element array. An unknown name therefore raises
		// NoSuchAttributeException from getAttributes.
		String[] attrArray = new String[1];
		attrArray[0] = attrName;
		Object[] valueArray = getAttributes(attrArray, coordinator);
		return valueArray[0];
	}

	@Override
	public Object[] getAttributes(final String[] attrNames, final Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		Object[] attrValArr = new Object[attrNames.length];
		// The proxy map is fetched once per call, even when only userLabel is requested.
		Map attrMap = genAtmccProxy.getAttributes(coordinator, getFroId(coordinator));
		for (int i = 0; i < attrNames.length; i++) {
			// Names are matched case-insensitively, so "USERLABEL" also selects userLabel.
			if (attrNames[i].equalsIgnoreCase("userLabel")) {
				attrValArr[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
			} else if (attrNames[i].equalsIgnoreCase(this.getType() + "Id")) {
				attrValArr[i] = super.getNamingAttributeValue();
			} else if (attrNames[i].equalsIgnoreCase("operationalState")) {
				SignedIntParameter sip = (SignedIntParameter) attrMap.get("operationalState");
				attrValArr[i] = new Integer(sip.getValue());
			} else if (attrNames[i].equalsIgnoreCase(VCLTP_A_ID)) {
				// The endpoint id held by the proxy is turned back into a VclTp object. A null
				// lookup is reported as a configuration mismatch instead of being returned.
				attrValArr[i] = VclTpMoImpl.lookupInstance(((SignedIntParameter) attrMap.get(VCCP_FRO_ID_A)).getValue(), coordinator);
				if (attrValArr[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch " + VCLTP_A_ID + " reference ", "AtmCrossConnection", VCLTP_A_ID);
				}
			} else if (attrNames[i].equalsIgnoreCase(VCLTP_B_ID)) {
				attrValArr[i] = VclTpMoImpl.lookupInstance(((SignedIntParameter) attrMap.get(VCCP_FRO_ID_B)).getValue(), coordinator);
				if (attrValArr[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch " + VCLTP_B_ID + " reference ", "AtmCrossConnection", VCLTP_B_ID);
				}
			} else if (attrNames[i].equalsIgnoreCase(ATM_INFO)) {
				// AtmInfoExtend builds this value from the object itself.
				attrValArr[i] = atmInfoExtend.getAtmCrossConnectionData(coordinator, this);
			} else {
				// An unknown name aborts the whole call, so no partial array is returned.
				throw new NoSuchAttributeException(attrNames[i], "AtmCrossConnection");
			}
		}
		return attrValArr;
	}

	@Override
	public void setAttribute(final String attrName, final Object attrVal, final Coordinator coordinator) throws MoAccessException {

		// This mirrors getAttribute by wrapping one name and one value and delegating to
		// setAttributes.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		String[] attrArray = new String[1];
		attrArray[0] = attrName;
		Object[] valueArray = new Object[1];
		valueArray[0] = attrVal;
		setAttributes(attrArray, valueArray, coordinator);
	}

	@Override
	public void setAttributes(final String[] attrNames, final Object[] attrVals, final Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// Values are applied in order. In a batch, entries before a failing entry have already
		// been stored when the exception is thrown.
		for (int i = 0; i < attrNames.length; i++) {
			if (attrNames[i].equalsIgnoreCase("userLabel")) {
				// A non-String value, including null, fails the instanceof test and is rejected
				// with WrongAttributeTypeException.
				if (attrVals[i] instanceof String) {
					// The length is checked before the value is stored, so an out-of-range label
					// leaves the old value in place.
					MoAttributeValidator.checkStringWithLength((String) attrVals[i], "userLabel", "AtmCrossConnection", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
					((StringAttribute) data.getAttribute("userLabel")).setValue((String) attrVals[i]);
				} else {
					throw new WrongAttributeTypeException("userLabel", "AtmCrossConnection");
				}
			} else {
				// Only userLabel is writable, so the endpoints, the id and the operational state
				// are all rejected here.
				throw new NoSuchAttributeException(attrNames[i], "AtmCrossConnection");
			}
		}
	}

	/**
	 * Pushes an attribute-value-change notification for one attribute of this object within the
	 * given transaction.
	 */
	private void sendNotification(String name, Object value, Coordinator coordinator) {
		String[] attrArray = new String[1];
		attrArray[0] = name;
		Object[] valueArray = new Object[1];
		valueArray[0] = value;
		NotificationSender.instance().pushAVC(this, attrArray, valueArray, coordinator);
	}

	@Override
	public String getType() {
		// getAttributes appends "Id" to this name to form the naming attribute name
		// "AtmCrossConnectionId".
		return "AtmCrossConnection";
	}

	/**
	 * The returned id is the persisted handle used for every proxy call, so it remains valid after
	 * recovery.
	 */
	public int getFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(ATM_CC_FRO_ID)).getValue(coordinator);
	}

}
