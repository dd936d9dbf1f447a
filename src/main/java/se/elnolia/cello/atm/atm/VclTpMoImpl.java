/*
 * Models a VclTp managed object under a VpcTp parent whose state is split between persistent
 * MoData and a resource reached through a FroProxy. create validates the attribute list, then the
 * private constructor reserves the traffic descriptor, creates the resource and registers the
 * persistent attributes. The recovery constructor instead rebuilds from stored MoData without
 * touching the resource. Reads route each name to MoData, to one shared fetch from the resource,
 * or to superclass PM counters. A static map shared by all instances links resource fro ids back
 * to objects for lookupInstance.
 */
package se.elnolia.cello.atm.atm;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.DynamicReserver;
import se.elnolia.cello.mao.DynamicallyReservable;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.BooleanAttribute;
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
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * CelloMao implementation of VclTp.
 * 
 */

public class VclTpMoImpl extends CelloMao implements VclTpMo, Reservable, FroInfo, DynamicReserver
{

    /**
     * Persistent store holding userLabel, reservedBy, the resource fro id and counterActivation;
     * each public operation joins it to the caller's transaction through handleTransaction before
     * reading or writing.
     */
    private MoData data;

    /**
     * Resource proxy used for creation, deletion, attribute reads and writes, and the loopback
     * action; set by both constructors.
     */
    private FroProxy genVcCpProxy;

    /**
     * Shared by every instance: filled transactionally by the create constructor, without a
     * coordinator by the recovery constructor, and emptied per entry in delete.
     */
    private static TransactionalFroIdMap froIds = new TransactionalFroIdMap(new ConcurrentTransactionHandler());

    /**
     * Revision stamped on new MoData in the constructor.
     */
    private static final int MO_DATA_REVISION_60 = 6000;

    /**
     * Recovery checks stored data against this value, which currently equals the only revision
     * written.
     */
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_60;

    /**
     * Action code sent to the resource by actionEteLoopBack.
     */
    private static final int AET_VCCPMI_ETE_LOOPBACK = 1;

    /**
     * Node-wide limit passed to checkCardinality in create.
     */
    private static final int MAX_NO_VCL_TP_PER_NODE = 10000;

    /**
     * Per-parent limit passed to checkNoOfSiblings in create.
     */
    private static final int MAX_NO_VCL_TP_PER_PARENT = 5000;

    /**
     * Inclusive bounds for externalVci, so 32 and 65535 are both accepted while 31 is rejected.
     */
    private static final int MIN_EXTERNAL_VCI = 32;

    private static final int MAX_EXTERNAL_VCI = 65535;

    /**
     * Used when counterActivation is absent from the create attribute list.
     */
    private static final boolean DEFAULT_COUNTER_ACTIVATION = false;

    /**
     * Name of the persistent attribute holding this object's resource fro id; getFroId reads it.
     */
    protected static final String VCCP_FRO_ID = "vcCpFroId";

    /**
     * Parameter name for the descriptor fro id, both sent on create or update and read back in
     * getAttributes.
     */
    protected static final String ATMTD_FRO_ID = "atmTDFroId";

    /**
     * Parameter name for the parent's fro id, sent only at creation.
     */
    protected static final String VPCEP_FRO_ID = "vpCepFroId";

