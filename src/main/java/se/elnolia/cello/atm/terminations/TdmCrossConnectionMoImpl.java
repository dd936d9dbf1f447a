package se.elnolia.cello.atm.terminations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The TdmCrossConnection Managed Object
 */
public class TdmCrossConnectionMoImpl extends CelloMao implements TdmCrossConnectionMo {

	/**
	 * Persists only userLabel and froId; operational state and the bundle references are read live
	 * from the FRO.
	 */
	private MoData data;

	private FroProxy genTdmCcProxy = null;

	protected static final String DS0BUNDLE_FRO_ID_A = "ds0BundleFroIdA";
	protected static final String DS0BUNDLE_FRO_ID_B = "ds0BundleFroIdB";
	
	private static final String DEFAULT_USERLABEL = "";
	/**
	 * Upper limit on the number of TdmCrossConnection instances, enforced by checkCardinality at
	 * create.
	 */
	private static final int MAX_NR_TDMCC = 1500;

	private static final String TDMCC_MO = "TdmCrossConnection";
	private static final String USERLABEL = "userLabel";
	private static final String FROID = "froId";
	private static final String OPERATIONALSTATE = "operationalState";
	private static final int USERLABEL_MAX_LENGTH = 128;
	private static final int USERLABEL_MIN_LENGTH = 0;

	private static String[] Ds0BundleMoTypeName = new String[] { "Ds0Bundle" };

