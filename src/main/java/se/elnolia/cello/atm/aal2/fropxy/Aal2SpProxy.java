/*
 * Singleton client that sends synchronous request signals to the process registered under
 * FACTORY_CLASS_NAME and returns the typed response signal. Each send method first builds its
 * request. If op is null it resolves the process through init(), and if that lookup fails it
 * returns null. Otherwise it blocks in SignalHelper until a response of the expected class
 * arrives. Response classes are loaded by name on first use and cached in static fields.
 * subscribeService registers this proxy with a NameServerWrapper, and serviceAdded and
 * serviceRemoved set and clear the shared op handle.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.system.AttachSignal;
import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.atm.common.fropxy.AtmAnsSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

/**
 * <code>Aal2SpProxy</code> contains client functions
 * for sending requests to the ANS_A2SPMI service.
 */
public class Aal2SpProxy extends FroProxy {
    /**
     * Handle to the service process, shared by all send methods. It is null until a lookup in
     * init() succeeds and again after serviceRemoved.
     */
    private OseProcess op = null;
    /**
     * Array sizes exposed to callers. GetAal2SpFroAttrRsp reads the afi and a2ea arrays with them.
     */
    public static final int A2EA_ARRAY_SIZE = 39;
    public static final int AFI_ARRAY_SIZE = 3;

    /**
     * Service tag used for the name-server lookup in init(), for the NameServerWrapper
     * subscription and for super.serviceRemoved.
     */
    private static final String FACTORY_CLASS_NAME = "ANS_A2SPMI_SERVICE_NAME_2";
    
    private static Aal2SpProxy instance = null;

    // ANS_RESULT_CODE
    public static final int ANS_A2SPMI_OK = 1;
    public static final int ANS_A2SPMI_NOT_OK = 2;    

    /**
     * Response classes filled on first use by the ternary in each send method, so each
     * Class.forName lookup runs at most once per field once stored.
     */
    static Class createAal2SpFroRspClass;
    static Class deleteAal2SpFroRspClass;
    static Class getAal2SpFroAttrRspClass;
    static Class getAal2SpFroCountersRspClass;
    static Class setAal2SpFroAttrRspClass;

    public CreateAal2SpFroRsp sendCreateFroReq(final int transactionId, final int[] a2ea, final int[] afi) {

        // The request is built before the process check, so it is created even when init() fails
        // and null is returned.
        final CreateAal2SpFroReq req = new CreateAal2SpFroReq(transactionId, a2ea, afi);
        
        // Lazy lookup covers calls made before serviceAdded or after serviceRemoved. A failed
        // lookup returns null rather than throwing, so callers must check for null.
        if (op == null) {
            if (!init()) {
                return null;
            }
        }

        return (CreateAal2SpFroRsp) SignalHelper.sendAndReceive(op,
            													req,
            													createAal2SpFroRspClass != null ? createAal2SpFroRspClass :
            													(createAal2SpFroRspClass = Aal2SpProxy.classForName("se.elnolia.cello.atm.aal2.fropxy.CreateAal2SpFroRsp")));
    }


    public DeleteAal2SpFroRsp sendDeleteFroReq(final int transactionId, final int aal2SpFroId) {

        // Delete carries only the transaction id and FRO id, so the generic two-U32 request is
        // used with the delete signal number.
        final FroReqU32U32 req = new FroReqU32U32(AtmAnsSigNo.ANS_A2SPMI_DELETE_SPFRO_REQ, transactionId, aal2SpFroId);
        
        if (op == null) {
            if (!init()) {
                return null;
            }
        }

        return (DeleteAal2SpFroRsp) SignalHelper.sendAndReceive(op,
        														req,
        														deleteAal2SpFroRspClass != null ? deleteAal2SpFroRspClass :
        														(deleteAal2SpFroRspClass = Aal2SpProxy.classForName("se.elnolia.cello.atm.aal2.fropxy.DeleteAal2SpFroRsp")));
    }


    public GetAal2SpFroAttrRsp sendGetAttrReq(final int transactionId, final int aal2SpFroId) {

        // Same two-U32 shape as delete, distinguished only by the signal number.
        final FroReqU32U32 req = new FroReqU32U32(AtmAnsSigNo.ANS_A2SPMI_GET_SPFRO_REQ, transactionId, aal2SpFroId);
        
        if (op == null) {
            if (!init()) {
                return null;
            }
        }
        
        // Unlike the other send methods, this uses the attached variant with an explicit timeout
        // from SignalHelper.getTimeOut(), which can hand back an AttachSignal instead of the
        // response.
        final Signal signal = SignalHelper.sendAndReceiveAttachedClean(op,
                                                                       req,
                                                                       getAal2SpFroAttrRspClass != null ? getAal2SpFroAttrRspClass :
                                                                       (getAal2SpFroAttrRspClass = Aal2SpProxy.classForName("se.elnolia.cello.atm.aal2.fropxy.GetAal2SpFroAttrRsp")),
                                                                       SignalHelper.getTimeOut());
        
        // An AttachSignal is treated like no response and yields null; only a real response is
        // cast and returned.
        if (signal != null && !(signal instanceof AttachSignal)) {
            return (GetAal2SpFroAttrRsp) signal;
        }
        
        return null;
    }