    /**
     * Class-level synchronization makes concurrent create calls run one at a time, so sibling
     * counts and the externalVci check are not interleaved with another create here.
     */
    public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String distName, ManagedObject additionalMO,
            Coordinator coordinator, InitialMaoContext context, FroProxy genVcCpProxy) throws MoAccessException
    {
        //initialise checks like shown below
        MoAttributeValidator.checkTransaction(coordinator);
        // Checks run in this order: transaction present, name, parent type, sibling count,
        // node-wide count, then each attribute.
        MoAttributeValidator.checkIdentity("VclTp", distName);
        MoAttributeValidator.checkParent(parent, "VpcTp");
        MoAttributeValidator.checkNoOfSiblings(parent, "VclTp", MAX_NO_VCL_TP_PER_PARENT);
        MoAttributeValidator.checkCardinality("VclTp", MAX_NO_VCL_TP_PER_NODE);

        /* externalVci - mandatory, Unique, range: 32-65535 */
        final int externalVci = MoAttributeValidator.checkAndGetIntegerAttribute("externalVci", attrList, true, 0,
                MIN_EXTERNAL_VCI, MAX_EXTERNAL_VCI, "VclTp");
        // Compared only against VclTp children of the same parent, so equal values under different
        // VpcTp parents are allowed.
        checkExternalVciUniqueness(parent, externalVci, coordinator);
        /* counterActivation - OPTIONAL, boolean, default value false */
        final boolean counterActivation = MoAttributeValidator.checkAndGetBooleanAttribute("counterActivation", attrList, false,
                DEFAULT_COUNTER_ACTIVATION, "VclTp");
        /* atmTrafficDescriptorId - mandatory */
        final AtmTrafficDescriptorMo atmTDMo = (AtmTrafficDescriptorMo) MoAttributeValidator.checkAndGetReferenceAttribute2(
                "atmTrafficDescriptorId", attrList, true, new String[]
                    { "AtmTrafficDescriptor" }, "VclTp");
        /* userLabel - optional */
        final String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "",
                "VclTp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

        //make sure no other (unknown) attributes have been sent in
        MoAttributeValidator.checkOtherAttributes(attrList, "VclTp");

        // All side effects (reservation, resource creation, map entry) happen in the constructor,
        // after every check has passed.
        return new VclTpMoImpl(parent, userLabel, externalVci, atmTDMo, counterActivation, distName, coordinator, context, genVcCpProxy);
    }

    private VclTpMoImpl(ManagedObject parent, String userLabel, int externalVci, AtmTrafficDescriptorMo atmTDMo, boolean counterActivation,
            String distName, Coordinator coordinator, InitialMaoContext context, FroProxy proxy) throws MoAccessException
    {
        // The superclass must be set up first because getLocalDistinguishedName and getType are
        // used below.
        super(parent, "VclTp", distName, coordinator, context);

        genVcCpProxy = proxy;
        // Fresh store for a new object; attributes are registered into it after the resource
        // exists.
        data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
        // AtmTrafficDescriptor is mandatory. We have already checked if atmTDMo is reference to valid MO instance
        atmTDMo.reserve(this, coordinator);
        // externalVci is sent only to the resource and never stored in MoData, so later reads of
        // it query the resource.
        ArrayList<SignedIntParameter> attrList = new ArrayList<SignedIntParameter>();
        attrList.add(new SignedIntParameter("externalVci", externalVci));
        // The cast requires the parent to be a VpcTpMoImpl; its fro id links the new resource to
        // the parent's.
        attrList.add(new SignedIntParameter(VPCEP_FRO_ID, ((VpcTpMoImpl) parent).getVpcTpFroId(coordinator)));

        attrList.add(new SignedIntParameter(ATMTD_FRO_ID, atmTDMo.getFroId(coordinator)));
        // The FroData returned by the resource supplies the fro id that keys this object
        // everywhere else.
        FroData froData = genVcCpProxy.create(coordinator, attrList);
        // Registered under the coordinator so the entry follows the creating transaction.
        froIds.put(froData.getFroId(), this, coordinator);
        data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));
        // Declared with no initial value, so a new object starts unreserved and delete is allowed.
        data.registerPersistentAttr(new ReferenceAttribute("reservedBy", true));
        // The descriptor reference is not stored here; it is recovered from the resource through
        // ATMTD_FRO_ID.
        data.registerPersistentAttr(new IntegerAttribute(VCCP_FRO_ID, false, froData.getFroId()));
        data.registerPersistentAttr(new BooleanAttribute("counterActivation", true, counterActivation));
        data.setRevision(MO_DATA_REVISION_60);
        // Write access is taken only after every attribute is registered.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    }

    /**
     * Order matters: the reservation check and the descriptor read both need the resource and
     * MoData, and getFroId reads MoData, so the resource and map entry are removed before the
     * superclass and data are deleted.
     */
    public void delete(Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        // A non-null reservedBy means another object holds this one, and deletion is refused
        // before anything changes.
        if (getAttribute("reservedBy", coordinator) != null)
        {
            throw new MoReservedNotDeletableException("VclTp");
        }
        ((AtmTrafficDescriptorMoImpl) getAttribute("atmTrafficDescriptorId", coordinator)).release(this, coordinator);
        // Resource deletion precedes map removal, and both use the fro id still readable from
        // MoData.
        genVcCpProxy.delete(coordinator, getFroId(coordinator), null);
        froIds.remove(getFroId(coordinator), coordinator);
        super.delete(coordinator);
        data.delete(coordinator);
    }

    /**
     * Constructor used when recovering after a restart.
     * 
     * @param data
     *            - the recovered MoData.
     * @param context
     *            - the context sent to the MOA
     * @throws MoNameAlreadyTakenException
     */
    public VclTpMoImpl(MoData data, InitialMaoContext context, FroProxy proxy) throws MoNameAlreadyTakenException
    {
        // Recovery path: no coordinator is available and no resource is created; the existing fro
        // id is reused.
        super(data.getLocalDistinguishedName(), context);

        this.data = data;
        genVcCpProxy = proxy;
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        // Rejects stored data whose revision does not match the latest one.
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        // Each persistent attribute must be present in the recovered data, mirroring those
        // registered in the create constructor.
        helper.assertAttribute(VCCP_FRO_ID);
        helper.assertAttribute("userLabel");
        helper.assertAttribute("reservedBy");
        helper.assertAttribute("counterActivation");

        // Populate froIds map with transient data
        froIds.put(((IntegerAttribute) this.data.getAttribute(VCCP_FRO_ID)).getValue(null), this);
    }

    /**
     * Runs after restart to restore the descriptor reservation; the descriptor is resolved through
     * getAttribute with a null coordinator, which asks the resource for its fro id.
     */
    @Override
    public void recoverReservations() throws MoAccessException
    {
        // restore reservations done across all persistent attributes

        // only has one referenced mo: atmTDMo.
        ManagedObject mo = (ManagedObject) getAttribute("atmTrafficDescriptorId", null);

        // Only a non-null descriptor that implements DynamicallyReservable is asked to recover its
        // reservation; otherwise nothing happens.
        if (mo != null)
        {
            // it has the attribute and it is not null
            if (mo instanceof DynamicallyReservable)
            {
                // it is a DynamicallyReservable.
                ((DynamicallyReservable) mo).recoverReservation(this);
            }
        }

    }

    /** {@inheritDoc} */
    @Override
    public String getUserLabel(Coordinator coordinator) throws MoAccessException
    {
        return (String) getAttribute("userLabel", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException
    {
        // Goes through setAttributes, where the type and length of the label are checked.
        setAttribute("userLabel", userLabel, coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException
    {
        // Value comes from the resource, not MoData; the cast unboxes the Integer built in
        // getAttributes.
        return (Integer) getAttribute("availabilityStatus", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public boolean getCounterActivation(Coordinator coordinator) throws MoAccessException
    {
        return (Boolean) getAttribute("counterActivation", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public void setCounterActivation(boolean counterActivation, Coordinator coordinator) throws MoAccessException
    {
        // Through setAttributes, so nothing happens when the value equals the stored one.
        setAttribute("counterActivation", counterActivation, coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int getOperationalState(Coordinator coordinator) throws MoAccessException
    {
        return (Integer) getAttribute("operationalState", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public String getVclTpId(Coordinator coordinator) throws MoAccessException
    {
        // Matches the getType() + "Id" branch case-insensitively and returns the naming attribute.
        return (String) getAttribute("VclTpId", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int getExternalVci(Coordinator coordinator) throws MoAccessException
    {
        // Read from the resource on every call, since externalVci is kept only there.
        return (Integer) getAttribute("externalVci", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException
    {
        return (ManagedObject) getAttribute("reservedBy", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int getPmReceivedAtmCells(Coordinator coordinator) throws MoAccessException
    {
        return (Integer) getAttribute("pmReceivedAtmCells", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int getPmTransmittedAtmCells(Coordinator coordinator) throws MoAccessException
    {
        return (Integer) getAttribute("pmTransmittedAtmCells", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int[] getPmBwUtilizationTx(Coordinator coordinator) throws MoAccessException
    {
        // Returns the raw int array from the superclass, whereas getAttributes boxes the same data
        // into Integer[].
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return super.getPmIntArrayAttribute("pmBwUtilizationTx", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public int[] getPmBwUtilizationRx(Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return super.getPmIntArrayAttribute("pmBwUtilizationRx", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public ManagedObject getAtmTrafficDescriptorId(Coordinator coordinator) throws MoAccessException
    {
        return (ManagedObject) getAttribute("atmTrafficDescriptorId", coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public void setAtmTrafficDescriptorId(ManagedObject atmTrafficDescriptorId, Coordinator coordinator) throws MoAccessException
    {
        // Through setAttributes, which releases the old descriptor and reserves the new one.
        setAttribute("atmTrafficDescriptorId", atmTrafficDescriptorId, coordinator);
    }

    /**
     * Single-name form of getAttributes; unknown names throw NoSuchAttributeException instead of
     * returning null.
     */
    @Override
    public Object getAttribute(String attrName, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException
    {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return getAttributes(new String[]
            { attrName }, coordinator)[0];
    }

    /**
     * Results follow the order of attrNames; names match case-insensitively, and the resource is
     * queried at most once per call.
     */
    @Override
    public Object[] getAttributes(String[] attrNames, Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Object[] attrValues = new Object[attrNames.length];
        // attributes fetched from the resource, retrieved at most once per call
        Map attrFromRes = null;
        for (int i = 0; i < attrNames.length; i++)
        {
            if (attrNames[i].equalsIgnoreCase("userLabel"))
            {
                attrValues[i] = ((StringAttribute) data.getAttribute("userLabel")).getValue(coordinator);
            }
            else if (attrNames[i].equalsIgnoreCase("reservedBy"))
            {
                attrValues[i] = ((ReferenceAttribute) data.getAttribute("reservedBy")).getValue(coordinator);
            }
            else if (attrNames[i].equalsIgnoreCase(getType() + "Id"))
            {
                // Matches "VclTpId" in any case and returns the naming value held by the
                // superclass.
                attrValues[i] = super.getNamingAttributeValue();
            }
            else if (attrNames[i].equalsIgnoreCase("operationalState"))
            {
                // The first resource-backed name triggers the fetch and later ones reuse it;
                // asking for operationalState, availabilityStatus and externalVci together makes
                // one proxy call.
                attrFromRes = getAttrFromRes(attrFromRes, coordinator);
                SignedIntParameter state = (SignedIntParameter) attrFromRes.get("operationalState");
                attrValues[i] = new Integer(state.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("availabilityStatus"))
            {
                attrFromRes = getAttrFromRes(attrFromRes, coordinator);
                SignedIntParameter status = (SignedIntParameter) attrFromRes.get("availabilityStatus");
                attrValues[i] = new Integer(status.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("counterActivation"))
            {
                attrValues[i] = ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(coordinator);
            }
            else if (attrNames[i].equalsIgnoreCase("externalVci"))
            {
                attrFromRes = getAttrFromRes(attrFromRes, coordinator);
                SignedIntParameter externalVci = (SignedIntParameter) attrFromRes.get("externalVci");
                attrValues[i] = new Integer(externalVci.getValue());
            }
            else if (attrNames[i].equalsIgnoreCase("atmTrafficDescriptorId"))
            {
                attrFromRes = getAttrFromRes(attrFromRes, coordinator);
                SignedIntParameter atmTDFroId = (SignedIntParameter) attrFromRes.get(ATMTD_FRO_ID);
                // Maps the descriptor fro id from the resource back to its managed object through
                // that class's lookup.
                attrValues[i] = AtmTrafficDescriptorMoImpl.lookupInstance(atmTDFroId.getValue(), coordinator);
                if (attrValues[i] == null)
                {
                    // A fro id with no registered descriptor means the resource and the managed
                    // objects disagree, and the whole call fails.
                    throw new ConfigurationMismatchException("Failed to fetch " + "atmTrafficDescriptorId" + " reference ",
                            "VclTp", "atmTrafficDescriptorId");
                }
            }
            else if (attrNames[i].equalsIgnoreCase("pmTransmittedAtmCells"))
            {
                // PM counter values come from the superclass, not from the resource map.
                attrValues[i] = new Integer(super.getPmAttribute("pmTransmittedAtmCells", coordinator));
            }
            else if (attrNames[i].equalsIgnoreCase("pmReceivedAtmCells"))
            {
                attrValues[i] = new Integer(super.getPmAttribute("pmReceivedAtmCells", coordinator));
            }
            else if (attrNames[i].equalsIgnoreCase("pmBwUtilizationTx"))
            {
                // The int array is boxed element by element so the result holds only objects; an
                // empty array stays empty.
                int[] array = super.getPmIntArrayAttribute("pmBwUtilizationTx", coordinator);
                Integer[] attributeValue = new Integer[array.length];
                for (int j = 0; j < array.length; j++)
                {
                    attributeValue[j] = new Integer(array[j]);
                }
                attrValues[i] = attributeValue;
            }
            else if (attrNames[i].equalsIgnoreCase("pmBwUtilizationRx"))
            {
                int[] array = super.getPmIntArrayAttribute("pmBwUtilizationRx", coordinator);
                Integer[] attributeValue = new Integer[array.length];
                for (int j = 0; j < array.length; j++)
                {
                    attributeValue[j] = new Integer(array[j]);
                }
                attrValues[i] = attributeValue;
            }
            else
            if (attrNames[i].equalsIgnoreCase("currentPmRegister"))
            {
                attrValues[i] = super.getCurrentPmRegister(coordinator);
            }
            else
            {
                // Any unknown name aborts the call, so no partial result is returned.
                throw new NoSuchAttributeException(attrNames[i], "VclTp");
            }
        }

        return attrValues;
    }

    /**
     * Lazy cache helper: returns the map unchanged if present, otherwise fetches it; callers must
     * assign the result back for reuse.
     */
    private Map getAttrFromRes(Map attrFromRes, Coordinator coordinator)
            throws MoAccessException
    {
        if (attrFromRes == null)
        {
            attrFromRes = getVcAttributes(coordinator);
        }
        return attrFromRes;
    }

    private Map getVcAttributes(Coordinator coordinator) throws MoAccessException
    {
        // Fetches every resource attribute for this object's fro id in one request.
        return genVcCpProxy.getAttributes(coordinator, getFroId(coordinator));
    }

    /**
     * Single-name form of setAttributes.
     */
    @Override
    public void setAttribute(String attrName, Object attrValue, Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        setAttributes(new String[]
            { attrName }, new Object[]
            { attrValue }, coordinator);
    }

    /**
     * Only userLabel, atmTrafficDescriptorId and counterActivation are writable; entries run in
     * order, so a failure on a later name throws after earlier ones were written, and descriptor
     * changes reach the resource in one request after the loop.
     */
    @Override
    public void setAttributes(String[] attrNames, Object[] attrValues, Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        ArrayList<SignedIntParameter> attrList = new ArrayList<SignedIntParameter>();
        for (int i = 0; i < attrNames.length; i++)
        {
            if (attrNames[i].equalsIgnoreCase("userLabel"))
            {
                // The type check comes before the length check so the cast below cannot fail.
                if (!(attrValues[i] instanceof String))
                    throw new WrongAttributeTypeException("userLabel", "VclTp");
                MoAttributeValidator.checkStringWithLength((String) attrValues[i], "userLabel", "VclTp",
                        USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                ((StringAttribute) data.getAttribute("userLabel")).setValue((String) attrValues[i]);
            }
            else if (attrNames[i].equalsIgnoreCase("atmTrafficDescriptorId"))
            {
                // Null is rejected because the descriptor is mandatory.
                if (attrValues[i] == null)
                {
                    throw new ValueOutOfRangeException("atmTrafficDescriptorId", "VclTp");
                }
                if (!(attrValues[i] instanceof AtmTrafficDescriptorMo))
                {
                    throw new WrongAttributeTypeException("atmTrafficDescriptorId", "VclTp");
                }
                ((AtmTrafficDescriptorMoImpl) getAttribute("atmTrafficDescriptorId", coordinator)).release(this, coordinator);
                // The old descriptor was read from the resource and released above before the new
                // one is reserved; passing the same descriptor releases and then reserves it
                // again.
                AtmTrafficDescriptorMoImpl atmTD = ((AtmTrafficDescriptorMoImpl) attrValues[i]);
                atmTD.reserve(this, coordinator);
                // Queued rather than sent immediately; the resource keeps the old fro id until the
                // call after the loop.
                attrList.add(new SignedIntParameter(ATMTD_FRO_ID, atmTD.getFroId(coordinator)));
                // Only descriptor changes push an attribute value change notification here.
                NotificationSender.instance().pushAVC(this, new String[]
                    { attrNames[i] }, new Object[]
                    { attrValues[i] }, coordinator);
            }
            else if (attrNames[i].equalsIgnoreCase("counterActivation"))
            {
                if (!(attrValues[i] instanceof Boolean))
                {
                    throw new WrongAttributeTypeException("counterActivation", "VclTp");
                }
                boolean counterActivation = ((Boolean) attrValues[i]).booleanValue();
                // Acts only on a change: stored false and new false does nothing, while new true
                // updates MoData and calls setPdfCounterActivation(true).
                if (counterActivation != ((BooleanAttribute) data.getAttribute("counterActivation")).getValue(coordinator))
                {
                    ((BooleanAttribute) data.getAttribute("counterActivation")).setValue(counterActivation);
                    super.setPdfCounterActivation(counterActivation, coordinator);
                }
            }
            else
            {
                // Read-only names such as externalVci or operationalState are rejected here too.
                throw new NoSuchAttributeException(attrNames[i], "VclTp");
            }
        }
        // The proxy is called only when a descriptor change was queued.
        if (attrList.size() > 0)
        {
            genVcCpProxy.setAttributes(coordinator, getFroId(coordinator), attrList);
        }
    }

    @Override
    public boolean actionEteLoopBack(Coordinator coordinator) throws MoAccessException
    {
        // The action takes write access even though it changes no attribute.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        try
        {
            // Only FroRequestFailedException becomes false; no coordinator is passed to the
            // resource.
            genVcCpProxy.actionWithCfm(null, getFroId(coordinator), AET_VCCPMI_ETE_LOOPBACK, null);
        } catch (FroRequestFailedException e)
        {
            return false;
        }
        return true;
    }

    @Override
    public void reserve(ManagedObject reservedBy, Coordinator coordinator) throws MoAccessException
    {
        // Reservation state is the persistent reservedBy attribute, which delete checks.
        ReservableImpl.reserve(reservedBy, coordinator, data, "reservedBy");
    }

    @Override
    public void release(ManagedObject releasedBy, Coordinator coordinator) throws MoAccessException
    {
        ReservableImpl.release(releasedBy, coordinator, data, "reservedBy");
    }

    /**
     * Constant type name, also used to build the naming attribute name in getAttributes.
     */
    public String getType()
    {
        return "VclTp";
    }

    public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException
    {
        return super.getCurrentPmRegister(coordinator);
    }

    @Override
    public int getFroId(Coordinator coordinator) throws MoAccessException
    {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        // Reads the persistent fro id, so it works before any resource query.
        return ((IntegerAttribute) data.getAttribute(VCCP_FRO_ID)).getValue(coordinator);
    }

    @Override
    public boolean hasPdfActivationAttribute() throws MoAccessException
    {
        // Returns true for every instance.
        return true;
    }

    /**
     * Visits each child of the parent, reading externalVci only from VclTp children through their
     * resources; with siblings at 32 and 40, a new value of 40 throws AttrValueNotUniqueException.
     */
    private static void checkExternalVciUniqueness(ManagedObject parentMo, int externalVciValue, Coordinator coordinator) throws MoAccessException
    {
        MoIterator moi = parentMo.getChildren();
        while (moi.hasMoreElements())
        {
            ManagedObject vclMo = moi.nextMo();
            if (vclMo.getType().equals("VclTp"))
            {
                int externalVci = (Integer) vclMo.getAttribute("externalVci", coordinator);
                if (externalVciValue == externalVci)
                { // externalVci must be unique within the Vpc
                    throw new AttrValueNotUniqueException("externalVci" + " externalVci is not Unique within the Virtual Path",
                            "VclTp");
                }
            }
        }
    }

    /**
     * Resolves a resource fro id to its object through the shared map filled by the constructors.
     */
    public static VclTpMoImpl lookupInstance(int vcCpFroId, Coordinator coordinator) throws TransactionRequiredException
    {
        return (VclTpMoImpl) froIds.get(vcCpFroId, coordinator);
    }

}
