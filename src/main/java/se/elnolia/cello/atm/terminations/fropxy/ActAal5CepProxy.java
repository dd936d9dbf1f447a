/*
 * Serves as the single client-side entry point to the Aal5Cep service: instance() lazily builds
 * it, subscribeService opens the PVSession that every request travels over, and each send method
 * wraps its arguments in a request signal, passes it to SignalHelper.sendAndReceive with the
 * session's process and casts the reply. Expected reply classes are resolved by name on first use
 * and kept in static fields. subscribeService must therefore run before any send call.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.atm.common.fropxy.AtmActSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U16;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class ActAal5CepProxy extends FroProxy
{
    /**
     * One version string is offered for all three protocol attempts.
     */
    private final static String PROTOCOL_VERSION_CPP5_R1A = "R1A";
    private final static String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_CPP5_R1A;

    // Result codes
    public static final int RESULT_OK = 1;
    public static final int RESULT_NOT_OK = 2;


    /**
     * Given to the constructor as the service name for the session.
     */
    private static final String FACTORY_CLASS_NAME = "ActAal5CepMgmt_FroFactory";
    
    private static ActAal5CepProxy instance = null;
    
    // Session to Aal5Cep Mo
    private PVSession session = null;
    
    // Attributes needed for creating the session
    private String serviceName;
    private String pvFirstWanted;
    private String pvSecondWanted;
    private String pvThirdWanted;
    private String moType;
	
	public ActAal5CepCreateFroRsp sendCreateFroReq(int transactionId, int processorFroId,
			int processorType, int vcCepFroId, int maxEgressSduSize, int maxIngressSduSize) throws FroNotAccessibleException
	{
		// Create carries six values including the SDU sizes, so it uses its own request class
		// rather than a generic one.
		ActAal5CepCreateFroReq req = new ActAal5CepCreateFroReq(transactionId, processorFroId,
				processorType, vcCepFroId, maxEgressSduSize, maxIngressSduSize);
		return (ActAal5CepCreateFroRsp)SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
        		req, createFroRspClass == null ? (createFroRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal5CepCreateFroRsp")) : createFroRspClass);		
	}
	
	public ActAal5CepDeleteFroRsp sendDeleteFroReq(int transactionId, int aal5CepFroId) throws FroNotAccessibleException
	{					
        // Delete and get-attribute reuse the generic two-field request, distinguished by the
        // AtmActSigNo signal number.
        FroReqU32U32 request = new FroReqU32U32(AtmActSigNo.ACT_AAL5_CEP_MGMT_DELETE_FRO_REQ, transactionId, aal5CepFroId);
		
        return (ActAal5CepDeleteFroRsp)SignalHelper.sendAndReceive(session.obtainSession().getFroProcess(),
        		request, deleteFroRspClass == null ? (deleteFroRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal5CepDeleteFroRsp")) : deleteFroRspClass);		
    }
	
	 public ActAal5CepGetAttrRsp sendGetAttrReq(int transactionId, int aal5CepFroId) throws FroNotAccessibleException
	    {
	        FroReqU32U32 request = new FroReqU32U32(AtmActSigNo.ACT_AAL5_CEP_MGMT_GET_ATTR_REQ, transactionId, aal5CepFroId);
	        
	        return (ActAal5CepGetAttrRsp)SignalHelper.sendAndReceive(
	                session.obtainSession().getFroProcess(), request,
	                (getAttrRspClass == null ? (getAttrRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal5CepGetAttrRsp")) : getAttrRspClass));
	    }

	 public ActAal5CepGetFrosForResourceRsp sendGetFrosForResource(int processorId, int processorType) throws FroNotAccessibleException
     {
	     // Queries by processor rather than by FRO id; the reply carries a count and a list of FRO
	     // ids.
	     FroReqU32U16 request = new FroReqU32U16(AtmActSigNo.ACT_AAL5_CEP_MGMT_GET_FROS_FOR_RESOURCE_REQ, processorId, processorType);
         
         return (ActAal5CepGetFrosForResourceRsp)SignalHelper.sendAndReceive(
                 session.obtainSession().getFroProcess(), request,
                 (getFrosForResourceRspClass == null ? (getFrosForResourceRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal5CepGetFrosForResourceRsp")) : getFrosForResourceRspClass));
     }
    
    /**
     * Synchronized so simultaneous first callers share one proxy; later calls return the stored
     * object.
     */
    public static synchronized ActAal5CepProxy instance()
    {
        if (instance == null)
        {
            instance = new ActAal5CepProxy(FACTORY_CLASS_NAME, PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_LATEST,
                    PROTOCOL_VERSION_LATEST, "Aal5Cep");
        }
        
        return instance;
    }
    
    private ActAal5CepProxy(String serviceName, String pvFirstWanted, String pvSecondWanted, String pvThirdWanted, String moType)
    {
        this.serviceName = serviceName;
        this.pvFirstWanted = pvFirstWanted;
        this.pvSecondWanted = pvSecondWanted;
        this.pvThirdWanted = pvThirdWanted;
        this.moType = moType;
    }

    /**
     * Creates a fresh session on each call, dropping any earlier one; before the first call
     * session is null and every send method fails with NullPointerException.
     */
    public void subscribeService()
    {
        session = new PVSession(serviceName, pvFirstWanted, pvSecondWanted, pvThirdWanted, moType,
                AtmActSigNo.FRO_TYPE_AAL5);
    }

    /**
     * Service notifications and incoming signals are ignored here; replies come back through
     * sendAndReceive.
     */
    public void serviceAdded()
    {
    }
    
    public void serviceRemoved()
    {
    }
    
    public void signalReceived(InSignal signal)
    {	
    }

    /**
     * The overloads taking a service name also do nothing.
     */
    public void serviceAdded(String serviceName)
    {
    }

    public void serviceRemoved(String serviceName)
    {
    }

    public String getResultMsg(int resultCode)
    {
        // The empty start value is overwritten on every path.
        String msg = "";

        switch (resultCode)
        {
            case RESULT_OK:
            {
                msg = "RESULT_OK";
                break;
            }
            case RESULT_NOT_OK:
            {
                msg = "RESULT_NOT_OK";
                break;
            }
            default:
            {
                // For example 9 gives "UNKNOWN RESULT CODE: 9".
                msg = new StringBuffer().append("UNKNOWN RESULT CODE: ").append(resultCode) .toString();
            }
        }
        return msg;
    }

    // Loads a response class, turning a missing class into NoClassDefFoundError
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as the unchecked NoClassDefFoundError so the send methods declare only
            // FroNotAccessibleException, with the original kept as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
	
    /**
     * Caches that stay null until the matching send method first runs and are then reused by every
     * later call.
     */
    static Class createFroRspClass;
    static Class deleteFroRspClass;
    static Class getAttrRspClass;
    static Class getFrosForResourceRspClass;
}
