/*
 * Single access point for the ATM traffic-descriptor service. Each send method builds its request
 * signal, makes sure the service process is resolved, and then blocks in
 * SignalHelper.sendAndReceive until the matching typed reply arrives. The resolved process is
 * cached in op. It is filled by a lookup on first use or when serviceAdded fires, and
 * serviceRemoved clears it so the next request looks it up again. If no process is found, a send
 * method returns null rather than a reply. getResultMsg turns the reply result codes into readable
 * names for logging.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.atm.common.fropxy.AtmAetSigNo;

/** AetAtmTdMiProxy subscribes to the name server and sends the ATM traffic descriptor requests. */

public class AetAtmTdMiProxy extends FroProxy {
	public static final int RESULT_NOT_OK = 1;
	public static final int RESULT_OK = 0;

	/**
	 * Null until a lookup succeeds, and null again after serviceRemoved; every send method checks
	 * it before sending.
	 */
	private OseProcess op = null;
	private static AetAtmTdMiProxy instance = null;

	// AET_ATMTDMI_RSP
	public final static int AET_ATMTDMI_RSP_OK = 0;
	public final static int AET_ATMTDMI_RSP_NOK = 1;
	public final static int AET_ATMTDMI_RSP_BUSY_IN_TRANSACTION = 2;
	public final static int AET_ATMTDMI_RSP_INVALID_TRANSACTION_ID = 3;
	public final static int AET_ATMTDMI_RSP_MAX_LIMIT_ERROR = 4;
	public final static int AET_ATMTDMI_RSP_ATMCPS_STILL_REG_TO_FRO = 5;
	public final static int AET_ATMTDMI_RSP_INVALID_ATMTD_ID = 6;
	public final static int AET_ATMTDMI_RSP_REGISTER_ERROR = 7;

	/**
	 * Synchronized so that concurrent first callers share one instance.
	 */
	public static synchronized AetAtmTdMiProxy instance() {
		if (instance == null) {
			instance = new AetAtmTdMiProxy();
		}

		return instance;
	}

	public AetAtmTdMiGetAttrRsp sendGetAttrReq(int transactionId, int atmTdFroId) {
		// The signal carries the transaction id first and the FRO id second, as the delete request
		// does.
		FroReqU32U32 G_AetAtmTdMiGetAttrReq = new FroReqU32U32(
				AtmAetSigNo.AET_ATMTDMI_GETATT_REQ, transactionId, atmTdFroId);

		// Looks the service up lazily; if the name server has no process, the request is dropped
		// and the method returns null.
		if (op == null)
			if (init() == false)
				return null;

		return (AetAtmTdMiGetAttrRsp) SignalHelper.sendAndReceive(op,
				G_AetAtmTdMiGetAttrReq, AetAtmTdMiGetAttrRsp.class);

	}

	public AetAtmTdMiCreateFroRsp sendCreateFroReq(int txId, int serviceCategory, int packetDiscard,
			int ingressAtmPcr, int ingressAtmMcr, int ingressAtmQoS,
			int egressAtmPcr, int egressAtmMcr, int egressAtmQoS) {
		AetAtmTdMiCreateFroReq G_AetAtmTdMiCreateFroReq = new AetAtmTdMiCreateFroReq(
				txId, serviceCategory, packetDiscard, ingressAtmPcr, ingressAtmMcr,
				ingressAtmQoS, egressAtmPcr, egressAtmMcr, egressAtmQoS);

		if (op == null)
			if (init() == false)
				return null;

		return (AetAtmTdMiCreateFroRsp) SignalHelper.sendAndReceive(op,
				G_AetAtmTdMiCreateFroReq, AetAtmTdMiCreateFroRsp.class);
	}