	/**
	 * MO data revision
	 */
	private static final int MO_DATA_REVISION_51 = 5100;
	/**
	 * Written on create and asserted on recovery; changing the stored attributes needs a new
	 * revision value.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;

	/**
	 * Creates a TdmCrossConnectionMoImpl
	 * 
	 * @param parent
	 *            A parent Managed Object
	 * @param instanceId
	 *            A unique Id specified to identify the TdmCrossConnectionMoImpl.
	 * @param attrList
	 *            An AttrList containing MO attributes
	 * @param coordinator
	 *            A Coordinator for transaction handling
	 * 
	 * @return
	 *         The TdmCrossConnectionMoImpl
	 * @throws MoAccessException
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String instanceId, ManagedObject referenceMo,
			Coordinator coordinator, FroProxy proxy) throws MoAccessException {
		// Order matters: transaction, parent and identity are checked before any attribute, so
		// structural errors are reported first.
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkParent(parent, "TransportNetwork");
		MoAttributeValidator.checkIdentity(TDMCC_MO, instanceId);

		MoAttributeValidator.checkCardinality(TDMCC_MO, MAX_NR_TDMCC);

		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(USERLABEL, attrList, false, DEFAULT_USERLABEL, TDMCC_MO, USERLABEL_MAX_LENGTH,
				USERLABEL_MIN_LENGTH);

		// Both references are mandatory and must point to Ds0Bundle MOs, which makes the cast to
		// Ds0BundleMoImpl hold.
		Ds0BundleMoImpl ds0BundleMoRefA = (Ds0BundleMoImpl) MoAttributeValidator.checkAndGetReferenceAttribute2(DS0BUNDLE_MO_REF_A, attrList, true, Ds0BundleMoTypeName,
				TDMCC_MO);
		Ds0BundleMoImpl ds0BundleMoRefB = (Ds0BundleMoImpl) MoAttributeValidator.checkAndGetReferenceAttribute2(DS0BUNDLE_MO_REF_B, attrList, true, Ds0BundleMoTypeName,
				TDMCC_MO);

		// Rejects identical A and B references and bundles whose tdmMode is off, before anything
		// is reserved or created.
		checkDs0BundleRelation(ds0BundleMoRefA, ds0BundleMoRefB, coordinator);

		// Rejects any attribute in the list other than the ones consumed above.
		MoAttributeValidator.checkOtherAttributes(attrList, TDMCC_MO);

		return new TdmCrossConnectionMoImpl(parent, instanceId, userLabel, ds0BundleMoRefA, ds0BundleMoRefB, coordinator, proxy);
	}

	/**
	 * Creates a TdmCrossConnectionMoImpl
	 * 
	 * @param parent
	 *            The parent Managed Object
	 * @param instanceId
	 *            An Id that uniquely identifying the TdmCrossConnectionMoImpl.
	 * @param ds0BundleMoRefA
	 *            A reference to the DS0Bundle termination point A
	 * @param ds0BundleMoRefB
	 *            A reference to the DS0Bundle termination point B
	 * @param coordinator
	 *            A Coordinator for transaction handling
	 * @throws MoAccessException
	 */
	private TdmCrossConnectionMoImpl(ManagedObject parent, String instanceId, String userLabel, Ds0BundleMoImpl ds0BundleMoRefA,
			Ds0BundleMoImpl ds0BundleMoRefB, Coordinator coordinator, FroProxy proxy) throws MoAccessException {

		super(parent, TDMCC_MO, instanceId, coordinator);
		// The new MoData is marked as created within this coordinator's transaction.
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
		
		genTdmCcProxy = proxy;

		// Reserve Ds0Bundle MO references
		((Reservable) ds0BundleMoRefA).reserve(this, coordinator);
		((Reservable) ds0BundleMoRefB).reserve(this, coordinator);

		// The FRO is created only after both bundles are reserved; its id is the one link to the
		// references, which are not stored locally.
		int froId = createTdmCcFro(coordinator, ds0BundleMoRefA, ds0BundleMoRefB);

		data.registerPersistentAttr(new StringAttribute(USERLABEL, true, userLabel));
		// froId is registered with false, unlike userLabel, so it is a different kind of attribute
		// from the settable label.
		data.registerPersistentAttr(new IntegerAttribute(FROID, false, froId));

		data.setRevision(MO_DATA_REVISION_LATEST);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Recovers a TdmCrossConnectionMoImpl, called on restart or from MO
	 * migration
	 * 
	 * @param data
	 *            A MoData object
	 */
	public TdmCrossConnectionMoImpl(MoData data, FroProxy genTdmCcProxy) throws MoNameAlreadyTakenException {
		// Recovery does no cardinality or reference checks, and the bundles are not reserved again
		// here.
		super(data.getLocalDistinguishedName());
		this.data = data;

		this.genTdmCcProxy = genTdmCcProxy;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		// Fails recovery if the stored data has another revision or lacks either persisted
		// attribute.
		helper.assertMoDataRevision(MO_DATA_REVISION_51);
		helper.assertAttribute(USERLABEL);
		helper.assertAttribute(FROID);

	}

	private int createTdmCcFro(Coordinator coordinator, Ds0BundleMoImpl ds0BundleMoRefA, Ds0BundleMoImpl ds0BundleMoRefB) throws MoAccessException {

		List paramList = new ArrayList();

		// The FRO is told the two bundles' FRO ids, and reads of the references map back from
		// these ids.
		paramList.add(new SignedIntParameter(DS0BUNDLE_FRO_ID_A, ds0BundleMoRefA.getFroId(coordinator)));
		paramList.add(new SignedIntParameter(DS0BUNDLE_FRO_ID_B, ds0BundleMoRefB.getFroId(coordinator)));

		// create the FRO and return its id
		return genTdmCcProxy.create(coordinator, paramList).getFroId();
	}

	/**
	 * Deletes the TdmCrossConnectionMoImpl
	 * 
	 * @param coordinator
	 *            A Coordinator for transaction handling
	 * @throws MoAccessException
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		// Releases the reservations, deletes the FRO and then removes the MO and its data, all in
		// the same transaction.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		((Ds0BundleMo) getAttribute(DS0BUNDLE_MO_REF_A, coordinator)).release(this, coordinator);
		((Ds0BundleMo) getAttribute(DS0BUNDLE_MO_REF_B, coordinator)).release(this, coordinator);
		// The FRO id must be read before data.delete removes the stored froId.
		genTdmCcProxy.delete(coordinator, getFroId(coordinator), null);
		super.delete(coordinator);
		data.delete(coordinator);
	}

	/**
	 * Retrieves and returns the value of the TdmCrossConnection Id attribute
	 * 
	 * @param coordinator
	 * @return
	 *         A String representing the value of the TdmCrossConnection id
	 *         attribute
	 * @throws MoAccessException
	 */
	public String getTdmCrossConnectionId(Coordinator coordinator) throws MoAccessException {
		// The naming attribute key is the type name plus "Id", for example "TdmCrossConnectionId".
		return (String) getAttribute(getType() + "Id", coordinator);
	}

	/**
	 * Returns the value of the DS0BundleMoRefB attribute as reference
	 * to a MoObject.
	 * 
	 * @param coordinator
	 * @return
	 *         The Ds0Bundle MO referenced as termination point B
	 * @throws MoAccessException
	 */
	public ManagedObject getDs0BundleMoRefB(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute(DS0BUNDLE_MO_REF_B, coordinator);
	}

	/**
	 * Returns the value of the DS0BundleMoRefA attribute parameter as reference
	 * to a MoObject.
	 */
	public ManagedObject getDs0BundleMoRefA(Coordinator coordinator) throws MoAccessException {
		return (ManagedObject) getAttribute(DS0BUNDLE_MO_REF_A, coordinator);
	}

	/**
	 * Retrieves and returns the TdmCrossConnectionMoImpl attribute
	 * 
	 * @param name
	 *            Attribute name
	 * @param coordinator
	 * @return
	 *         Attribute Value
	 * @throws MoAccessException
	 */
	public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
		// getAttributes registers READ_ACCESS again; registering twice is harmless here.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		String[] names = { name };
		return getAttributes(names, coordinator)[0];
	}

