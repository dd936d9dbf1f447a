/*
 * Singleton client for ANS PC FROs. instance reads a service name, three PV strings and a hex FRO
 * type from a resource bundle, and subscribeService turns them into a PVSession. Each send method
 * builds a request signal, sends it to that session's FRO process and waits for the typed
 * response. subscribeService must run before any send method, because session starts as null.
 * Response classes are resolved by name on first use and cached in static fields, and getResultMsg
 * turns a result code into text.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.system.InSignal;

import java.util.ResourceBundle;

import se.elnolia.cello.atm.common.fropxy.AtmAnsSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;
import se.elnolia.cello.maofro.proxy.TagNameDictionaryException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.SignalHelper;

/**
 * 
 *         Proxy for ANS PC FROs. Requests are sent to the FRO process of the
 *         session created in subscribeService. serviceAdded, serviceRemoved
 *         and signalReceived do nothing here.
 *  
 */
public class AnsPcProxy extends FroProxy {

	/**
	 * Parsed from the bundle's froType entry as hexadecimal and handed to PVSession.
	 */
	private int froType = 0x00000000;
	private String serviceName = null;
	private String pvFirstWanted = null;
	private String pvSecondWanted = null;
	private String pvThirdWanted = null;
	private String moType = null;

	/* Result Values for AET_ANSPCMI_*_RSP */
	public static final int RESULT_OK = 1;
	public static final int RESULT_NOT_OK = 2;

	/*
	 * Name of the ANS PC service.
	 */
	private static final String FACTORY_CLASS_NAME = "ANS_PCMI_SERVICE_NAME";

	/* This instance */
	private static AnsPcProxy instance = null;

	/**
	 * Null until subscribeService runs. Every send method calls obtainSession on it, so sending
	 * earlier throws NullPointerException.
	 */
	private PVSession session = null;
	/**
	 * Resolved once when the class loads. It is used only as the logging source when instance
	 * creation fails.
	 */
	private static final Class THIS_CLASS = AnsPcProxy.classForName("se.elnolia.cello.atm.terminations.fropxy.AnsPcProxy");

	/**
	 * Only the first successful call builds the proxy. Later calls return that proxy and ignore
	 * both arguments. The bundle is loaded under the name of bundleClass.
	 */
	public static synchronized AnsPcProxy instance(Class bundleClass,
			String moType) {
		if (instance == null) {
			try {
				ResourceBundle bundle = ResourceBundle.getBundle(bundleClass
						.getName());
				TagNameDictionary fac = TagNameDictionaries.get(bundle);
				// froType is parsed in base 16, so "1A" gives 26. A non-hex value throws
				// NumberFormatException, which is not caught here.
				instance = new AnsPcProxy(fac.lookupValue("serviceName"), fac
						.lookupValue("pvFirstWanted"), fac
						.lookupValue("pvSecondWanted"), fac
						.lookupValue("pvThirdWanted"), Integer.parseInt(fac
						.lookupValue("froType"), 16), moType);

			} catch (TagNameDictionaryException ex) {
				// When a dictionary entry is missing, nothing is assigned. Null is returned, and
				// the next call tries again.
				MessageLog.traceError(THIS_CLASS,
						"Create proxy instance for " + bundleClass.getName()
								+ " failed", ex);
			}
		}
		return instance;
	}

	private AnsPcProxy(String serviceName, String pvFirstWanted,
			String pvSecondWanted, String pvThirdWanted, int froType,
			String moType) {
		super();
		this.froType = froType;
		this.serviceName = serviceName;
		this.pvFirstWanted = pvFirstWanted;
		this.pvSecondWanted = pvSecondWanted;
		this.pvThirdWanted = pvThirdWanted;
		this.moType = moType;
	}

	/**
	 * 
	 * Signals are not handled by this proxy.
	 * 
	 */
    public void signalReceived(InSignal signalIn) 
    {
        //intentionally empty
    }

