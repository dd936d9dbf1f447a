/*
 * Keeps an AtmPort managed object in step with a FRO object reached through a FroProxy. Creation
 * validates the attributes, reserves traffic on the server object given as "uses", creates the FRO
 * with the server id, server type, HEC mode and loopback setting, and persists the user label and
 * FRO id in MoData; the recovery constructor rebuilds the object from stored MoData instead. Reads
 * combine those persistent attributes with live FRO attributes and PM counters fetched per call,
 * while writes to loopbackDetection or uses push server id, type and loopback value back to the
 * FRO and then send an attribute value change. Each public operation first calls handleTransaction
 * on the MoData to join the coordinator's transaction.
 */
package se.elnolia.cello.atm.atm;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.atm.terminations.Ds0BundleMoImpl;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.PhysPathTermRepository;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoHasChildrenException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pdhsdhtrans.AtmPortBuildIF;
import se.elnolia.cello.pdhsdhtrans.TrafficReservable;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

public class AtmPortMoImpl extends CelloMao implements AtmPortMo, AtmPortBuildIF {

    private MaoFroIndicationHandler indicationHandler = null;
    private FroProxy atmPortProxy = null;
    /**
     * Static, so it is shared by every AtmPort instance; it is filled lazily by
     * getPhysPathTermRepository and used to resolve physical-port servers in getAttributes.
     */
    private static PhysPathTermRepository terms = null;
    /**
     * Holds only the persistent attributes "userLabel" and "froId"; every other attribute is read
     * from the FRO through the proxy on each call.
     */
    private MoData data;

    private static final int MO_DATA_REVISION_30 = 3000;
    private static final int MO_DATA_REVISION_35 = 3500;
    private static final int MO_DATA_REVISION_51 = 5100;
    /**
     * The latest revision is stamped on new MoData at creation and asserted on recovery, so stored
     * data must carry 5100 to be recovered.
     */
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_51;

    protected static final String ATM_PORT_FRO_ID = "atmPortFroId";
    /**
     * FRO attribute keys for the server's FRO id and server type; the same keys are written when
     * the FRO is created or updated and read back when "uses" is resolved.
     */
    protected static final String AET_ATMPORTMI_SERVER_ID = "usesFroId";
    protected static final String AET_ATMPORTMI_SERVER_TYPE = "usesType";
    protected static final String AET_ATMPORTMI_VPI = "vpi";
    protected static final String AET_ATMPORTMI_VCI = "vci";
    protected static final String AET_ATMPORTMI_PTI = "pti";
     
    /**
     * Field order vpi, vci, pti must match the order of the values array built in
     * getValueOfLastCellWithUnexp.
     */
    private static final String[] VALUE_OF_LAST_CELL_WITH_UNEXP_NAME = {AET_ATMPORTMI_VPI, AET_ATMPORTMI_VCI, AET_ATMPORTMI_PTI};
    private static final boolean DEFAULT_HEC_CORRECTION_MODE = true;
    private static final String DEFAULT_USER_LABEL = "";
    public static final int DEFAULT_LOOPBACK_DETECTION= 0;

    /**
     * Codes stored in the FRO's usesType attribute; PHYPORT is the fallback for any server whose
     * type is neither "Ds0Bundle" nor "ImaGroup".
     */
    private static final int SERVERTYPE_PHYPORT = 1;
    private static final int SERVERTYPE_DS0BUNDLE = 2;
    private static final int SERVERTYPE_IMAGROUP = 3;

