/*
 * Manages one bundle of DS0 time slots under an E1, T1 or J1 physical path termination, or under
 * an E1, T1 or Hg trail termination point. The bundle is backed by a function object (FRO) that is
 * reached through a class-wide proxy. The create method validates the transaction, the parent, the
 * attributes and the time-slot list, which it packs into a bitmap. The private constructor then
 * checks that no sibling bundle uses any of those slots, asks the FRO to create itself, and
 * records the new FRO id both in persistent MoData and in a class-wide transactional map from FRO
 * id to instance. Time slots, states and tdmMode are not cached here: each read queries the FRO.
 * The reservedBy sequence holds ordinary and traffic reservations together and must be empty
 * before delete.
 */
package se.elnolia.cello.atm.terminations;

import java.util.Vector;

import se.elnolia.cello.atm.atm.AtmInfoExtend;
import se.elnolia.cello.atm.atm.AtmPortMo;
import se.elnolia.cello.atm.atm.ImaGroupMoImpl;
import se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiCreateRsp;
import se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiDeleteRsp;
import se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiGetAttrRsp;
import se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiProxy;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AvailConverter;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MaxNumberExceededException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoNotPossibleToReserveException;
import se.elnolia.cello.mao.MoNotReservedByUserException;
import se.elnolia.cello.mao.MoReservedByOtherUserException;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.NotReservedException;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IllegalParentException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pdhsdhtrans.Ds0BundleBuildIF;
import se.elnolia.cello.pdhsdhtrans.E1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.E1TtpMo;
import se.elnolia.cello.pdhsdhtrans.HgTtpMo;
import se.elnolia.cello.pdhsdhtrans.ImaReservable;
import se.elnolia.cello.pdhsdhtrans.J1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1TtpMo;
import se.elnolia.cello.pdhsdhtrans.TrafficReservable;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The static proxy and froIdTable are shared by every instance. Because create is static
 * synchronized, two create calls cannot interleave their child-count checks, slot checks and FRO
 * creation.
 */