	/**
	 * METHOD: subscribeService
	 * 
	 * DESCRIPTION: Subscribe to a service.
	 */
	public void subscribeService() {
		// Each call builds a new PVSession from the bundle values and replaces any earlier one.
		session = new PVSession(serviceName, pvFirstWanted, pvSecondWanted,
				pvThirdWanted, moType, froType);
	}

	/**
	 * METHOD: serviceAdded
	 * 
	 * DESCRIPTION: This method gets called when a service is added to the name
	 * server.
	 */
	public void serviceAdded() {
	}

	/**
	 * METHOD: serviceRemoved
	 * 
	 * DESCRIPTION: This method gets called when a service is removed from the
	 * name server.
	 */
	public void serviceRemoved() {
	}

	/*
	 * Public methods for clients sending FROs and handling the responses
	 */

	/**
	 * a few methods used for proxies.
	 * getResultMsg, sendCreateFroReq, sendDeleteFroReq, sendSetAttrReq
	 */

	public String getResultMsg(int resultCode) {
		// The default text keeps the code, so 7 yields "UNKNOWN RESULT CODE 7". Only 1 and 2 have
		// names.
		String resultMsg = "UNKNOWN RESULT CODE " + resultCode;
		switch (resultCode) {
		case RESULT_OK:
			resultMsg = "RESULT_OK";
			break;
		case RESULT_NOT_OK:
			resultMsg = "RESULT_NOT_OK";
			break;
		}
		return resultMsg;
	}

	public AnsPcCreateFroRsp sendCreateFroReq(int transactionId,
			AnsPcType aalxPcType, int vcCpFroId, int aalxCepFroId) throws MoAccessException {

		// aalxPcType must not be null, because initSend calls getName on it when writing the
		// signal.
		AnsPcCreateFroReq ansPcCreateFroReq = new AnsPcCreateFroReq(
				transactionId, aalxPcType, vcCpFroId, aalxCepFroId);

		// obtainSession runs on every request and may throw MoAccessException. The response class
		// is resolved on first use and kept in createRspClass.
		return (AnsPcCreateFroRsp) SignalHelper
				.sendAndReceive(this.session.obtainSession().getFroProcess(), ansPcCreateFroReq, (createRspClass != null ? createRspClass : (createRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AnsPcCreateFroRsp"))));
	}
	static Class createRspClass;

	public AnsPcDeleteFroRsp sendDeleteFroReq(int transactionId, int froId) throws MoAccessException {

		// The delete request carries only the transaction id and the FRO id, in a generic
		// two-field request.
		FroReqU32U32 ansPcDeleteFroReq = new FroReqU32U32(
				AtmAnsSigNo.ANS_AALX_PCMI_DELETE_FRO_REQ, transactionId, froId);

		return (AnsPcDeleteFroRsp) SignalHelper
				.sendAndReceive(this.session.obtainSession().getFroProcess(), ansPcDeleteFroReq, (deleteRspClass != null ? deleteRspClass : (deleteRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AnsPcDeleteFroRsp"))));
	}
	static Class deleteRspClass;
	
	public AnsPcSetAttrFroRsp sendSetAttrReq(int transactionId, int froId,
			int attrValue) throws MoAccessException {

		// The set request is tied to the SET_VCCP signal number, with attrValue as its third
		// field.
		FroReqU32U32U32 ansPcSetAttrFroReq = new FroReqU32U32U32(
				AtmAnsSigNo.ANS_AALX_PCMI_SET_VCCP_REQ, transactionId, froId,
				attrValue);
		return (AnsPcSetAttrFroRsp) SignalHelper
				.sendAndReceive(this.session.obtainSession().getFroProcess(), ansPcSetAttrFroReq, (setAttrRspClass != null ? setAttrRspClass : (setAttrRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AnsPcSetAttrFroRsp"))));
	}
	static Class setAttrRspClass;

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the original
	 * as its cause. This lets static initializers and send methods call it without a catch.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError exception = new NoClassDefFoundError();
			exception.initCause(e);
			throw exception;
		}
	}
}