    /**
     * Static and synchronized, so creations through this method run one at a time. Validation runs
     * in full before the constructor, so a bad attribute throws before any reservation or FRO
     * exists.
     */
    public static synchronized ManagedObject create(ManagedObject parent, AttrList attrs, String id, ManagedObject setuses, Coordinator coordinator,
                                   InitialMaoContext maoContext, FroProxy atmPortProxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException {

        MoAttributeValidator.checkTransaction(coordinator);
        MoAttributeValidator.checkParent(parent,"TransportNetwork");
        MoAttributeValidator.checkIdentity("AtmPort", id);
        // Also removes the "uses" entry from attrs, so the later checkOtherAttributes call only
        // sees the remaining entries.
        ManagedObject uses = checkAndGetUses(attrs);
        // userLabel is optional, defaults to an empty string, and must lie within the inherited
        // USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH bounds.
        String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrs, false, DEFAULT_USER_LABEL, "AtmPort", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        boolean hecCorrectionMode = MoAttributeValidator.checkAndGetBooleanAttribute("hecCorrectionMode", attrs, false, DEFAULT_HEC_CORRECTION_MODE, "AtmPort");
        // Optional, defaults to 0, and must lie in the range LoopbackDetection.DISABLED to
        // LoopbackDetection.ENABLED.
        int loopbackDetection = MoAttributeValidator.checkAndGetIntegerAttribute("loopbackDetection", attrs, false, DEFAULT_LOOPBACK_DETECTION, LoopbackDetection.DISABLED, LoopbackDetection.ENABLED, "AtmPort");
        MoAttributeValidator.checkOtherAttributes(attrs, "AtmPort");
        return new AtmPortMoImpl(parent,uses, userLabel, hecCorrectionMode, loopbackDetection, id, coordinator, maoContext, atmPortProxy, indicationHandler);
    }

    private AtmPortMoImpl(ManagedObject parent, ManagedObject uses, String userLabel, boolean hecCorrectionMode, int loopbackDetection, String id, Coordinator coordinator, InitialMaoContext maoContext, FroProxy atmPortProxy, MaoFroIndicationHandler indicationHandler) throws MoAccessException{
        super(parent, "AtmPort", id, coordinator, maoContext);

        // The MoData is created and given the latest revision before any attribute is registered
        // on it.
        data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
        this.atmPortProxy = atmPortProxy;
        this.indicationHandler = indicationHandler;
        data.setRevision(MO_DATA_REVISION_LATEST);

        data.registerPersistentAttr(new StringAttribute("userLabel", true, userLabel));

        // Server type is chosen by the server's type name: "Ds0Bundle" gives 2, "ImaGroup" gives
        // 3, and any other name keeps the default 1.
        int usestype = SERVERTYPE_PHYPORT;
        int type = 0;
        ((TrafficReservable) uses).trafficReserve(coordinator, this);
        int usesfroid = ((TrafficReservable) uses).getFroId(coordinator);
        if (((TrafficReservable) uses).getType().equals("Ds0Bundle"))  {
        	usestype = SERVERTYPE_DS0BUNDLE;
       	}
        if (((TrafficReservable) uses).getType().equals("ImaGroup"))  {
        	usestype = SERVERTYPE_IMAGROUP;
        }           
        // createAtmPortFro already registers for notifications on this froId, and the
        // registerForNotifications call at the end of this constructor registers a second time for
        // the same id.
        int atmPortFroId = createAtmPortFro(coordinator, usesfroid, usestype, MaoFroTypeConverter.boolean2int(hecCorrectionMode), loopbackDetection);
        // The FRO id is persisted so that later calls and the recovery constructor can find the
        // FRO without asking the proxy.
        data.registerPersistentAttr(new IntegerAttribute("froId", false, atmPortFroId));

        // Joins the transaction with write access only after both persistent attributes are
        // registered.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        this.indicationHandler.registerForNotifications(coordinator, this, atmPortFroId);
    }

    /**
     * The recovery constructor that will be called from the factory at startup.
     *
     * @param data
     *            MoData
     * @param atmPortProxy
     *            The proxy used to access the FRO object
     */
    public AtmPortMoImpl(MoData data, InitialMaoContext maoContext, FroProxy atmPortProxy, MaoFroIndicationHandler indicationHandler) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName(), maoContext);
        this.atmPortProxy = atmPortProxy;
        this.indicationHandler = indicationHandler;
        this.data = data;
        // Assert attributes

        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        // Recovery stops here with an exception from the helper if the stored revision or either
        // persistent attribute does not match. Only after these checks does the object register
        // for FRO notifications.
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        recoveryHelper.assertAttribute("froId");
        recoveryHelper.assertAttribute("userLabel");
        // Registers with a null coordinator, because no transaction is passed to the recovery
        // path; the FRO id comes straight from the recovered data.
        this.indicationHandler.registerForNotifications(null, this, ((IntegerAttribute)this.data.getAttribute("froId")).getValue(null));
    }
    /**
     * {@inheritDoc}
     */
    public void delete(Coordinator coordinator) throws MoAccessException {

        // Steps run in a fixed order: "uses" is read from the FRO, so it must be released before
        // the FRO is deleted, and the FRO id is read from MoData, so data.delete must come last.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        // Check for children
        MoIterator childIt = getChildren();
        // A port with any child is refused before any state changes.
        if (childIt != null && childIt.size() > 0) {
            throw new MoHasChildrenException(this);
        }
        
        // "uses" is resolved live from the FRO; it is null when no server object matches the
        // stored id, and then no release is attempted.
        TrafficReservable uses = (TrafficReservable)getAttribute("uses", coordinator);
        if (uses != null) {
            uses.trafficRelease(coordinator, this);
        }
        
        // Delete FRO
        atmPortProxy.delete(coordinator, getAtmPortFroId(coordinator), null);
        indicationHandler.deregisterForNotifications(coordinator, getAtmPortFroId(coordinator));
        // Delete phantom
        super.delete(coordinator);
        data.delete(coordinator);
    }

    // Get attributes
    /**
     * {@inheritDoc}
     */
    public String getUserLabel(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        // Served from MoData alone, with no call to the proxy.
        return ((StringAttribute) this.data.getAttribute("userLabel")).getValue(coordinator);
    }

    /**
     * {@inheritDoc}
     */
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
        // Goes through setAttributes so the type and length checks apply.
        setAttribute("userLabel", userLabel, coordinator);
    }

    /**
     * {@inheritDoc}
     */
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
        // Like the other getters routed through getAttribute, this fetches the whole FRO attribute
        // map and the PM data on every call.
        return ((Integer)getAttribute("availabilityStatus", coordinator)).intValue();
    }

     /**
     * {@inheritDoc}
     */
    public int getOperationalState(Coordinator coordinator) throws MoAccessException {
        return ((Integer)getAttribute("operationalState", coordinator)).intValue();
    }

    /**
     * {@inheritDoc}
     */
    public int getAtmPortFroId(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        return ((IntegerAttribute) this.data.getAttribute("froId")).getValue(coordinator);
    }

    /**
     * {@inheritDoc}
     */
    public String getAtmPortId(Coordinator coordinator) throws MoAccessException {
    	// "AtmPortId" matches the getType()+"Id" branch in getAttributes, which returns the naming
    	// attribute.
    	return (String)getAttribute("AtmPortId", coordinator);
    }

     /**
     * {@inheritDoc}
     */
    public int getPmTransmittedAtmCells(Coordinator coordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmTransmittedAtmCells", coordinator)).intValue();
    }
    
    /**
     * {@inheritDoc}
     */
    public int getPmReceivedAtmCells(Coordinator coordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmReceivedAtmCells", coordinator)).intValue();
    }
    
    /**
     * {@inheritDoc}
     */
    public Struct getValueOfLastCellWithUnexp(Coordinator coordinator) throws MoAccessException {
   	       // Returns null when the PM data has no valueOfLastCellWithUnexp struct.
   	       return (Struct)getAttribute("valueOfLastCellWithUnexp", coordinator); 
    }
    
    /**
     * {@inheritDoc}
     */
    public ManagedObject getUses(Coordinator coordinator) throws MoAccessException {
        return (ManagedObject) getAttribute("uses", coordinator);
    }
    
    /**
     * {@inheritDoc}
     */
    public void setUses(ManagedObject uses, Coordinator coordinator) throws MoAccessException {
        setAttribute("uses", uses, coordinator);
    }
    
    /**
     * {@inheritDoc}
     */
    public int getPmSecondsWithUnexp(Coordinator coordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSecondsWithUnexp", coordinator)).intValue();
    }

    /**
     * {@inheritDoc}
     */
    public boolean getHecCorrectionMode(Coordinator coordinator) throws MoAccessException {
        return ((Boolean)getAttribute("hecCorrectionMode", coordinator)).booleanValue();
    }
    
    /**
     * {@inheritDoc}
     */
    public int getLoopbackDetection(Coordinator coordinator) throws MoAccessException {
         return ((Integer)getAttribute("loopbackDetection", coordinator)).intValue();
    }

    /**
     * {@inheritDoc}
     */
        public void setLoopbackDetection(int loopbackDetection, Coordinator coordinator) throws MoAccessException {
        // Boxed because setAttributes rejects anything that is not an Integer for this name.
        setAttribute("loopbackDetection", new Integer(loopbackDetection), coordinator);
    }
     
    // Generic get/set
    /**
     * {@inheritDoc}
     */
    public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException, NoSuchAttributeException {
        // Wraps one name into a single-element batch; an unknown name makes getAttributes throw
        // NoSuchAttributeException.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        String[] names = new String[1];
        names[0] = name;
        Object[] values = getAttributes(names, coordinator);

        return values[0];
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getAttributes(String[] names, Coordinator coordinator) throws MoAccessException {
        // The FRO attribute map and PM data are fetched once for the whole batch, even when only
        // MoData-backed names are asked for. Names match case-insensitively, and the first unknown
        // name throws, so no partial array is returned.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        Object[] values = new Object[names.length];

        // Retrieve attributes
        Map attributes = atmPortProxy.getAttributes(coordinator, getAtmPortFroId(coordinator));
        PmData atmPortPmData = atmPortProxy.getPmAttributes(coordinator, getAtmPortFroId(coordinator));

        for (int i = 0; i < names.length; i++) {
            
            if (names[i].equalsIgnoreCase("userLabel")) {
                values[i] = ((StringAttribute) this.data.getAttribute("userLabel")).getValue(coordinator);
            } else if (names[i].equalsIgnoreCase("froId")) {
                values[i] = new Integer(((IntegerAttribute) this.data.getAttribute("froId")).getValue(coordinator));
            } else if (names[i].equalsIgnoreCase(getType()+"Id")) {
                // getType() is "AtmPort", so this branch answers "AtmPortId" in any letter case.
                values[i] = super.getNamingAttributeValue();
            } else if (names[i].equalsIgnoreCase("loopbackDetection")) {
            	SignedIntParameter loopbackDetection = (SignedIntParameter) attributes.get("loopbackDetection");
                values[i] = new Integer(loopbackDetection.getValue());
            } else if (names[i].equalsIgnoreCase("uses")) {
                // The FRO stores the server as a type code and FRO id; for example usesType 2 with
                // usesFroId 17 resolves through Ds0BundleMoImpl.lookupInstance(17, coordinator).
                int usestype = ((SignedIntParameter)attributes.get(AET_ATMPORTMI_SERVER_TYPE)).getValue();
                int usesfroid = ((SignedIntParameter)attributes.get(AET_ATMPORTMI_SERVER_ID)).getValue();
                Object uses = null;
            
                switch (usestype) {
                    case SERVERTYPE_DS0BUNDLE:
                        uses = Ds0BundleMoImpl.lookupInstance(usesfroid, coordinator);
                        break;
                    case SERVERTYPE_IMAGROUP:
                        uses = ImaGroupMoImpl.lookupInstance(usesfroid, coordinator);
                        break;
                    default:
                        // Covers SERVERTYPE_PHYPORT and any other code not listed above.
                        uses = getPhysPathTermRepository().lookupInstance(usesfroid, coordinator);
                }
                // A missing server is logged and returned as null rather than thrown.
                if (uses == null) {
                    MessageLog.traceError(getClass(), "getAttributes uses: corresponding froId=" + usesfroid +
                        		" not found in MO of type=" + usestype); 
                }
                values[i] = uses;
            } else if (names[i].equalsIgnoreCase("hecCorrectionMode")) {
            	// Turns the FRO's integer back into a boolean, the inverse of the boolean2int
            	// conversion used when the FRO was created.
            	values[i] = MaoFroTypeConverter.int2boolean(((SignedIntParameter)attributes.get("hecCorrectionMode")).getValue());
            } else if (names[i].equalsIgnoreCase("availabilityStatus")) {
                SignedIntParameter availabilityStatus = (SignedIntParameter) attributes.get("availabilityStatus");
                values[i] = new Integer(availabilityStatus.getValue());
            } else if (names[i].equalsIgnoreCase("operationalState")) {
                SignedIntParameter operationalState = (SignedIntParameter) attributes.get("operationalState");
                values[i] = new Integer(operationalState.getValue());
            } else if (names[i].equalsIgnoreCase("pmTransmittedAtmCells")) {
                // PM counters come from the PmData fetched above, not from the attribute map.
                values[i] = new Integer(atmPortPmData.getValue("pmTransmittedAtmCells"));
            } else if (names[i].equalsIgnoreCase("pmReceivedAtmCells")) {
                values[i] = new Integer(atmPortPmData.getValue("pmReceivedAtmCells"));
            } else if (names[i].equalsIgnoreCase("pmSecondsWithUnexp")) {
                values[i] = new Integer(atmPortPmData.getValue("pmSecondsWithUnexp"));
            }  else if (names[i].equalsIgnoreCase("valueOfLastCellWithUnexp")) {
                values[i] = getValueOfLastCellWithUnexp((StructParameter)atmPortPmData.get("valueOfLastCellWithUnexp"));
            } else {
                throw new NoSuchAttributeException(names[i], "AtmPort");
            }
        }
            
        return values;
    }

    /**
     * {@inheritDoc}
     */
    public String getType() {
        return "AtmPort";
    }

  
    /**
     * Copies vpi, vci and pti from the PM struct into a three-field Struct whose field names come
     * from VALUE_OF_LAST_CELL_WITH_UNEXP_NAME. It returns null when the parameter is null.
     */
    private Struct getValueOfLastCellWithUnexp(StructParameter parameterStruct) throws MoAccessException {
    	StructImpl structImpl = null;
    	if (parameterStruct != null) {
    		Object[] values = new Object[3];
    		int vpi = ((SignedIntParameter)parameterStruct.get(AET_ATMPORTMI_VPI)).getValue();
    		values[0] = new Integer(vpi);
    		int vci = ((SignedIntParameter)parameterStruct.get(AET_ATMPORTMI_VCI)).getValue();
    		values[1] = new Integer(vci);
    		int pti = ((SignedIntParameter)parameterStruct.get(AET_ATMPORTMI_PTI)).getValue();
    		values[2] = new Integer(pti);
    	 
    		structImpl = new StructImpl(VALUE_OF_LAST_CELL_WITH_UNEXP_NAME, values);
    	}
    	
    	return structImpl;
    }
    
    
    // ---------------------------------------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------------------------------------

    private static ManagedObject checkAndGetUses(AttrList attrs) throws MoAccessException {
        // indexOf returns -1 when "uses" is absent, which throws AttrMissingAtCreateException; a
        // value that is not TrafficReservable throws WrongAttributeTypeException; otherwise the
        // entry is removed from attrs and returned.
        int indexUses = attrs.indexOf("uses");
        if (indexUses == -1) {
            throw new AttrMissingAtCreateException("uses", "AtmPort");
        }
        if (!(attrs.getValue(indexUses) instanceof TrafficReservable)) {
            throw new WrongAttributeTypeException("uses", "AtmPort");
        } else {
            ManagedObject uses = (ManagedObject) attrs.getValue(indexUses);
            attrs.removeElementAt(indexUses);

            return uses;
        }
    }

    /**
     * Sends four signed-int parameters (server id, HEC mode as an int, server type, loopback
     * value) to the proxy, registers this object for notifications on the new FRO id, and returns
     * that id.
     */
    private int createAtmPortFro(Coordinator coordinator, int usesFroId, int usesType, int hecCorrectionMode, int loopbackDetection) throws MoAccessException {

        ArrayList froAttributes = new ArrayList();
        // usesFroId, hecCorrectionMode and usesType
        froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_ID, usesFroId));
        froAttributes.add(new SignedIntParameter("hecCorrectionMode", hecCorrectionMode));
        froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_TYPE, usesType));
        froAttributes.add(new SignedIntParameter("loopbackDetection", loopbackDetection));
        
        FroData froData = atmPortProxy.create(coordinator, froAttributes);
        indicationHandler.registerForNotifications(coordinator, this, froData.getFroId());

        return froData.getFroId();
    }

    public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {

        // Takes write access even though setAttributes takes it again for the same coordinator.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        String[] names = new String[1];
        names[0] = name;
        Object[] values = new Object[1];
        values[0] = value;

        setAttributes(names, values, coordinator);
    }
    
    /**
     * Entries are applied in array order, so when a later entry throws, the earlier ones have
     * already been written within the transaction.
     */
    public void setAttributes(String[] names, Object[] values, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        for (int i = 0; i < names.length; i++) {
       
            if (names[i].equalsIgnoreCase("userLabel")) {
                if (!(values[i] instanceof String)) {
                    throw new WrongAttributeTypeException("userLabel", "AtmPort");
                }
                MoAttributeValidator.checkStringWithLength((String)values[i], "userLabel", "AtmPort", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                ((StringAttribute) this.data.getAttribute("userLabel")).setValue((String) values[i]);
            } else if (names[i].equalsIgnoreCase("loopbackDetection")) {
                if (!(values[i] instanceof Integer)) {
                    throw new WrongAttributeTypeException("loopbackDetection", "AtmPort");
                }
                // A loopback change resends the current server id and type together with the new
                // value, all in one FRO update.
                ArrayList froAttributes = new ArrayList<>();

                int usestype = SERVERTYPE_PHYPORT;
                // The current server is resolved from the FRO through getAttributes, and its type
                // is then mapped to a code the same way as in the constructor.
                TrafficReservable uses = (TrafficReservable) getAttribute("uses", coordinator);
                
                int type = 0;
                int usesfroid = uses.getFroId(coordinator);
                if (uses.getType().equals("Ds0Bundle"))  {
                    usestype = SERVERTYPE_DS0BUNDLE;
                }
                if (uses.getType().equals("ImaGroup"))  {
                    usestype = SERVERTYPE_IMAGROUP;
                }        
                
                // set uses and usesTypeAttributes in FRO
                froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_ID, usesfroid));
                froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_TYPE, usestype));
                // setting loopbackDetection attributes in FRO
                froAttributes.add(new SignedIntParameter("loopbackDetection", ((Integer)values[i]).intValue()));
                if (froAttributes.size() > 0) {
                    atmPortProxy.setAttributes(coordinator, getAtmPortFroId(coordinator), froAttributes);
                }
                
                // The change notification goes out only after the FRO update has returned.
                this.sendNotification("loopbackDetection", (Integer) values[i], coordinator);
                
            } else if (names[i].equalsIgnoreCase("uses")) {

                // The new server must be both a ManagedObject and a TrafficReservable; either
                // check failing throws WrongAttributeTypeException.
                if (!(values[i] instanceof ManagedObject)) {
                    throw new WrongAttributeTypeException("uses", "AtmPort");
                }
                ManagedObject newUses = (ManagedObject) values[i];
                if (!(newUses instanceof TrafficReservable)) {
                    throw new WrongAttributeTypeException("uses", "AtmPort");
                }
                ArrayList froAttributes = new ArrayList<>();

                TrafficReservable currentUses = (TrafficReservable) getAttribute("uses", coordinator);
                // The current loopback value is read so that it can be resent unchanged along with
                // the new server.
                int loopbackDetection = ((Integer) getAttribute("loopbackDetection", coordinator)).intValue();
                // Setting the same server again does nothing: no release, no FRO write and no
                // notification.
                if (!currentUses.equals(newUses)) {
                    // Steps run in this order: release the old server, point the FRO at the new
                    // one, delete the old server if it is a Ds0Bundle or ImaGroup, reserve the new
                    // one, then notify.
                    currentUses.trafficRelease(coordinator, this);
                    int usestype = SERVERTYPE_PHYPORT;
                    int type = 0;
                    int usesfroid = ((TrafficReservable) newUses).getFroId(coordinator);
                    if (((TrafficReservable) newUses).getType().equals("Ds0Bundle"))  {
                        usestype = SERVERTYPE_DS0BUNDLE;
                    }
                    if (((TrafficReservable) newUses).getType().equals("ImaGroup"))  {
                        usestype = SERVERTYPE_IMAGROUP;
                    } 
                    
                    // setting uses and usesTypeAttributes to valid Values in FRO
                    froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_ID, usesfroid));
                    froAttributes.add(new SignedIntParameter(AET_ATMPORTMI_SERVER_TYPE, usestype));
                    // setting loopbackDetection attributes in FRO
                    froAttributes.add(new SignedIntParameter("loopbackDetection", loopbackDetection));
                    if (froAttributes.size() > 0) {
                        atmPortProxy.setAttributes(coordinator, getAtmPortFroId(coordinator), froAttributes);
                    }
                    // Ds0Bundle and ImaGroup servers are deleted once the port leaves them; any
                    // other server is only released.
                    if (currentUses.getType().equals("Ds0Bundle") || currentUses.getType().equals("ImaGroup")) {
                        ((ManagedObject)currentUses).delete(coordinator);
                    }
                    ((TrafficReservable)newUses).trafficReserve(coordinator,this);
                
                    this.sendNotification("uses", (ManagedObject) values[i], coordinator);
                }
            } else {
                throw new NoSuchAttributeException(names[i], "AtmPort");
            }
        }
    }

    /**
     * The AVC carries only the new value, because the previous value is not kept.
     */
    private void sendNotification(String attributeName, Object newValue, Coordinator coordinator) {
        String[] attrName = new String[1];
        attrName[0] = attributeName;
        Object[] values = new Object[1];
        values[0] = newValue;
        // The attribute value change carries exactly one name and its new value.
        NotificationSender.instance().pushAVC(this, attrName, values, coordinator);
    }

    /**
     * Looks up the repository once and keeps it in the static field. The class object is resolved
     * by name through loadClass on first use and is also cached.
     */
    private static PhysPathTermRepository getPhysPathTermRepository() {
    	if (terms == null) {
            terms = (PhysPathTermRepository)ServiceLocatorFacade.getRepository().getService(physPathTermRepositoryClass == null ? 
                    (physPathTermRepositoryClass = loadClass(PhysPathTermRepository.class.getName())) : physPathTermRepositoryClass);
        }
        return terms;
    }
    
    /**
     * A ClassNotFoundException is rethrown as a NoClassDefFoundError with the original exception
     * set as its cause.
     */
    static  Class loadClass(String name){
    	try {
    		return Class.forName(name);
    	} catch(ClassNotFoundException e) {
    		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    	}
    }
    
    /**
     * Caches the class object resolved by loadClass for the repository lookup.
     */
    static Class physPathTermRepositoryClass;	
}
