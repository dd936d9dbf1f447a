package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.system.AttachSignal;
import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.CmaPortManager;
import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.PortManager;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SignalPort;
import se.elnolia.cello.atm.common.fropxy.AtmAetSigNo;

/**
 * Proxy class to support AET_IMALINKMI_SERVICE_NAME FRO
 */

public class AetImaLinkProxy extends FroProxy {
    /**
     * Cached handle to the service process; null until init() finds it and reset to null in
     * serviceRemoved(), so each send first checks it and looks the service up again when it is
     * missing.
     */
    private OseProcess op = null;
    private static final String AET_IMALINKMI_SERVICE_NAME = "AET_IMALINKMI_SERVICE_NAME";
    /**
     * Lazily created by instance(); access goes through that synchronized method, so only one
     * proxy is built per class loader.
     */
    private static AetImaLinkProxy instance = null;
    private SignalPort signalPort = PortManager.instance();
    private CmaSignalPort cmaSignalPort = CmaPortManager.instance();

    public static final int AET_IMALINKMI_RSP_OK = 0;
    public static final int AET_IMALINKMI_RSP_BUSY_IN_TRANSACTION = 2;
    public static final int AET_IMALINKMI_RSP_INVALID_TRANSACTION = 3;
    public static final int AET_IMALINKMI_RSP_REGISTER_ERROR = 4;
    public static final int AET_IMALINKMI_RSP_INVALID_IMALINK_FROID = 5;
    public static final int AET_IMALINKMI_RSP_INVALID_PHYPORTFRO_ID = 6;
    public static final int AET_IMALINKMI_RSP_NO_MORE_LINKS = 7;
    public static final int AET_IMALINKMI_RSP_LINK_IN_USE = 8;
    public static final int AET_IMALINKMI_RSP_INTERNAL_ERROR = 42;
    public static final int AET_IMALINKMI_RSP_PM_COUNT_NOT_AVAIL = 100;

