/*
 * Sends QoS code point profile requests (get attributes, create, delete) to an OSE process found
 * in the name server under AAL2_QOSCP_FRO_SERVICE_NAME, and returns the typed reply. One shared
 * instance caches that process in op. Each send method looks the process up on first use or after
 * serviceRemoved has cleared it, then hands the request and the expected reply class to
 * SignalHelper.sendAndReceive. subscribeService registers for name-server callbacks, and
 * serviceAdded refreshes the cached process right away.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.atm.common.fropxy.AtmAnsSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class AnsAal2QosCppMiProxy extends FroProxy {

	/**
	 * Result codes that getResultMsg turns into text.
	 */
	public static final int ANS_A2QOSCPMI_OK     = 1;
    public static final int ANS_A2QOSCPMI_NOT_OK = 2;


	private static AnsAal2QosCppMiProxy instance = null;
	/**
	 * Cached target process; it is null until init finds the service, and serviceRemoved resets it
	 * to null.
	 */
	private OseProcess op = null;

	public static final String AAL2_QOSCP_FRO_SERVICE_NAME = "ANS_A2QOSCPMI_SERVICE_NAME";

	/**
	 * Synchronized so that concurrent first callers all get one instance.
	 */
	public static synchronized AnsAal2QosCppMiProxy instance() {

		if (instance == null) {
			instance = new AnsAal2QosCppMiProxy();
		}
		return instance;
	}

	public AnsAal2QosCppMiGetAttrRsp sendGetAttrReq(int transactionId, int qosCodePointId) {
		FroReqU32U32 req =
			new FroReqU32U32(
				AtmAnsSigNo.ANS_A2QOSCPMI_GET_QOSCPFRO_REQ,
				transactionId,
				qosCodePointId);

		// A lookup failure is logged and yields null, so every caller of the send methods must
		// check for null before reading the reply.
		if (op == null) {
			if (init() == false) {
				MessageLog.traceError(
					getClass(),
					"AnsAal2QosCppMiProxy: sendGetAttrReq failed - OSE process = null (means no service in NS)",
					null);
				return null;
			}
		}
		return (AnsAal2QosCppMiGetAttrRsp) SignalHelper.sendAndReceive(op, req, AnsAal2QosCppMiGetAttrRsp.class);
	}

	public AnsAal2QosCppMiCreateFroRsp sendCreateFroReq(int transactionId, int[] qosCodePointProfile) {
		AnsAal2QosCppMiCreateFroReq req = new AnsAal2QosCppMiCreateFroReq(transactionId, qosCodePointProfile);

		if (op == null) {
			if (init() == false) {
				MessageLog.traceError(
					getClass(),
					"AnsAal2QosCppMiProxy: sendCreateFroReq failed - OSE process = null (means no service in NS)",
					null);
				return null;
			}
		}
		return (AnsAal2QosCppMiCreateFroRsp) SignalHelper.sendAndReceive(op, req, AnsAal2QosCppMiCreateFroRsp.class);
	}

	public AnsAal2QosCppMiDeleteFroRsp sendDeleteFroReq(int transactionId, int qosCodePointId) {
		FroReqU32U32 req = new FroReqU32U32(
				AtmAnsSigNo.ANS_A2QOSCPMI_DELETE_CPPFRO_REQ,
				transactionId,
				qosCodePointId);

		if (op == null) {
			if (init() == false) {
				MessageLog.traceError(
					getClass(),
					"AnsAal2QosCppMiProxy: sendDeleteFroReq failed - OSE process = null (means no service in NS)",
					null);
				return null;
			}
		}
		return (AnsAal2QosCppMiDeleteFroRsp) SignalHelper.sendAndReceive(op, req, AnsAal2QosCppMiDeleteFroRsp.class);
	}
	
	public void signalReceived(InSignal aSignal) {
	}

	public void serviceAdded() {
		MessageLog.trace(5,getClass(),"serviceAdded(), serviceTag: ANS_A2QOSCPMI_SERVICE_NAME");
 		// Looking the process up now lets the next send skip the name-server query.
 		init();
	}

	public void serviceRemoved() {
		MessageLog.trace(5,getClass(),"serviceRemoved(), serviceTag: ANS_A2QOSCPMI_SERVICE_NAME");
		// Forces the next send to look the service up again.
		op = null;
		super.serviceRemoved("ANS_A2QOSCPMI_SERVICE_NAME");
	}

	private boolean init() {
        op = OseNameServer.lookup(AAL2_QOSCP_FRO_SERVICE_NAME);
	  	if (op == null) {
	  		MessageLog.info(getClass(), "AnsAal2QosCppMiProxy: Could not find in NS - OSE process = null");
	  		return false;
	  	}
	  	MessageLog.trace(5,getClass(),"init() , op: " + op.getPID());
	  	return true;

	}


	private AnsAal2QosCppMiProxy() {
	}

	public void subscribeService() {
		MessageLog.trace(5,getClass(),"subscribeService()");
		// The wrapper gets this proxy and the service name; no reference to it is kept here.
		new NameServerWrapper(AAL2_QOSCP_FRO_SERVICE_NAME, this);
	}
	
	public String getResultMsg(int aResultCode) {
		// Example: 2 gives "ANS_A2QOSCPMI_NOT_OK", while 9 matches no case and keeps "UNKNOWN
		// RESULT CODE 9".
		String resultMsg = "UNKNOWN RESULT CODE " + aResultCode;

		switch (aResultCode) {
			case ANS_A2QOSCPMI_OK: {
				resultMsg = "ANS_A2QOSCPMI_OK";
				break;
			}
			case ANS_A2QOSCPMI_NOT_OK: {
				resultMsg = "ANS_A2QOSCPMI_NOT_OK";
				break;
			}
		}
		return  resultMsg;
	}

}
