/*
 * Acts as the single client-side handle for the Aal0Cep service: instance() lazily creates it,
 * subscribeService opens a PVSession, and each send method builds a request, ships it to the
 * session's process with SignalHelper.sendAndReceive and casts the reply to the expected response
 * class. Response classes are loaded by name on first use and cached in static fields. The session
 * field is the state every send method depends on, so subscribeService must run before any
 * request.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.atm.common.fropxy.AtmActSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class ActAal0CepProxy extends FroProxy
{
    /**
     * The same version string is offered for all three protocol attempts when instance() builds
     * the proxy.
     */
    private final static String PROTOCOL_VERSION_CPP5_R1A = "R1A";
    private final static String PROTOCOL_VERSION_LATEST = PROTOCOL_VERSION_CPP5_R1A;

    // Result codes
    public static final int RESULT_OK = 1;
    public static final int RESULT_NOT_OK = 2;

    /**
     * Passed to the constructor as the service name.
     */
    private static final String FACTORY_CLASS_NAME = "ActAal0CepMgmt_FroFactory";
    
    private static ActAal0CepProxy instance = null;
    
    // Session to Aal0Cep Mo
    private PVSession session = null;
    
    // Attributes needed for creating the session
    private String serviceName;
    private String pvFirstWanted;
    private String pvSecondWanted;
    private String pvThirdWanted;
    private String moType;

    public ActAal0CepCreateFroRsp sendCreateFroReq(int transactionId, int processorFroId, int processorType, int vcCepFroId) throws FroNotAccessibleException
    {
        // Create needs its own signal class because it carries four values, one of them 16-bit.
        ActAal0CepCreateFroReq req = new ActAal0CepCreateFroReq(transactionId, processorFroId, processorType, vcCepFroId);

        return (ActAal0CepCreateFroRsp)SignalHelper.sendAndReceive(session.obtainSession()
                .getFroProcess(), req,
                (createFroRspClass == null ? (createFroRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal0CepCreateFroRsp")) : createFroRspClass));
    }

    public ActAal0CepDeleteFroRsp sendDeleteFroReq(int transactionId, int aal0CepFroId) throws FroNotAccessibleException
    {
        // Delete and get-attribute share the generic two-field request, told apart only by the
        // signal number taken from AtmActSigNo.
        FroReqU32U32 request = new FroReqU32U32(AtmActSigNo.ACT_AAL0_CEP_MGMT_DELETE_FRO_REQ, transactionId, aal0CepFroId);

        return (ActAal0CepDeleteFroRsp)SignalHelper.sendAndReceive(session
                .obtainSession().getFroProcess(), request,
                (deleteFroRspClass == null ? (deleteFroRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal0CepDeleteFroRsp")) : deleteFroRspClass));
    }

    public ActAal0CepGetAttrRsp sendGetAttrReq(int transactionId, int aal0CepFroId) throws FroNotAccessibleException
    {
        FroReqU32U32 request = new FroReqU32U32(AtmActSigNo.ACT_AAL0_CEP_MGMT_GET_ATTR_REQ, transactionId, aal0CepFroId);
        
        return (ActAal0CepGetAttrRsp)SignalHelper.sendAndReceive(
                session.obtainSession().getFroProcess(), request,
                (getAttrRspClass == null ? (getAttrRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.ActAal0CepGetAttrRsp")) : getAttrRspClass));
    }

    /**
     * Synchronized so concurrent first calls cannot construct two proxies; every later call
     * returns the same object.
     */
    public static synchronized ActAal0CepProxy instance()
    {
        if (instance == null)
        {
            instance = new ActAal0CepProxy(FACTORY_CLASS_NAME, PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_LATEST,
                    PROTOCOL_VERSION_LATEST, "Aal0Cep");
        }
        
        return instance;
    }
    
    private ActAal0CepProxy(String serviceName, String pvFirstWanted, String pvSecondWanted, String pvThirdWanted, String moType)
    {
        this.serviceName = serviceName;
        this.pvFirstWanted = pvFirstWanted;
        this.pvSecondWanted = pvSecondWanted;
        this.pvThirdWanted = pvThirdWanted;
        this.moType = moType;
    }

    /**
     * Replaces any earlier session; until this runs the session field is null and each send method
     * throws NullPointerException.
     */
    public void subscribeService()
    {
        session = new PVSession(serviceName, pvFirstWanted, pvSecondWanted, pvThirdWanted, moType,
                AtmActSigNo.FRO_TYPE_AAL0);
    }

    /**
     * Incoming signals and service events need no handling here; replies are collected by
     * sendAndReceive.
     */
    public void signalReceived(InSignal signal)
    {	
    }
    
    public void serviceAdded()
    {
    }
    
    public void serviceRemoved()
    {
    }

    public String getResultMsg(int resultCode)
    {
        // The unknown-code text is prepared first and overwritten only for 1 and 2; for example 7
        // yields "UNKNOWN RESULT CODE 7".
        String msg = new StringBuffer().append("UNKNOWN RESULT CODE ").append(resultCode).toString();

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
            // NoClassDefFoundError is unchecked, so the send methods need not declare
            // ClassNotFoundException; initCause keeps the original for diagnosis.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
	
    /**
     * Caches filled on first use by the matching send method and shared by all callers; until then
     * each is null.
     */
    static Class createFroRspClass;
    static Class deleteFroRspClass;
    static Class getAttrRspClass;
}
