/*
 * Keeps an IMA group as a managed object whose live state sits in a foreign resource object (FRO),
 * reached through one static proxy shared by all instances. Creation checks the attributes and
 * releases any traffic reservation on the chosen physical ports. It then creates one ImaLink child
 * per port and creates the group FRO from the links' FRO ids, storing that FRO id persistently.
 * The user label, port list, reservation and FRO id live in a MoData record. The required link
 * count, active links, states and PM counters are fetched from the FRO on every read. A change to
 * the port list must be a pure add or a pure removal: it reconciles the ImaLink children, sends
 * the new link id list to the FRO, and only then deletes the unused links. A static map from FRO
 * id to instance, filled at creation and recovery and cleared at delete, backs lookupInstance.
 */
package se.elnolia.cello.atm.atm;

import java.util.ArrayList;

import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiCreateRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiDeleteRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiGetAttrRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiGetPmCountersRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiProxy;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiSetAttrRsp;
import se.elnolia.cello.atm.terminations.Ds0BundleMoImpl;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.AvailConverter;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.IntArrayList;
import se.elnolia.cello.mao.MaxNumberExceededException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pdhsdhtrans.E1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.E1TtpMo;
import se.elnolia.cello.pdhsdhtrans.ImaReservable;
import se.elnolia.cello.pdhsdhtrans.J1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1TtpMo;
import se.elnolia.cello.pdhsdhtrans.TrafficReservable;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implements TrafficReservable so another MO, such as an AtmPort, can reserve this group. Any
 * reservation held in reservedBy stops deletion.
 */
public class ImaGroupMoImpl extends CelloMao implements ImaGroupMo, TrafficReservable {

    /**
     * Persistent record holding every stored attribute below. Each public accessor first calls
     * handleTransaction on it with read or write access.
     */
    private MoData data;
    private StringAttribute userLabel;
    private SequenceAttribute physicalPortList;
    private ReferenceAttribute reservedBy;
    /**
     * FRO address returned by the create request. It is sent with every later proxy request and is
     * the key under which this instance is put in froIdTable.
     */
    private IntegerAttribute imaGroupFroId;

