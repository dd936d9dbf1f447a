package se.elnolia.cello.atm.atm;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.DynamicReserver;
import se.elnolia.cello.mao.DynamicallyReservable;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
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

/** Virtual path link termination instance implementation class.
 * 
 * 
 */
public class VplTpMoImpl extends CelloMao implements VplTpMo, DynamicReserver {

	/** MO data instance for this VplMo */
	private MoData data;

	/** Generic VP connection termination interface to the server EM. */

	private FroProxy genVpCpProxy = null;

	/** MO data revision 60. */
	private static final int MO_DATA_REVISION_60 = 6000;

	/**
	 * Newly created MO data is stamped with this revision, and recovery only accepts data carrying
	 * it, so a new revision needs both places kept in step.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_60;

	/**
	 * Upper bound on VplTp instances, passed to the cardinality check in create.
	 */
	private static final int MAX_NUMBER_OF_VPLTP_HOSTS = 999;

	protected static final int MIN_EXTERNAL_VPI = 0;

	/**
	 * externalVpi is accepted only in the inclusive range 0 to 255, and 0 is also its default
	 * value.
	 */
	protected static final int MAX_EXTERNAL_VPI = 255;

	/**
	 * Key under which this MO persists its own FRO id; getFroId reads it back from the MO data.
	 */
	protected static final String VPL_TP_FRO_ID = "vplTpFroId";

	/**
	 * Parameter name sent to the VP connection termination FRO; it must match the attribute key in
	 * aet_genvpcpmi.
	 */
	protected static final String ATMPORT_FRO_ID = "atmPortFroId";

	/**
	 * Also used to read the traffic descriptor FRO id back from the FRO attributes, so it must
	 * stay equal to the name the FRO reports.
	 */
	protected static final String ATMTD_FRO_ID = "atmTdFroId";

