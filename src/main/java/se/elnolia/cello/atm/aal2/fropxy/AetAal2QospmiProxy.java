/*
 * Singleton client for the QoS profile service registered under AAL2_QOSPMI_FRO_TYPE_NAME,
 * offering synchronous get-attribute, create and delete requests. Each send method builds its
 * request and, when op is null, resolves the service process through init(). If that fails it
 * traces and returns null; otherwise it blocks in SignalHelper.sendAndReceive for the matching
 * response class. That class is loaded by name once and cached in a static field. serviceAdded and
 * serviceRemoved set and clear op, and getResultMsg maps result codes to their constant names.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.atm.common.fropxy.AtmAetSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class AetAal2QospmiProxy extends FroProxy {

    
    // Service name 
    public final static String AAL2_QOSPMI_FRO_TYPE_NAME = "AET_AAL2QOSPMI_SERVICE_NAME";
    
    private static AetAal2QospmiProxy instance = null;
    /**
     * Process handle shared by all send methods. It is null until init() finds the service and
     * again after serviceRemoved.
     */
    private OseProcess op = null;

    /**
     * Codes 0 to 7 are named by getResultMsg. Here OK is 0, whereas Aal2SpProxy uses 1 for OK.
     */
    public final static int AET_AAL2QOSPMI_RSP_OK = 0;
    public final static int AET_AAL2QOSPMI_RSP_BUSY_IN_TRANSACTION = 1;
    public final static int AET_AAL2QOSPMI_RSP_INVALID_TRANSACTION_ID = 2;
    public final static int AET_AAL2QOSPMI_RSP_INVALID_AAL2QOSP_ID = 3;
    public final static int AET_AAL2QOSPMI_RSP_REGISTER_ERROR = 4;
    public final static int AET_AAL2QOSPMI_RSP_NO_MORE_QOS = 5;
    public final static int AET_AAL2QOSPMI_RSP_INVALID_STATE = 6;
    public final static int AET_AAL2QOSPMI_RSP_INTERNAL_ERROR = 7;
    
    
    /**
     * Response classes are cached on first use by the ternary in each send method.
     */
    static Class getAttrRspClass; 
    
    static Class createFroRspClass;
    static Class deleteFroRspClass;
    
    
    private AetAal2QospmiProxy() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    synchronized public static AetAal2QospmiProxy instance() {
        if (null == instance) {
            instance = new AetAal2QospmiProxy();
        }
        return instance;
    }

    public AetAal2QospmiGetAttrRsp sendGetAttrReq(final int transactionId, final int aal2QospId) {
        // Get and delete both use the generic two-U32 request and differ only in signal number.
        // Create needs its own signal because it carries four structs.
        final FroReqU32U32 req = new FroReqU32U32(    
                                                  AtmAetSigNo.AET_AAL2QOSPMI_GETATT_REQ,
                                                  transactionId,
                                                  aal2QospId);
		// If the lookup fails the request built above is dropped and null is returned, so callers
		// must check for null.
		if (op == null) {
			if (!init()) {
			MessageLog.trace( 4, getClass(), "send AetAal2QospmiGetAttrReq - OSE process = null" );
				return null;
			}
		}

		return (AetAal2QospmiGetAttrRsp) SignalHelper.sendAndReceive(op, req, 
				getAttrRspClass != null ? getAttrRspClass : 
				(getAttrRspClass = classForName("se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiGetAttrRsp")));
    }

    public AetAal2QospmiCreateFroRsp sendCreateFroReq(final int transactionId, final Struct profileClassA, final Struct profileClassB, final Struct profileClassC, final Struct profileClassD) {
        // The structs are stored as given; their members are only read in the request's initSend.
        final AetAal2QospmiCreateFroReq req = new AetAal2QospmiCreateFroReq(transactionId, profileClassA, profileClassB, profileClassC, profileClassD);
        
		if (op == null) {
			if (!init()) {
			MessageLog.trace( 4, getClass(), "send AetAal2QospmiCreateFroReq - OSE process = null" );
				return null;
			}
		}
		// The response is cast to the create response type requested from SignalHelper.
		return (AetAal2QospmiCreateFroRsp) SignalHelper.sendAndReceive(op, req, 
				createFroRspClass != null ? createFroRspClass : 
				(createFroRspClass = classForName("se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiCreateFroRsp")));
    }

    public AetAal2QospmiDeleteFroRsp sendDeleteFroReq(final int transactionId, final int aal2QospId) {
        final FroReqU32U32 req = new FroReqU32U32( 
                                                   AtmAetSigNo.AET_AAL2QOSPMI_DELETE_REQ,
                                                   transactionId,
                                                   aal2QospId);
		// Same lazy lookup and null-on-failure rule as the other send methods.
		if (op == null) {
			if (!init()) {
			MessageLog.trace( 4, getClass(), "send AetAal2QospmiDeleteFroReq - OSE process = null" );
				return null;
			}
		}

		return (AetAal2QospmiDeleteFroRsp) SignalHelper.sendAndReceive(op, req, 
				deleteFroRspClass != null ? deleteFroRspClass :
				(deleteFroRspClass = classForName("se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiDeleteFroRsp")));         
    }


    public void signalReceived(final InSignal param) {
        // Not used, synchronous calls only
    }

    public void serviceAdded() {
        MessageLog.trace( 5, getClass(), "serviceAdded(), serviceTag: " + AAL2_QOSPMI_FRO_TYPE_NAME);
        // The return value is ignored; if the lookup fails, op stays null and the next send
        // retries it.
        init();
    }

    public void serviceRemoved() {
        MessageLog.trace( 5, getClass(), "serviceRemoved(), serviceTag: " + AAL2_QOSPMI_FRO_TYPE_NAME);
        // Clearing op makes the next send repeat the lookup and return null while the service is
        // absent.
        op = null;
        super.serviceRemoved(AAL2_QOSPMI_FRO_TYPE_NAME);
    }

    private boolean init() {
        // op is overwritten even on failure, so a failed lookup leaves it null.
        op =  OseNameServer.lookup(AAL2_QOSPMI_FRO_TYPE_NAME);

        if (op == null) {
            MessageLog.trace( 5, getClass(), "init() , op: = "
                    + " null ");
            return false;
        }

        MessageLog.trace( 5, getClass(), "init() , op: "
                + op.getPID());
        return true;
    }


    public void subscribeService() {
        MessageLog.trace( 5, getClass(), "subscribeService() ");
        // The wrapper object is not kept; only its construction with this proxy and the service
        // name is needed.
        new NameServerWrapper(AAL2_QOSPMI_FRO_TYPE_NAME, this);
    } 
    

    public String getResultMsg(final int res) {
        // Default covers codes outside 0 to 7, e.g. res 9 gives "UNKNOWN RESULT CODE 9".
        String msg = "UNKNOWN RESULT CODE " + res;
        switch (res) {
            case AET_AAL2QOSPMI_RSP_OK:
                msg = "AET_AAL2QOSPMI_RSP_OK";
                break;
            case AET_AAL2QOSPMI_RSP_BUSY_IN_TRANSACTION:
                msg = "AET_AAL2QOSPMI_RSP_BUSY_IN_TRANSACTION";
                break;
            case AET_AAL2QOSPMI_RSP_INVALID_TRANSACTION_ID:
                msg = "AET_AAL2QOSPMI_RSP_INVALID_TRANSACTION_ID";
                break;
            case AET_AAL2QOSPMI_RSP_INVALID_AAL2QOSP_ID:
                msg = "AET_AAL2QOSPMI_RSP_INVALID_AAL2QOSP_ID";
                break;
            case AET_AAL2QOSPMI_RSP_REGISTER_ERROR:
                msg = "AET_AAL2QOSPMI_RSP_REGISTER_ERROR";
                break;
            case AET_AAL2QOSPMI_RSP_NO_MORE_QOS:
                msg = "AET_AAL2QOSPMI_RSP_NO_MORE_QOS";
                break;
            case AET_AAL2QOSPMI_RSP_INVALID_STATE:
                msg = "AET_AAL2QOSPMI_RSP_INVALID_STATE";
                break;
            case AET_AAL2QOSPMI_RSP_INTERNAL_ERROR:
                msg = "AET_AAL2QOSPMI_RSP_INTERNAL_ERROR";
                break;
        }
        return msg;
    }


    /**
     * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError carrying the original
     * cause, so it can be called inside the send methods' ternary expressions.
     */
    static Class classForName(final String pName) {
        try {
            return Class.forName(pName);
        }
        catch (ClassNotFoundException pEx) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(pEx);
        }
    }
}
