/*
 * Manages one Aal2PathDistributionUnit managed object under an Aal2Ap parent, keeping only
 * userLabel and froId in its own MoData record and reading or writing rpuId and the path list on a
 * FRO reached through a FroProxy. The static create method validates the creation attributes, and
 * the private constructor then reserves the paths, creates the FRO and stores the froId that the
 * FRO returns. A second constructor rebuilds an instance from stored MoData. Every public read or
 * write first joins the caller's Coordinator transaction through data.handleTransaction. A static
 * froIdTable maps each froId back to its instance for lookupInstance.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ArrayList;
import java.util.Map;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.swmanagement.Aal2PduReservingRpu;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMo;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMoInternal;
import se.elnolia.cello.swmanagement.ReliableProgramUniterRepository;
import se.elnolia.cello.transaction.Coordinator;

public class Aal2PathDistributionUnitMoImpl extends CelloMao implements
        Aal2PathDistributionUnitMo, Aal2PduReservingRpu, FroInfo {

    /**
     * Holds only the persistent attributes userLabel and froId. Every access goes through
     * handleTransaction first, so reads and writes join the caller's transaction.
     */
    private MoData data;

    /**
     * Every read of rpuId or aal2PathVccTpList, every write of them and every FRO action goes
     * through this proxy, addressed by the froId kept in data.
     */
    private FroProxy aal2PduProxy = null;

    /**
     * Shared by all instances and maps each froId to its instance. Entries are added with a
     * coordinator at creation, without one on recovery, and removed in delete.
     */
    private static TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
            new ConcurrentTransactionHandler());

    /**
     * New records are stamped with this revision, and the recovery constructor asserts that stored
     * records carry it.
     */
    private final static int MO_DATA_REVISION_6_0 = 6000;

    private final static int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6_0;

    /**
     * create rejects an Aal2Ap parent that already holds this many Aal2PathDistributionUnit
     * children.
     */
    private final static int MAX_NO_OF_AAL2PATHDIST = 28;

    /**
     * Is synchronized on the class, so the sibling count check and the construction of a new
     * instance are not interleaved between two create calls. All validation runs before the
     * constructor, so invalid attributes throw before any path is reserved or any FRO is created.
     */
    public static synchronized ManagedObject create(ManagedObject parent,
            AttrList attributes, String mpId, ManagedObject dummy,
            Coordinator crd, InitialMaoContext maoContext, FroProxy proxy)
            throws MoAccessException {

        MoAttributeValidator.checkTransaction(crd);
        MoAttributeValidator.checkParent(parent, "Aal2Ap");
        MoAttributeValidator.checkIdentity("Aal2PathDistributionUnit", mpId);
        MoAttributeValidator.checkNoOfSiblings(parent, "Aal2PathDistributionUnit",
                MAX_NO_OF_AAL2PATHDIST);
        String userLabel = MoAttributeValidator
                .checkAndGetStringAttributeWithLength("userLabel", attributes,
                        false, "", "Aal2PathDistributionUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

        // rpuId is optional, and when present it must reference a ReliableProgramUniter. A null
        // result skips both the usage check and the rpuId FRO parameter.
        ManagedObject rpuId = MoAttributeValidator
                .checkAndGetReferenceAttribute2("rpuId", attributes, false,
                        new String[] { "ReliableProgramUniter" },
                        "Aal2PathDistributionUnit");

        // Check that the RPU is in use
        if (rpuId != null) {
            // Throws MoCanNotBeCreatedException when checkRpuUsage reports that the RPU is not in
            // use.
            checkRpu(rpuId, crd);
        }

        // Returns null when the list is absent. Otherwise it removes the list from attributes, so
        // checkOtherAttributes below never sees it.
        ManagedObject[] aal2PathVccTpList = checkAndGetAal2PathVccTpList(
                attributes, crd);

        MoAttributeValidator.checkOtherAttributes(attributes, "Aal2PathDistributionUnit");

        return new Aal2PathDistributionUnitMoImpl(parent, mpId, userLabel,
                rpuId, aal2PathVccTpList, crd, maoContext, proxy);
    }

    /**
     * The order of steps matters here. Paths are reserved and their ids are checked against the
     * parent before the FRO exists. The froId comes from the FRO's create answer, so it can only
     * be registered in data afterwards. It is entered in froIdTable once it is known.
     */
    private Aal2PathDistributionUnitMoImpl(ManagedObject parent, String mpId,
            String userLabel, ManagedObject rpuId,
            ManagedObject[] aal2PathVccTpList, Coordinator crd,
            InitialMaoContext initialMaoContext, FroProxy proxy)
            throws MoAccessException {
        super(parent, "Aal2PathDistributionUnit", mpId, crd, initialMaoContext);
        this.data = new MoData(getLocalDistinguishedName(), getType(), true,
                crd);
        this.aal2PduProxy = proxy;
        this.data.setRevision(MO_DATA_REVISION_LATEST);

        ArrayList attrList = new ArrayList();

        // A null list sends no path parameter at all, whereas an empty array sends an empty
        // aal2PathListDataArray.
        if (aal2PathVccTpList != null) {
            for (int i = 0; i < aal2PathVccTpList.length; i++) {
                ((Aal2PathVccTpMoImpl) aal2PathVccTpList[i]).reserve(this, crd);
            }
            ((Aal2ApMoImpl) parent).checkAllPathId(getPathIds(aal2PathVccTpList, crd), crd);
            attrList.add(makeStructArrayParameter(aal2PathVccTpList, crd));
        }

        // rpuId
        if (rpuId != null) {
            // getRpuId's result is narrowed to int for the unsigned parameter.
            int rpuFroId = (int) ((ReliableProgramUniterMoInternal) rpuId)
                    .getRpuId(crd);
            attrList.add(new UnsignedIntParameter("rpuId", rpuFroId));
        }

        // aal2apFroId
        int aal2apFroId = ((Aal2ApMoImpl) parent).getFroId(crd);
        attrList.add(new UnsignedIntParameter("aal2ApFroId", aal2apFroId));
        // The FRO receives the optional path array, the optional rpuId and the parent's froId in a
        // single create request.
        int froId = this.aal2PduProxy.create(crd, attrList).getFroId();

        this.data.registerPersistentAttr(new StringAttribute("userLabel", true,
                userLabel));
        this.data.registerPersistentAttr(new IntegerAttribute("froId", false,
                froId));
        this.froIdTable.put(froId, this, crd);

        // Joins the creating transaction with write access once both persistent attributes are
        // registered.
        this.data.handleTransaction(crd, data.WRITE_ACCESS);

        ((Aal2ApMoImpl) getParent()).dependentAttributeValueChange(crd);
    }

    /**
     * Rebuilds an instance from a stored record without contacting the FRO. It fails through the
     * recovery helper if the record's revision is not 6000 or if userLabel or froId is missing.
     */
    public Aal2PathDistributionUnitMoImpl(MoData data,
            InitialMaoContext maoContext, FroProxy proxy)
            throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName(), maoContext);
        this.aal2PduProxy = proxy;
        this.data = data;

        MoDataRecoveryHelper moDataRecoveryHelper = new MoDataRecoveryHelper(
                this.data, this);

        moDataRecoveryHelper.assertMoDataRevision(MO_DATA_REVISION_6_0);

        moDataRecoveryHelper.assertAttribute("userLabel");
        moDataRecoveryHelper.assertAttribute("froId");

        // Registers the instance without a coordinator, because recovery runs outside any
        // transaction.
        this.froIdTable.put(
                ((IntegerAttribute) this.data.getAttribute("froId")).getValue(null), this);
    }

    /**
     * Removes the paths first, which requires every path to be locked, because actionRemovePath
     * throws on any path whose administrativeState is not 0. The FRO is then deleted. The froId is
     * read again for the table removal, and this must happen before data.delete discards the
     * record.
     */
    public void delete(Coordinator crd) throws MoAccessException {
        this.data.handleTransaction(crd, data.WRITE_ACCESS);
        // getAttribute never returns null for this name, so the null test here is only defensive.
        // An empty list skips the removal.
        ManagedObject[] aal2PathList = (ManagedObject[]) this.getAttribute(
                "aal2PathVccTpList", crd);

        if (aal2PathList != null && aal2PathList.length > 0) {
            actionRemovePath(aal2PathList, crd);
        }
        this.aal2PduProxy.delete(crd, getFroId(crd), null);
        froIdTable.remove(getFroId(crd), crd);
        super.delete(crd);
        this.data.delete(crd);
        ((Aal2ApMoImpl) getParent()).dependentAttributeValueChange(crd);
    }

    /**
     * Reads the value from data only, so the FRO is not queried.
     */
    public String getUserLabel(Coordinator crd) throws MoAccessException {
        this.data.handleTransaction(crd, data.READ_ACCESS);
        return ((StringAttribute) this.data.getAttribute("userLabel"))
                .getValue(crd);
    }

    public void setUserLabel(String userLabel, Coordinator crd)
            throws MoAccessException {
        setAttribute("userLabel", userLabel, crd);
    }

    /**
     * After adding the paths, informs the parent and pushes an attribute value change that carries
     * the full list, read back from the FRO, rather than only the added paths.
     */
    public void actionAddPath(ManagedObject[] aal2PathVccTp, Coordinator crd)
            throws MoAccessException, InvalidReferenceException,
            Aal2PathIdNotUniqueException {
        addPath(aal2PathVccTp, crd);
        ((Aal2ApMoImpl) getParent()).dependentAttributeValueChange(crd);
        sendNotification("aal2PathVccTpList", getAttribute("aal2PathVccTpList",
                crd), crd);
    }

    /**
     * A null array throws InvalidReferenceException. The list is checked for types and internal
     * duplicates before any path is reserved. The ids are then checked against the parent, and
     * only then is the FRO asked to add the paths.
     */
    private void addPath(ManagedObject[] aal2PathVccTp, Coordinator crd)
            throws MoAccessException, InvalidReferenceException,
            Aal2PathIdNotUniqueException {
        this.data.handleTransaction(crd, data.WRITE_ACCESS);
        if (aal2PathVccTp == null) {
            throw new InvalidReferenceException("Aal2PathDistributionUnit", "Invalid Reference");
        }
        checkAal2PathList(aal2PathVccTp, crd);
        for (int i = 0; i < aal2PathVccTp.length; i++) {
            ((Aal2PathVccTpMoImpl) aal2PathVccTp[i]).reserve(this, crd);
        }
        ((Aal2ApMoImpl) getParent()).checkAllPathId(getPathIds(aal2PathVccTp, crd), crd);
        addPathFroReq(crd, getFroId(crd), aal2PathVccTp);
    }

    /**
     * Sends one aal2PathListData struct per new path, built the same way as at creation, to the
     * FRO action ADD_PATH.
     */
    private void addPathFroReq(Coordinator crd, int froId,
            ManagedObject[] newPaths) throws MoAccessException {
        this.data.handleTransaction(crd, data.WRITE_ACCESS);
        ArrayList parameters = new ArrayList();
        parameters.add(makeStructArrayParameter(newPaths, crd));
        // FRO function 1: add paths
        this.aal2PduProxy.actionWithCfm(crd, froId, ans_a2pdumi.ADD_PATH, parameters);
    }

    /**
     * Mirrors actionAddPath: removes the paths, informs the parent, and then notifies with the
     * list that remains on the FRO.
     */
    public void actionRemovePath(ManagedObject[] aal2PathVccTp, Coordinator crd)
            throws MoAccessException, InvalidReferenceException,
            OperationNotAllowedException {
        removePath(aal2PathVccTp, crd);
        ((Aal2ApMoImpl) getParent()).dependentAttributeValueChange(crd);
        sendNotification("aal2PathVccTpList", getAttribute("aal2PathVccTpList",
                crd), crd);
    }

    /**
     * Each path to remove must already be on this unit's FRO list and must be locked
     * (administrativeState 0). For example, removing {A, B} when the FRO lists {A, C} releases A
     * and then throws InvalidReferenceException for B.
     */
    private void removePath(ManagedObject[] oldPaths, Coordinator crd)
            throws MoAccessException, InvalidReferenceException,
            OperationNotAllowedException {

        this.data.handleTransaction(crd, data.WRITE_ACCESS);
        // The current list is read before the input is validated, and it is an empty array rather
        // than null when the unit has no paths.
        ManagedObject[] pathsOnFro = (ManagedObject[]) getAttribute(
                "aal2PathVccTpList", crd);

        // A null or empty request throws InvalidReferenceException.
        if (oldPaths == null || oldPaths.length == 0) {
            throw new InvalidReferenceException("Aal2PathDistributionUnit", this);
        }

        checkAal2PathList(oldPaths, crd);

        int[] oldPathEpFroIdArray = new int[oldPaths.length];
        for (int i = 0; i < oldPaths.length; i++) {
            boolean pathFound = false;

            for (int j = 0; j < pathsOnFro.length; j++) {
                if (oldPaths[i].equals(pathsOnFro[j])) {
                    pathFound = true;

                    // The path's administrativeState must be 0 before it is released. Any other
                    // value throws OperationNotAllowedException.
                    if (((Integer) ((Aal2PathVccTpMoImpl) oldPaths[i])
                            .getAttribute("administrativeState", crd))
                            .intValue() != 0) {
                        throw new OperationNotAllowedException("AdmState of"
                                + oldPaths[i]
                                + " is not Locked ", "Aal2PathDistributionUnit");
                    }

                    ((Aal2PathVccTpMoImpl) oldPaths[i]).release(this, crd);
                    // Stores the aal2pepFroId at the same index as the path, because the FRO
                    // removes paths by these ids rather than by struct.
                    oldPathEpFroIdArray[i] = ((Integer) ((Aal2PathVccTpMoImpl) oldPaths[i])
                            .getAttribute("aal2pepFroId", crd)).intValue();

                    // Stops at the first match, so each requested path is released at most once.
                    break;
                }
            }
            if (!pathFound) {
                throw new InvalidReferenceException("Aal2PathDistributionUnit", this);
            }
        }
        if (oldPathEpFroIdArray.length > 0) {
            removePathFroReq(crd, getFroId(crd), oldPathEpFroIdArray);
        }
    }

    /**
     * Unlike the add request, this sends only an array of aal2PathEpFroId values, with one
     * unsigned int per path.
     */
    private void removePathFroReq(Coordinator crd, int froId,
            int[] aal2PathEpFroId) throws MoAccessException {

        ArrayList list = new ArrayList();
        ArrayParameter arrayParameter = new ArrayParameter(
                "aal2PathEpFroIdArray");

        for (int i = 0; i < aal2PathEpFroId.length; i++) {
            arrayParameter.add(new UnsignedIntParameter("aal2PathEpFroId",
                    aal2PathEpFroId[i]));
        }
        list.add(arrayParameter);
        // FRO function 2: remove paths
        this.aal2PduProxy.actionWithCfm(crd, froId, ans_a2pdumi.REMOVE_PATH, list);
    }

    /**
     * Asks this unit's FRO which PDUs reserve the given RPU and maps the returned froIds back to
     * instances. The result is null when the answer has no listOfPdusReservingRpu array.
     */
    public ManagedObject[] actionAal2PduReservingRpu(int aRpuId,
            Coordinator coordinator) throws MoAccessException {

        this.data.handleTransaction(coordinator, data.READ_ACCESS);

        ArrayList paramList = new ArrayList();
        paramList.add(new UnsignedIntParameter("rpuId", aRpuId));

        // FRO function 3: list the PDUs reserving the RPU
        ArrayParameter array = (ArrayParameter) this.aal2PduProxy
                .actionWithCfm(coordinator, getFroId(coordinator), ans_a2pdumi.AAL2PDU_RESERVING_RPU,
                        paramList).get("listOfPdusReservingRpu");
        return getAal2PduArray(array, coordinator);
    }

    /**
     * Is answered by the naming-attribute branch of getAttributes, because getType() plus "Id"
     * equals this name.
     */
    public String getAal2PathDistributionUnitId(Coordinator crd)
            throws MoAccessException {
        return (String) getAttribute("Aal2PathDistributionUnitId", crd);
    }

    /**
     * Is read from the FRO on every call. The result is null when the FRO holds rpuId 0.
     */
    public ManagedObject getRpuId(Coordinator crd) throws MoAccessException {
        return (ManagedObject) getAttribute("rpuId", crd);
    }

    public void setRpuId(ManagedObject rpuId, Coordinator crd)
            throws MoAccessException {
        setAttribute("rpuId", rpuId, crd);
    }

    public ManagedObject[] getAal2PathVccTpList(Coordinator crd)
            throws MoAccessException {
        return (ManagedObject[]) getAttribute("aal2PathVccTpList", crd);
    }

    public void setAal2PathVccTpList(ManagedObject[] aal2PathVccTpList,
            Coordinator crd) throws MoAccessException {
        setAttribute("aal2PathVccTpList", aal2PathVccTpList, crd);
    }

    /**
     * Wraps the single name and value into one-element arrays, so every write goes through the
     * validation in setAttributes.
     */
    public void setAttribute(String name, Object value, Coordinator crd)
            throws MoAccessException {
        this.data.handleTransaction(crd, data.WRITE_ACCESS);

        String[] names = new String[1];
        names[0] = name;
        Object[] values = new Object[1];
        values[0] = value;
        setAttributes(names, values, crd);
    }

    /**
     * Names are matched without regard to case and are applied in order. A failure on a later name
     * throws after the earlier names have already been applied within the same transaction. A name
     * that is not recognised throws NoSuchAttributeException.
     */
    public void setAttributes(String[] names, Object[] values, Coordinator crd)
            throws MoAccessException {

        this.data.handleTransaction(crd, data.WRITE_ACCESS);
        for (int i = 0; i < names.length; i++) {
            // userLabel must be a String within the label length bounds. It is stored in data
            // only, and no notification is sent.
            if (names[i].equalsIgnoreCase("userLabel")) {
                if (!(values[i] instanceof String)) {
                    throw new WrongAttributeTypeException("userLabel", "Aal2PathDistributionUnit");
                }
                MoAttributeValidator.checkStringWithLength((String) values[i],
                        "userLabel", "Aal2PathDistributionUnit", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                ((StringAttribute) this.data.getAttribute("userLabel"))
                        .setValue(((String) values[i]));
            } else if (names[i].equalsIgnoreCase("rpuId")) {

                // Throw MOAE(wrongAttType) if the rpuId object is null or not
                // the correct type
                if (values[i] == null) {
                    throw new WrongAttributeTypeException("rpuId", "Aal2PathDistributionUnit");
                }
                if (!(values[i] instanceof ReliableProgramUniterMo)) {
                    throw new WrongAttributeTypeException("rpuId", "Aal2PathDistributionUnit");
                }

                // A new RPU is accepted only when no RPU is set yet or when it has the same
                // reliableProgramLabel as the current one. For example, replacing an RPU labelled
                // X with one labelled Y throws ConfigurationMismatchException.
                String reliableProgramLabel = (String) ((ReliableProgramUniterMo) values[i])
                        .getAttribute("reliableProgramLabel", crd);

                String oldReliableProgramLabel = null;
                // Each getAttribute call here fetches the FRO attributes again.
                if (getAttribute("rpuId", crd) != null) {
                    oldReliableProgramLabel = (String) ((ReliableProgramUniterMo) getAttribute(
                            "rpuId", crd)).getAttribute("reliableProgramLabel",
                            crd);
                }

                if (oldReliableProgramLabel != null
                        && !reliableProgramLabel
                                .equals(oldReliableProgramLabel)) {
                    throw new ConfigurationMismatchException(
                            "New ReliableProgramUniter must have the same reliableProgramLabel as the old one has."
                                    + oldReliableProgramLabel, "Aal2PathDistributionUnit");
                }

                ArrayList list = new ArrayList();
                // getRpuId's result is narrowed to int and written to the FRO by rpuId number, not
                // by reference.
                int rpuId = (int) ((ReliableProgramUniterMo) values[i])
                        .getRpuId(crd);
                list.add(new UnsignedIntParameter("rpuId", rpuId));
                aal2PduProxy.setAttributes(crd, getFroId(crd), list);

                sendNotification("rpuId", values[i], crd);

            } else if (names[i].equalsIgnoreCase("aal2PathVccTpList")) {
                // A null value also fails this instanceof test and throws
                // WrongAttributeTypeException.
                if (!(values[i] instanceof ManagedObject[])) {
                    throw new WrongAttributeTypeException(
                            "aal2PathVccTpList", "Aal2PathDistributionUnit");
                }
                // Computes the difference between the lists. For example, current {A, B} and
                // wanted {B, C} give {A} to remove here and {C} to add below.
                ManagedObject[] oldPaths = getPathsToAddOrRemove(
                        (ManagedObject[]) getAttribute("aal2PathVccTpList", crd),
                        (ManagedObject[]) values[i]);

                if (oldPaths.length > 0) {
                    // Runs before the add, so an unlocked path in the removal set aborts the call
                    // before any new path is reserved.
                    removePath(oldPaths, crd);
                }

                // Reads the list from the FRO again after the removal, so it compares against what
                // is actually left.
                ManagedObject[] newPaths = getPathsToAddOrRemove(
                        (ManagedObject[]) values[i],
                        (ManagedObject[]) getAttribute("aal2PathVccTpList", crd));

                if (newPaths.length > 0) {
                    addPath(newPaths, crd);
                }

                ((Aal2ApMoImpl) getParent())
                        .dependentAttributeValueChange(crd);
                // The notification carries the requested list, not a list read back from the FRO.
                sendNotification("aal2PathVccTpList", values[i], crd);
            } else {
                throw new NoSuchAttributeException(names[i], "Aal2PathDistributionUnit");
            }
        }
    }

    /**
     * Returns the elements of currentPaths that are not in wantedPaths, compared with equals.
     * Example: current {A,B,C}, wanted {B,D} gives {A,C}. Swapping the arguments gives {D}. Neither
     * array may be null.
     */
    private ManagedObject[] getPathsToAddOrRemove(ManagedObject[] currentPaths,
            ManagedObject[] wantedPaths) throws MoAccessException {

        ArrayList list = new ArrayList();

        for (int i = 0; i < currentPaths.length; i++) {

            boolean missingFromWantedPaths = true;
            for (int j = 0; j < wantedPaths.length; j++) {
                if (currentPaths[i].equals(wantedPaths[j])) {
                    missingFromWantedPaths = false;
                    break;
                }
            }
            if (missingFromWantedPaths) {
                list.add(currentPaths[i]);
            }
        }
        // Copies the collected elements into a typed ManagedObject array. The result is empty
        // rather than null when nothing differs.
        Object[] Objects = list.toArray();
        ManagedObject[] ManagedObjects = new ManagedObject[Objects.length];
        for (int h = 0; h < Objects.length; h++) {
            ManagedObjects[h] = (ManagedObject) Objects[h];
        }
        return ManagedObjects;
    }

    /**
     * Returns element 0 of a one-name getAttributes call, so it throws NoSuchAttributeException
     * for unknown names in the same way.
     */
    public Object getAttribute(final String attributeName,
            final Coordinator crd) throws MoAccessException,
            NoSuchAttributeException {

        this.data.handleTransaction(crd, data.READ_ACCESS);
        String[] attrName = new String[1];
        attrName[0] = attributeName;
        return getAttributes(attrName, crd)[0];

    }

    /**
     * Fetches the FRO's attribute map once per call, even when only userLabel or froId is
     * requested. An unknown name throws and discards any results already gathered.
     */
    public Object[] getAttributes(String[] names, Coordinator crd)
            throws MoAccessException {
        this.data.handleTransaction(crd, data.READ_ACCESS);

        Object[] resultList = new Object[names.length];
        Map aal2FroAttributes = this.aal2PduProxy.getAttributes(crd,
                getFroId(crd));
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase("userLabel")) {
                resultList[i] = ((StringAttribute) this.data
                        .getAttribute("userLabel")).getValue(crd);
            } else if (names[i].equalsIgnoreCase("froId")) {
                resultList[i] = new Integer(getFroId(crd));
            } else if (names[i].equalsIgnoreCase("rpuId")) {
                UnsignedIntParameter rpuIdParam = (UnsignedIntParameter) aal2FroAttributes
                        .get("rpuId");
                // An rpuId of 0 on the FRO means that no RPU is set, and it is reported as null.
                if (rpuIdParam.getValue() == 0) {
                    resultList[i] = null;
                } else {
                    ReliableProgramUniterRepository reliableProgramUniterRepository = (ReliableProgramUniterRepository) this
                            .getMaoContext()
                            .getServiceRepository()
                            .getService(ReliableProgramUniterRepository.class);

                    // If the repository is not registered, the error is traced and rpuId is
                    // reported as null instead of throwing.
                    if (reliableProgramUniterRepository != null) {

                        resultList[i] = reliableProgramUniterRepository
                                .lookupInstance((int) rpuIdParam.getValue(),
                                        crd);
                    } else {
                        MessageLog
                                .traceError(this.getClass(),
                                        "ReliableProgramUniterRepository not registered in ServiceRepository.");
                        resultList[i] = null;
                    }
                }

            } else if (names[i].equalsIgnoreCase("aal2PathVccTpList")) {
                // Defaults to an empty array, so callers such as removePath and delete can read
                // .length without a null test.
                resultList[i] = new ManagedObject[0];
                ArrayParameter aal2PathVccTpListParam = (ArrayParameter) aal2FroAttributes
                        .get("aal2PathListDataArray");
                if (aal2PathVccTpListParam != null) {
                    if(aal2PathVccTpListParam.size() > 0) {
                        // Translates each struct's aal2PathEpFroId into a path instance. Any froId
                        // with no instance throws ConfigurationMismatchException.
                        resultList[i] = getPathObjectArray(
                                getPathFroIdArray(aal2PathVccTpListParam), crd);
                    }
                }
            } else if (names[i].equalsIgnoreCase(getType() + "Id")) {
                resultList[i] = super.getNamingAttributeValue();
            } else {
                throw new NoSuchAttributeException(names[i], "Aal2PathDistributionUnit");
            }
        }
        return resultList;
    }

    /**
     * Throws if any given aal2PathId is already used by a path on this unit. A null input passes,
     * and so does a unit still being created, which has no FRO and no paths yet.
     */
    public void checkPathId(int[] inAal2Path, Coordinator crd)
            throws MoAccessException, Aal2PathIdNotUniqueException {
        this.data.handleTransaction(crd, data.READ_ACCESS);
        // A missing froId attribute here stands for the unit that is still under construction.
        if (this.data.getAttribute("froId") == null) {
            return;
        }
        ManagedObject[] aal2path = (ManagedObject[]) getAttribute(
                "aal2PathVccTpList", crd);

        if (inAal2Path != null && aal2path != null) {
            // check if the inaal2path exist on the current Aal2PathDist
            for (int i = 0; i < inAal2Path.length; i++) {
                for (int j = 0; j < aal2path.length; j++) {
                    // Each candidate id is compared with the id of every path on this unit. For
                    // example, input {5} against path ids {3, 5} throws
                    // Aal2PathIdNotUniqueException with 5.
                    if (inAal2Path[i] == ((Aal2PathVccTpMoImpl) aal2path[j])
                            .getAal2PathId(crd)) {
                        throw new Aal2PathIdNotUniqueException("Aal2PathDistributionUnit",
                                inAal2Path[i]);
                    }
                }
            }
        }
    }

    public String getType() {
        return "Aal2PathDistributionUnit";
    }

    /**
     * Returns the aal2PathId of each path at the same index as the input. It assumes that every
     * element is an Aal2PathVccTpMoImpl.
     */
    private static int[] getPathIds(ManagedObject[] aal2PathVccTp, Coordinator crd)
            throws MoAccessException {
        int[] pathIds = new int[aal2PathVccTp.length];
        for (int i = 0; i < aal2PathVccTp.length; i++) {
            pathIds[i] = ((Aal2PathVccTpMoImpl) aal2PathVccTp[i]).getAal2PathId(crd);
        }
        return pathIds;
    }

    /**
     * Maps each froId through Aal2PathVccTpMoImpl.lookupInstance. A single unknown froId makes the
     * whole read fail rather than return a partial list.
     */
    private ManagedObject[] getPathObjectArray(int[] aal2PathFroId, Coordinator crd)
        throws MoAccessException, ConfigurationMismatchException {
        ManagedObject[] aal2PathVccTpList = null;
        aal2PathVccTpList = new ManagedObject[aal2PathFroId.length];

        for (int i = 0; i < aal2PathFroId.length; i++) {
            aal2PathVccTpList[i] = Aal2PathVccTpMoImpl.lookupInstance(
                    aal2PathFroId[i], crd);
            if (aal2PathVccTpList[i] == null) {
                throw new ConfigurationMismatchException(
                        "Failed to fetch attribute aal2PathVccTpList", "Aal2PathDistributionUnit");
            }
        }
        return aal2PathVccTpList;
    }

    /**
     * Reads the aal2PathEpFroId field of each aal2PathListData struct, which is the field that
     * makeStructArrayParameter writes. Each value is narrowed to int.
     */
    private int[] getPathFroIdArray(ArrayParameter aal2PathListDataArray)
            throws MoAccessException {
        int[] aal2PathFroId = new int[aal2PathListDataArray.size()];
        for (int i = 0; i < aal2PathListDataArray.size(); i++) {
            StructParameter s = (StructParameter) aal2PathListDataArray.get(i);
            aal2PathFroId[i] = (int) ((UnsignedIntParameter) s
                    .get("aal2PathEpFroId")).getValue();
        }
        return aal2PathFroId;
    }

    /**
     * Checks the types first, so null entries are rejected before checkUniquePathInList
     * dereferences them.
     */
    private static void checkAal2PathList(ManagedObject[] aal2PathVccTp,
            Coordinator crd) throws MoAccessException {
        checkTypesInList(aal2PathVccTp);
        checkUniquePathInList(aal2PathVccTp, crd);
    }

    /**
     * Compares every pair once. The same object twice throws ValueOutOfRangeException, which is
     * tested before the ids, and two distinct paths with equal aal2PathId throw
     * Aal2PathIdNotUniqueException. Lists of zero or one element pass.
     */
    private static void checkUniquePathInList(ManagedObject[] aal2PathVccTp,
            Coordinator crd) throws MoAccessException, ValueOutOfRangeException {
        for (int i = 0; i < aal2PathVccTp.length - 1; i++) {
            for (int j = i + 1; j < aal2PathVccTp.length; j++) {
                int aal2PathIdI = ((Aal2PathVccTpMoImpl) aal2PathVccTp[i])
                        .getAal2PathId(crd);

                if (aal2PathVccTp[i].equals(aal2PathVccTp[j])) {
                    throw new ValueOutOfRangeException("aal2PathVccTpList",
                            "Aal2PathDistributionUnit");
                }

                if (aal2PathIdI == ((Aal2PathVccTpMoImpl) aal2PathVccTp[j])
                        .getAal2PathId(crd)) {
                    throw new Aal2PathIdNotUniqueException("Aal2PathDistributionUnit",
                            aal2PathIdI);
                }
            }
        }
    }

    /**
     * Rejects null entries and any object whose getType() is not "Aal2PathVccTp". An empty array
     * passes.
     */
    private static void checkTypesInList(ManagedObject[] arrayList)
            throws MoAccessException, WrongAttributeTypeException {
        for (int i = 0; i < arrayList.length; i++) {
            if (arrayList[i] == null
                    || !arrayList[i].getType().equals("Aal2PathVccTp")) {
                throw new WrongAttributeTypeException("Aal2PathDistributionUnit",
                        "aal2PathVccTpList");
            }
        }
    }

    /**
     * Used only during creation, where a false result from checkRpuUsage turns into
     * MoCanNotBeCreatedException.
     */
    private static void checkRpu(ManagedObject rpuId, Coordinator crd)
            throws MoAccessException, MoCanNotBeCreatedException {
        if (!((ReliableProgramUniterMoInternal) rpuId).checkRpuUsage(crd)) {
            MessageLog
                    .info(
                            Aal2PathDistributionUnitMoImpl.class,
                            "Aal2PathDistributionMo not possible to create - The RPU is not used");
            throw new MoCanNotBeCreatedException("Aal2PathDistributionUnit");
        }
    }

    /**
     * An absent attribute yields null. A present value that is not a ManagedObject[], null
     * included, throws WrongAttributeTypeException. A valid list is removed from attributeList
     * before it is returned.
     */
    private static ManagedObject[] checkAndGetAal2PathVccTpList(
            AttrList attributeList, Coordinator crd) throws MoAccessException {

        int attrIndex = attributeList.indexOf("aal2PathVccTpList");
        ManagedObject[] aal2PathVccTpList;

        if (attrIndex == -1) {
            return null;
        }

        if (!(attributeList.getValue(attrIndex) instanceof ManagedObject[])) {
            throw new WrongAttributeTypeException("aal2PathVccTpList", "Aal2PathDistributionUnit");
        }

        aal2PathVccTpList = (ManagedObject[]) attributeList.getValue(attrIndex);
        checkAal2PathList(aal2PathVccTpList, crd);
        attributeList.removeElementAt(attrIndex);
        return aal2PathVccTpList;
    }

    /**
     * Builds the aal2PathListDataArray that getAttributes later reads back. Each path becomes a
     * struct of aal2PathEpFroId (taken from aal2pepFroId), aal2PathId and aal2PathOwner, converted
     * from Boolean by boolean2int. A null input gives an empty array.
     */
    private ArrayParameter makeStructArrayParameter(ManagedObject[] instances,
            Coordinator crd) throws MoAccessException {
        StructParameter currentPath = null;
        Aal2PathVccTpMoImpl path;
        int aal2PathEpFroId = 0;
        int aal2PathId = 0;
        int aal2PathOwner = 0;

        ArrayParameter paths = new ArrayParameter("aal2PathListDataArray");
        if (instances != null) {
            currentPath = null;

            for (int i = 0; i < instances.length; i++) {
                currentPath = new StructParameter("aal2PathListData");
                path = ((Aal2PathVccTpMoImpl) instances[i]);
                aal2PathEpFroId = ((Integer) path.getAttribute("aal2pepFroId",
                        crd)).intValue();
                aal2PathId = ((Integer) path.getAttribute("aal2PathId", crd))
                        .intValue();
                Boolean aal2PathOwnerBoolean = (Boolean) path.getAttribute(
                        "aal2PathOwner", crd);
                aal2PathOwner = MaoFroTypeConverter
                        .boolean2int(aal2PathOwnerBoolean);
                currentPath.add(new UnsignedIntParameter("aal2PathEpFroId",
                        aal2PathEpFroId));
                currentPath.add(new UnsignedIntParameter("aal2PathId",
                        aal2PathId));
                currentPath.add(new UnsignedIntParameter("aal2PathOwner",
                        aal2PathOwner));
                paths.add(currentPath);
            }
        }
        return paths;
    }

    /**
     * A null array yields null, not an empty result. Each element is a froId that is resolved
     * through this class's lookupInstance, and an unknown one throws
     * ConfigurationMismatchException that names the value.
     */
    private ManagedObject[] getAal2PduArray(ArrayParameter aal2PduArray,
            Coordinator crd) throws MoAccessException,
            ConfigurationMismatchException {
        ManagedObject[] aal2Pdus = null;

        if (aal2PduArray != null) {
            aal2Pdus = new ManagedObject[aal2PduArray.size()];

            for (int i = 0; i < aal2PduArray.size(); i++) {
                aal2Pdus[i] = lookupInstance((int) ((UnsignedIntParameter) aal2PduArray
                        .get(i)).getValue(), crd);
                if (aal2Pdus[i] == null) {
                    throw new ConfigurationMismatchException(
                            "Invalid froId "
                                    + ((UnsignedIntParameter) aal2PduArray
                                            .get(i)).getValue()
                                    + ", received from ANS_A2PDUMI.", "Aal2PathDistributionUnit");
                }

            }
        }
        return aal2Pdus;
    }

    /**
     * Reads the froId from data, not from the FRO. Every proxy call uses this value to address the
     * unit's FRO.
     */
    public int getFroId(Coordinator crd) throws MoAccessException {
        this.data.handleTransaction(crd, MoData.READ_ACCESS);
        return ((IntegerAttribute) this.data.getAttribute("froId")).getValue(crd);
    }

    /**
     * Pushes a single-attribute value change for this object through the NotificationSender
     * instance within the given transaction.
     */
    private void sendNotification(String attributeId, Object attributeValue,
            Coordinator crd) {
        String[] attIds = new String[1];
        attIds[0] = attributeId;
        Object[] attValues = new Object[1];
        attValues[0] = attributeValue;
        NotificationSender.instance().pushAVC(this, attIds, attValues, crd);
    }
    
    /**
     * Resolves a froId through the shared froIdTable under the given coordinator. Callers in this
     * class treat a null result as an unknown froId.
     */
    public static Aal2PathDistributionUnitMoImpl lookupInstance(int froId, Coordinator coordinator)
        throws MoAccessException {
        return (Aal2PathDistributionUnitMoImpl) froIdTable.get(froId, coordinator);
    }
}