	/** 
	 * Factory method for creating a VplTpMoImpl instance. Validates the attributes, creates the
	 * FRO and initializes the persistent data of the MO.
	 * 
	 * @param parent AtmPort MO
	 * @param attrList userLabel, atmTrafficDescriptor and externalVpi attributes
	 * @param identity unique identity of VplTp MO
	 * @param superior superior MO (not used)
	 * @param coordinator Request coordinator
	 * @param genVpCpProxy Generic VP connection termination interface to the server EM
	 * @return VplTp Managed Object Reference
	 * @throws MoAccessException if failed to create the MO
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList,
			String identity, ManagedObject superior, Coordinator coordinator, FroProxy genVpCpProxy)
			throws MoAccessException {
		//General validations
		MoAttributeValidator.checkTransaction(coordinator);
		// Every check runs before the constructor, so a rejected request never reserves the
		// traffic descriptor or creates a FRO.
		MoAttributeValidator.checkIdentity("VplTp", identity);
		MoAttributeValidator.checkParent(parent, "AtmPort");
		MoAttributeValidator.checkCardinality("VplTp", MAX_NUMBER_OF_VPLTP_HOSTS);

		// Getting and validating user provided attributes
		final String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
				"userLabel", attrList, false, "", "VplTp", USER_LABEL_MAX_LENGTH,
				USER_LABEL_MIN_LENGTH);
		// Mandatory attribute that must refer to an AtmTrafficDescriptor MO; the constructor casts
		// it to Reservable and AtmTrafficDescriptorMo, relying on this check.
		final ManagedObject atmTrafficDescriptorMo = MoAttributeValidator
				.checkAndGetReferenceAttribute2(
						"atmTrafficDescriptor", attrList, true,
						new String[] { "AtmTrafficDescriptor" },
						"VplTp");
		// Mandatory attribute, with the default 0 and the inclusive range MIN_EXTERNAL_VPI to
		// MAX_EXTERNAL_VPI.
		final int externalVpi = MoAttributeValidator.checkAndGetIntegerAttribute("externalVpi",
				attrList, true, MIN_EXTERNAL_VPI, MIN_EXTERNAL_VPI, MAX_EXTERNAL_VPI,
				"VplTp");
		// Any attribute other than the three read above makes create fail.
		MoAttributeValidator.checkOtherAttributes(attrList, "VplTp");
		//All set to create a VplTp MO

		return new VplTpMoImpl(parent, identity, userLabel, atmTrafficDescriptorMo, externalVpi,
				coordinator, genVpCpProxy);
	}

	/**
	 * Constructor for VplTpMoImpl. This constructor instantiates a VplMo and initializes the
	 * MO data instance.
	 * 
	 * @param parent AtmPort Mo reference
	 * @param identity unique identity of VplTp MO
	 * @param userLabel User provided instance alias name
	 * @param atmTrafficDescriptorMo referenced AtmTrafficDescriptor MO
	 * @param externalVpi external VPI value
	 * @param coordinator coordinator instance
	 * @param genVpCpProxy Generic VP connection termination interface to the server EM proxy object
	 * 
	 * @throws MoAccessException MoAccessException
	 */
	private VplTpMoImpl(ManagedObject parent, String identity, String userLabel,
			ManagedObject atmTrafficDescriptorMo, int externalVpi, Coordinator coordinator,
			FroProxy genVpCpProxy) throws MoAccessException {
		// The parent is cast to AtmPortMoImpl below, which relies on checkParent having accepted
		// only an AtmPort.
		super(parent, "VplTp", identity, coordinator);
		// The MO data has to exist before the reservation and FRO calls so that the closing
		// handleTransaction can commit it.
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
		/**
		 * reserve the referenced traffic descriptor to avoid its deletion while in use.
		 */
		((Reservable) atmTrafficDescriptorMo).reserve(this, coordinator);
		// The proxy is stored before it is used so that later getters reach the same FRO service.
		this.genVpCpProxy = genVpCpProxy; //Generic Usage Proxy

		// The FRO stores only the traffic descriptor FRO id, not the MO reference; getAttributes
		// resolves the reference back from this id.
		final int atmTDFroId = ((AtmTrafficDescriptorMo) atmTrafficDescriptorMo)
				.getFroId(coordinator);
		// Deciding params for the FRO attributes
		final ArrayList froParams = new ArrayList();
		// These parameter names match the keys in aet_genvpcpmi: atmPortFroId is 102, atmTdFroId
		// is 103 and externalVpi is 104.
		froParams.add(new SignedIntParameter(ATMPORT_FRO_ID,
				((AtmPortMoImpl) parent).getAtmPortFroId(coordinator)));

		froParams.add(new SignedIntParameter(ATMTD_FRO_ID, atmTDFroId));

		// externalVpi lives only in the FRO and is never persisted in the MO data; reads always go
		// to the FRO.
		froParams.add(new SignedIntParameter("externalVpi", externalVpi));

		//Creating FRO
		final FroData froData = genVpCpProxy.create(coordinator, froParams);

		// Registering persistent data
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Only userLabel and the FRO id are persisted, and the recovery constructor asserts
		// exactly these two.
		data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
		// The FRO id is the handle for every later FRO get, set and delete on this MO.
		data.registerPersistentAttr(new IntegerAttribute(VPL_TP_FRO_ID, false, froData.getFroId()));

		// End the transaction just like a set operation
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * Constructor for VplTpMoImpl. This constructor instantiates a VplTpMoImpl object using the
	 * read-in MO Data. This constructor is called during recovery.
	 * 
	 * @param data MO Data instance
	 * @param genVpCpProxy Generic VP connection termination interface to the server EM proxy object
	 * @throws MoNameAlreadyTakenException MoNameAlreadyTakenException
	 */
	public VplTpMoImpl(MoData data, FroProxy genVpCpProxy) throws MoNameAlreadyTakenException {
		// Recovery does not reserve the traffic descriptor; that reservation is restored
		// afterwards in recoverReservations.
		super(data.getLocalDistinguishedName());
		this.data = data;
		this.genVpCpProxy = genVpCpProxy;
		// Assert presence of expected attributes and types
		MoDataRecoveryHelper migrationHelper = new MoDataRecoveryHelper(this.data, this);
		// Stored data with any revision other than the latest is rejected here, since no migration
		// step is coded.
		migrationHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		// assert the presence of the persisted attributes based on the MO data revision
		migrationHelper.assertAttribute("userLabel");
		// The FRO id must be present, because every FRO access after recovery depends on it.
		migrationHelper.assertAttribute(VPL_TP_FRO_ID);
	}

	/**
	 * Passes a null coordinator, so resolving the descriptor goes through getAttributes and a FRO
	 * read without a transaction.
	 */
	@Override
	public void recoverReservations() throws MoAccessException {
		/**
		 * The reservation of the referenced atmTrafficDescriptor is recovered explicitly.
		 */

		DynamicallyReservable atmTrafficDesc = (DynamicallyReservable) this
				.getAtmTrafficDescriptor(null);
		System.out.println("atmTrafficDesc:" + atmTrafficDesc);
		// The cast in the assignment already throws for a non-reservable object, so in practice
		// only the null test decides here.
		if (atmTrafficDesc != null && atmTrafficDesc instanceof DynamicallyReservable) {
			atmTrafficDesc.recoverReservation(this);
		}

	}

	/**
	 * Gets the attribute value.
	 * 
	 * @param attributeName Attribute name
	 * @param coordinator Request coordinator
	 * @return Return the value of the attribute
	 * @throws MoAccessException If failed to get the value of attribute in mo
	 * @throws NoSuchAttributeException MO operation exception that an attribute does not exist for
	 *             the named MO type
	 * @see ManagedObject#getAttribute(java.lang.String, se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public Object getAttribute(String attributeName, Coordinator coordinator)
			throws MoAccessException, NoSuchAttributeException {
		// getAttributes repeats this read-access handling.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return getAttributes(new String[] { attributeName }, coordinator)[0];
	}

	/**
	 * Gets the attribute value.
	 * 
	 * @param attributeNames names of all attributes
	 * @param coordinator Request coordinator
	 * @return return the list of all attribute values
	 * @throws MoAccessException If failed to get the value of attribute in mo
	 * @see ManagedObject#getAttributes(java.lang.String[],
	 *      se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public Object[] getAttributes(String[] attributeNames, Coordinator coordinator)
			throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		final Object[] values = new Object[attributeNames.length];
		// The FRO attributes are fetched once per call, even when only userLabel is asked for, so
		// every read needs a reachable FRO.
		final Map froAttributes = genVpCpProxy.getAttributes(coordinator, getFroId(coordinator));
		// Names match without regard to case, and an unknown name fails the whole request with no
		// partial result.
		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				values[i] = ((StringAttribute) (data.getAttribute("userLabel"))).getValue(coordinator);
			}
			else if (attributeNames[i].equalsIgnoreCase(getType() + "Id")) {
				// Matches "VplTpId", built from getType.
				values[i] = super.getNamingAttributeValue();
			}
			else if (attributeNames[i].equalsIgnoreCase("operationalState")) {
				SignedIntParameter opState = (SignedIntParameter) froAttributes
						.get("operationalState");
				values[i] = new Integer(opState.getValue());
			}
			else if (attributeNames[i].equalsIgnoreCase("availabilityStatus")) {
				SignedIntParameter availStatus = (SignedIntParameter) froAttributes
						.get("availabilityStatus");
				values[i] = new Integer(availStatus.getValue());
			}
			else if (attributeNames[i].equalsIgnoreCase("externalVpi")) {
				SignedIntParameter externalVpi = (SignedIntParameter) froAttributes
						.get("externalVpi");
				values[i] = new Integer(externalVpi.getValue());
			}
			else if (attributeNames[i].equalsIgnoreCase("atmTrafficDescriptor")) {
				// The reference is resolved from the traffic descriptor FRO id

				final SignedIntParameter atmTDFroId = ((SignedIntParameter) froAttributes
						.get(VplTpMoImpl.ATMTD_FRO_ID));
				// A missing FRO id or an id with no matching descriptor MO both end in
				// ConfigurationMismatchException, never a null reference.
				values[i] = null;
				if (atmTDFroId != null) {
					values[i] = AtmTrafficDescriptorMoImpl
							.lookupInstance(atmTDFroId.getValue(), coordinator);
				}
				if (values[i] == null) {
					throw new ConfigurationMismatchException(
							"Failed to fetch atmTrafficDescriptorId reference ", "VplTp",
							"atmTrafficDescriptorId");
				}
			}
			else if (attributeNames[i].equalsIgnoreCase("pmTransmittedAtmCells")) {
				// PM attributes
				values[i] = new Integer(super.getPmAttribute("pmTransmittedAtmCells",
						coordinator));
			}
			else if (attributeNames[i].equalsIgnoreCase("pmReceivedAtmCells")) {
				// PM counters come from the superclass, not from this FRO.
				values[i] = new Integer(super.getPmAttribute("pmReceivedAtmCells",
						coordinator));
			}
			else if (attributeNames[i].equalsIgnoreCase("currentPmRegister")) {
				values[i] = super.getCurrentPmRegister(coordinator);
			}
			else {
				throw new NoSuchAttributeException(attributeNames[i], "VplTp");
			}

		}
		return values;
	}

	/**
	 * Set the attribute value.
	 * 
	 * @param attributeName Attribute name
	 * @param newAttributeValue New Value of attribute
	 * @param coordinator Request coordinator
	 * @throws MoAccessException if failed to set the attribute value in mo
	 * @see ManagedObject#setAttribute(java.lang.String, java.lang.Object,
	 *      se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public void setAttribute(String attributeName, Object newAttributeValue, Coordinator coordinator)
			throws MoAccessException {
		// setAttributes repeats this write-access handling.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		setAttributes(new String[] { attributeName }, new Object[] { newAttributeValue },
				coordinator);

	}

	/**
	 * Set the list of attributes.
	 * 
	 * @param attributeNames Attribute names
	 * @param newAttributeValues New Value of attributes
	 * @param coordinator Request coordinator
	 * @throws MoAccessException If failed to set the attribute value in mo
	 * @see ManagedObject#setAttributes(java.lang.String[], java.lang.Object[],
	 *      se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public void setAttributes(String[] attributeNames, Object[] newAttributeValues,
			Coordinator coordinator) throws MoAccessException {
		// Changes are collected across all names and pushed to the FRO in one call after the loop.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		final ArrayList froParams = new ArrayList();
		for (int i = 0; i < attributeNames.length; i++) {
			if (attributeNames[i].equalsIgnoreCase("userLabel")) {
				if (!(newAttributeValues[i] instanceof String)) {
					throw new WrongAttributeTypeException("userLabel", "VplTp");
				}
				MoAttributeValidator.checkStringWithLength((String) newAttributeValues[i],
						"userLabel", "VplTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
				((StringAttribute) (data.getAttribute("userLabel")))
						.setValue((String) newAttributeValues[i]);
			}
			else if (attributeNames[i].equalsIgnoreCase("atmTrafficDescriptor")) {
				// The reference cannot be cleared; null is reported as out of range rather than as
				// a wrong type.
				if (newAttributeValues[i] == null) {
					throw new ValueOutOfRangeException("atmTrafficDescriptor", "VplTp");
				}
				if (!(newAttributeValues[i] instanceof AtmTrafficDescriptorMo)) {
					throw new WrongAttributeTypeException("atmTrafficDescriptor", "VplTp");
				}
				// The old descriptor is resolved through the FRO before release, because the MO
				// keeps no reference to it itself.
				AtmTrafficDescriptorMoImpl oldAtmTrafficDesc = ((AtmTrafficDescriptorMoImpl) this
						.getAttribute("atmTrafficDescriptor", coordinator));
				// Release old reference

				oldAtmTrafficDesc.release(this, coordinator);

				// The cast assumes the implementation class; the instanceof check above only tests
				// for the interface.
				AtmTrafficDescriptorMoImpl newAtmTrafficDesc = ((AtmTrafficDescriptorMoImpl) newAttributeValues[i]);
				// The new descriptor is reserved before the FRO is updated, so it cannot be
				// deleted while it is being referenced.
				newAtmTrafficDesc.reserve(this, coordinator);
				froParams.add(new SignedIntParameter(ATMTD_FRO_ID, newAtmTrafficDesc
						.getFroId(coordinator)));
				//Notify
				NotificationSender.instance().pushAVC(this, new String[] { attributeNames[i] },
						new Object[] { newAttributeValues[i] }, coordinator);
			}
			else {
				throw new NoSuchAttributeException(attributeNames[i], "VplTp");
			}
		}
		//Set the FRO attributes
		if (froParams.size() > 0) {
			// The FRO is contacted only when the traffic descriptor changed; a userLabel change
			// stays in the MO data.
			genVpCpProxy.setAttributes(coordinator, getFroId(coordinator), froParams);
		}

	}

	/**
	 * This method is used for deleting the MO.
	 * 
	 * @param coordinator Request coordinator
	 * @throws MoAccessException If MO deletion fails
	 * @see ManagedObject#delete(se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public void delete(Coordinator coordinator) throws MoAccessException {
		// Release, FRO delete, then the MO deletes; getFroId still reads the data, so data.delete
		// has to come last.
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		((Reservable) getAtmTrafficDescriptor(coordinator)).release(this, coordinator);

		// The FRO id is read while the MO data still exists.
		genVpCpProxy.delete(coordinator, getFroId(coordinator), null);

		super.delete(coordinator);

		// Persistent data is removed after the FRO and the framework MO are gone.
		data.delete(coordinator);

	}

	/**
	 * Method for getting the user label. for user readable 
	 * instance name.
	 * 
	 * @param coordinator Request coordinator
	 * @return UserLabel string
	 * @throws MoAccessException If failed to get the value of user label
	 */
	@Override
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return ((StringAttribute) (data.getAttribute("userLabel"))).getValue(coordinator);
	}

