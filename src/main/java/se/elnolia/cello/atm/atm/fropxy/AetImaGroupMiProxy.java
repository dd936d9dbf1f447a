/*
 * Client-side proxy for the IMA group management service: each public send method builds a request
 * signal, resolves the server process by service name on first use, and blocks for a reply of the
 * matching response class. The resolved process is kept in op; init fills it, and serviceRemoved
 * clears it so the next request looks it up again. The private constructor registers for two fault
 * indication classes, and signalReceived passes incoming indications to the shared FRO handling.
 * serviceAdded re-sends the notification subscription each time the service appears, once
 * subscribeService has attached the proxy as an observer.
 */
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

public class AetImaGroupMiProxy extends FroProxy {

	/**
	 * Server process found by init; null means not yet resolved or dropped by serviceRemoved, and
	 * every request method first tries to resolve it.
	 */
	private OseProcess op = null;

	private static final String AET_IMAGROUPMI_SERVICE_NAME = "AET_IMAGROUPMI_SERVICE_NAME";

	/**
	 * Port whose process is named as sender of the subscription request.
	 */
	private SignalPort signalPort = PortManager.instance();
	/**
	 * Port used only in the constructor, to register for the fault indications.
	 */
	private CmaSignalPort cmaSignalPort = CmaPortManager.instance();

	// singleton instance
	private static AetImaGroupMiProxy instance = null;

	// Result codes
	private static final int AET_IMAGROUPMI_RSP_BUSY_IN_TRANSACTION = 2;
	private static final int AET_IMAGROUPMI_RSP_INVALID_TRANSACTION = 3;
	private static final int AET_IMAGROUPMI_RSP_REGISTER_ERROR = 4;
	private static final int AET_IMAGROUPMI_RSP_NO_MORE_IMA_GROUPS = 5;
	private static final int AET_IMAGROUPMI_RSP_INVALID_LINK_FRO_ID = 6;
	private static final int AET_IMAGROUPMI_RSP_LINK_BUSY_IN_OTHER_TRANSACTION = 7;
	private static final int AET_IMAGROUPMI_RSP_LINK_IN_USE_BY_OTHER_GROUP = 8;
	private static final int AET_IMAGROUPMI_RSP_ALL_LINKS_ARE_NOT_ON_SAME_CIRCUIT = 9;
	private static final int AET_IMAGROUPMI_RSP_REQ_NUMBER_OF_LINKS_GREATER_THAN_INCLUDED_LINKS = 10;
	private static final int AET_IMAGROUPMI_RSP_INVALID_IMAGROUP_FROID = 11;
	private static final int AET_IMAGROUPMI_RSP_NEW_PARAMETERS_REJECTED_BY_ATM = 12;
	private static final int AET_IMAGROUPMI_RSP_NOT_POSSIBLE_TO_CHANGE_ALL_IMALINKS_AT_ONCE = 13;
	public static final int AET_IMAGROUPMI_RSP_MAX_NUM_OF_IMAGROUPS_EXCEEDED = 14;
	public static final int AET_IMAGROUPMI_RSP_MAX_NUM_OF_LINKS_PER_GROUP_EXCEEDED = 15;
	private static final int AET_IMAGROUPMI_RSP_INTERNAL_ERROR = 42;
	public static final int AET_IMAGROUPMI_RSP_OK = 0;

