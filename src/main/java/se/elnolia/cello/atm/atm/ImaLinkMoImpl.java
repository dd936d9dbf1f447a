/*
 * Models an IMA link as a managed object backed by a kernel-side function object (FRO), reached
 * through one static proxy shared by all instances. Creation validates the transaction, the
 * parent, the identity and the attributes. It then reserves the referenced physical termination
 * and asks the kernel to create the FRO. The userLabel, the uses reference and the returned FRO id
 * are persisted in MoData before the object registers for notifications. A second constructor
 * rebuilds the object from stored MoData without sending a create request. Operational state,
 * availability and PM counters are never stored: each getter queries the kernel with the persisted
 * FRO id, while deleteMo releases the reservation and deletes the FRO before removing the MO.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiCreateRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiDeleteRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiGetAttrRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiGetPmCountersRsp;
import se.elnolia.cello.atm.atm.fropxy.AetImaLinkProxy;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.AvailConverter;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.pdhsdhtrans.ImaLinkBuildIF;
import se.elnolia.cello.pdhsdhtrans.ImaReservable;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Managed object implementation of the ImaLink MO.
 */
public class ImaLinkMoImpl extends CelloMao implements ImaLinkMo, ImaLinkBuildIF {
    /**
     * Every create, delete, attribute and PM request, and every notification registration, goes
     * through this single proxy instance.
     */
    private static AetImaLinkProxy imaLinkProxy = AetImaLinkProxy.instance();

    private MoData data;

    private StringAttribute userLabel;

    private ReferenceAttribute uses;

    private IntegerAttribute imaLinkFroId;

    /**
     * Written into MoData at creation and asserted by the recovery constructor, so stored data and
     * this class agree on which persistent attributes exist.
     */
    private static final int MO_DATA_REVISION_36 = 3600;

    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_36;

    /**
     * Key under which the kernel-assigned FRO id is persisted and later looked up during recovery.
     */
    private static final String FRO_ID = "froId";

    /**
     * These five class names (this one through IMALINK_PHYCLASS_5) are the only MO types that
     * create accepts as the target of the uses reference.
     */
    private static final String IMALINK_PHYCLASS_1 = "T1PhysPathTerm";

    private static final String IMALINK_PHYCLASS_2 = "E1PhysPathTerm";

    private static final String IMALINK_PHYCLASS_3 = "J1PhysPathTerm";

    private static final String IMALINK_PHYCLASS_4 = "E1Ttp";

    private static final String IMALINK_PHYCLASS_5 = "T1Ttp";

    /**
     * Synchronized on the class, so concurrent creations are serialized. Every check runs before
     * the constructor, so invalid input throws without reserving anything or sending a kernel
     * request. The order is: the transaction, a parent of type ImaGroup, the identity, userLabel
     * (default "" and length-bounded), uses (restricted to the five physical classes), and finally
     * the rejection of any other attribute.
     */
    public static synchronized ManagedObject create(ManagedObject parent,
            AttrList moAttrs, String identity, Coordinator coordinator)
            throws MoAccessException {

        // Check transaction
        MoAttributeValidator.checkTransaction(coordinator);

        // Checkparent type
        MoAttributeValidator.checkParent(parent, "ImaGroup");

        MoAttributeValidator.checkIdentity("ImaLink", identity);

        // Validate MoAttributes
        String userLabelValue = MoAttributeValidator
                .checkAndGetStringAttributeWithLength(
                        "userLabel",
                        moAttrs,
                        false,
                        "",
                        "ImaLink",
                        USER_LABEL_MAX_LENGTH,
                        USER_LABEL_MIN_LENGTH);

        // Passed to the reference check so that a uses value pointing at any other MO class is
        // rejected.
        String[] classNames = new String[] { ImaLinkMoImpl.IMALINK_PHYCLASS_1,
                ImaLinkMoImpl.IMALINK_PHYCLASS_2,
                ImaLinkMoImpl.IMALINK_PHYCLASS_3,
                ImaLinkMoImpl.IMALINK_PHYCLASS_4,
                ImaLinkMoImpl.IMALINK_PHYCLASS_5 };

        ManagedObject usesMo = MoAttributeValidator
                .checkAndGetReferenceAttribute2(
                        "uses", moAttrs, true,
                        classNames, "ImaLink");

        // Validate that there are no other attribute defined
        MoAttributeValidator.checkOtherAttributes(moAttrs, "ImaLink");

        // Only reached when every validation above has passed.
        return new ImaLinkMoImpl(parent, identity, userLabelValue,
                usesMo, coordinator);
    }