    /**
     * Sends create request to the service.
     * 
     * @param transactionId
     *            Transaction Id.
     * @param phyPortId
     *            Physical Port Id.
     * @return AetImaLinkMiCreateRsp.
     */
    public AetImaLinkMiCreateRsp sendCreateReq(int transactionId,
                                               int phyPortId) {

        // The request is built before the lookup, so it is discarded unused when the service
        // cannot be found.
        AetImaLinkMiCreateReq req =
            new AetImaLinkMiCreateReq(transactionId, phyPortId);

        // A null reply from this method therefore means either that the service is not registered
        // or that no response came back.
        if (op == null) {
            // if this fails, we are out of luck
            if (!init())
                return null;
        }
        // The response class is resolved on first use and cached in a static field, so later calls
        // skip Class.forName.
        return (AetImaLinkMiCreateRsp) SignalHelper.sendAndReceive(op,
                req,
                (createRspClass == null) ? (createRspClass =
                    loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiCreateRsp"))
                    : createRspClass);
    }

    /**
     * Sends Delete Request to the service.
     * 
     * @param transactionId
     *            Transaction Id.
     * @param froId
     *            Frodata Id.
     * @return AetImaLinkMiDeleteRsp.
     */
    public AetImaLinkMiDeleteRsp sendDeleteReq(int transactionId, int froId) {

        // Delete has no dedicated request class; the generic two-word request carries the
        // transaction id and the FRO id under this signal number.
        FroReqU32U32 req =
            new FroReqU32U32(
                AtmAetSigNo.AET_IMALINKMI_DELETE_REQ,
                transactionId,
                froId);

        if (op == null) {
            // if this fails, we are out of luck
            if (!init())
                return null;
        }
        return (AetImaLinkMiDeleteRsp) SignalHelper.sendAndReceive(op,
                req,
                (deleteRspClass == null) ? (deleteRspClass =
                    loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiDeleteRsp"))
                    : deleteRspClass);
    }

    /**
     * Sends Get Attributes to the service.
     * 
     * @param transactionId
     *            Transaction Id.
     * @param froId
     *            Frodata Id.
     * @return AetImaLinkMiGetAttrRsp.
     */
    public AetImaLinkMiGetAttrRsp sendGetAttrReq(int transactionId, int froId) {

        // Same two-word request layout as delete, sent under the get-attributes signal number.
        FroReqU32U32 req =
            new FroReqU32U32(
                AtmAetSigNo.AET_IMALINKMI_GETATTR_REQ,
                transactionId,
                froId);

        if (op == null) {
            // if this fails, we are out of luck
            if (!init())
                return null;
        }
        return (AetImaLinkMiGetAttrRsp) SignalHelper.sendAndReceive(op,
                req,
                (getAttrRspClass == null) ? (getAttrRspClass =
                    loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiGetAttrRsp"))
                    : getAttrRspClass);
    }

    /**
     * Sends Get PM Counters to the service.
     * 
     * @param transactionId
     *            Transaction Id.
     * @param froId
     *            Frodata Id.
     * @return AetImaLinkMiGetPmCountersRsp.
     */
    public AetImaLinkMiGetPmCountersRsp sendGetPmCountersReq(int transactionId,
                                                             int froId) {

        FroReqU32U32 req =
            new FroReqU32U32(
                AtmAetSigNo.AET_IMALINKMI_GETPMCOUNTERS_REQ,
                transactionId,
                froId);

        if (op == null) {
            // if this fails, we are out of luck
            if (!init())
                return null;
        }
        // Unlike the other sends, this waits for the response or an attach signal with the
        // helper's timeout, so a service that dies mid-request ends the wait.
        Signal sgn =
            SignalHelper
                .sendAndReceiveAttachedClean(op,
                    req,
                    (getPmCountersRspClass == null) ? (getPmCountersRspClass =
                        loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiGetPmCountersRsp"))
                        : getPmCountersRspClass,
                    SignalHelper.getTimeOut());

        // An attach signal here means the service went away before answering; callers get null,
        // just as on timeout.
        if (sgn == null || sgn instanceof AttachSignal)
            return null;

        return (AetImaLinkMiGetPmCountersRsp) sgn;
    }

    /**
     * Sends Subscribe Request to the service.
     * 
     */
    public void sendNotifSubscribeReq() {

        FroEmptySignal req =
            new FroEmptySignal(
                720394);

        // The sender is the shared signal port's process, so indications for this subscription
        // arrive there and not at the calling thread.
        OseProcess sender = signalPort.getOseProcess();

        // if this fails, we are out of luck
        if (!init())
            return;

        SignalHelper.sendWithSender(op, sender, req);
    }

    /**
     * Receives Subscription signals coming from server.
     * 
     * @param signal
     *            The InSignal to be received.
     */
    public void signalReceived(InSignal signal) {
        // Dispatches the fault and fault-ceased indications registered in the constructor to the
        // current subscribers.
        FroSignalHandling.run(signal, subscriptions, getClass());
        return;
    }

    /**
     * Registered when NameServerWrapper is invoked for AET_IMALINKMI_SERVICE_NAME. <br>
     * Sends subscribe request.
     */
    public void serviceAdded() {
        MessageLog.trace(5,
            getClass(),
            "serviceAdded(), serviceTag: " + AET_IMALINKMI_SERVICE_NAME);
        // When service is Added need to send subscription Request.
        sendNotifSubscribeReq();
        return;
    }

    /**
     * Subscribe AET_IMALINKMI_SERVICE_NAME.
     */
    public void subscribeService() {
        MessageLog.trace(5,
            getClass(),
            "subscribeService() ");
        // Registration goes through the name server wrapper, which later calls serviceAdded and
        // serviceRemoved on this proxy.
        new NameServerWrapper(AET_IMALINKMI_SERVICE_NAME, this);
    }

    /**
     * Synchronized Singleton method returning the instance.
     * 
     * @return AetImaLinkProxy
     */
    public synchronized static AetImaLinkProxy instance() {
        if (instance == null) {
            instance = new AetImaLinkProxy();
        }
        return instance;
    }

    private AetImaLinkProxy() {
        // Observers are registered once, when the singleton is created, so indications reach it
        // even before the service is found.
        cmaSignalPort
            .addSignalObserver(this,
                (faultIndClass == null) ? (faultIndClass =
                    loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiFaultInd"))
                    : faultIndClass);
        cmaSignalPort
            .addSignalObserver(this,
                (faultCeasedIndClass == null) ? (faultCeasedIndClass =
                    loadClass("se.elnolia.cello.atm.atm.fropxy.AetImaLinkMiFaultCeasedInd"))
                    : faultCeasedIndClass);
    }

    /**
     * Un-registers when NameServerWrapper is canceled for AET_IMALINKMI_SERVICE_NAME. <br>
     */
    public void serviceRemoved() {
        MessageLog.trace(5,
            getClass(),
            "serviceRemoved(), serviceTag: " + AET_IMALINKMI_SERVICE_NAME);
        // Clearing op makes the next request look the service up again instead of sending to a
        // process that has gone.
        op = null;
        super.serviceRemoved(AET_IMALINKMI_SERVICE_NAME);
    }

    private boolean init() {
        // Assigns op even when the lookup fails, so op stays null and the next call retries.
        op = OseNameServer.lookup(AET_IMALINKMI_SERVICE_NAME);
        if (op == null) {
            MessageLog.trace(5,
                getClass(),
                "init() , op = null ");
            return false;
        }
        MessageLog.trace(5,
            getClass(),
            "init() , op: " + op.getPID());
        return true;
    }

    /**
     * Returns the error message for given response code. <br>
     * Example: AET_IMALINKMI_RSP_OK on 0 value.
     * 
     * @param resultCode
     *            A reply result code.
     * @return String message.
     */
    public String getResultMsg(int resultCode) {
        // Codes outside the constants map to a message that includes the raw number, e.g. 9 gives
        // "UNKNOWN RESULT CODE 9".
        String msg = "UNKNOWN RESULT CODE " + resultCode;
        switch (resultCode) {
        case AET_IMALINKMI_RSP_OK:
            msg = "AET_IMALINKMI_RSP_OK";
            break;
        case AET_IMALINKMI_RSP_BUSY_IN_TRANSACTION:
            msg = "AET_IMALINKMI_RSP_BUSY_IN_TRANSACTION";
            break;
        case AET_IMALINKMI_RSP_INVALID_TRANSACTION:
            msg = "AET_IMALINKMI_RSP_INVALID_TRANSACTION";
            break;
        case AET_IMALINKMI_RSP_REGISTER_ERROR:
            msg = "AET_IMALINKMI_RSP_REGISTER_ERROR";
            break;
        case AET_IMALINKMI_RSP_INVALID_IMALINK_FROID:
            msg = "AET_IMALINKMI_RSP_INVALID_IMALINK_FROID";
            break;
        case AET_IMALINKMI_RSP_INVALID_PHYPORTFRO_ID:
            msg = "AET_IMALINKMI_RSP_INVALID_PHYPORTFRO_ID";
            break;
        case AET_IMALINKMI_RSP_NO_MORE_LINKS:
            msg = "AET_IMALINKMI_RSP_NO_MORE_LINKS";
            break;
        case AET_IMALINKMI_RSP_LINK_IN_USE:
            msg = "AET_IMALINKMI_RSP_LINK_IN_USE";
            break;
        case AET_IMALINKMI_RSP_INTERNAL_ERROR:
            msg = "AET_IMALINKMI_RSP_INTERNAL_ERROR";
            break;
        case AET_IMALINKMI_RSP_PM_COUNT_NOT_AVAIL:
            msg = "AET_IMALINKMI_RSP_PM_COUNT_NOT_AVAIL";
            break;
        default:
            break;
        }
        return msg;
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns a checked lookup failure into an Error, so the ternary caches in the call
            // sites need no try block; the cause is kept.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Class for receiving Create Response.
    static Class createRspClass;

    // Class for receiving Delete Response.
    static Class deleteRspClass;

    // Class for receiving Get Attributes Response.
    static Class getAttrRspClass;

    // Class for receiving Get PM Counters Response.
    static Class getPmCountersRspClass;

    // Fault Indication Class.
    static Class faultIndClass;

    // Alarm Ceased Indication Class.
    static Class faultCeasedIndClass;

}