	/**
	 * Method for setting the user label.
	 * 
	 * @param userLabel User label string
	 * @param coordinator Request coordinator
	 * @throws MoAccessException If failed to set the value of user label
	 */
	@Override
	public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
		// Routed through setAttribute, so the type and length checks (at most 128 characters)
		// still apply.
		setAttribute("userLabel", userLabel, coordinator);
	}

	/**
	 * Method for getting atmTrafficDescriptor reference
	 * 
	 * @param coord Request coordinator
	 * @return ManagedObject AtmTrafficDescriptorMo MO
	 * @throws MoAccessException MO operation exception that is associated with access
	 */
	@Override
	public ManagedObject getAtmTrafficDescriptor(Coordinator coord) throws MoAccessException {
		// This is a FRO lookup every time, and it throws ConfigurationMismatchException when the
		// descriptor cannot be resolved.
		return (ManagedObject) getAttribute("atmTrafficDescriptor", coord);
	}

	/**
	 * Method for setting AtmTrafficDescriptor reference
	 * 
	 * @param descReference AtmTrafficDescriptorMo value as a Reference
	 * @param coord coordinator
	 * @throws MoAccessException WrongAttributeTypeException if the AVC fail due to wrong type
	 */
	@Override
	public void setAtmTrafficDescriptor(ManagedObject descReference, Coordinator coord)
			throws MoAccessException {
		// Releases the old descriptor and reserves the new one, as in setAttributes.
		setAttribute("atmTrafficDescriptor", descReference, coord);
	}

	/**
	 * This method is used for getting the operational state attribute.
	 * 
	 * @param coordinator Request coordinator
	 * @return operationalState One of the integer values indicates the operational state of MO.
	 * @throws MoAccessException If failed to access the operational state attribute
	 */
	@Override
	public int getOperationalState(Coordinator coordinator) throws MoAccessException {
		// Read live from the FRO on every call.
		return ((Integer) getAttribute("operationalState", coordinator)).intValue();
	}

	/**
	 * This method is used for getting the availability status attribute
	 * 
	 * @param coordinator Request coordinator
	 * @return availabilityStatus One of the integer values indicates the availability state of MO.
	 * @throws MoAccessException If failed to access the availability status attribute
	 */
	@Override
	public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("availabilityStatus", coordinator)).intValue();
	}

	/**
	 * This method is used for getting the external vpi attribute
	 * 
	 * @param coordinator Request coordinator
	 * @return externalVpi
	 * @throws MoAccessException If failed to the external vpi
	 */
	@Override
	public int getExternalVpi(Coordinator coordinator) throws MoAccessException {
		return ((Integer) getAttribute("externalVpi", coordinator)).intValue();
	}

	/**
	 * This method is used for getting the number of received cells
	 * 
	 * @param coordinator Request coordinator
	 * @return Integer value corresponding to the number of received cells
	 * @throws MoAccessException If failed to the number of received cells
	 */
	@Override
	public int getPmReceivedAtmCells(Coordinator coordinator) throws MoAccessException {
		return super.getPmAttribute("pmReceivedAtmCells", coordinator);
	}

	/**
	 * This method is used for getting the number of transmitted cells
	 * 
	 * @param coordinator Request coordinator
	 * @return Integer value corresponding to the number of transmitted cells
	 * @throws MoAccessException If failed to the number of transmitted cells
	 */
	@Override
	public int getPmTransmittedAtmCells(Coordinator coordinator) throws MoAccessException {
		return super.getPmAttribute("pmTransmittedAtmCells", coordinator);
	}

	/**
	 * This method is used for getting Current Pm Register
	 * 
	 * @param coordinator Request coordinator
	 * @return Current Pm Values in the Moinstance
	 * @throws MoAccessException If failed to get Current Pm Registers
	 */
	@Override
	public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException {
		return super.getCurrentPmRegister(coordinator);
	}

	/**
	 * Getting Fro ID corresponding to this VplTp instance
	 * 
	 * @param coord Request coordinator
	 * @return vplTpFroId Fro ID corresponding to VplTp
	 * @throws MoAccessException Failed to retrieve the FroId of this Mo
	 */
	@Override
	public int getFroId(Coordinator coord) throws MoAccessException {
		// The FRO id is the only value read directly from the persisted data.
		data.handleTransaction(coord, MoData.READ_ACCESS);
		return ((IntegerAttribute) (data.getAttribute(VPL_TP_FRO_ID))).getValue(coord);

	}

	/**
	 * This method is used for getting the type of the 
	 * mo. i.e. the which kind of mo. 
	 * 
	 * @return mo type
	 * @see ManagedObject#getType()
	 */
	@Override
	public String getType() {
		// Used to build the naming attribute name "VplTpId".
		return "VplTp";
	}
}
