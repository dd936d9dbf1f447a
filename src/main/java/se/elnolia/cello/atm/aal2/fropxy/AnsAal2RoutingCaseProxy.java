/*
 * Sends AAL2 routing-case requests (create, delete, get attributes, change data) to an OSE process
 * registered in the name server under AAL2_ROUTING_CASE_FRO_TYPE_NAME, and returns the typed
 * reply. A single instance caches that process in op. Each send method builds its request signal
 * and looks the process up on first use or after serviceRemoved has cleared it. It then passes the
 * request and the reply class to SignalHelper.sendAndReceive. Its constants also size the buffers
 * of the routing-case signal classes.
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

public class AnsAal2RoutingCaseProxy extends FroProxy 
{
	/**
	 * Cached target process; it is null until init succeeds, and null again after serviceRemoved.
	 */
	private OseProcess op = null;
	public static final String AAL2_ROUTING_CASE_FRO_TYPE_NAME = "ANS_A2RCMI_SERVICE_NAME_2";
	
	private static AnsAal2RoutingCaseProxy instance = null;

	/**
	 * MAX_RC is the number of entries read for each FRO array in the get-attribute reply. The
	 * number-direction limit sizes a 39-entry zero-terminated buffer.
	 */
	public static final int MAX_RC = 5;
	public static final int NUMBER_DIRECTION_MIN_SIZE = 1;
	public static final int NUMBER_DIRECTION_MAX_SIZE = 38;
	
	public static final int ANS_A2RCMI_OK     = 1;
    public static final int ANS_A2RCMI_NOT_OK = 2;


	public AnsAal2RoutingCaseCreateFroRsp sendCreateFroReq(int aTransactionId, int[] aListofAPfROs, int[] aPrioToAPfROs, String aNumberDirection) { 
		AnsAal2RoutingCaseCreateFroReq l_req = new AnsAal2RoutingCaseCreateFroReq(aTransactionId, aListofAPfROs, aPrioToAPfROs, aNumberDirection);
	  		
  		if (op == null) {
  			// Unlike the QoS proxy, a missing service returns null without an error trace, so
  			// callers must check the reply for null.
  			if (init() == false) {
  				return null;
  			}
  		}
		
		return (AnsAal2RoutingCaseCreateFroRsp) SignalHelper.sendAndReceive(op, l_req, AnsAal2RoutingCaseCreateFroRsp.class);
	}

	public AnsAal2RoutingCaseDeleteFroRsp sendDeleteFroReq(int aRCFroId, int aTransactionId) {  
  		// Parameters arrive as (FRO id, transaction id) but go into the request with the
  		// transaction id first, the same order sendGetAttrReq uses.
  		FroReqU32U32 req = new FroReqU32U32(AtmAnsSigNo.ANS_A2RCMI_DELETE_RCFRO_REQ, aTransactionId, aRCFroId);
  		
  		if (op == null) {
  			if (init() == false) {
  				return null;
  			}
  		}

  		return (AnsAal2RoutingCaseDeleteFroRsp) SignalHelper.sendAndReceive(op, req, AnsAal2RoutingCaseDeleteFroRsp.class);
	}
	
	public AnsAal2RoutingCaseGetAttrRsp sendGetAttrReq(int aTransactionId, int aRCFroId) {  
  		FroReqU32U32 req = new FroReqU32U32(AtmAnsSigNo.ANS_A2RCMI_GET_RCFRO_REQ, aTransactionId, aRCFroId);
  		
  		if (op == null) {
  			if (init() == false) {
  				return null;
  			}
  		}

  		return (AnsAal2RoutingCaseGetAttrRsp) SignalHelper.sendAndReceive(op, req, AnsAal2RoutingCaseGetAttrRsp.class);
	}
	
	public AnsA2RcMiChangeDataRcFroRsp sendChangeDataReq(int anTransactionId, int anRCFroId, int[] aListofAPfROs, int[] aPrioToAPfROs) {
  		AnsA2RcMiChangeDataRcFroReq l_req = new AnsA2RcMiChangeDataRcFroReq(anTransactionId ,anRCFroId, aListofAPfROs, aPrioToAPfROs);
  		
  		if (op == null) {
  			if (init() == false) {
  				return null;
  			}
  		}

  		return (AnsA2RcMiChangeDataRcFroRsp) SignalHelper.sendAndReceive(op, l_req, AnsA2RcMiChangeDataRcFroRsp.class);
	}
	
	private AnsAal2RoutingCaseProxy() {
	}

	public static synchronized  AnsAal2RoutingCaseProxy instance() {
		if (instance == null) {
			instance = new AnsAal2RoutingCaseProxy();
		}
		return instance;
	}
	
	public void subscribeService() {
		MessageLog.trace(5,getClass(),"subscribeService() ");
		new NameServerWrapper(AAL2_ROUTING_CASE_FRO_TYPE_NAME, this);
	}
	
	public void signalReceived(InSignal aSignal) {
	}

	public void serviceAdded() {
		// Only traces; the next send looks the process up, not this method.
		MessageLog.trace(5,getClass(),"serviceAdded(), serviceTag: ANS_A2RCMI_SERVICE_NAME_2");
	}

	public void serviceRemoved() {
		MessageLog.trace(5,getClass(),"serviceRemoved(), serviceTag: ANS_A2RCMI_SERVICE_NAME_2");
		// Forces the next send to repeat the name-server lookup.
		op = null;
		super.serviceRemoved(AAL2_ROUTING_CASE_FRO_TYPE_NAME);
	}

	private boolean init() {
        op = OseNameServer.lookup(AAL2_ROUTING_CASE_FRO_TYPE_NAME);
	  	if (op == null) {
	  		// A failed lookup shows up only as a level-5 trace.
	  		MessageLog.trace(5,getClass(),"init() , op: = " + " null ");
	  		return false;
	  	}
	  	MessageLog.trace(5,getClass(),"init() , op: " + op.getPID());
	  	return true;

	}
	
	public String getResultMsg(int aResultCode) {
		// Example: 1 gives "ANS_A2RCMI_OK", while 0 matches no case and returns "UNKNOWN RESULT
		// CODE 0".
		String resultMsg = "UNKNOWN RESULT CODE " + aResultCode;

		switch (aResultCode) {
			case ANS_A2RCMI_OK: {
				resultMsg = "ANS_A2RCMI_OK";
				break;
			}
			case ANS_A2RCMI_NOT_OK: {
				resultMsg = "ANS_A2RCMI_NOT_OK";
				break;
			}
		}
		return  resultMsg;
	}
		
}