	/**
	 * Retrieves and returns an array of TdmCrossConnectionMoImpl attributes
	 * 
	 * @param attributeNames
	 *            Attribute names
	 * @param coordinator
	 * @return
	 *         Attribute Values
	 * @throws MoAccessException
	 */
	public Object[] getAttributes(String[] attributeNames, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		Object[] values = new Object[attributeNames.length];
		SignedIntParameter froParam = null;
		
		// One FRO query serves the whole batch, and it is made even when only local attributes are
		// requested.
		Map attributes = genTdmCcProxy.getAttributes(coordinator, getFroId(coordinator));

		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equalsIgnoreCase(USERLABEL)) {
				values[i] = ((StringAttribute) data.getAttribute(USERLABEL)).getValue(coordinator);
			} else if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
				// Attribute names match case-insensitively.
				values[i] = super.getNamingAttributeValue();
			} else if (attributeNames[i].equalsIgnoreCase(OPERATIONALSTATE)) {
				froParam = (SignedIntParameter) attributes.get(OPERATIONALSTATE);
				values[i] = new Integer(froParam.getValue());
			} else if (attributeNames[i].equalsIgnoreCase(DS0BUNDLE_MO_REF_A)) {
				froParam = (SignedIntParameter) attributes.get(DS0BUNDLE_FRO_ID_A);
				// The bundle MO is resolved from the FRO id held by the FRO; a missing MO means
				// the configuration and the FRO have diverged.
				values[i] = Ds0BundleMoImpl.lookupInstance((froParam).getValue(), coordinator);
				if (values[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch " + DS0BUNDLE_MO_REF_A + " reference ", TDMCC_MO, DS0BUNDLE_MO_REF_A);
				}
			} else if (attributeNames[i].equalsIgnoreCase(DS0BUNDLE_MO_REF_B)) {
				froParam = (SignedIntParameter) attributes.get(DS0BUNDLE_FRO_ID_B);
				values[i] = Ds0BundleMoImpl.lookupInstance((froParam).getValue(), coordinator);
				if (values[i] == null) {
					throw new ConfigurationMismatchException("Failed to fetch " + DS0BUNDLE_MO_REF_B + " reference ", TDMCC_MO, DS0BUNDLE_MO_REF_B);
				}
			} else {
				// The first unknown name aborts the whole read, and no partial result is returned.
				throw new NoSuchAttributeException(attributeNames[i], TDMCC_MO);

			}
		}

		return values;
	}

	/**
	 * Sets the TdmCrossConnectionMoImpl attribute
	 * 
	 * @param name
	 *            Attribute name
	 * @param value
	 *            Attribute to set
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		String[] names = { name };
		Object[] vals = { value };
		setAttributes(names, vals, coordinator);
	}

	/**
	 * Sets the TdmCrossConnectionMoImpl attributes
	 * 
	 * @param attributeNames
	 *            An array of attribute names
	 * @param values
	 *            An array of attributes to set
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public void setAttributes(String[] attributeNames, Object[] values, Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		for (int i = 0; i < attributeNames.length; i++) {
			// userLabel is the only writable attribute; names before a failing one in the batch
			// may already have been applied.
			if (attributeNames[i].equalsIgnoreCase(USERLABEL)) {
				// A null value fails the instanceof test and is rejected as the wrong type.
				if (values[i] instanceof String) {
					MoAttributeValidator.checkStringWithLength((String) values[i], USERLABEL, TDMCC_MO, USERLABEL_MAX_LENGTH, USERLABEL_MIN_LENGTH);
					((StringAttribute) data.getAttribute(USERLABEL)).setValue((String) values[i]);
				} else
					throw new WrongAttributeTypeException(USERLABEL, TDMCC_MO);
			} else {
				throw new NoSuchAttributeException(attributeNames[i], TDMCC_MO);
			}
		}
	}

	/**
	 * Retrieves and returns the value of the OperationalState attribute.
	 * 
	 * @param coordinator
	 *            A Coordinator for transaction handling
	 * @return
	 *         int The value of the OperationalState attribute
	 * @throws MoAccessException
	 */
	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute(OPERATIONALSTATE, coordinator)).intValue();
	}

	/**
	 * Retrieves the userLabel attribute
	 * 
	 * @param coordinator
	 * @return userLabel attribute value
	 * @throws MoAccessException
	 */
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((StringAttribute) data.getAttribute(USERLABEL)).getValue(coordinator);
	}

	/**
	 * Sets the userLabel attribute
	 * 
	 * @param userLabel
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		setAttribute(USERLABEL, userLabel, coordinator);
	}

	/**
	 * Checks that the two Ds0BundleMo references differ and that both have
	 * tdmMode enabled
	 * 
	 * @param ds0BundleMoA
	 *            A Ds0BundleMo instance
	 * @param ds0BundleMoB
	 *            A Ds0BundleMo instance
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private static void checkDs0BundleRelation(Ds0BundleMo ds0BundleMoA, Ds0BundleMo ds0BundleMoB, Coordinator coordinator)
			throws MoAccessException {
		// Relies on equals of the bundle MOs to tell the two ends apart.
		if (ds0BundleMoA.equals(ds0BundleMoB)) {
			throw new OperationNotAllowedException(DS0BUNDLE_MO_REF_A + " and " + DS0BUNDLE_MO_REF_B +
					" can not refer to the same object", TDMCC_MO);
		}

		if (!ds0BundleMoA.getTdmMode(coordinator) || !ds0BundleMoB.getTdmMode(coordinator)) {
			throw new OperationNotAllowedException("tdmMode" +
					" must be enabled for " + DS0BUNDLE_MO_REF_A + " and " + DS0BUNDLE_MO_REF_B, TDMCC_MO);
		}
	}

	/**
	 * Get the name of the MO
	 */
	public String getType() {
		return TDMCC_MO;
	}

	/**
	 * Returns the locally persisted FRO id, not a value read from the proxy.
	 */
	public int getFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute(FROID)).getValue(coordinator);
	}
}
