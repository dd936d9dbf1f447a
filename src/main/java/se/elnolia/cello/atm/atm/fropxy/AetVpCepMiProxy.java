/*
 * A single shared proxy sends request signals to a server process that it finds by name and hands
 * back the server's replies. Each request method first builds its signal. It then looks up the
 * server process if none is cached and blocks in SignalHelper until a reply of the expected class
 * comes back; it returns null when the lookup fails. The constructor registers this proxy for two
 * indication signal classes on the CMA signal port. serviceAdded sends a notification
 * subscription, and serviceRemoved drops the cached process so that the next request looks it up
 * again.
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
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroSignalHandling;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.PortManager;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.support.sigutil.SignalPort;
import se.elnolia.cello.atm.common.fropxy.AtmAetSigNo;

public class AetVpCepMiProxy extends FroProxy {

	/**
	 * Cached server process. It stays null until init finds the service, and serviceRemoved sets
	 * it back to null; request methods call init only while it is null.
	 */
	private OseProcess op = null;

	/**
	 * RESULT_OK and RESULT_NOT_OK share one code space with the AET_VPCEPMI_RSP_* values, and
	 * getResultMsg maps all of them to their constant names.
	 */
	public static final int RESULT_OK = 0;
	public static final int RESULT_NOT_OK = 10;
	
	public static final int AET_VPCEPMI_RSP_BUSY_IN_TRANSACTION = 0x0001;
	public static final int AET_VPCEPMI_RSP_INVALID_TRANSACTION = 0x0002;
	public static final int AET_VPCEPMI_RSP_REGISTER_ERROR = 0x0003;
	public static final int AET_VPCEPMI_RSP_VCCPS_NOT_DEL = 0x0004;
	public static final int AET_VPCEPMI_RSP_NO_MORE_VPCEPS = 0x0005;
	public static final int AET_VPCEPMI_RSP_INVALID_VPCP_FRO_ID = 0x0006;
	public static final int AET_VPCEPMI_RSP_USED_BY_CLIENT = 0x0007;
	public static final int AET_VPCEPMI_RSP_INVALID_VPCEP_FRO_ID = 0x0008;
	/**
	 * The values are not contiguous: 0x0064 is 100 and 0x002A is 42.
	 */
	public static final int AET_VPCEPMI_RSP_PM_COUNT_NOT_AVAIL = 0x0064;
	public static final int AET_VPCEPMI_RSP_INTERNAL_ERROR = 0x002A;

	/**
	 * Used three ways: as the lookup key in init, as the name for NameServerWrapper in
	 * subscribeService, and as the service tag in trace messages.
	 */
	public static final String VPCEP_FRO_TYPE_NAME = "AET_VPCEPMI_SERVICE_NAME";

	/**
	 * The signalPort's process is passed as the sender of the notification subscription;
	 * cmaSignalPort is where the indication observers are added.
	 */
	private SignalPort signalPort = PortManager.instance();
	private CmaSignalPort cmaSignalPort = CmaPortManager.instance();

	private static AetVpCepMiProxy instance = null;

	/**
	 * Synchronized so that threads racing on the first call create only one proxy, and therefore
	 * register the indication observers only once.
	 */
	public static synchronized AetVpCepMiProxy instance() {
		if (instance == null)
			instance = new AetVpCepMiProxy();
		return instance;
	}

	/**
	 * Passes each incoming signal, with the subscriptions inherited from FroProxy and this class,
	 * to FroSignalHandling for dispatch.
	 */
	public void signalReceived(InSignal signal) {
		FroSignalHandling.run(signal, subscriptions, this.getClass());
	}

	@Override
	public void serviceAdded() {
		MessageLog.trace(5, this.getClass(),
				"serviceAdded(), serviceTag: " + VPCEP_FRO_TYPE_NAME);
		// Subscribes as soon as the service appears, and does so again each time it reappears.
		this.sendNotifSubscribeReq();

	}

	public AetVpCepMiGetAttrRsp sendGetAttrReq(int transactionId,
			int vpCepFroId) {

		FroReqU32U32 aetVpCepMiGetAttrReq = new FroReqU32U32(
				AtmAetSigNo.AET_VPCEPMI_GETATTR_REQ,
				transactionId, vpCepFroId);
		// Lazy lookup: a null result from init ends the call with null before anything is sent.
		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		// The reply class is loaded by name on first use and kept in the static field; later calls
		// reuse it.
		return (AetVpCepMiGetAttrRsp) SignalHelper
				.sendAndReceive(
						op,
						aetVpCepMiGetAttrReq,
						(getAttrRspClass != null) ? getAttrRspClass
								: (getAttrRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiGetAttrRsp")));
	}

	/**
	 * Uses its own signal class because its fields are packed with mixed widths; see
	 * AetVpCepMiSetAttrReq.initSend.
	 */
	public AetVpCepMiSetAttrRsp sendSetAttrReq(int transactionId,
			int vpCepFroId, int attrMask, int alarmReport,
			int continuityCheck, int pmMode, int nomPmBlkSize) {
		AetVpCepMiSetAttrReq aetVpCepMiSetAttrReq = new AetVpCepMiSetAttrReq(
				transactionId, vpCepFroId, attrMask, alarmReport,
				continuityCheck, pmMode, nomPmBlkSize);
		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetVpCepMiSetAttrRsp) SignalHelper
				.sendAndReceive(
						op,
						aetVpCepMiSetAttrReq,
						(setAttrRspClass != null) ? setAttrRspClass
								: (setAttrRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiSetAttrRsp")));
	}

	/**
	 * Carries only the FRO id, with no transaction id.
	 */
	public AetVpCepMiEteLoopbackRsp sendEteLoopbackReq(int vpCepFroId) {

		FroReqU32 aetVpCepMiEteLoopbackReq = new FroReqU32(
				AtmAetSigNo.AET_VPCEPMI_ETE_LOOPBACK_REQ,
				vpCepFroId);

		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetVpCepMiEteLoopbackRsp) SignalHelper
				.sendAndReceive(
						op,
						aetVpCepMiEteLoopbackReq,
						(eteLoopbackRspClass != null) ? eteLoopbackRspClass
								: (eteLoopbackRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiEteLoopbackRsp")));
	}

	public AetVpCepMiCreateFroRsp sendCreateFroReq(int transactionId,
			int vpCpFroId, int alarmReport, int continuityCheck, int pmMode,
			int nomPmBlkSize) {

		AetVpCepMiCreateFroReq aetVpCepMiCreateFroReq = new AetVpCepMiCreateFroReq(
				transactionId, vpCpFroId, alarmReport, continuityCheck, pmMode,
				nomPmBlkSize);
		if (op == null) {
			if (!init()) {
				return null;
			}
		}

		return (AetVpCepMiCreateFroRsp) SignalHelper
				.sendAndReceive(
						op,
						aetVpCepMiCreateFroReq,
						(createFroRspClass != null) ? createFroRspClass
								: (createFroRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiCreateFroRsp")));
	}

	/**
	 * Unlike the request methods, this calls init unconditionally, so every subscription repeats
	 * the lookup and replaces op. It sends once and does not wait for a reply.
	 */
	public void sendNotifSubscribeReq() {

		FroEmptySignal notifSubscribeSignal = new FroEmptySignal(
				718092);

		if (!init()) {
			return;
		}

		// The signalPort's process goes on the signal as its sender.
		OseProcess sender = signalPort.getOseProcess();
		SignalHelper.sendWithSender(op, sender, notifSubscribeSignal);

	}

	/**
	 * Same pattern as sendGetAttrReq, but with the delete signal number.
	 */
	public AetVpCepMiDeleteFroRsp sendDeleteFroReq(int transactionId,
			int vpCepFroId) {

		FroReqU32U32 aetVpCepMiDeleteFroReq = new FroReqU32U32(
				AtmAetSigNo.AET_VPCEPMI_DELETE_REQ,
				transactionId, vpCepFroId);
		
		if (op == null) {
			if (!init()) {
				return null;
			}
		}


		return (AetVpCepMiDeleteFroRsp) SignalHelper
				.sendAndReceive(
						op,
						aetVpCepMiDeleteFroReq,
						(deleteFroRspClass != null) ? deleteFroRspClass
								: (deleteFroRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiDeleteFroRsp")));
	}

	public AetVpCepMiGetPmCountersRsp sendGetPmCountersReq(int transactionId,
			int vpCepFroId) {

		FroReqU32U32 aetVpCepMiGetPmCountersReq = new FroReqU32U32(
				AtmAetSigNo.AET_VPCEPMI_GETPMCOUNTERS_REQ,
				transactionId, vpCepFroId);
		
		if (op == null) {
			if (!init()) {
				return null;
			}
		}


		// Unlike the other requests, this uses the attached variant with SignalHelper's timeout,
		// so the result is checked before the cast.
		Signal rsp = SignalHelper
				.sendAndReceiveAttachedClean(
						op,
						aetVpCepMiGetPmCountersReq,
						(getPmCountersRspClass != null) ? getPmCountersRspClass
								: (getPmCountersRspClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiGetPmCountersRsp")),
						SignalHelper.getTimeOut());

		// An AttachSignal means the server went away before answering
		if (rsp == null || rsp instanceof AttachSignal)
			return null;
		return (AetVpCepMiGetPmCountersRsp) rsp;

	}

	/**
	 * Called only from the constructor. After this, the two indication classes reach
	 * signalReceived through the CMA port.
	 */
	private void subscribeToIndicationSignals() {

		cmaSignalPort
				.addSignalObserver(
						this,
						(alarmIndClass != null) ? alarmIndClass
								: (alarmIndClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiAlarmInd")));

		cmaSignalPort
				.addSignalObserver(
						this,
						(alarmCeasedIndClass != null) ? alarmCeasedIndClass
								: (alarmCeasedIndClass = loadClass("se.elnolia.cello.atm.atm.fropxy.AetVpCepMiAlarmCeasedInd")));
	}

	public void subscribeService() {
		MessageLog.trace(5, this.getClass(),
				"subscribeService() ");

		// The wrapper is handed this proxy and is not kept in a field.
		new NameServerWrapper(VPCEP_FRO_TYPE_NAME, this);
	}

	/**
	 * Private so that instance() is the only way to create a proxy, which keeps the observer
	 * registration to one.
	 */
	private AetVpCepMiProxy() {
		super();
		subscribeToIndicationSignals();
	}

	@Override
	public void serviceRemoved() {
		MessageLog.trace(5, this.getClass(),
				"serviceRemoved(), serviceTag: " + VPCEP_FRO_TYPE_NAME);
		// Cleared before delegating, so the next request method sees null and looks the service up
		// again.
		op = null;
		super.serviceRemoved(VPCEP_FRO_TYPE_NAME);
	}

	private boolean init() {
		// Overwrites op on every call, including with null when the lookup fails.
		op = OseNameServer.lookup(VPCEP_FRO_TYPE_NAME);
		if (op == null) {
			MessageLog.trace(5, this.getClass(), "init() , op = null ");
			return false;
		}
		MessageLog.trace(5, this.getClass(), "init() , op: "
				+ op.getPID());
		return true;
	}

	public String getResultMsg(int result) {
		// The default is kept for codes that no case matches; for example, 99 gives "UNKNOWN
		// RESULT CODE 99".
		String resultMsg = "UNKNOWN RESULT CODE " + result;

		switch (result) {

		case RESULT_OK:
			resultMsg = "RESULT_OK";
			break;

		case RESULT_NOT_OK:
			resultMsg = "RESULT_NOT_OK";
			break;

		case AET_VPCEPMI_RSP_BUSY_IN_TRANSACTION:
			resultMsg = "AET_VPCEPMI_RSP_BUSY_IN_TRANSACTION";
			break;

		case AET_VPCEPMI_RSP_INVALID_TRANSACTION:
			resultMsg = "AET_VPCEPMI_RSP_INVALID_TRANSACTION";
			break;

		case AET_VPCEPMI_RSP_REGISTER_ERROR:
			resultMsg = "AET_VPCEPMI_RSP_REGISTER_ERROR";
			break;

		case AET_VPCEPMI_RSP_VCCPS_NOT_DEL:
			resultMsg = "AET_VPCEPMI_RSP_VCCPS_NOT_DEL";
			break;

		case AET_VPCEPMI_RSP_NO_MORE_VPCEPS:
			resultMsg = "AET_VPCEPMI_RSP_NO_MORE_VPCEPS";
			break;

		case AET_VPCEPMI_RSP_INVALID_VPCP_FRO_ID:
			resultMsg = "AET_VPCEPMI_RSP_INVALID_VPCP_FRO_ID";
			break;

		case AET_VPCEPMI_RSP_USED_BY_CLIENT:
			resultMsg = "AET_VPCEPMI_RSP_USED_BY_CLIENT";
			break;

		case AET_VPCEPMI_RSP_INVALID_VPCEP_FRO_ID:
			resultMsg = "AET_VPCEPMI_RSP_INVALID_VPCEP_FRO_ID";
			break;

		case AET_VPCEPMI_RSP_PM_COUNT_NOT_AVAIL:
			resultMsg = "AET_VPCEPMI_RSP_PM_COUNT_NOT_AVAIL";
			break;

		case AET_VPCEPMI_RSP_INTERNAL_ERROR:
			resultMsg = "AET_VPCEPMI_RSP_INTERNAL_ERROR";
			break;

		}

		return resultMsg;
	}

	/**
	 * Class caches that hold null until first use. They are not synchronized, so two threads may
	 * both load a class; both then store what Class.forName returns for the same name.
	 */
	static Class getAttrRspClass;

	static Class setAttrRspClass;

	static Class eteLoopbackRspClass;

	static Class createFroRspClass;

	static Class deleteFroRspClass;

	static Class getPmCountersRspClass;

	static Class alarmIndClass;

	static Class alarmCeasedIndClass;

	/**
	 * Rethrows a missing class as NoClassDefFoundError, keeping the ClassNotFoundException as its
	 * cause, so callers see an unchecked Error rather than a checked exception.
	 */
	static Class loadClass(String clName) {
		try {
			return Class.forName(clName);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