    /**
     * Proxy used to access the foreign resource object representing this ImaGroupMo
     */
    private static AetImaGroupMiProxy imaGroupProxy = AetImaGroupMiProxy.instance();
    /**
     * Map used to lookup ImaGroupMo instances using their froId
     */
    private static TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
                                                                                 new ConcurrentTransactionHandler());

    /**
     * Mo data versions. MO_DATA_REVISION_LATEST should always be defined to the max value.
     * These are used for handling multiple(backward/forward compatibility) MoData revisions
     */

    private static final int MO_DATA_REVISION_36 = 3600;
    /**
     * Written into new records by setRevision. On recovery the latest value is passed to
     * assertMoDataRevision.
     */
    private static final int MO_DATA_REVISION_50 = 5000;

    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_50;

    /**
     * requiredNumberOfLinks must lie in 1..28, both at create and in setAttributes. When create is
     * given no value, it uses the default of 1.
     */
    private static final int REQUIRED_NUMBER_OF_LINKS_MIN = 1;
    private static final int REQUIRED_NUMBER_OF_LINKS_MAX = 28;
    private static final int REQUIRED_NUMBER_OF_LINKS_DEFAULT = 1;

    private static final String USER_LABEL_DEFAULT = "";
    /**
     * Upper bound on physicalPortList length, enforced by checkPhysicalPortList.
     */
    private static final int IMAGROUP_MAX_PHYPORT = 28;
    /**
     * Every create and set request to the FRO carries a link id array of exactly this length,
     * padded with zeros after the real ids.
     */
    private static final int IMAGROUP_MAX_IMALINKS = 28;

    public static final int MAX_NUMBER_OF_IMAGROUP = 200;
    /**
     * Passed as the op argument of setImaGroupAttributes, so each set request names the one value
     * it changes: the required link count, or the link id list.
     */
    private static final int ATTR_REQUIRED_NUMBER_OF_LINKS = 1;
    private static final int ATTR_PHYSICAL_PORT_LIST = 2;
    /**
     * Name of the persistent attribute holding the FRO id. Recovery asserts that it is present.
     */
    private static final String IMAGROUP_FROID = "imaGroupFroId";

    /**
     * Used to create new instances. This method tries to successfully complete both the MO and RO
     * operations. If either of the two fails and exception is thrown
     */
    public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList,
            String localDistinguishedName, ManagedObject firstGroupChild,
            Coordinator transaction) throws MoAccessException {

        // Validate attributes requiring throw of MoAccessException
        MoAttributeValidator.checkTransaction(transaction);

        // The name must be valid for an ImaGroup, and the parent must be a TransportNetwork MO.
        MoAttributeValidator.checkIdentity("ImaGroup", localDistinguishedName);
        MoAttributeValidator.checkParent(parent, "TransportNetwork");

        // Check and extract attributes
        //
        String imaGroupUserLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
                                                                                             "userLabel",
                                                                                             attrList,
                                                                                             false,
                                                                                             "",
                                                                                             "ImaGroup",
                                                                                             USER_LABEL_MAX_LENGTH,
                                                                                             USER_LABEL_MIN_LENGTH);
        // Read before the port list, because that list must hold at least this many ports.
        // Example: requiredNumberOfLinks 3 with two ports fails in checkPhysicalPortList.
        int requiredNumberOfLinks = MoAttributeValidator.checkAndGetIntegerAttribute(
                                                                                      "requiredNumberOfLinks",
                                                                                      attrList,
                                                                                      false,
                                                                                      REQUIRED_NUMBER_OF_LINKS_DEFAULT,
                                                                                      REQUIRED_NUMBER_OF_LINKS_MIN,
                                                                                      REQUIRED_NUMBER_OF_LINKS_MAX,
                                                                                      "ImaGroup");
        // checkAndGetPhysicalPortList removes the port list entry from attrList, so
        // checkOtherAttributes below does not report it as unknown.
        ManagedObject[] physicalPortList = checkAndGetPhysicalPortList(attrList,
                                                                        requiredNumberOfLinks,
                                                                        transaction);

        // Unknown attributes
        //
        MoAttributeValidator.checkOtherAttributes(attrList, "ImaGroup");

        // Create MO
        //
        return new ImaGroupMoImpl(parent, localDistinguishedName, imaGroupUserLabel,
                                  physicalPortList, requiredNumberOfLinks, transaction);
    }

    // For creating new
    private ImaGroupMoImpl(ManagedObject parent, String localDistinguishedName,
            String imaGroupUserLabel, ManagedObject[] physicalPortList, int requiredLinks,
            Coordinator transaction) throws MoAccessException {
        // Registers this MO under the given parent inside the transaction. The MoData record is
        // created right after.
        super(parent, "ImaGroup", localDistinguishedName, transaction);
        this.data = new MoData(getLocalDistinguishedName(), getType(), true, transaction);
        ImaLinkMoImpl imaLinkMo = null;
        String imaLinkLdn = "";
        // One slot per port, in port order. The group FRO cannot be created until every link FRO
        // exists, since its create request carries these ids.
        int[] imaLinkFroId = new int[physicalPortList.length];
        ManagedObject previousReserver = null;

        // Any reservation already held on a chosen port is released here. Only the last non-null
        // reserver is kept in previousReserver, and checkPhysicalPortList has already ensured all
        // ports share at most one reserver.
        for (int i = 0; i < physicalPortList.length; i++) {
            // if the chosen physical port is reserved by some other mo,
            // set its reserved by to null
            if (((TrafficReservable) physicalPortList[i]).getReservedByTraffic(transaction) != null) {
                previousReserver = ((TrafficReservable) physicalPortList[i]).getReservedByTraffic(transaction);
                ((TrafficReservable) physicalPortList[i]).trafficRelease(transaction, previousReserver);
            }

            // ImaLink children are named "1".."n" by position. Later additions in
            // createNewImaLinks go on numbering above the highest existing name.
            imaLinkLdn = Integer.toString(i + 1);

            AttrListImpl attrList = new AttrListImpl(1);
            attrList.addElement("uses", physicalPortList[i]);
            // Each ImaLink is created with this group as parent and the port as its "uses" value.
            // Its FRO id is collected for the group create request.
            imaLinkMo = (ImaLinkMoImpl) ImaLinkMoImpl.create(this, attrList, imaLinkLdn, transaction);
            imaLinkFroId[i] = imaLinkMo.getImaLinkFroId(transaction);
        }

        // Create ImaGroup FRO
        int imaGroupFro = createImaGroupFro(transaction, requiredLinks, imaLinkFroId);
        // The FRO id is stored persistently and mapped in froIdTable within the same transaction.
        // If creation fails later, the transaction carries the change.
        this.imaGroupFroId = new IntegerAttribute(IMAGROUP_FROID, false, imaGroupFro);
        data.registerPersistentAttr(this.imaGroupFroId);
        froIdTable.put(imaGroupFro, this, transaction);

        this.userLabel = new StringAttribute("userLabel", true, imaGroupUserLabel);
        data.registerPersistentAttr(this.userLabel);

        // Physical Port list
        this.physicalPortList = new SequenceAttribute("physicalPortList", true);
        // The sequence is registered empty and filled with one reference per port in the loop
        // further down.
        data.registerPersistentAttr(this.physicalPortList);

        // reservedBy
        ManagedObject reservedObject = null;
        // A new group is never reserved. trafficReserve later replaces this attribute through
        // ReservableImpl.
        this.reservedBy = new ReferenceAttribute("reservedBy", false);
        data.registerPersistentAttr(this.reservedBy);
        this.reservedBy.setValue(reservedObject);

        for (int i = 0; i < physicalPortList.length; i++) {
            // Each port becomes an unnamed ReferenceAttribute in the sequence, so stored order
            // matches the given port order.
            reservedObject = physicalPortList[i]; // copy the
                                                  // reference
                                                  // to reserved by

            ReferenceAttribute oneReference = new ReferenceAttribute("", false, reservedObject);

            // over win the defaultDeletion procedure
            moveUsesDeleteDs0Bundle(physicalPortList[i], transaction);
            // moveUsesDeleteDs0Bundle runs before the reference is added. Any AtmPort that
            // reserved a Ds0Bundle under this port is first pointed at this group.
            this.physicalPortList.addElement(oneReference);
        }

        // Let the previously reserving AtmPort use this ImaGroup
        if (previousReserver != null) {
            ((AtmPortMoImpl) previousReserver).setAttribute("uses", this, transaction);
        }

        // Marks the record with the newest layout, the one recovery asserts.
        data.setRevision(MO_DATA_REVISION_LATEST);

        // Register for notification of changes in the ImaGroup FRO
        imaGroupProxy.registerForNotifications(transaction, this, this.imaGroupFroId.getValue(transaction));
        // Runs last, once every persistent attribute is registered and the FRO notification
        // registration is done.
        data.handleTransaction(transaction, MoData.WRITE_ACCESS);
    }

    /**
     * The parameter is a physical port, not this MO's parent. For each Ds0Bundle child of it that
     * is reserved, an AtmPort reserver has its "uses" set to this group. Reservers of other types
     * are left as they are.
     */
    private void moveUsesDeleteDs0Bundle(ManagedObject parent, Coordinator transaction) throws MoAccessException {
        MoIterator moIterator = parent.getChildren();
        ManagedObject mo = null;
        while (moIterator.hasMoreElements()) {
            mo = moIterator.nextMo();
            // The cast runs only after the type test, because && short-circuits. Children of other
            // types are never cast.
            if ((mo.getType().equals("Ds0Bundle")) && (((Ds0BundleMoImpl) mo).getReservedBy(transaction) != null)) {
                // over write the default deletion procedure
                ManagedObject previousReserver = ((Ds0BundleMoImpl) mo).getReservedBy(transaction);
                // Only AtmPort reservers are redirected. The cast on the next line depends on this
                // type check.
                if (previousReserver.getType().equals("AtmPort")) {
                    ((AtmPortMoImpl) previousReserver).setAttribute("uses", this, transaction);
                }
            }
        }
    }

    /**
     * Used to recreate existing instances
     */
    // for recovery
    public ImaGroupMoImpl(MoData data) throws MoNameAlreadyTakenException {
        // Recovery constructor: no transaction is involved, so the parent registration, the
        // froIdTable entry and the notification registration all run without one.
        super(data.getLocalDistinguishedName());
        this.data = data;
        MoDataRecoveryHelper moDataRecoveryHelper = new MoDataRecoveryHelper(this.data, this);
        // Revision and all four attributes are asserted before the casts below. A record lacking
        // any of them is rejected here, not with a ClassCastException or NullPointerException.
        moDataRecoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        moDataRecoveryHelper.assertAttribute(IMAGROUP_FROID);
        moDataRecoveryHelper.assertAttribute("userLabel");
        moDataRecoveryHelper.assertAttribute("physicalPortList");
        moDataRecoveryHelper.assertAttribute("reservedBy");

        this.imaGroupFroId = (IntegerAttribute) data.getAttribute(IMAGROUP_FROID);
        this.userLabel = (StringAttribute) data.getAttribute("userLabel");
        this.physicalPortList = (SequenceAttribute) data.getAttribute("physicalPortList");
        this.reservedBy = (ReferenceAttribute) data.getAttribute("reservedBy");

        // Re-establish froId mapping
        froIdTable.put(this.imaGroupFroId.getValue(null), this);

        // Register for notification of changes in the ImaGroup FRO
        imaGroupProxy.registerForNotifications(null, this, this.imaGroupFroId.getValue(null));
    }

    /**
     * Fixed order: refuse if reserved, stop notifications, delete the FRO, drop the map entry,
     * delete ImaLink children, then remove the MO and its record. A failed FRO delete throws
     * before the map and children are touched.
     */
    public void delete(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.WRITE_ACCESS);
        // If ImaGroup is reserved, do not allow delete
        if (reservedBy.getValue(transaction) != null) {

            // Thrown before any change, so a reserved group keeps its FRO, links and mapping.
            throw new MoReservedNotDeletableException("ImaGroup");
        }
        // Delete the ImaGroup FRO first
        int froId = imaGroupFroId.getValue(transaction);
        // Notifications are deregistered before the FRO is deleted.
        imaGroupProxy.deregisterForNotifications(transaction, froId);
        deleteImaGroupFro(transaction);

        // Remove data from the froId lookup table
        froIdTable.remove(froId, transaction);

        //delete all ImaLink children
        MoIterator moIterator = getChildren();
        ManagedObject mo = null;
        ImaLinkMoImpl imaLinkMo = null;
        // Only ImaLink children are deleted here. Children of any other type are skipped.
        for (int i = 0; i < moIterator.size(); i++) {
            mo = moIterator.nextMo();
            if (mo instanceof ImaLinkMoImpl) {
                imaLinkMo = (ImaLinkMoImpl) mo;
                imaLinkMo.deleteMo(transaction);
            }
        }

        // The MO itself is removed only after all FRO-side and child cleanup has succeeded.
        super.delete(transaction);

        data.delete(transaction);
    }

    /**
     * String representation of type
     */
    public String getType() {
        return "ImaGroup";
    }

    /**
     * userLabel Read/Write Attribute
     * 
     * @return userLabel The String to read
     */
    public String getUserLabel(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // Returns the stored label, not an FRO value.
        return this.userLabel.getValue(transaction);
    }

    public void setUserLabel(String userLabel, Coordinator transaction) throws MoAccessException {
        // Goes through setAttribute, so the label is length-checked exactly as in a bulk set.
        setAttribute("userLabel", userLabel, transaction);
    }

    /**
     * 
     * physicalPortList Read/Write Attribute
     * 
     * @return physicalPortList The ManagedObject[] to read
     */

    public ManagedObject[] getPhysicalPortList(Coordinator transaction) throws MoAccessException {
        // Read access is checked first. Each stored ReferenceAttribute is then unwrapped into its
        // ManagedObject, keeping stored order.
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        Attribute[] values = physicalPortList.getValue(transaction);
        // Sized from the sequence itself, so an empty sequence gives an empty array, never null.
        ManagedObject[] list = new ManagedObject[physicalPortList.size()];
        for (int i = 0; i < physicalPortList.size(); i++) {
            list[i] = ((ReferenceAttribute) values[i]).getValue(transaction);
        }
        return list;
    }

    public void setPhysicalPortList(ManagedObject[] physicalPortList, Coordinator transaction)
            throws MoAccessException {
        setAttribute("physicalPortList", physicalPortList, transaction);
    }

    /**
     * requiredNumberOfLinks Read/Write Attribute
     * 
     * @return requiredNumberOfLinks The int to read
     */
    public int getRequiredNumberOfLinks(Coordinator transaction) throws MoAccessException {
        // Not stored in MoData. Every call sends a GetAttr request to the FRO, and a null or
        // failed response throws.
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        AetImaGroupMiGetAttrRsp rsp = getImaGroupFroAttributes(transaction);
        return rsp.getReqNumberOfLinks();
    }

    public void setRequiredNumberOfLinks(int requiredNumberOfLinks, Coordinator transaction)
            throws MoAccessException {
        // Boxed because setAttributes casts requiredNumberOfLinks values to Integer. A value of
        // any other type there throws ClassCastException.
        setAttribute("requiredNumberOfLinks", new Integer(requiredNumberOfLinks),
                     transaction);
    }

    /**
     * Wraps one name and value into one-element arrays, so single sets share the validation and
     * FRO updates of setAttributes.
     */
    public void setAttribute(String attName, Object value, Coordinator transaction)
            throws MoAccessException {
        data.handleTransaction(transaction, MoData.WRITE_ACCESS);

        String[] attributesName = new String[1];
        attributesName[0] = attName;
        Object[] attributesValue = new Object[1];
        attributesValue[0] = value;

        setAttributes(attributesName, attributesValue, transaction);
    }

    /**
     * Names match without regard to case. A name that is not recognised throws
     * NoSuchAttributeException, after the entries before it in the array have been applied.
     */
    public void setAttributes(String[] attributesName, Object[] attributesValue,
            Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.WRITE_ACCESS);
        int imaLinkIndex = 0;
        int requiredLinks = 0;
        boolean reqLinkFlag = false;
        boolean physPortFlag = false;
        ManagedObject[] physicalPort = null;

        // First pass records any new requiredNumberOfLinks and physicalPortList. Each can then be
        // checked against the other's new value whatever their order in the arrays.
        for (int j = 0; j < attributesName.length; j++) {
            if (attributesName[j].equalsIgnoreCase("requiredNumberOfLinks")) {
                reqLinkFlag = true;
                requiredLinks = ((Integer) attributesValue[j]).intValue();
            } else if (attributesName[j].equalsIgnoreCase("physicalPortList")) {
                physPortFlag = true;
                physicalPort = (ManagedObject[]) attributesValue[j];
            }
        }

        for (int i = 0; i < attributesName.length; i++) {

            if (attributesName[i].equalsIgnoreCase("userLabel")) {
                String imaGroupUserLabel = (String) attributesValue[i];
                MoAttributeValidator.checkStringWithLength(imaGroupUserLabel,
                                                            "userLabel", "ImaGroup", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                this.userLabel.setValue(imaGroupUserLabel);
            } else if (attributesName[i].equalsIgnoreCase("requiredNumberOfLinks")) {
                // Range-checked again here, since the first pass only read the value.
                int reqNumberOfLinks = ((Integer) attributesValue[i]).intValue();
                MoAttributeValidator.checkIntegerAttribute(
                                                            "requiredNumberOfLinks",
                                                            reqNumberOfLinks,
                                                            REQUIRED_NUMBER_OF_LINKS_MIN,
                                                            REQUIRED_NUMBER_OF_LINKS_MAX,
                                                            "ImaGroup");
                // With a new port list in the same call, the count is checked against that list.
                // Otherwise it is checked against the stored list. Example: 4 with a new list of 3
                // ports throws, and so does 4 with 3 stored ports and no new list.
                if (physPortFlag) {
                    if (physicalPort.length < reqNumberOfLinks) {
                        throw new ValueOutOfRangeException("requiredNumberOfLinks",
                                "ImaGroup");
                    }
                } else if (this.physicalPortList.size() < reqNumberOfLinks) {
                    throw new ValueOutOfRangeException("requiredNumberOfLinks",
                            "ImaGroup");
                }
                // The FRO is updated first with op ATTR_REQUIRED_NUMBER_OF_LINKS and no link ids.
                // The AVC notification follows only if that succeeds.
                setImaGroupAttributes(transaction, reqNumberOfLinks, 0, null, ATTR_REQUIRED_NUMBER_OF_LINKS);
                String[] attNames = new String[] { "requiredNumberOfLinks" };
                Object[] attValues = new Object[] { new Integer(reqNumberOfLinks) };

                // requiredNumberOfLinks is the only attribute for which this method pushes an AVC
                // notification.
                NotificationSender.instance().pushAVC(this, attNames,
                                                       attValues, transaction);

            } else if (attributesName[i].equalsIgnoreCase("physicalPortList")) {
                ManagedObject[] physicalPortList = (ManagedObject[]) attributesValue[i];
                // A null list is rejected before any validation or FRO call.
                if (physicalPortList == null)
                    throw new ValueOutOfRangeException("physicalPortList", "ImaGroup");

                // The new list is checked against the count set in this call if there is one.
                // Otherwise the current count is fetched from the FRO.
                if (reqLinkFlag) {
                    checkPhysicalPortList(physicalPortList, requiredLinks, transaction);
                } else {
                    int reqLinks = getRequiredNumberOfLinks(transaction);
                    checkPhysicalPortList(physicalPortList, reqLinks, transaction);
                }

                // Must run before the stored list is replaced at the end of this branch, because
                // it compares against the stored list.
                checkPureAddOrRemove(physicalPortList);

                // Reconciles ImaLink children and the FRO before the stored list changes. A
                // failure here leaves physicalPortList as it was.
                updateImaLinks(physicalPortList, transaction);

                ReferenceAttribute[] physicalRefAtt = new ReferenceAttribute[physicalPortList.length];
                for (int k = 0; k < physicalPortList.length; k++) {
                    ReferenceAttribute oneReference = new ReferenceAttribute(
                                                                              "", false,
                                                                              physicalPortList[k]);
                    physicalRefAtt[k] = oneReference;
                }
                // The whole sequence is replaced by references in the new order.
                this.physicalPortList.setValue(physicalRefAtt);

            } else
                throw new NoSuchAttributeException(attributesName[i], "ImaGroup");
        }
    }

    /**
     * activeLinks Read Attribute
     * 
     * @return activeLinks The int to read
     */
    public int getActiveLinks(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        AetImaGroupMiGetAttrRsp rsp = getImaGroupFroAttributes(transaction);
        // Fetched from the FRO on each call, never stored.
        return rsp.getNumberOfActiveLinks();
    }

    /**
     * operationalState Read Attribute
     * 
     * @return operationalState The int to read
     */
    public int getOperationalState(Coordinator transaction) throws MoAccessException {
        // No handleTransaction call of its own: getImaGroupFroAttributes performs the read-access
        // check.
        AetImaGroupMiGetAttrRsp rsp = getImaGroupFroAttributes(transaction);
        return rsp.getOperationalState();
    }

    /**
     * Returns the availabilityStatusId.
     * 
     * @return The availabilityStatusId of the ImaGroupMo
     */
    public int getAvailabilityStatus(Coordinator transaction) throws MoAccessException {
        AetImaGroupMiGetAttrRsp rsp = getImaGroupFroAttributes(transaction);
        // The FRO availability value is mapped by AvailConverter into the MO's status form before
        // it is returned.
        return AvailConverter.convert(rsp.getAvailabilityStatus());
    }

    /**
     * @return The froId of the ImaGroup FRO
     */
    public int getFroId(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // The stored FRO id, read without contacting the FRO.
        return imaGroupFroId.getValue(transaction);
    }

    /**
     * pmGrUasIma Read Attribute
     * 
     * @return pmGrUasIma The int to read
     */
    public int getPmGrUasIma(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // Each PM getter sends its own request, so values read by separate getters come from
        // separate responses.
        AetImaGroupMiGetPmCountersRsp rsp = getImaGroupPmCounters(transaction);
        return rsp.getPmGrUasIma();
    }

    /**
     * pmGrFc Read Attribute
     * 
     * @return pmGrFc The int to read
     */
    public int getPmGrFc(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        AetImaGroupMiGetPmCountersRsp rsp = getImaGroupPmCounters(transaction);
        return rsp.getPmGrFc();
    }

    /**
     * pmGrFcFe Read Attribute
     * 
     * @return pmGrFcFe The int to read
     */
    public int getPmGrFcFe(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        AetImaGroupMiGetPmCountersRsp rsp = getImaGroupPmCounters(transaction);
        return rsp.getPmGrFcFe();
    }

    /**
     * reservedBy Read Attribute
     * 
     * @return reservedBy The ManagedObject to read
     */
    public ManagedObject getReservedBy(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // Holds the reserver set by trafficReserve. Null means unreserved, and delete refuses
        // while it is non-null.
        return this.reservedBy.getValue(transaction);
    }

    /**
     * 
     * Returns reference of the mo reserving this ImaGroup for traffic
     */
    public ManagedObject getReservedByTraffic(Coordinator transaction) throws MoAccessException {
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // Reads the same attribute as getReservedBy. It exists to satisfy TrafficReservable.
        return this.reservedBy.getValue(transaction);
    }

    /**
     * Creates the ImaGroup FRO. The FRO address is stored in this MO
     * to allow future communication.
     */
    private int createImaGroupFro(Coordinator transaction, int reqNumberOfLinks, int[] imaLinkFro)
            throws MoAccessException {

        // Copies the link ids into a fixed array of 28 longs and sends the real count on its own.
        // Example: 3 links fill entries 0..2, and entries 3..27 stay 0. Callers pass at most 28
        // ids, since checkPhysicalPortList rejects longer lists.
        int froId = 0;
        int numberOfFro = imaLinkFro.length;
        long[] imaLinkFroId = new long[IMAGROUP_MAX_IMALINKS];
        for (int i = 0; i < numberOfFro; i++) {
            imaLinkFroId[i] = (long) (imaLinkFro[i]);
        }

        for (int i = numberOfFro; i < IMAGROUP_MAX_IMALINKS; i++) {
            imaLinkFroId[i] = (long) 0;
        }
        // Calls getTransactionID directly, so a transaction is required. create checks for one
        // before reaching here.
        AetImaGroupMiCreateRsp rsp = imaGroupProxy.sendAetImaGroupMiCreateReq(
                                                                               transaction.getTransactionID(),
                                                                               reqNumberOfLinks,
                                                                               numberOfFro,
                                                                               imaLinkFroId);
        // A null response means the FRO could not be reached. It is reported separately from a
        // failure result.
        if (rsp == null) {
            throw new FroNotAccessibleException("ImaGroup", "createImaGroupFro");
        }

        // The two limit results become MaxNumberExceededException. Any other non-OK result becomes
        // a FroRequestFailedException carrying the proxy's result string and code.
        if (rsp.getResult() == AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_MAX_NUM_OF_IMAGROUPS_EXCEEDED) {
            throw new MaxNumberExceededException("ImaGroup",
                    "The limit of possible number of ImaGroups is exceeded.");
        }

        if (rsp.getResult() == AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_MAX_NUM_OF_LINKS_PER_GROUP_EXCEEDED) {
            throw new MaxNumberExceededException("ImaGroup",
                    "The limit of possible number of links per group is exceeded.");
        }

        if (rsp.getResult() != AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_OK) {
            throw new FroRequestFailedException("ImaGroup", "ImaGroup",
                    "CreateFroReq: " + imaGroupProxy.getResultString(rsp.getResult()),
                    rsp.getResult());
        } else {
            // Returned only for an OK result. The constructor persists it and maps it in
            // froIdTable.
            froId = rsp.getFroId();
        }
        return froId;
    }

    /**
     * Deletes the FRO representing the ImaGroup
     */
    private void deleteImaGroupFro(Coordinator transaction) throws MoAccessException {
        // Deletes the FRO addressed by the stored id. A transaction must be present, since its id
        // is read directly.
        AetImaGroupMiDeleteRsp rsp = imaGroupProxy.sendAetImaGroupMiDeleteReq(
                                                                               transaction.getTransactionID(),
                                                                               this.imaGroupFroId.getValue(transaction));

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaGroup", "deleteImaGroupFro");
        }

        // Any non-OK result throws, so delete stops before the map entry and children are removed.
        if (rsp.getResult() != AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_OK) {
            throw new FroRequestFailedException("ImaGroup", "ImaGroup",
                    "DeleteFroReq: " + imaGroupProxy.getResultString(rsp.getResult()),
                    rsp.getResult());
        }
    }

    /**
     * Reads attributes in the ImaGroup FRO representing this MO
     */
    private AetImaGroupMiGetAttrRsp getImaGroupFroAttributes(Coordinator transaction) throws MoAccessException {
    	 data.handleTransaction(transaction, MoData.READ_ACCESS);

         // get transaction id, if exists
         int transId = MoAttributeValidator.getTransactionId(transaction);
        // Sends the transaction id if one exists and the stored FRO id. The same response serves
        // required links, active links, operational state and availability.
        AetImaGroupMiGetAttrRsp rsp = imaGroupProxy.sendAetImaGroupMiGetAttrReq(
                                                                                  transId,
                                                                                  this.imaGroupFroId.getValue(transaction));

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaGroup", "getImaGroupFroAttributes");
        }

        if (rsp.getResult() != AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_OK) {
            throw new FroRequestFailedException("ImaGroup", "ImaGroup",
                    "GetAttrReq: " + imaGroupProxy.getResultString(rsp.getResult()),
                    rsp.getResult());
        }

        // Returned only for an OK result, so callers can read its fields without checking.
        return rsp;
    }

    /**
     * Performance management: Retrieve the PM counters of this ImaGroup group
     */
    private AetImaGroupMiGetPmCountersRsp getImaGroupPmCounters(Coordinator transaction) throws MoAccessException {
    	data.handleTransaction(transaction, MoData.READ_ACCESS);

    	// get transaction id, if exists
        int transactionId = MoAttributeValidator.getTransactionId(transaction);

        AetImaGroupMiGetPmCountersRsp rsp = imaGroupProxy.sendAetImaGroupMiGetPmCountersReq(
                                                                                             transactionId,
                                                                                             this.imaGroupFroId.getValue(transaction));
        if (rsp == null) {
            throw new FroNotAccessibleException("ImaGroup", "GetImaGroupPmCounters");
        }

        // 100: PM counters are not available
        if (rsp.getResult() == 100) {
            // The response is marked, not thrown, so the PM getters return normally when counters
            // are unavailable.
            rsp.setPmCountersUnavailable();
        } else if (rsp.getResult() != AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_OK) {
            throw new FroRequestFailedException("ImaGroup", "ImaGroup",
                    "GetPmCountersReq: " + imaGroupProxy.getResultString(rsp.getResult()),
                    rsp.getResult());
        }
        return rsp;
    }

    /**
     * Sets attributes of the ImaGroup FRO representing this MO
     */
    private void setImaGroupAttributes(Coordinator transaction, int requiredNumberOfLinks,
            int numOfImaLinks, int[] imaLinkFroIds, int op) throws MoAccessException {
        // Throw if no transaction exists
        MoAttributeValidator.checkTransaction(transaction);
        // Throw if this MO is not persistently present.
        data.handleTransaction(transaction, MoData.READ_ACCESS);

        // Pads the link ids to the fixed length with zeros, as in createImaGroupFro. For a
        // required-links update, numOfImaLinks is 0 and imaLinkFroIds is null, so the first loop
        // never reads it.
        long[] linkFroIds = new long[IMAGROUP_MAX_IMALINKS];
        for (int i = 0; i < numOfImaLinks; i++) {
            linkFroIds[i] = (long) (imaLinkFroIds[i]);
        }

        for (int i = numOfImaLinks; i < IMAGROUP_MAX_IMALINKS; i++) {
            linkFroIds[i] = (long) 0;
        }
        // One request carries both the count and the list. The op argument tells the FRO which of
        // the two this call changes.
        AetImaGroupMiSetAttrRsp rsp = imaGroupProxy.sendAetImaGroupMiSetAttrReq(
                                                                                 transaction.getTransactionID(),
                                                                                 this.imaGroupFroId.getValue(transaction),
                                                                                 requiredNumberOfLinks,
                                                                                 numOfImaLinks,
                                                                                 op,
                                                                                 linkFroIds);

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaGroup", "setImaGroupAttributes");
        }

        // Any non-OK result throws, so callers never go on to notify or replace stored state after
        // a failed FRO update.
        if (rsp.getResult() != AetImaGroupMiProxy.AET_IMAGROUPMI_RSP_OK) {
            throw new FroRequestFailedException("ImaGroup", "ImaGroup",
                    "SetAttrReq: " + imaGroupProxy.getResultString(rsp.getResult()),
                    rsp.getResult());
        }

    }

    /**
     * 
     * Method to check physicalPortList
     */
    private static ManagedObject[] checkAndGetPhysicalPortList(AttrList attrList,
            int reqNumberOfLinks, Coordinator transaction) throws MoAccessException {
        // Missing list: AttrMissingAtCreateException. A value that is not a ManagedObject[]:
        // WrongAttributeTypeException. A valid list is checked, then removed from attrList and
        // returned.
        ManagedObject[] ret = null;
        int index = attrList.indexOf("physicalPortList");
        if (index == -1)
            throw new AttrMissingAtCreateException("physicalPortList", "ImaGroup");
        if (!(attrList.getValue(index) instanceof ManagedObject[]))
            throw new WrongAttributeTypeException("physicalPortList", "ImaGroup");
        ret = (ManagedObject[]) attrList.getValue(index);
        checkPhysicalPortList(ret, reqNumberOfLinks, transaction);
        attrList.removeElementAt(index);
        return ret;
    }

    /**
     * Enforces, in order: length at most 28, length at least reqNumberOfLinks, each entry
     * ImaReservable, same type, same parent, no duplicates, and at most one distinct reserver.
     * Since requiredNumberOfLinks is at least 1, an empty list fails the second check.
     */
    private static void checkPhysicalPortList(ManagedObject[] physicalPortList,
            int reqNumberOfLinks, Coordinator transaction) throws MoAccessException {
        /* List cannot be longer than 28 elements */
        if (physicalPortList.length > IMAGROUP_MAX_PHYPORT) {

            throw new ValueOutOfRangeException("physicalPortList", "ImaGroup");
        }
        // throw exception if phyportlist is lessthan reqnumberofLinks
        if (physicalPortList.length < reqNumberOfLinks) {
            // Example: reqNumberOfLinks 2 with one port throws here.
            throw new ValueOutOfRangeException("physicalPortList", "ImaGroup");
        }

        /* All mo in the list shall be of type ImaReservable */
        for (int i = 0; i < physicalPortList.length; i++) {

            if (!(physicalPortList[i] instanceof ImaReservable)) {

                throw new WrongAttributeTypeException("physicalPortList", "ImaGroup");
            }
        }

        /* All mo in the list shall be of the same type */
        for (int i = 0; i < physicalPortList.length; i++) {

            // Every type is compared with element 0, so one differing entry fails the list.
            if (!physicalPortList[i].getType().equals(physicalPortList[0].getType())) {
                throw new WrongAttributeTypeException("physicalPortList", "ImaGroup");
            }
        }

        /* All mo in the list shall belong to the same parent */
        ManagedObject parent = null;
        ManagedObject parentRecent = null;
        for (int i = 0; i < physicalPortList.length; i++) {
            // Path-termination ports are grouped by their direct parent. E1Ttp and T1Ttp ports are
            // grouped by their fourth ancestor. Element 0 sets the reference parent, and each
            // later element is compared to it.
            if (physicalPortList[i] instanceof T1PhysPathTermMo
                    || physicalPortList[i] instanceof J1PhysPathTermMo
                    || physicalPortList[i] instanceof E1PhysPathTermMo) {
                if (i == 0) {
                    parent = physicalPortList[0].getParent();
                } else {
                    parentRecent = physicalPortList[i].getParent();
                }
            } else if (physicalPortList[i] instanceof E1TtpMo) {
                if (i == 0) {
                    parent = physicalPortList[i].getParent().getParent().getParent().getParent();
                } else {
                    parentRecent = physicalPortList[i].getParent().getParent().getParent().getParent();
                }
            } else if (physicalPortList[i] instanceof T1TtpMo) {
                if (i == 0) {
                    parent = physicalPortList[i].getParent().getParent().getParent().getParent();
                } else {
                    parentRecent = physicalPortList[i].getParent().getParent().getParent().getParent();
                }
            }
            // Parents are compared by reference, so the ports must share the very same parent
            // object.
            if ((i != 0) && (parentRecent != parent)) {
                throw new ValueOutOfRangeException("physicalPortList", "ImaGroup");
            }
        }

        // Pairwise reference comparison, at most 28 × 27 / 2 checks. Two distinct objects with
        // equal names are not caught here.
        for (int i = 0; i < physicalPortList.length; i++) {

            for (int j = i + 1; j < physicalPortList.length; j++) {

                if (physicalPortList[i] == physicalPortList[j]) {

                    throw new IllegalAttributeValueException(
                            "Duplicate phyports in phyPortList", "physicalPortList", "ImaGroup");
                }
            }
        }

        // Check if the phy ports involved are not reserved by different AtmPortMo
        ManagedObject reservedByRef, firstReserver = null;
        // All reserved ports must share one reserver; unreserved ports are allowed alongside it.
        // firstReserver holds the first non-null reserver seen.
        for (int i = 0; i < physicalPortList.length; i++) {

            reservedByRef = ((TrafficReservable) physicalPortList[i]).getReservedByTraffic(transaction);

            // Example: reservers [null, A, null, A] pass, since firstReserver becomes A at index
            // 1. [A, null, B] throws at index 2.
            if (firstReserver == null) {
                firstReserver = reservedByRef;
            } else if (reservedByRef != null && firstReserver != reservedByRef) {

                throw new IllegalAttributeValueException(
                        "Different AtmPorts reserved in phyPortList", "physicalPortList", "ImaGroup");

            }
        }

    }

    /**
     * Check pure Add/Remove operation on phyPortList
     */
    private static boolean ifAIncludeB(ManagedObject[] arrayA, ManagedObject[] arrayB) {
        // True when every element of arrayB has an element in arrayA with an equal local
        // distinguished name. Names are compared, not references. An empty arrayB gives true.
        for (int j = 0; j < arrayB.length; j++) {
            boolean found = false;
            String listBMoLdn = arrayB[j].getLocalDistinguishedName();
            for (int k = 0; k < arrayA.length; k++) {
                String listAMoLdn = arrayA[k].getLocalDistinguishedName();
                if (listBMoLdn.equals(listAMoLdn)) {
                    found = true;
                }
            }
            // All list B elements need to be found in A to succeed
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the new list with the stored one. The shorter list must be contained in the longer,
     * so the change is a pure removal or a pure add. Example: stored [p1,p2,p3] accepts [p1,p3]
     * and [p1,p2,p3,p4], but rejects [p1,p2,p4], whose p4 is not stored.
     */
    private void checkPureAddOrRemove(ManagedObject[] physicalPortList) throws MoAccessException {
        boolean result = false;
        // Get current phy port list
        ManagedObject[] currentPhyPortList = null;
        // The stored list is read with a null transaction.
        currentPhyPortList = getPhysicalPortList(null);

        if (physicalPortList.length <= currentPhyPortList.length) {
            result = ifAIncludeB(currentPhyPortList, physicalPortList);
        } else {
            result = ifAIncludeB(physicalPortList, currentPhyPortList);
        }
        if (!result) {
            throw new ValueOutOfRangeException("physicalPortList", "ImaGroup");
        }
    }

    public void trafficReserve(Coordinator transaction, ManagedObject reserver)
            throws MoAccessException {
        // ReservableImpl returns the reservedBy attribute to keep, which replaces the field. Rules
        // on conflicting reservers live there.
        reservedBy = ReservableImpl.trafficReserve(reserver, transaction, "ImaGroup",
                                                    data, reservedBy);
    }

    public void trafficRelease(Coordinator transaction, ManagedObject reserver)
            throws MoAccessException {
        // Same replacement pattern as trafficReserve. The returned attribute becomes the field.
        reservedBy = ReservableImpl.trafficRelease(reserver, transaction, "ImaGroup",
                                                    data, reservedBy);

    }

    /**
     * Order: sort children into kept and unused, create links for new ports, send the full id list
     * to the FRO, then delete unused links. Removed links therefore still exist if the FRO update
     * fails.
     */
    private void updateImaLinks(ManagedObject[] physicalPortList, Coordinator transaction)
            throws MoAccessException {

        // Slot i becomes true when port i already has an ImaLink. createNewImaLinks creates links
        // only for the false slots.
        boolean[] newList = new boolean[physicalPortList.length];
        ArrayList<ImaLinkMoImpl> oldImaLinkList = new ArrayList<ImaLinkMoImpl>(
                                                                                 IMAGROUP_MAX_IMALINKS);
        IntArrayList froIdRemote = new IntArrayList(physicalPortList.length);

        int maxImaLinkLdn = 0;

        // Collects the kept links' FRO ids first, so the FRO list is kept ids followed by new ids.
        maxImaLinkLdn = detectOldImaLinks(physicalPortList, newList, froIdRemote,
                                           oldImaLinkList, transaction);

        // New links are named above the highest existing child name, never reusing a freed name.
        createNewImaLinks(physicalPortList, newList, froIdRemote, maxImaLinkLdn, transaction);

        // Send all to ima group fro
        setImaGroupAttributes(transaction, 0, froIdRemote.size(), froIdRemote.toIntArray(), ATTR_PHYSICAL_PORT_LIST);

        //delete the oldImaLinks
        deleteImaLinkMos(oldImaLinkList, transaction);
    }

    /**
     * Every child is cast to ImaLinkMoImpl, and its name must parse as an integer. A child of
     * another type or with a non-numeric name throws.
     */
    private int detectOldImaLinks(ManagedObject[] physicalPortList, boolean[] newList,
            IntArrayList froIdRemote, ArrayList<ImaLinkMoImpl> oldImaLinkList, Coordinator transaction)
            throws MoAccessException {

        MoIterator moIterator = getChildren();
        int maxImaLinkLdn = 0;
        ImaLinkMoImpl imaLinkMo = null;

        //Remove unused
        for (; moIterator.hasMoreElements();) {

            imaLinkMo = (ImaLinkMoImpl) moIterator.nextElement();
            // Example: children "1", "3" and "4" give 4, so the next new link is named "5".
            maxImaLinkLdn = Math.max(maxImaLinkLdn,
                    Integer.parseInt(imaLinkMo.getNamingAttributeValue()));
            // A link whose "uses" port is in the new list is kept and its FRO id recorded. Any
            // other link is queued for deletion.
            if (markOccuranceInList(imaLinkMo.getUses(transaction), physicalPortList, newList)) {
                froIdRemote.add(imaLinkMo.getImaLinkFroId(transaction));
            } else {
                oldImaLinkList.add(imaLinkMo);
            }
        }
        return maxImaLinkLdn;
    }

    /**
     * Matches by reference, unlike ifAIncludeB, which matches by name. Marks only the first
     * matching index, then returns true.
     */
    private boolean markOccuranceInList(ManagedObject mo, ManagedObject[] physicalPortList,
            boolean[] newList) {
        for (int i = 0; i < physicalPortList.length; i++) {
            if (mo == physicalPortList[i]) {
                newList[i] = true;
                return true;
            }
        }
        return false;
    }

    private void deleteImaLinkMos(ArrayList<ImaLinkMoImpl> oldImaLinkList, Coordinator transaction)
            throws MoAccessException {
        // Removes and deletes from the front until the list is empty. A throwing delete leaves the
        // rest of the list undeleted.
        while (!oldImaLinkList.isEmpty()) {
            oldImaLinkList.remove(0).deleteMo(transaction);
        }
    }

    /**
     * Example: stored [p1,p2] with links "1" and "2", new list [p1,p2,p3]. maxLdn is 2, so p3 gets
     * link "3" and its FRO id is added after the kept ids.
     */
    private void createNewImaLinks(ManagedObject[] physicalPortList, boolean[] newList,
            IntArrayList froIdRemote, int maxLdn, Coordinator transaction) throws MoAccessException {
        for (int i = 0; i < physicalPortList.length; i++) {
            if (newList[i] == false) {
                maxLdn++;
                froIdRemote.add(createImaLink(physicalPortList[i], maxLdn, transaction));
            }
        }
    }

    private int createImaLink(ManagedObject uses, int imaLinkMoLdn, Coordinator transaction)
            throws MoAccessException {
        // The link name is the decimal form of the number.
        String ldn = "" + imaLinkMoLdn;
        AttrListImpl attrList = new AttrListImpl(1);
        attrList.addElement("uses", uses);
        // Creates the ImaLink under this group using the port and returns only its FRO id, for the
        // FRO link list.
        return ((ImaLinkMoImpl) ImaLinkMoImpl.create(this, attrList, ldn, transaction)).getImaLinkFroId(transaction);
    }

    /**
     * Returns the ImaGroupMoImpl object corresponding to the given froId
     * 
     * @return The ImaGroupMoImpl object corresponding to the given froId
     */
    public static ImaGroupMoImpl lookupInstance(int froId, Coordinator transaction)
            throws TransactionRequiredException {
        // Looks up the instance registered under this FRO id at creation or recovery, within the
        // given transaction.
        return (ImaGroupMoImpl) froIdTable.get(froId, transaction);
    }

}