	/**
	 * The parameters arrive as FRO id then transaction id, but the signal is built with the
	 * transaction id first.
	 */
	public AetAtmTdMiDeleteFroRsp sendDeleteFroReq(int atmTdFroId, int transactionId) {
		FroReqU32U32 deleteFroReq = new FroReqU32U32(
				AtmAetSigNo.AET_ATMTDMI_DELETE_REQ, transactionId, atmTdFroId);

		if (op == null)
			if (init() == false)
				return null;

		return (AetAtmTdMiDeleteFroRsp) SignalHelper.sendAndReceive(op,
				deleteFroReq, AetAtmTdMiDeleteFroRsp.class);

	}

	private AetAtmTdMiProxy() {
	}

	public static final String ATM_TD_FRO_TYPE_NAME = "AET_ATMTDMI_SERVICE_NAME";

	/**
	 * Registers this proxy with a NameServerWrapper under the service name; the wrapper object is
	 * not kept.
	 */
	public void subscribeService() {
		MessageLog.trace(5, getClass(), "subscribeService() ");
		new NameServerWrapper(ATM_TD_FRO_TYPE_NAME, this);
	}

	/**
	 * Replies are collected by sendAndReceive, so unsolicited signals are ignored here.
	 */
	public void signalReceived(InSignal sig) {
		return;
	}

	public void serviceAdded() {
		MessageLog.trace(5, getClass(), "serviceAdded(), serviceTag: " + ATM_TD_FRO_TYPE_NAME);
		init();
	}

	public void serviceRemoved() {
		MessageLog.trace(5, getClass(), "serviceRemoved(), serviceTag: " + ATM_TD_FRO_TYPE_NAME);
		// Clearing op forces a fresh lookup on the next request instead of reusing a process that
		// has gone away.
		op = null;
		super.serviceRemoved(ATM_TD_FRO_TYPE_NAME);
	}

	/**
	 * Overwrites op with the lookup result even when that result is null, and reports success only
	 * when a process was found.
	 */
	private boolean init() {
		op = OseNameServer.lookup(ATM_TD_FRO_TYPE_NAME);
		if (op == null) {
			MessageLog.trace(5, getClass(), "init() , op = null ");
			return false;
		}

		MessageLog.trace(5, getClass(), "init() , op: " + op.getPID());
		return true;
	}

	/**
	 * Known codes map to their constant names, for example 4 gives
	 * "AET_ATMTDMI_RSP_MAX_LIMIT_ERROR"; any other value, such as 9, gives "UNKNOWN RESULT CODE
	 * 9".
	 */
	public String getResultMsg(int responseCode) {
		String ret = "UNKNOWN RESULT CODE " + responseCode;

		switch (responseCode) {
			case AET_ATMTDMI_RSP_OK:
				ret = "AET_ATMTDMI_RSP_OK";
				break;
			case AET_ATMTDMI_RSP_NOK:
				ret = "AET_ATMTDMI_RSP_NOK";
				break;
			case AET_ATMTDMI_RSP_BUSY_IN_TRANSACTION:
				ret = "AET_ATMTDMI_RSP_BUSY_IN_TRANSACTION";
				break;
			case AET_ATMTDMI_RSP_INVALID_TRANSACTION_ID:
				ret = "AET_ATMTDMI_RSP_INVALID_TRANSACTION_ID";
				break;
			case AET_ATMTDMI_RSP_MAX_LIMIT_ERROR:
				ret = "AET_ATMTDMI_RSP_MAX_LIMIT_ERROR";
				break;
			case AET_ATMTDMI_RSP_ATMCPS_STILL_REG_TO_FRO:
				ret = "AET_ATMTDMI_RSP_ATMCPS_STILL_REG_TO_FRO";
				break;
			case AET_ATMTDMI_RSP_INVALID_ATMTD_ID:
				ret = "AET_ATMTDMI_RSP_INVALID_ATMTD_ID";
				break;
			case AET_ATMTDMI_RSP_REGISTER_ERROR:
				ret = "AET_ATMTDMI_RSP_REGISTER_ERROR";
				break;
		}

		return ret;
	}
}