	/**
	 * Builds the request before the lookup, so the link array is copied even if the method then
	 * returns null because the service name cannot be resolved.
	 */
	public AetImaGroupMiCreateRsp sendAetImaGroupMiCreateReq(final int transactionId, final int reqNumberOfLinks, final int numberOfLinks, final long[] imaLinkFroIds) {

		final AetImaGroupMiCreateReq req = new AetImaGroupMiCreateReq(transactionId, reqNumberOfLinks, numberOfLinks, imaLinkFroIds);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		// The response Class is loaded on first use and cached in a static field, so later calls
		// skip Class.forName.
		return (AetImaGroupMiCreateRsp) SignalHelper.sendAndReceive(op, req, aetImaGroupMiCreateRspClass == null ? (aetImaGroupMiCreateRspClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiCreateRsp")) : aetImaGroupMiCreateRspClass);
	}

	public AetImaGroupMiDeleteRsp sendAetImaGroupMiDeleteReq(final int transactionId, final int imaGroupFroId) {

		// Delete needs no payload beyond the transaction and group ids, so the generic two-word
		// request is reused with this signal number.
		final FroReqU32U32 req = new FroReqU32U32(AtmAetSigNo.AET_IMAGROUPMI_DELETE_REQ , transactionId, imaGroupFroId);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetImaGroupMiDeleteRsp) SignalHelper.sendAndReceive(op, req, aetImaGroupMiDeleteRspClass == null ? (aetImaGroupMiDeleteRspClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiDeleteRsp")) : aetImaGroupMiDeleteRspClass);
	}

	public AetImaGroupMiGetAttrRsp sendAetImaGroupMiGetAttrReq(final int transactionId, final int imaGroupFroId) {

		final FroReqU32U32 req = new FroReqU32U32(AtmAetSigNo.AET_IMAGROUPMI_GETATTR_REQ , transactionId, imaGroupFroId);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}
		// Unlike the other requests, this waits with an explicit timeout through the attached
		// variant. A null result and an AttachSignal both become null, so callers get either a
		// typed response or null.
		final Signal sig = SignalHelper.sendAndReceiveAttachedClean(op, req, aetImaGroupMiGetAttrRspClass == null ? (aetImaGroupMiGetAttrRspClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiGetAttrRsp")): aetImaGroupMiGetAttrRspClass, SignalHelper.getTimeOut());
	    if (sig == null || sig instanceof AttachSignal) {
            return null;
        }
        return (AetImaGroupMiGetAttrRsp)sig;
	}

	public AetImaGroupMiGetPmCountersRsp sendAetImaGroupMiGetPmCountersReq(final int transactionId, final int imaGroupFroId) {

		final FroReqU32U32 req = new FroReqU32U32(AtmAetSigNo.AET_IMAGROUPMI_GETPMCOUNTERS_REQ , transactionId, imaGroupFroId);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetImaGroupMiGetPmCountersRsp) SignalHelper.sendAndReceive(op, req, aetImaGroupMiGetPmCountersRspClass == null ? (aetImaGroupMiGetPmCountersRspClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiGetPmCountersRsp")) : aetImaGroupMiGetPmCountersRspClass);
	}

	public AetImaGroupMiSetAttrRsp sendAetImaGroupMiSetAttrReq(final int transactionId, final int imaGroupFroId, final int reqNumberOfLinks, final int numberOfLinks, final int attributeType, final long[] imaLinkFroIds) {

		final AetImaGroupMiSetAttrReq req = new AetImaGroupMiSetAttrReq(transactionId, imaGroupFroId, reqNumberOfLinks, numberOfLinks, attributeType, imaLinkFroIds);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetImaGroupMiSetAttrRsp) SignalHelper.sendAndReceive(op, req, aetImaGroupMiSetAttrRspClass == null ? (aetImaGroupMiSetAttrRspClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiSetAttrRsp")) : aetImaGroupMiSetAttrRspClass);
	}

    public void sendAetImaGroupMiNotifSubscribeReq() {

        // Empty request with no payload; only its signal number matters.
        final FroEmptySignal req = new FroEmptySignal(0xAFE2C);

        // Unlike the other send methods, this always calls init, so op is looked up again even
        // when already set, and nothing is sent if the lookup fails.
        if (!init()) {
            return;
        }

        final OseProcess oseProcess = signalPort.getOseProcess();
        // The port's process, not the caller, is given as sender of the request.
        SignalHelper.sendWithSender(op, oseProcess, req);
    }

	/*
	 * Lets this proxy class receive FRO (Fault Related Object) fault
	 * indications and other fault handlings supported by FroProxy.
	 */
	public void signalReceived(InSignal signal) {
		// Matching and dispatch are left to FroSignalHandling, using the inherited subscriptions
		// and this class.
		FroSignalHandling.run(signal, subscriptions, this.getClass());
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two proxies, which would register
	 * the observers twice.
	 */
	public synchronized static AetImaGroupMiProxy instance() {
		if (instance == null) {
			instance = new AetImaGroupMiProxy();
		}
		return instance;
	}

	// ServiceObserver
	public void serviceAdded() {
		// Called through the service observer registered by subscribeService.
		MessageLog.trace(5,getClass(), "serviceAdded(), serviceTag: " + AET_IMAGROUPMI_SERVICE_NAME);

		// Subscribe for indications each time the service appears.
		sendAetImaGroupMiNotifSubscribeReq();
	}

	/**
	 * Private so that instance() is the only way to build the proxy; the registrations below
	 * therefore happen once.
	 */
	private AetImaGroupMiProxy() {

		// These are the indications sent to this observer.

		cmaSignalPort.addSignalObserver(this, aetImaGroupMiFaultIndClass == null ? (aetImaGroupMiFaultIndClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiFaultInd")) : aetImaGroupMiFaultIndClass);
		cmaSignalPort.addSignalObserver(this, aetImaGroupMiFaultCeasedIndClass == null ? (aetImaGroupMiFaultCeasedIndClass = classForName("se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiFaultCeasedInd")) : aetImaGroupMiFaultCeasedIndClass);

	}

	/*
	 * Registers this proxy as observer of the IMAGROUPMI service.
	 */
	public void subscribeService() {
		MessageLog.trace(5,getClass(), "subscribeService() ");
		// The wrapper is not kept; registering this proxy with it is what leads to serviceAdded
		// and serviceRemoved being called.
		new NameServerWrapper(AET_IMAGROUPMI_SERVICE_NAME, this);
	}

	// ServiceObserver
	public void serviceRemoved() {
		MessageLog.trace(5,getClass(), "serviceRemoved(), serviceTag: " + AET_IMAGROUPMI_SERVICE_NAME);
		// Cleared first so that any request made after removal resolves the process afresh instead
		// of using the old one.
		op = null;
		super.serviceRemoved(AET_IMAGROUPMI_SERVICE_NAME);
	}

	/**
	 * Stores the lookup result in op even when it is null, and reports whether a process was
	 * found.
	 */
	private boolean init() {

		op = OseNameServer.lookup(AET_IMAGROUPMI_SERVICE_NAME);
		if (op == null) {
			MessageLog.trace(5,getClass(), "init() , op = null ");
			return false;
		} else {
			MessageLog.trace(5,getClass(), "init() , op: " + op.getPID());
			return true;
		}
	}

	/**
	 * Maps a result code to its constant name for logging. Any value without a case, including
	 * AET_IMAGROUPMI_RSP_OK (0), gives UNKNOWN_ERROR_STRING; for example 42 gives
	 * AET_IMAGROUPMI_RSP_INTERNAL_ERROR.
	 */
	public String getResultString(final int result) {

		String resStr = null;

		switch (result) {

		case AET_IMAGROUPMI_RSP_BUSY_IN_TRANSACTION:
			resStr = "AET_IMAGROUPMI_RSP_BUSY_IN_TRANSACTION";
			break;
		case AET_IMAGROUPMI_RSP_INVALID_TRANSACTION:
			resStr = "AET_IMAGROUPMI_RSP_INVALID_TRANSACTION";
			break;
		case AET_IMAGROUPMI_RSP_REGISTER_ERROR:
			resStr = "AET_IMAGROUPMI_RSP_REGISTER_ERROR";
			break;
		case AET_IMAGROUPMI_RSP_NO_MORE_IMA_GROUPS:
			resStr = "AET_IMAGROUPMI_RSP_NO_MORE_IMA_GROUPS";
			break;
		case AET_IMAGROUPMI_RSP_INVALID_LINK_FRO_ID:
			resStr = "AET_IMAGROUPMI_RSP_INVALID_LINK_FRO_ID";
			break;
		case AET_IMAGROUPMI_RSP_LINK_BUSY_IN_OTHER_TRANSACTION:
			resStr = "AET_IMAGROUPMI_RSP_LINK_BUSY_IN_OTHER_TRANSACTION";
			break;
		case AET_IMAGROUPMI_RSP_LINK_IN_USE_BY_OTHER_GROUP:
			resStr = "AET_IMAGROUPMI_RSP_LINK_IN_USE_BY_OTHER_GROUP";
			break;
		case AET_IMAGROUPMI_RSP_ALL_LINKS_ARE_NOT_ON_SAME_CIRCUIT:
			resStr = "AET_IMAGROUPMI_RSP_ALL_LINKS_ARE_NOT_ON_SAME_CIRCUIT";
			break;
		case AET_IMAGROUPMI_RSP_REQ_NUMBER_OF_LINKS_GREATER_THAN_INCLUDED_LINKS:
			resStr = "AET_IMAGROUPMI_RSP_REQ_NUMBER_OF_LINKS_GREATER_THAN_INCLUDED_LINKS";
			break;
		case AET_IMAGROUPMI_RSP_INVALID_IMAGROUP_FROID:
			resStr = "AET_IMAGROUPMI_RSP_INVALID_IMAGROUP_FROID";
			break;
		case AET_IMAGROUPMI_RSP_NEW_PARAMETERS_REJECTED_BY_ATM:
			resStr = "AET_IMAGROUPMI_RSP_NEW_PARAMETERS_REJECTED_BY_ATM";
			break;
		case AET_IMAGROUPMI_RSP_NOT_POSSIBLE_TO_CHANGE_ALL_IMALINKS_AT_ONCE:
			resStr = "AET_IMAGROUPMI_RSP_NOT_POSSIBLE_TO_CHANGE_ALL_IMALINKS_AT_ONCE";
			break;
		case AET_IMAGROUPMI_RSP_MAX_NUM_OF_IMAGROUPS_EXCEEDED:
			resStr = "AET_IMAGROUPMI_RSP_MAX_NUM_OF_IMAGROUPS_EXCEEDED";
			break;
		case AET_IMAGROUPMI_RSP_MAX_NUM_OF_LINKS_PER_GROUP_EXCEEDED:
			resStr = "AET_IMAGROUPMI_RSP_MAX_NUM_OF_LINKS_PER_GROUP_EXCEEDED";
			break;
		case AET_IMAGROUPMI_RSP_INTERNAL_ERROR:
			resStr = "AET_IMAGROUPMI_RSP_INTERNAL_ERROR";
			break;
		default:
			resStr = "UNKNOWN_ERROR_STRING";
		}

		return resStr;
	}

	/**
	 * Static, so the cached Class objects are shared by all callers and filled lazily by the
	 * ternaries above.
	 */
	static Class aetImaGroupMiCreateRspClass;
	static Class aetImaGroupMiDeleteRspClass;
	static Class aetImaGroupMiGetAttrRspClass;
	static Class aetImaGroupMiGetPmCountersRspClass;
	static Class aetImaGroupMiSetAttrRspClass;
	static Class aetImaGroupMiFaultIndClass;
	static Class aetImaGroupMiFaultCeasedIndClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the cause,
	 * so the inline caching ternaries need no try block.
	 */
	static Class classForName(final String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