    /**
     * The order of steps matters. The superclass and MoData are set up and the userLabel and uses
     * attributes are registered first. The physical resource is then reserved, so its FRO id can
     * be sent in the create request, and the returned id is persisted. Only after that are the
     * revision stamped, notifications registered and write access handed to the transaction.
     */
    private ImaLinkMoImpl(ManagedObject parent, String identity,
            String userLabelValue, ManagedObject usesMo,
            Coordinator coordinator) throws MoAccessException {

        super(parent, "ImaLink", identity, coordinator);

        data = new MoData(getLocalDistinguishedName(), getType(),
                true, coordinator);

        // ---Create and initialize MoAttributes ---//
        // Create userLabel Attribute
        userLabel = new StringAttribute("userLabel", true,
                userLabelValue);

        data.registerPersistentAttr(userLabel);

        // Create usesAttribute
        uses = new ReferenceAttribute("uses", false, usesMo);

        data.registerPersistentAttr(uses);

        // Reserve the Physical Resources first
        int froId = 0;
        // Only an ImaReservable target supplies a physical FRO id and gets reserved; for any other
        // target froId stays 0 and that 0 is sent as is in the create request.
        if (usesMo instanceof ImaReservable) {
            froId = ((ImaReservable) usesMo).getFroId(coordinator);
            ((Reservable) usesMo).reserve(this, coordinator);
        }

        // Returns the id the kernel assigned to the new IMA link FRO; a missing or non-OK response
        // throws out of the constructor here.
        int createdFroId = createImaLinkFro(coordinator, froId);
        imaLinkFroId = new IntegerAttribute(FRO_ID, false, createdFroId);

        // Registered before notification registration, which reads its value to tell the proxy
        // which FRO to listen to.
        data.registerPersistentAttr(imaLinkFroId);

        // Save the current data revision
        data.setRevision(MO_DATA_REVISION_LATEST);

        // Register for kernel notifications
        imaLinkProxy.registerForNotifications(coordinator, this, imaLinkFroId
                .getValue(coordinator));

        // Finally hand the data to the transaction with write access
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    }