public class Ds0BundleMoImpl extends CelloMao implements Ds0BundleMo,
        Ds0BundleMoEnum, TrafficReservable, FroInfo, Ds0BundleBuildIF {

    /**
     * Key under which the FRO id is stored in MoData; the recovery constructor reads the attribute
     * back under the same key.
     */
    private final static String DS0BUNDLE_MI_FRO_ID = "ds0BundleMiFroId";

    private final static String PHY_PORT_FRO_ID = "phyPortFroId";

    /**
     * Persistent attribute store for this bundle. Every accessor calls handleTransaction on it
     * with read or write access before touching attributes.
     */
    private MoData data;

    /**
     * Assigned once in the static initializer and used for every create, get-attribute and delete
     * request sent to the FRO.
     */
    private static AetDs0BundleMiProxy ds0BundleMiProxy;

    private AtmInfoExtend atmInfoExtend = new AtmInfoExtend();

    private StringAttribute userLabel;

    /**
     * Each element is a ReferenceAttribute that points to one reserving MO. Both reserve and
     * trafficReserve append to this same sequence.
     */
    private SequenceAttribute reservedBy;

    /**
     * FRO id returned by the create request. It is the key for this instance in froIdTable and is
     * sent with every get and delete request.
     */
    private IntegerAttribute ds0BundleMiFroId;

    /**
     * FRO id of the parent port, passed to the FRO create request. Only the creating constructor
     * sets it, and it is not persisted, so after recovery it keeps the int default of 0.
     */
    private int physicalPortFroId;

    /**
     * Maps FRO ids to bundle instances. Puts and removes pass the coordinator, so they belong to
     * the caller's transaction.
     */
    private static TransactionalFroIdMap froIdTable;

    /**
     * Stamped on MoData at creation and asserted by the recovery constructor.
     */
    private static final int MO_DATA_REVISION_3_2 = 3000;

    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_3_2;

    /**
     * Each pair of bounds is the inclusive range of time-slot numbers accepted for one parent
     * type. The maximum number of bundles per parent equals the highest slot number, so each
     * bundle could hold a single slot; an E1 port, for example, accepts slots 1 to 31 and up to 31
     * bundles.
     */
    private static final int E1_SLOTS_MIN = 1;

    private static final int E1_SLOTS_MAX = 31;

    private static final int E1_DS0BUNDLE_MAXNUM = E1_SLOTS_MAX;

    private static final int J1_SLOTS_MIN = 1;

    private static final int J1_SLOTS_MAX = 24;

    private static final int J1_DS0BUNDLE_MAXNUM = J1_SLOTS_MAX;

    private static final int E1TTP_SLOTS_MIN = 1;

    private static final int E1TTP_SLOTS_MAX = 31;

    private static final int E1TTP_DS0BUNDLE_MAXNUM = E1TTP_SLOTS_MAX;

    private static final int T1TTP_SLOTS_MIN = 1;

    private static final int T1TTP_SLOTS_MAX = 24;

    private static final int T1TTP_DS0BUNDLE_MAXNUM = T1TTP_SLOTS_MAX;

    private static final int T1_SLOTS_MIN = 1;

    private static final int T1_SLOTS_MAX = 24;

    private static final int T1_DS0BUNDLE_MAXNUM = T1_SLOTS_MAX;

    /**
     * HgTtp parents have the narrowest range, slots 1 to 6, and therefore at most 6 bundles.
     */
    private static final int HGTTP_SLOTS_MIN = 1;

    private static final int HGTTP_SLOTS_MAX = 6;

    private static final int HGTTP_DS0BUNDLE_MAXNUM = HGTTP_SLOTS_MAX;

    /**
     * Runs its checks in a fixed order: transaction, name, parent type and child count, then the
     * attribute values. userLabel defaults to an empty string and tdmMode defaults to true.
     * checkAndGetListOfTimeSlots removes its own entry from attr, which is why
     * checkOtherAttributes runs after the readers and rejects anything that is left.
     */
    public static synchronized ManagedObject create(ManagedObject parent,
            AttrList attr, String name, ManagedObject template, Coordinator coordinator)
            throws MoAccessException {
        MoAttributeValidator.checkTransaction(coordinator);
        MoAttributeValidator.checkIdentity("Ds0Bundle", name);
        Ds0BundleMoImpl.checkParent(parent, coordinator);

        String userLabel = MoAttributeValidator
                .checkAndGetStringAttributeWithLength("userLabel",
                        attr, false, "", "Ds0Bundle", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

        // Returns the slots as a bitmap in which bit n is set for slot n; the list {1, 3}, for
        // example, becomes 2 + 8 = 10.
        int listOfTimeSlots = checkAndGetListOfTimeSlots(attr, parent);

        boolean tdmMode = MoAttributeValidator.checkAndGetBooleanAttribute(
                "tdmMode", attr, false,
                true, "Ds0Bundle");

        checkOtherAttributes(attr);

        return new Ds0BundleMoImpl(parent, name,
                userLabel, listOfTimeSlots, tdmMode, coordinator);
    }

    /**
     * Order matters here. The parent's FRO id and the sibling slot check must come before the FRO
     * create request, and the FRO id must exist before it can be stored in MoData and froIdTable.
     * Write access is claimed last, after the revision is set.
     */
    private Ds0BundleMoImpl(ManagedObject parent, String name,
            String userLabel, int listOfTimeSlots, boolean tdmMode, Coordinator coordinator)
            throws MoAccessException {
        super(parent, "Ds0Bundle", name, coordinator);
        data = new MoData(getLocalDistinguishedName(), getType(), true,
                coordinator);

        this.userLabel = new StringAttribute("userLabel", true,
                userLabel);
        data.registerPersistentAttr(this.userLabel);

        this.reservedBy = new SequenceAttribute("reservedBy",
                false);
        data.registerPersistentAttr(this.reservedBy);

        /* Get the phyPortFroId of the parent to be used in FRO creation */
        if (parent instanceof J1PhysPathTermMo) {
            physicalPortFroId = ((J1PhysPathTermMo) parent).getFroId(coordinator);
        } else if (parent instanceof E1PhysPathTermMo) {
            physicalPortFroId = ((E1PhysPathTermMo) parent).getFroId(coordinator);
        } else if (parent instanceof T1PhysPathTermMo) {
            physicalPortFroId = ((T1PhysPathTermMo) parent).getFroId(coordinator);
        } else if (parent instanceof E1TtpMo) {
            physicalPortFroId = ((E1TtpMo) parent).getFroId(coordinator);
        } else if (parent instanceof T1TtpMo) {
            physicalPortFroId = ((T1TtpMo) parent).getFroId(coordinator);
        } else if (parent instanceof HgTtpMo) {
            physicalPortFroId = ((HgTtpMo) parent).getFroId(coordinator);
        }

        // check if the ds0s are still free
        checkUniqueTimeSlots(coordinator, parent, listOfTimeSlots);

        // Create corresponding FRO, & set foreign keys
        int ds0BundleMiFroId = createDs0BundleMiFro(coordinator, listOfTimeSlots,
                physicalPortFroId, MaoFroTypeConverter.boolean2int(tdmMode));
        this.ds0BundleMiFroId = new IntegerAttribute(
                Ds0BundleMoImpl.DS0BUNDLE_MI_FRO_ID, false, ds0BundleMiFroId);
        data.registerPersistentAttr(this.ds0BundleMiFroId);

        // Store the ds0BundleMiFroId and this Ds0BundleMoImpl in
        // froIdTable.
        Ds0BundleMoImpl.froIdTable.put(ds0BundleMiFroId, this, coordinator);

        // If the parent is reserved by an IMA link, moves that reservation over to this bundle's
        // AtmPort.
        resolveReservedBy(parent, coordinator);

        // A parent that is already reserved for traffic may only be held by an AtmPort. That
        // AtmPort's "uses" attribute is then pointed at this new bundle; any other reserving type
        // blocks creation.
        if (parent instanceof TrafficReservable) {
            ManagedObject mo = ((TrafficReservable) parent).getReservedByTraffic(coordinator);
            if (mo != null) {
                if (!(mo.getType().equals("AtmPort"))) {
                    throw new MoCanNotBeCreatedException("Ds0Bundle");
                }
                ((AtmPortMo) mo).setAttribute("uses", this, coordinator);
            }
        }

        this.data.setRevision(MO_DATA_REVISION_LATEST);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    }

    /**
     * Rebuilds a bundle from persisted MoData. It asserts the revision and all three persisted
     * attributes before casting them, then registers the FRO id in froIdTable with a null
     * coordinator, outside any transaction. physicalPortFroId is not restored.
     */
    public Ds0BundleMoImpl(MoData data) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());
        this.data = data;

        MoDataRecoveryHelper verifier = new MoDataRecoveryHelper(this.data,
                this);
        verifier.assertMoDataRevision(MO_DATA_REVISION_LATEST);

        verifier.assertAttribute("userLabel");
        verifier.assertAttribute("reservedBy");
        verifier.assertAttribute(Ds0BundleMoImpl.DS0BUNDLE_MI_FRO_ID);

        this.userLabel = (StringAttribute) this.data.getAttribute("userLabel");
        this.reservedBy = (SequenceAttribute) this.data
                .getAttribute("reservedBy");
        this.ds0BundleMiFroId = (IntegerAttribute) this.data
                .getAttribute(Ds0BundleMoImpl.DS0BUNDLE_MI_FRO_ID);

        // store the froId and this instance of the Ds0BundleMoImpl.
        Ds0BundleMoImpl.froIdTable.put(ds0BundleMiFroId.getValue(null), this);
    }

    /**
     * A bundle with any reservation, ordinary or traffic, cannot be deleted. The FRO is removed
     * before the map entry and the MO. Reading the FRO id after the FRO delete still works because
     * the value is held locally in the attribute.
     */
    @Override
    public void delete(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        if (!reservedBy.isEmpty()) {
            throw new MoReservedNotDeletableException("Ds0Bundle");
        }

        deleteDs0BundleFro(coordinator);
        Ds0BundleMoImpl.froIdTable.remove(this.ds0BundleMiFroId
                .getValue(coordinator), coordinator);
        super.delete(coordinator);
        data.delete(coordinator);
    }

    /**
     * Allows a single ordinary user. A repeated call by that same MO returns without change, while
     * any other MO is rejected. Since traffic reservations share reservedBy, an existing AtmPort
     * traffic reservation also makes this throw.
     */
    public void reserve(ManagedObject userId, Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        if (userId == null) {
            throw new InvalidReferenceException("Ds0Bundle", "Null reference");
        }

        ManagedObject reserved[] = ReservableImpl.retrieveRefArrayFromSequence(reservedBy, coordinator);
        String userType = userId.getType();

        // More than one entry can exist because trafficReserve accepts several reservers of
        // different types. In that case only an error is traced, and the first entry decides the
        // outcome.
        if (reserved.length >= 1) {
            if (reserved.length > 1) {
                MessageLog.traceError(getClass(), "Faulty configuration of "
                        + "Ds0Bundle");
            }
            if (userId == reserved[0]) {
                // reservation from same MO can be done multiple times
                return;
            }
            throw new MoReservedByOtherUserException(userId
                    .getLocalDistinguishedName(), reserved[0]
                    .getLocalDistinguishedName());
        }
        // Mtp2Tp* and TdmCrossConnection users need a bundle with exactly one slot: slots {5}
        // pass, while {5, 6} throw. Mtp2Tp* users also need tdmMode true, which is read from the
        // FRO.
        if (userType.startsWith("Mtp2Tp") || userType.equals("TdmCrossConnection")) {
            if (this.getListOfTimeSlots(coordinator).length != 1) {
                throw new MoNotPossibleToReserveException(
                        "Attribute "
                                + "listOfTimeSlots can only contain one timeSlot to allow reservation of the user "
                                + userId.getType(), "Ds0Bundle");
            }

            if (userType.startsWith("Mtp2Tp") && !this.getTdmMode(coordinator)) {

                throw new MoNotPossibleToReserveException(
                        "Ds0Bundle is not in TDM mode and should only be used for circuit emulation. ", userType);

            }
        }

        ReferenceAttribute attribute = new ReferenceAttribute("", false);
        attribute.setValue(userId);
        reservedBy.addElement(attribute);
    }

    /**
     * Does nothing if userId holds no reservation, unlike trafficRelease, which throws. Only the
     * first matching entry is removed.
     */
    public void release(ManagedObject userId, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        if (userId == null) {
            throw new InvalidReferenceException("Ds0Bundle", "Null reference");
        }
        ReferenceAttribute ref = getRefAttrib(userId, coordinator);
        if (ref != null) {
            reservedBy.removeElement(ref);
        }
    }

    /**
     * Allows several reservers at once, as long as their types differ. It rejects a different MO
     * of a type already present, and rejects an AtmPort while an Mtp2Tp* or Aal1TpVccTp
     * reservation exists. A repeat call by the same MO passes every check and appends another
     * entry. Read access covers the checks; write access is claimed only just before the sequence
     * is modified.
     */
    public void trafficReserve(Coordinator coordinator, ManagedObject userId) throws MoAccessException {
        ReferenceAttribute attribute;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        if (userId == null) {
            MessageLog.trace(5, getClass(), "reserve: userId is null");
            throw new InvalidReferenceException("Ds0Bundle", "Null reference");
        }

        String typeOfReservingMo = userId.getType();
        // check if not already reserved by MO of the same type but not equal
        ManagedObject[] reservedMOs = ReservableImpl.retrieveRefArrayFromSequence(this.reservedBy, coordinator);

        for (int i = 0; i < reservedMOs.length; i++) {
            if (reservedMOs[i].getType().equals(typeOfReservingMo)) {
                if (userId != reservedMOs[i]) {
                    throw new MoReservedByOtherUserException(userId
                            .getLocalDistinguishedName(), reservedMOs[i]
                            .getLocalDistinguishedName());
                }
            }
        }

        if (userId instanceof AtmPortMo) {
            for (int i = 0; i < reservedMOs.length; i++) {
                String t = reservedMOs[i].getType();
                if (t.startsWith("Mtp2Tp")) {
                    throw new MoReservedByOtherUserException(typeOfReservingMo, t);
                } else if (t.equals("Aal1TpVccTp")) {
                    throw new MoReservedByOtherUserException(typeOfReservingMo, t);
                }
            }
        }

        attribute = new ReferenceAttribute("", false);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        attribute.setValue(userId);
        reservedBy.addElement(attribute);

    }

    /**
     * Throws NotReservedException when userId has no entry; otherwise removes the first matching
     * entry under write access.
     */
    public void trafficRelease(Coordinator coordinator, ManagedObject userId)
            throws MoNotReservedByUserException, InvalidReferenceException, TransactionRequiredException, MoRemovedException, MoAccessException {
        ReferenceAttribute refAttrib;

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        if (userId == null) {
            MessageLog.trace(5, getClass(), "release: userId is null");
            throw new InvalidReferenceException("Ds0Bundle", "Null reference");
        }

        refAttrib = getRefAttrib(userId, coordinator);
        if (refAttrib == null) {
            throw new NotReservedException("NotReserved", "Ds0Bundle");
        }
        // check you have right write transactionId
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        this.reservedBy.removeElement(refAttrib);
    }

    /**
     * The FRO id of this bundle itself, not the parent port's id held in physicalPortFroId.
     */
    public int getFroId(Coordinator coordinator) throws MoAccessException {
        return getDs0BundleMiFroId(coordinator);
    }

    /**
     * Linear search of reservedBy using equals. It returns the first matching entry, or null when
     * userId has none.
     */
    private ReferenceAttribute getRefAttrib(ManagedObject userId, Coordinator coordinator) throws MoAccessException {
        ReferenceAttribute refAttrib = null;
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        Attribute[] reservations = this.reservedBy.getValue(coordinator);

        for (int i = 0; i < reservations.length; i++) {
            ReferenceAttribute reservation = (ReferenceAttribute) reservations[i];
            if (userId.equals(reservation.getValue(coordinator))) {
                refAttrib = reservation;
                break;
            }
        }
        return refAttrib;
    }

    /**
     * Returns the first entry in reservedBy, or null when it is empty; that first entry may be a
     * traffic reserver.
     */
    public ManagedObject getReservedBy(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        ManagedObject reservers[] = ReservableImpl.retrieveRefArrayFromSequence(this.reservedBy, coordinator);

        if (reservers.length != 0) {
            return reservers[0];
        } else {
            return null;
        }
    }

    /**
     * Returns the first AtmPort in reservedBy, or null when there is none, since returnMo is never
     * reassigned.
     */
    public ManagedObject getReservedByTraffic(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        ManagedObject returnMo = null;
        Attribute[] rMos = this.reservedBy.getValue(coordinator);
        ManagedObject[] resMos = new ManagedObject[rMos.length];
        for (int i = 0; i < rMos.length; i++) {
            resMos[i] = ((ReferenceAttribute) rMos[i]).getValue(coordinator);
            if (resMos[i].getType().equals("AtmPort")) {
                return resMos[i];
            }
        }
        return returnMo;

    }

    public int getDs0BundleMiFroId(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return ds0BundleMiFroId.getValue(coordinator);

    }

    public String getUserLabel(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return userLabel.getValue(coordinator);

    }

    /**
     * The length is validated before write access is claimed, so an invalid label fails without
     * touching the transaction.
     */
    public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException {
        MoAttributeValidator.checkStringWithLength(userLabel,
                "userLabel", "Ds0Bundle", USER_LABEL_MAX_LENGTH,
                USER_LABEL_MIN_LENGTH);

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        this.userLabel.setValue(userLabel);
    }

    /**
     * Reads the slot bitmap from the FRO and lists its set bit positions in ascending order. For a
     * bitmap of 10, the binary string is "1010", scanned from the right, giving {1, 3}.
     * Integer.toBinaryString treats a negative value as unsigned bits, so slot 31 (bit 31) still
     * decodes as 31.
     */
    public int[] getListOfTimeSlots(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetDs0BundleMiGetAttrRsp ds0BundleMiAttributes = getDs0BundleMiAttributes(coordinator);
        int timeSlots = ds0BundleMiAttributes.getTimeSlotList();
        String timeSlotsBinary = Integer.toBinaryString(timeSlots);

        Vector positionsVector = new Vector();
        int position = 0;
        for (int i = timeSlotsBinary.length() - 1; i >= 0; i--) {
            if (timeSlotsBinary.charAt(i) != '0') {
                positionsVector.addElement(new Integer(position));
            }
            position++;
        }

        int[] positions = new int[positionsVector.size()];
        for (int i = 0; i < positionsVector.size(); i++) {
            positions[i] = ((Integer) positionsVector.elementAt(i)).intValue();
        }

        return positions;
    }

    /**
     * Decodes the new bitmap with the same right-to-left scan used by getListOfTimeSlots. It then
     * walks every Ds0Bundle in the repository, keeping those whose parent has the same name, so
     * each sibling costs one FRO get-attribute request.
     */
    private void checkUniqueTimeSlots(Coordinator coordinator, ManagedObject parent,
            int listOfTimeSlots) throws MoAccessException {
        String timeSlotsBinary = Integer.toBinaryString(listOfTimeSlots);

        Vector vector = new Vector();
        int position = 0;
        for (int i = timeSlotsBinary.length() - 1; i >= 0; i--) {
            if (timeSlotsBinary.charAt(i) != '0') {
                vector.addElement(new Integer(position));
            }
            position++;
        }
        int[] positions = new int[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            positions[i] = ((Integer) vector.elementAt(i)).intValue();
        }

        MoIterator moList = MoRepository.instance().lookupType(
                Ds0BundleMoFactory.instance().getMoTypeName());

        Ds0BundleMoImpl current = null;
        while (moList.hasMoreElements()) {
            current = (Ds0BundleMoImpl) moList.nextElement();
            if (parent.getLocalDistinguishedName().equals(
                    current.getParent().getLocalDistinguishedName())) {
                // Skips any entry that has this bundle's own name; this bundle has no FRO id yet,
                // so its slots cannot be queried.
                if (!this.getLocalDistinguishedName().equals(
                        current.getLocalDistinguishedName())) {
                    int[] timeSlots = current.getListOfTimeSlots(coordinator);
                    for (int i = 0; i < timeSlots.length; i++) {
                        int timeSlot = timeSlots[i];
                        for (int j = 0; j < positions.length; j++) {
                            if (timeSlot == positions[j]) {
                                throw new ListOfTimeSlotsNotUniqueException(timeSlot, "Ds0Bundle");
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The FRO's availability value is mapped through AvailConverter before it is returned.
     */
    public int getAvailabilityStatus(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        int availabilityStatus = getDs0BundleMiAttributes(coordinator)
                .getAvailStatus();
        return AvailConverter.convert(availabilityStatus);
    }

    public String getDs0BundleId(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return getNamingAttributeValue();
    }

    /**
     * Unlike availability, the FRO's operational state is returned without conversion.
     */
    public int getOperationalState(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return getDs0BundleMiAttributes(coordinator).getOperState();
    }

    /**
     * Read access is claimed inside getDs0BundleMiAttributes; the FRO's int flag is converted to a
     * boolean.
     */
    public boolean getTdmMode(Coordinator coordinator) throws MoAccessException {
        return MaoFroTypeConverter.int2boolean(getDs0BundleMiAttributes(coordinator).getTdmMode());
    }

    public Struct getAtmInfo(Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return atmInfoExtend.getDs0BundleData(coordinator, this);
    }

    public String getType() {
        return "Ds0Bundle";
    }

    /**
     * If the parent is held by an IMA link, the link's parent IMA group must itself be reserved,
     * or creation fails. The IMA link's reservation of the parent is released, and the AtmPort
     * reserving the group gets "uses" set to this bundle.
     */
    void resolveReservedBy(ManagedObject parent, Coordinator coordinator) throws MoAccessException {

        if (parent instanceof ImaReservable) {
            ManagedObject mo = ((ImaReservable) parent).getReservedByImaLink(coordinator);
            if (mo != null) {
                if (((ImaGroupMoImpl) mo.getParent()).getReservedBy(coordinator) == null) {
                    throw new MoCanNotBeCreatedException("Ds0Bundle");
                }
                ((ImaReservable) parent).release(mo, coordinator);
                ((AtmPortMo) ((ImaGroupMoImpl) mo.getParent())
                        .getReservedBy(coordinator)).setAttribute("uses", this, coordinator);
            }
        }

    }

    /**
     * Accepts only the six parent classes listed below; anything else raises
     * IllegalParentException. canCreateOnemore also compares the parent's type string, so a
     * mismatch between class and type string is reported as MaxNumberExceededException.
     */
    static void checkParent(ManagedObject parent, Coordinator coordinator) throws MoAccessException {
        if (parent instanceof J1PhysPathTermMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "J1PhysPathTerm", "Ds0Bundle",
                    J1_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else if (parent instanceof E1PhysPathTermMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "E1PhysPathTerm", "Ds0Bundle",
                    E1_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else if (parent instanceof T1PhysPathTermMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "T1PhysPathTerm", "Ds0Bundle",
                    T1_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else if (parent instanceof E1TtpMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "E1Ttp", "Ds0Bundle",
                    E1TTP_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else if (parent instanceof T1TtpMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "T1Ttp", "Ds0Bundle",
                    T1TTP_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else if (parent instanceof HgTtpMo) {
            if (!Ds0BundleMoImpl.canCreateOnemore(parent, "HgTtp", "Ds0Bundle",
                    HGTTP_DS0BUNDLE_MAXNUM)) {
                throw new MaxNumberExceededException("Max number of Ds0Bundles is exceeded",
                        "Ds0Bundle");
            }
        } else {
            throw new IllegalParentException("Ds0Bundle");
        }

    }

    /**
     * Checks, in order, that the attribute is present, that it is an int[], that it has no
     * duplicates, and that each slot is in range for the parent type. It then folds the slots into
     * a bitmap. An empty array passes every check and yields bitmap 0.
     */
    private static int checkAndGetListOfTimeSlots(AttrList attr, ManagedObject parent) throws MoAccessException {
        int index = attr.indexOf("listOfTimeSlots");

        if (index == -1) {
            throw new AttrMissingAtCreateException("listOfTimeSlots",
                    "Ds0Bundle");
        }

        if (!(attr.getValue(index) instanceof int[])) {
            throw new WrongAttributeTypeException("listOfTimeSlots",
                    "Ds0Bundle");
        }

        int[] listOfTimeSlots = (int[]) attr.getValue(index);

        // Pairwise duplicate check. {3, 7, 3}, for example, throws for slot 3 before any range is
        // checked.
        for (int i = 0; i < listOfTimeSlots.length - 1; i++) {

            int slot = listOfTimeSlots[i];
            for (int j = i + 1; j < listOfTimeSlots.length; j++) {
                if (slot == listOfTimeSlots[j]) {
                    throw new ListOfTimeSlotsNotUniqueException(slot, "Ds0Bundle");
                }
            }
        }
        // Ranges are chosen by the parent's type string. A parent type that matches none of these
        // blocks skips the range check.
        if (parent.getType().equals("E1PhysPathTerm")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < E1_SLOTS_MIN
                        || listOfTimeSlots[i] > E1_SLOTS_MAX) {
                    throw new ValueOutOfRangeException(
                            "listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }
        if (parent.getType().equals("J1PhysPathTerm")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < J1_SLOTS_MIN
                        || listOfTimeSlots[i] > J1_SLOTS_MAX) {
                    throw new ValueOutOfRangeException(
                            "listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }

        if (parent.getType().equals("T1PhysPathTerm")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < T1_SLOTS_MIN
                        || listOfTimeSlots[i] > T1_SLOTS_MAX) {
                    throw new ValueOutOfRangeException("listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }

        if (parent.getType().equals("E1Ttp")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < E1TTP_SLOTS_MIN
                        || listOfTimeSlots[i] > E1TTP_SLOTS_MAX) {
                    throw new ValueOutOfRangeException("listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }

        if (parent.getType().equals("T1Ttp")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < T1TTP_SLOTS_MIN
                        || listOfTimeSlots[i] > T1TTP_SLOTS_MAX) {
                    throw new ValueOutOfRangeException("listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }

        if (parent.getType().equals("HgTtp")) {
            for (int i = 0; i < listOfTimeSlots.length; i++) {
                if (listOfTimeSlots[i] < HGTTP_SLOTS_MIN
                        || listOfTimeSlots[i] > HGTTP_SLOTS_MAX) {
                    throw new ValueOutOfRangeException("listOfTimeSlots",
                            "Ds0Bundle");
                }

            }
        }

        // Since slots are unique and positive, += equals a bitwise OR: {1, 3} gives 2 + 8 = 10,
        // and slot 31 sets the sign bit.
        int bitMap = 0;
        for (int i = 0; i < listOfTimeSlots.length; i++) {
            bitMap += (1 << listOfTimeSlots[i]);
        }

        // Removing the consumed entry keeps checkOtherAttributes from reporting listOfTimeSlots as
        // unknown.
        attr.removeElementAt(index);
        return bitMap;
    }

    /**
     * A null response means the FRO could not be reached. Any result other than OK raises
     * FroRequestFailedException carrying the proxy's message for that code. On success, the new
     * FRO id is returned.
     */
    private int createDs0BundleMiFro(Coordinator coordinator, int listOfTimeSlots, int phyPortId, int tdmModeFlag)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        AetDs0BundleMiCreateRsp aetDs0BundleMiCreateRsp = Ds0BundleMoImpl.ds0BundleMiProxy
                .sendCreateFroReq(coordinator.getTransactionID(), listOfTimeSlots, phyPortId, tdmModeFlag);

        if (aetDs0BundleMiCreateRsp == null) {
            throw new FroNotAccessibleException("Ds0Bundle", "ds0BundleMi");
        }
        int result = aetDs0BundleMiCreateRsp.getResult();
        if (result != AetDs0BundleMiProxy.AET_DS0BUNDLEMI_RSP_OK) {
            throw new FroRequestFailedException("Ds0Bundle", "Ds0Bundle",
                    "CreateFroReq: " + Ds0BundleMoImpl.ds0BundleMiProxy.getResultMsg(result), result);
        }

        return aetDs0BundleMiCreateRsp.getFroId();

    }

    /**
     * Shared by every getter that needs live FRO data. It applies the same null and result-code
     * handling as the create request.
     */
    private AetDs0BundleMiGetAttrRsp getDs0BundleMiAttributes(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        AetDs0BundleMiGetAttrRsp aetDs0BundleMiGetAttrRsp = Ds0BundleMoImpl.ds0BundleMiProxy
                .sendGetAttrReq(MoAttributeValidator.getTransactionId(coordinator), ds0BundleMiFroId
                        .getValue(coordinator));
        if (aetDs0BundleMiGetAttrRsp == null) {
            throw new FroNotAccessibleException("Ds0Bundle", "ds0BundleMi");
        }
        int result = aetDs0BundleMiGetAttrRsp.getResult();
        if (result != AetDs0BundleMiProxy.AET_DS0BUNDLEMI_RSP_OK) {
            throw new FroRequestFailedException("Ds0Bundle", "Ds0Bundle",
                    "GetAttrReq: "
                            + Ds0BundleMoImpl.ds0BundleMiProxy.getResultMsg(result), result);
        }

        return aetDs0BundleMiGetAttrRsp;

    }

    /**
     * Applies the same null and result-code handling as the create request; a failure stops delete
     * before the map entry or the MO is removed.
     */
    private void deleteDs0BundleFro(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        AetDs0BundleMiDeleteRsp aetDs0BundleMiDeleteRsp = Ds0BundleMoImpl.ds0BundleMiProxy
                .sendDeleteFroReq(coordinator.getTransactionID(), ds0BundleMiFroId
                        .getValue(coordinator));
        if (aetDs0BundleMiDeleteRsp == null) {
            throw new FroNotAccessibleException("Ds0Bundle", "ds0BundleMi");
        }
        int result = aetDs0BundleMiDeleteRsp.getResult();
        if (result != AetDs0BundleMiProxy.AET_DS0BUNDLEMI_RSP_OK) {
            throw new FroRequestFailedException("Ds0Bundle", "Ds0Bundle",
                    "DeleteFroReq: "
                            + Ds0BundleMoImpl.ds0BundleMiProxy.getResultMsg(result), result);
        }

    }

    /**
     * Called once all known attributes have been consumed; any remaining entry is reported by its
     * first name.
     */
    private static void checkOtherAttributes(AttrList attrs) throws NoSuchAttributeException {
        if (attrs.size() != 0) {
            throw new NoSuchAttributeException(attrs.getName(0), "Ds0Bundle");
        }
    }

    /**
     * Counts the parent's children of the given type and refuses when the count has reached
     * maxnum; with 31 Ds0Bundles already under an E1PhysPathTerm, for example, the result is
     * false.
     */
    private static boolean canCreateOnemore(ManagedObject parent, String parentType, String type,
            int maxnum) {
        if (!parent.getType().equals(parentType)) {
            return false;
        }
        int childCount = 0;
        MoIterator childs = parent.getChildren();
        ManagedObject child = null;
        while (childs.hasMoreElements()) {
            child = childs.nextMo();
            if (child.getType().equals(type)) {
                childCount++;
            }
        }
        if (childCount >= maxnum) {
            return false;
        }
        return true;
    }

    /**
     * Looks up the instance registered for a FRO id, within the given transaction.
     */
    public static Ds0BundleMoImpl lookupInstance(int ds0FroId, Coordinator coordinator) throws MoAccessException {
        return (Ds0BundleMoImpl) froIdTable.get(ds0FroId, coordinator);
    }

    static {
        // Runs once at class load, before any create or recovery, so both shared fields are set
        // before any instance uses them.
        Ds0BundleMoImpl.ds0BundleMiProxy = AetDs0BundleMiProxy.instance();
        Ds0BundleMoImpl.froIdTable = new TransactionalFroIdMap(new ConcurrentTransactionHandler());
    }
}
