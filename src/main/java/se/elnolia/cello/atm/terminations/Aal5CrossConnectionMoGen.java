/*
 * Abstract base for an Aal5CrossConnection managed object that joins two Aal5TpVccTp termination
 * points. Its state is split between locally persisted MoData (userLabel, froId) and values held
 * by a remote FRO reached through a FroProxy. The creating constructor validates the request,
 * persists the label, turns both references into FRO ids, reserves the referenced points and sends
 * a create request whose returned id is stored as froId; the recovery constructor rebuilds from
 * stored MoData. Reads fetch operationalState and both references from the FRO by froId and merge
 * them with local values; writes accept only userLabel and forward the set to the FRO.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Aal5TpVccTp;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.GetRequestContext;
import se.elnolia.cello.mao.GetRequestContextImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.ParameterNames;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.mao.SetRequestContextImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public abstract class Aal5CrossConnectionMoGen extends CelloMao implements Aal5CrossConnectionMo {

	/**
	 * List of attributes where values should be received from FRO
	 */
	protected String[] ATTRIBUTES_TO_REQUEST_FROM_FRO = {
		"operationalState",
		"aal5TpVccTpARef",
		"aal5TpVccTpBRef",
	};

	/**
	 * List of attributes where values are stored and handled in CelloMao
	 * excluding readOnly attributes
	 */
	protected String[] NON_READONLY_MOM_ATTRIBUTES = {
		"Aal5CrossConnectionId",
		"userLabel",
		"aal5TpVccTpARef",
		"aal5TpVccTpBRef",
	};

	/**
	 * Every FRO create, read, set and delete in this class goes through this proxy.
	 */
	protected FroProxy froProxy = null;
	/**
	 * Persistent store holding userLabel and froId; each public access first joins it to the
	 * caller's transaction through handleTransaction.
	 */
	protected MoData data;
	/**
	 * Key of the persistent integer that holds the id returned by the FRO create request; getFroId
	 * reads it and the recovery constructor asserts it is present.
	 */
	protected static final String FROID = "froId";
	/**
	 * Stamped on newly created data and passed to assertMoDataRevision when stored data is
	 * recovered.
	 */
	protected static final int MO_DATA_REVISION_LATEST = 14000;

	// Utility method
	private void checkMandatoryAttrs(AttrList setAttrList) throws AttrMissingAtCreateException, MoNotFoundException , NotHandledAttributeTypeException {
		// Only the presence of each key is checked here; a present key with a null value passes
		// and is rejected later by validateAal5TpVccTpARef or validateAal5TpVccTpBRef.
		checkMandatoryRefAttribute("aal5TpVccTpARef", setAttrList);
		checkMandatoryRefAttribute("aal5TpVccTpBRef", setAttrList);
	}

	/**
	 * Stricter than checkMandatoryRefAttribute: a key that is present but carries a null value
	 * also counts as missing.
	 */
	private void checkMandatoryAttribute(String attributeName, AttrList attrList) throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
		int index = attrList.indexOf(attributeName);
		if ((index < 0)||(attrList.getValue(index) == null)){
			throw new AttrMissingAtCreateException(attributeName, "Aal5CrossConnection");
		}
	}

	/**
	 * Throws only when the key is absent; the value itself is not examined.
	 */
	private void checkMandatoryRefAttribute(String attributeName, AttrList attrList) throws AttrMissingAtCreateException, MoNotFoundException, NotHandledAttributeTypeException {
		if (attrList.indexOf(attributeName) < 0) {
			throw new AttrMissingAtCreateException(attributeName, "Aal5CrossConnection");
		}
	}

	/**
	 * The request checks run before createMoData, so a rejected request throws before this
	 * constructor creates any MoData, and froId is registered only once the FRO create has
	 * returned.
	 */
	protected Aal5CrossConnectionMoGen(Coordinator coord, ManagedObject parent, String identity, FroProxy froProxy, InitialMaoContext maoContext, AttrList setAttrList) throws MoAccessException {
		super(parent, "Aal5CrossConnection", identity, coord, maoContext);
		this.froProxy = froProxy;

		checkMandatoryAttrs(setAttrList);
		SetRequestContextImpl context = new SetRequestContextImpl(setAttrList, coord);
		// Rejects an attribute given twice and any name outside NON_READONLY_MOM_ATTRIBUTES, so
		// operationalState cannot be supplied at create.
		context.assertNoDuplicateAttributes("Aal5CrossConnection");
		context.assertAllowedAttributes(NON_READONLY_MOM_ATTRIBUTES, "Aal5CrossConnection");

		data = maoContext.createMoData(getLocalDistinguishedName(), "Aal5CrossConnection", true, coord);

		// Persistent attributes
		data.registerPersistentAttr(new StringAttribute("userLabel", true));

		data.setRevision(MO_DATA_REVISION_LATEST);

		// Write access is taken before any attribute value is set on the new data.
		data.handleTransaction(coord, MoData.WRITE_ACCESS);

		String userLabelNotNull = (String)MoGenUtil.checkAndGetAttributeType("userLabel", setAttrList, String.class, "Aal5CrossConnection");
		// An absent or null label is stored as an empty string, so the length check sees "" rather
		// than null.
		if (userLabelNotNull == null) {
			userLabelNotNull = "";
		}
		validateUserLabel(userLabelNotNull, context);
		((StringAttribute)data.getAttribute("userLabel")).setValue(userLabelNotNull);

		// Validation runs before the FRO id is read and rejects null and anything that is not an
		// Aal5TpVccTp.
		ManagedObject aal5TpVccTpARef = (ManagedObject)MoGenUtil.checkAndGetAttributeType("aal5TpVccTpARef", setAttrList, ManagedObject.class, "Aal5CrossConnection");
		validateAal5TpVccTpARef(aal5TpVccTpARef, context);
		// Stays 0 when the reference does not implement FroInfo, and that 0 is what gets sent as
		// the parameter value.
		int aal5TpVccTpARefFroId = 0;
		if ((aal5TpVccTpARef != null) && (aal5TpVccTpARef instanceof FroInfo)) {
			aal5TpVccTpARefFroId = ((FroInfo)aal5TpVccTpARef).getFroId(coord);
		}
		// Queues the A-side FRO id for the create request sent below.
		context.addParameter(this.froProxy, new SignedIntParameter("aal5TpVccTpARef", aal5TpVccTpARefFroId));

		// The B side follows the same steps as the A side.
		ManagedObject aal5TpVccTpBRef = (ManagedObject)MoGenUtil.checkAndGetAttributeType("aal5TpVccTpBRef", setAttrList, ManagedObject.class, "Aal5CrossConnection");
		validateAal5TpVccTpBRef(aal5TpVccTpBRef, context);
		int aal5TpVccTpBRefFroId = 0;
		if ((aal5TpVccTpBRef != null) && (aal5TpVccTpBRef instanceof FroInfo)) {
			aal5TpVccTpBRefFroId = ((FroInfo)aal5TpVccTpBRef).getFroId(coord);
		}
		context.addParameter(this.froProxy, new SignedIntParameter("aal5TpVccTpBRef", aal5TpVccTpBRefFroId));

		// The hook runs after both references are validated and queued but before any reservation
		// or FRO call, so a subclass can refuse creation while nothing is yet reserved.
		onCreate(context);

		// Each Reservable end is reserved for this connection; delete releases the ends it reads
		// back.
		if (aal5TpVccTpARef instanceof Reservable) {
			((Reservable)aal5TpVccTpARef).reserve(this, coord);
		}

		if (aal5TpVccTpBRef instanceof Reservable) {
			((Reservable)aal5TpVccTpBRef).reserve(this, coord);
		}

		// If the create request throws, froId is never registered; otherwise the id it returns
		// becomes the persistent froId.
		int froId = context.sendCreateRequest(this.froProxy).getFroId();
		data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));
	}

	/**
	 * Recovery path: no validation, reservation or FRO request happens here, and the references
	 * are fetched from the FRO only when read.
	 */
	public Aal5CrossConnectionMoGen(MoData data, InitialMaoContext maoContext, FroProxy froProxy) throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName(), maoContext);
		this.froProxy = froProxy;
		this.data = data;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute(FROID);
		helper.assertAttribute("userLabel");
	}

	/* Optional subclass plugins */
	protected void onCreate(SetRequestContext context) throws MoAccessException { }
	/**
	 * Called after local values are updated and before the set request goes to the FRO.
	 */
	protected void onSetAttributes(SetRequestContext context) throws MoAccessException { }
	/**
	 * Called once after all requested values have been gathered.
	 */
	protected void onGetAttributes(GetRequestContext context) throws MoAccessException { }
	/**
	 * Called for each attribute after its value is resolved; the returned object replaces the
	 * value handed back to the caller.
	 */
	protected Object onGetAttributes(GetRequestContext context, String attributeName, Object fetchedValue) throws MoAccessException { return fetchedValue; }
	/**
	 * Runs first in delete, before the references are released and the FRO entry removed.
	 */
	protected void onDelete(Coordinator coord) throws MoAccessException { }
	/* End of optional subclass plugins */

	public void delete(Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.WRITE_ACCESS);

		onDelete(coord);

		ManagedObject managedObjectRef = null;
		// The ends are read back through getAttribute, so they come from the FRO's current
		// references rather than from local storage.
		managedObjectRef = this.getAal5TpVccTpARef(coord);
		if ((managedObjectRef != null) && (managedObjectRef instanceof Reservable)) {
			((Reservable)managedObjectRef).release(this, coord);
		}

		managedObjectRef = this.getAal5TpVccTpBRef(coord);
		if ((managedObjectRef != null) && (managedObjectRef instanceof Reservable)) {
			((Reservable)managedObjectRef).release(this, coord);
		}

		// froId is read from data here, so this has to come before data.delete; the local object
		// and then its persistent data are removed only after the FRO delete.
		froProxy.delete(coord, this.getFroId(coord), null);

		super.delete(coord);

		data.delete(coord);
	}

	/**
	 * Goes through setAttributes, so the label gets the same validation, FRO set and change
	 * notifications as a bulk set.
	 */
	public void setUserLabel(String value, Coordinator coord) throws MoAccessException {
		setAttribute("userLabel", value, coord);
	}

	public String getUserLabel(Coordinator coord) throws MoAccessException {
		return (String)getAttribute("userLabel", coord);
	}

	/**
	 * Read from the FRO on each call; nothing about operational state is stored locally.
	 */
	public int getOperationalState(Coordinator coord) throws MoAccessException {
		return ((Integer)getAttribute("operationalState", coord)).intValue();
	}

	public ManagedObject getAal5TpVccTpARef(Coordinator coord) throws MoAccessException {
		return (ManagedObject)getAttribute("aal5TpVccTpARef", coord);
	}
	/**
	 * Turns the integer reference returned by the FRO back into a managed object; getAttributes
	 * calls it for the A side.
	 */
	public abstract ManagedObject fetchAal5TpVccTpARef(SignedIntParameter param, Coordinator coord) throws MoAccessException;

	public ManagedObject getAal5TpVccTpBRef(Coordinator coord) throws MoAccessException {
		return (ManagedObject)getAttribute("aal5TpVccTpBRef", coord);
	}
	public abstract ManagedObject fetchAal5TpVccTpBRef(SignedIntParameter param, Coordinator coord) throws MoAccessException;

	/**
	 * getAttributes uses this to recognise the naming attribute, giving "Aal5CrossConnectionId".
	 */
	public String getType() {
		return "Aal5CrossConnection";
	}

	public int getFroId(Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.READ_ACCESS);
		return ((IntegerAttribute)data.getAttribute(FROID)).getValue(coord);
	}

	/**
	 * Even a single read performs a full FRO read of every name in ATTRIBUTES_TO_REQUEST_FROM_FRO.
	 */
	public Object getAttribute(String attrName, Coordinator coord) throws MoAccessException, NoSuchAttributeException {
		String[] attrNames = {attrName};		
		Object[] attrValues = getAttributes(attrNames, coord);
		return attrValues[0];
	}

	public Object[] getAttributes(String[] attrNames, Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.READ_ACCESS);		
		GetRequestContextImpl context = new GetRequestContextImpl(attrNames, coord);		
		// Lets a subclass add parameter names to the context before the FRO read.
		addParameterNames(context.getParameterNames());
		// The whole ATTRIBUTES_TO_REQUEST_FROM_FRO list is requested whatever names were asked
		// for; the loop below picks values out of the context.
		context.readAttributesFromProxy(froProxy, getFroId(coord), ATTRIBUTES_TO_REQUEST_FROM_FRO);

		Object[] attrValues = new Object[attrNames.length];
		for (int i=0; i<attrNames.length; i++) {
			// Names match case-insensitively, e.g. "aal5crossconnectionid" still returns the
			// naming value.
			if (attrNames[i].equalsIgnoreCase(getType()+"Id")) {
				attrValues[i] = super.getNamingAttributeValue();
			}
			else {if (attrNames[i].equalsIgnoreCase("userLabel")) {
				attrValues[i] = ((StringAttribute)data.getAttribute("userLabel")).getValue(coord);
			}
			else {if (attrNames[i].equalsIgnoreCase("operationalState")) {
				// A parameter absent from the FRO reply is raised as FroRequestFailedException
				// rather than returned as null.
				SignedIntParameter param = (SignedIntParameter) context.getParameter("operationalState");
				if (param == null)
					throw new FroRequestFailedException("Aal5CrossConnection", "Missing parameter from FRO: operationalState", "getAttributes", -1);
				attrValues[i] = new Integer(param.getValue());
			}
			else {if (attrNames[i].equalsIgnoreCase("aal5TpVccTpARef")) {
				SignedIntParameter param = (SignedIntParameter) context.getParameter("aal5TpVccTpARef");
				if (param == null)
					throw new FroRequestFailedException("Aal5CrossConnection", "Missing parameter from FRO: aal5TpVccTpARef", "getAttributes", -1);
				// The subclass turns the FRO integer into the referenced object.
				attrValues[i] = fetchAal5TpVccTpARef(param, coord);
			}
			else {if (attrNames[i].equalsIgnoreCase("aal5TpVccTpBRef")) {
				SignedIntParameter param = (SignedIntParameter) context.getParameter("aal5TpVccTpBRef");
				if (param == null)
					throw new FroRequestFailedException("Aal5CrossConnection", "Missing parameter from FRO: aal5TpVccTpBRef", "getAttributes", -1);
				attrValues[i] = fetchAal5TpVccTpBRef(param, coord);
			} else {
				// Any other name is passed to CelloMao, which decides whether it exists.
				attrValues[i] = super.getAttribute(attrNames[i], coord);
			}}}}};
			attrValues[i] = onGetAttributes(context, attrNames[i], attrValues[i]);
		}
		onGetAttributes(context);
		return attrValues;
	}
	/**
	 * Called by getAttributes before the FRO read; empty here.
	 */
	public void addParameterNames(ParameterNames names) { // subclass plugin
	}
	public void setAttribute(String attrName, Object attrValue, Coordinator coord) throws MoAccessException {
		String[] attrNames = {attrName};
		Object[] attrValues = {attrValue};
		setAttributes(attrNames, attrValues, coord);
	}
	public void setAttributes(String[] attrNames, Object[] attrValues, Coordinator coord) throws MoAccessException {
		data.handleTransaction(coord, MoData.WRITE_ACCESS);
		SetRequestContextImpl context = new SetRequestContextImpl(attrNames, attrValues, coord);
		// A name given twice is rejected before any value is written.
		context.assertNoDuplicateAttributes("Aal5CrossConnection");
		// Only userLabel is settable; any other name, read-only ones included, throws, and names
		// earlier in the array may already be written by then.
		for (int i=0; i<attrNames.length; i++) {
			String attrName = attrNames[i];
			Object attrValue = attrValues[i];
			{if (attrName.equalsIgnoreCase("userLabel")) {
			{if (attrValue instanceof String) {
				String newUserLabel = (String)attrValue;
					validateUserLabel(newUserLabel, context);
				((StringAttribute)data.getAttribute("userLabel")).setValue(newUserLabel);
			}
			else {
				// Unlike at create, a null value fails the instanceof test and ends here instead
				// of becoming an empty string.
				throw new WrongAttributeTypeException("userLabel", "Aal5CrossConnection");
			}}
		}
		else {		
			throw new NoSuchAttributeException(attrName, "Aal5CrossConnection");
		}}
		}

		onSetAttributes(context);
		// The FRO set is sent only after every name has passed, and AVC notifications follow it.
		context.sendSetRequest(froProxy, this.getFroId(coord));
		context.sendAvcNotifications(this);
	}

	/**
	 * Create and set both call this; it checks the length against USER_LABEL_MIN_LENGTH and
	 * USER_LABEL_MAX_LENGTH.
	 */
	protected void validateUserLabel(String userLabel, SetRequestContext context) throws MoAccessException {
		MoGenUtil.checkStringWithLength(userLabel, "userLabel", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH, "Aal5CrossConnection");
	}

	/**
	 * A null reference is reported as out of range, a non-null one that is not an Aal5TpVccTp as
	 * the wrong type.
	 */
	protected void validateAal5TpVccTpARef(ManagedObject ref, SetRequestContext context) throws MoAccessException {
		if (ref == null) {
			throw new ValueOutOfRangeException("aal5TpVccTpARef", "Aal5CrossConnection");
		} else {
			if (!(ref instanceof Aal5TpVccTp))
				throw new WrongAttributeTypeException("aal5TpVccTpARef", "Aal5CrossConnection");
		}
	}

	/**
	 * The same rules apply to the B side.
	 */
	protected void validateAal5TpVccTpBRef(ManagedObject ref, SetRequestContext context) throws MoAccessException {
		if (ref == null) {
			throw new ValueOutOfRangeException("aal5TpVccTpBRef", "Aal5CrossConnection");
		} else {
			if (!(ref instanceof Aal5TpVccTp))
				throw new WrongAttributeTypeException("aal5TpVccTpBRef", "Aal5CrossConnection");
		}
	}
}