    /**
     * Recovery path, run outside any transaction: it uses the name-only superclass constructor,
     * passes null as the coordinator and sends no create request to the kernel.
     */
    public ImaLinkMoImpl(MoData data) throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());

        this.data = data;

        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(
                this.data, this);

        // Throws if the stored data was written with a different revision than
        // MO_DATA_REVISION_LATEST.
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

        // Recreate all the persistent attributes in this Mo
        recoveryHelper.assertAttribute("userLabel");
        // Asserting each attribute before the casts below means the casts find the expected stored
        // attributes.
        recoveryHelper.assertAttribute("uses");
        recoveryHelper.assertAttribute(FRO_ID);

        userLabel = (StringAttribute) data
                .getAttribute("userLabel");

        uses = (ReferenceAttribute) data.getAttribute("uses");

        // The restored FRO id is what every later kernel request and the notification registration
        // below use.
        imaLinkFroId = (IntegerAttribute) data.getAttribute(FRO_ID);

        // register for notification
        imaLinkProxy.registerForNotifications(null, this, imaLinkFroId
                .getValue(null));
    }

    // NOT deletable
    public void delete(Coordinator coordinator) throws MoAccessException {
        // This MO is removed through deleteMo instead, which tears down the reservation and the
        // kernel FRO first.
        throw new UndeletableMoException(this);
    }

    /**
     * Takes write access first, then releases the reserved physical termination, deregisters
     * notifications and sends the delete request. For example, a null response throws
     * FroNotAccessibleException, and a non-OK result throws FroRequestFailedException with
     * "DeleteFroReq: " followed by the proxy's text for that code.
     */
    public void deleteMo(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        // First release the physical resources
        ((ImaReservable) (uses.getValue(coordinator))).release(this,
                coordinator);

        // Deregister for kernel notifications
        imaLinkProxy.deregisterForNotifications(coordinator,
                imaLinkFroId.getValue(coordinator));

        // Send DeleteFroReq kernel message
        AetImaLinkMiDeleteRsp rsp = imaLinkProxy.sendDeleteReq(coordinator
                .getTransactionID(), imaLinkFroId.getValue(coordinator));

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaLink", "ImaLink");
        } else if (rsp.getResult() != AetImaLinkProxy.AET_IMALINKMI_RSP_OK) {
            throw new FroRequestFailedException("ImaLink", "ImaLink",
                    "DeleteFroReq: "
                            + imaLinkProxy.getResultMsg(rsp.getResult()), rsp
                            .getResult());
        }
        // Reached only after the kernel confirmed the delete; the MO and then its persisted MoData
        // are removed.
        super.delete(coordinator);
        data.delete(coordinator);

    }

    // Non persistent get Attributes

    public int getOperationalState(Coordinator coordinator)
            throws MoAccessException {
        // Each call sends a fresh GetAttrReq, so the state is never cached and a kernel failure
        // surfaces as an exception.
        AetImaLinkMiGetAttrRsp rsp = getImaLinkAttributes(coordinator);

        return rsp.getOperationalState();
    }

    public int getAvailabilityStatus(Coordinator coordinator)
            throws MoAccessException {
        AetImaLinkMiGetAttrRsp rsp = getImaLinkAttributes(coordinator);

        // The raw kernel availability value is mapped through AvailConverter before it is
        // returned.
        return AvailConverter.convert(rsp.getAvailabilityStatus());
    }

    public int getImaLinkFroId(Coordinator coordinator)
            throws MoAccessException {

        // Reads the persisted id only; no kernel request is sent.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        return imaLinkFroId.getValue(coordinator);
    }

    // PM get Attributes
    public int getPmIvIma(Coordinator coordinator) throws MoAccessException {

        // Each PM getter sends its own GetPmCountersReq, so reading several counters sends one
        // request per counter and the values can come from different moments.
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmIvIma();
    }

    // MoAttributes
    public String getUserLabel(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        return userLabel.getValue(coordinator);
    }

    public void setUserLabel(String value, Coordinator coordinator)
            throws MoAccessException {
        // The value is validated before write access is taken, so an invalid label throws without
        // involving the transaction.
        MoAttributeValidator.checkStringWithLength(value,
                "userLabel", "ImaLink",
                USER_LABEL_MAX_LENGTH,
                USER_LABEL_MIN_LENGTH);

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

        userLabel.setValue(value);
    }

    /**
     * As in the other PM getters, if the kernel reports counters unavailable, the value is still
     * read from the response marked by setPmCountersUnavailable rather than causing an exception.
     */
    public int getPmOifIma(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmOifIma();
    }

    public int getPmSesIma(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmSesIma();
    }

    public int getPmSesImaFe(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmSesImaFe();
    }

    public int getPmUasIma(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmUasIma();
    }

    /**
     * Far-end variant; same single-request pattern as the other PM getters.
     */
    public int getPmUasImaFe(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmUasImaFe();
    }

    public int getPmTxUusIma(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmTxUusIma();
    }

    public int getPmRxUusIma(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmRxUusIma();
    }

    public int getPmTxUusImaFe(Coordinator coordinator)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmTxUusImaFe();
    }

    public int getPmRxUusImaFe(Coordinator coordinator)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmRxUusImaFe();
    }

    public int getPmTxFc(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmTxFc();
    }

    public int getPmRxFc(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmRxFc();
    }

    public int getPmTxFcFe(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmTxFcFe();
    }

    /**
     * Again one kernel round trip per call; a null response throws FroNotAccessibleException.
     */
    public int getPmRxFcFe(Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmRxFcFe();
    }

    public int getPmTxStuffIma(Coordinator coordinator)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmTxStuffIma();
    }

    public int getPmRxStuffIma(Coordinator coordinator)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = getImaLinkPmCounters(coordinator);
        return rsp.getPmRxStuffIma();
    }

    /**
     * Returns the physical MO fixed at creation; within this class the reference is only ever set
     * in the creating constructor.
     */
    public ManagedObject getUses(Coordinator coordinator)
            throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        return uses.getValue(coordinator);
    }

    /**
     * Also used by the creating constructor as the type recorded in MoData.
     */
    public String getType() {
        return "ImaLink";
    }

    // Private help functions

    private int createImaLinkFro(Coordinator coordinator, int froId)
            throws MoAccessException {

        // Sends the physical FRO id under the current transaction id. A null response throws
        // FroNotAccessibleException; a non-OK result throws FroRequestFailedException with
        // "CreateFroReq: " followed by the proxy's text and the code.
        AetImaLinkMiCreateRsp rsp = imaLinkProxy.sendCreateReq(coordinator
                .getTransactionID(), froId);

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaLink",
                    "ImaLink");
        }
        if (rsp.getResult() != AetImaLinkProxy.AET_IMALINKMI_RSP_OK) {
            throw new FroRequestFailedException("ImaLink",
                    "ImaLink", "CreateFroReq: "
                            + imaLinkProxy.getResultMsg(rsp.getResult()), rsp
                            .getResult());
        }

        // This is the kernel-assigned IMA link FRO id, distinct from the physical froId passed in.
        return rsp.getFroId();
    }

    private AetImaLinkMiGetAttrRsp getImaLinkAttributes(Coordinator coordinator)
            throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        // Here the transaction id comes through MoAttributeValidator.getTransactionId, while
        // create and delete call coordinator.getTransactionID() directly.
        AetImaLinkMiGetAttrRsp rsp = imaLinkProxy
                .sendGetAttrReq(MoAttributeValidator
                        .getTransactionId(coordinator), (imaLinkFroId
                        .getValue(coordinator)));

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaLink",
                    "ImaLink");
        }

        // Any result other than OK, including an unknown code, becomes a FroRequestFailedException
        // carrying that code.
        if (rsp.getResult() != AetImaLinkProxy.AET_IMALINKMI_RSP_OK) {
            throw new FroRequestFailedException("ImaLink",
                    "ImaLink", "GetAttrReq: "
                            + imaLinkProxy.getResultMsg(rsp.getResult()), rsp
                            .getResult());
        }

        return rsp;
    }

    private AetImaLinkMiGetPmCountersRsp getImaLinkPmCounters(
            Coordinator coordinator) throws MoAccessException {

        data.handleTransaction(coordinator, MoData.READ_ACCESS);

        AetImaLinkMiGetPmCountersRsp rsp = imaLinkProxy
                .sendGetPmCountersReq(MoAttributeValidator
                        .getTransactionId(coordinator), (imaLinkFroId
                        .getValue(coordinator)));

        if (rsp == null) {
            throw new FroNotAccessibleException("ImaLink",
                    "ImaLink");
        }
        // Result 100: PM counters are not available, not treated as an error
        if (rsp.getResult() == AetImaLinkProxy.AET_IMALINKMI_RSP_PM_COUNT_NOT_AVAIL) {
            // Marking the response instead of throwing lets the PM getters still return from it;
            // every other non-OK code throws below.
            rsp.setPmCountersUnavailable();
        } else if (rsp.getResult() != AetImaLinkProxy.AET_IMALINKMI_RSP_OK) {
            throw new FroRequestFailedException("ImaLink",
                    "ImaLink", "GetPmCountersReq: "
                            + imaLinkProxy.getResultMsg(rsp.getResult()), rsp
                            .getResult());
        }

        // Returned either as an OK response or as one marked unavailable, never as another failed
        // result.
        return rsp;
    }
}