    public GetAal2SpFroCountersRsp sendGetCountersReq(final int transactionId, final int aal2SpFroId) {

        // Counters request uses the same two-U32 request shape as get and delete.
        final FroReqU32U32 req = new FroReqU32U32(AtmAnsSigNo.ANS_A2SPMI_GET_SPFRO_COUNTERS_REQ, transactionId, aal2SpFroId);
        
        if (op == null) {
            if (!init()) {
                return null;
            }
        }
        
        return (GetAal2SpFroCountersRsp) SignalHelper.sendAndReceive(op,
                                                                      req,
                                                                      getAal2SpFroCountersRspClass != null ? getAal2SpFroCountersRspClass :
                                                                      (getAal2SpFroCountersRspClass = Aal2SpProxy.classForName("se.elnolia.cello.atm.aal2.fropxy.GetAal2SpFroCountersRsp")));
    }


    /**
     * a2ea and afi are passed unchanged to SetAal2SpFroAttrReq.
     */
    public SetAal2SpFroAttrRsp sendSetAttrReq(final int transactionId, final int aal2SpFroId, final int[] a2ea, final int[] afi) {

        final SetAal2SpFroAttrReq req = new SetAal2SpFroAttrReq(transactionId, aal2SpFroId, a2ea, afi);
        
        if (op == null) {
            if (!init()) {
                return null;
            }
        }
        
        return (SetAal2SpFroAttrRsp) SignalHelper.sendAndReceive(op,
                                              req,
                                              setAal2SpFroAttrRspClass != null ? setAal2SpFroAttrRspClass :
                                              (setAal2SpFroAttrRspClass = Aal2SpProxy.classForName("se.elnolia.cello.atm.aal2.fropxy.SetAal2SpFroAttrRsp")));
    }




    /**
     * Returns the unique instance of Aal2SpProxy
     */
    synchronized public static Aal2SpProxy instance() {
        // Synchronized so that concurrent first calls create only one instance.
        if (null == instance) {
            instance = new Aal2SpProxy();
        }
        return instance;
    }


    /**
     * Constructor is private for singleton pattern
     */
    private Aal2SpProxy() {
    }


    public void subscribeService() {
        MessageLog.trace(5, getClass(), "subscribeService()");
        // The wrapper object is not kept; only its construction, with this proxy and the service
        // tag, is needed here.
        new NameServerWrapper(FACTORY_CLASS_NAME, this);
    }


    public void signalReceived(final InSignal param) {
        // Not used, synchronous calls only
    }

    public void serviceAdded() {
        MessageLog.trace(5, getClass(), "serviceAdded(), serviceTag: " + FACTORY_CLASS_NAME);
        // Resolves op as soon as the service appears so later sends skip the lookup. The return
        // value is ignored, and on failure op stays null, so the send methods retry the lookup.
        init();
    }


    public void serviceRemoved() {
        MessageLog.trace(5, getClass(), "serviceRemoved(), serviceTag: " + FACTORY_CLASS_NAME);
        // Clearing op makes the next send look the process up again, returning null while the
        // service is absent.
        op = null;
        super.serviceRemoved(FACTORY_CLASS_NAME);
    }


    private boolean init() {
        // op is overwritten even when the lookup fails, so a failed lookup leaves it null.
        op = OseNameServer.lookup(FACTORY_CLASS_NAME);

        if (op == null) {
            MessageLog.trace(5, getClass(), "In init(), op = null ");
            return false;
        }

        MessageLog.trace(5, getClass(), "init() , op: " + op.getPID());
        return true;
    }


    public String getResultMsg(final int res) {
        // Default covers any code not matched below, e.g. res 0 gives "UNKNOWN RESULT CODE 0".
        String msg = "UNKNOWN RESULT CODE " + res;
        switch (res) {
            case ANS_A2SPMI_OK:
                msg = "ANS_A2SPMI_OK";
                break;
            case ANS_A2SPMI_NOT_OK:
                msg = "ANS_A2SPMI_NOT_OK";
                break;
        }
        return msg;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * original as cause, so it can be called inside the send methods' ternary expressions without
     * a try block.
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
