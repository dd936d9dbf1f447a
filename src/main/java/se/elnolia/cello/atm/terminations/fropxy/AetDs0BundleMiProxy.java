package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;

import se.elnolia.cello.atm.common.fropxy.AtmAetSigNo;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

/**
 *         serviceAdded: This method triggers when a service is added to the name
 *         server. It looks up the process owning the service.
 *         serviceRemoved: This method triggers when a service is removed.
 *         signalReceived: Signals are not handled by this proxy.
 */
public class AetDs0BundleMiProxy extends FroProxy {
	/**
	 * Hold reference to the OSE process owning the service if not null.
	 */
	private OseProcess op = null;

	/* Result Values for AET_DS0BUNDLEMI_*_RSP */
	public static final int AET_DS0BUNDLEMI_RSP_OK = 0;
	/**
	 * There is no result code 1 in this set; 1 falls to the unknown branch.
	 */
	public static final int AET_DS0BUNDLEMI_RSP_BUSY_IN_TRANSACTION = 2;
	public static final int AET_DS0BUNDLEMI_RSP_INVALID_TRANSACTION = 3;
	public static final int AET_DS0BUNDLEMI_RSP_REGISTER_ERROR = 4;
	public static final int AET_DS0BUNDLEMI_RSP_NO_MORE_DS0BUNDLES = 5;
	public static final int AET_DS0BUNDLEMI_RSP_INVALID_DS0BUNDLE_ID = 6;
	public static final int AET_DS0BUNDLEMI_RSP_INVALID_PHYPORT_ID = 7;
	public static final int AET_DS0BUNDLEMI_RSP_RESERVE_TIMESLOT_FAIL = 8;	
	public static final int AET_DS0BUNDLEMI_RSP_INTERNAL_ERROR = 42;

	/* Mode Values */
	public static final int AET_DS0BUNDLEMI_MODE_TDMX = 1;
	public static final int AET_DS0BUNDLEMI_MODE_OTHER = 2;

	/*
	 * Name of the service looked up in the name server.
	 */
	private static final String FACTORY_CLASS_NAME = "AET_DS0BUNDLEMI_SERVICE_NAME";
	/* This instance */
	private static AetDs0BundleMiProxy instance = null;

	/** singleton */
	public static synchronized AetDs0BundleMiProxy instance() {
		// Lazily created; synchronized so concurrent callers get one instance.
		if (instance == null) {
			instance = new AetDs0BundleMiProxy();
		}
		return instance;
	}

	private AetDs0BundleMiProxy() {
		super();
	}

	/**
	 * METHOD: subscribeService
	 * 
	 * DESCRIPTION: Subscribe to a service.
	 */
	public void subscribeService() {
		MessageLog.trace(5, this.getClass(), "subscribeService() ");
		// The wrapper is kept only for its constructor's registration side effect.
		@SuppressWarnings("unused")
		NameServerWrapper wrapper = new NameServerWrapper(FACTORY_CLASS_NAME,
				this);
	}
	

	/**
	 * 
	 * Signals are not handled by this proxy.
	 * 
	 */
	public void signalReceived(InSignal signalIn) {
		//intentionally empty
	}

	/**
	 * METHOD: serviceAdded
	 * 
	 * DESCRIPTION: This method gets called when a service is added to the name
	 * server.
	 */
	public void serviceAdded() {
		MessageLog.trace(5, this.getClass(),
				"serviceAdded(), serviceTag: " + FACTORY_CLASS_NAME);
		init();
	}

	/**
	 * METHOD: serviceRemoved
	 * 
	 * DESCRIPTION: This method gets called when a service is removed from the
	 * name server.
	 */
	public void serviceRemoved() {
		MessageLog.trace(5, this.getClass(),
				"serviceRemoved(), serviceTag: " + FACTORY_CLASS_NAME);
		// Clearing op makes the next send look the process up again.
		op = null;
		super.serviceRemoved(FACTORY_CLASS_NAME);
	}

	/**
	 * Returns false when no process owns the service, so send methods return null.
	 */
	private boolean init() {
		op = OseNameServer.lookup(FACTORY_CLASS_NAME);

		if (op == null) {
			MessageLog.trace(5,
					this.getClass(),
					"init() , op = null ");
			return false;
		} else {
			MessageLog.trace(5,
					this.getClass(),
					"init() , op: " + op.getPID());
			return true;
		}
	}

	/*
	 * Public methods for clients sending FROs and handling the responses
	 */

	public String getResultMsg(int resultCode) {
		String resultMsg;
		switch (resultCode) {
		case AET_DS0BUNDLEMI_RSP_OK:
			resultMsg = "AET_DS0BUNDLEMI_RSP_OK";
			break;
		case AET_DS0BUNDLEMI_RSP_BUSY_IN_TRANSACTION:
			resultMsg = "AET_DS0BUNDLEMI_RSP_BUSY_IN_TRANSACTION";
			break;
		case AET_DS0BUNDLEMI_RSP_INVALID_TRANSACTION:
			resultMsg = "AET_DS0BUNDLEMI_RSP_INVALID_TRANSACTION";
			break;
		case AET_DS0BUNDLEMI_RSP_REGISTER_ERROR:
			resultMsg = "AET_DS0BUNDLEMI_RSP_REGISTER_ERROR";
			break;
		case AET_DS0BUNDLEMI_RSP_NO_MORE_DS0BUNDLES:
			resultMsg = "AET_DS0BUNDLEMI_RSP_NO_MORE_DS0BUNDLES";
			break;
		case AET_DS0BUNDLEMI_RSP_INVALID_DS0BUNDLE_ID:
			resultMsg = "AET_DS0BUNDLEMI_RSP_INVALID_DS0BUNDLE_ID";
			break;
		case AET_DS0BUNDLEMI_RSP_INVALID_PHYPORT_ID:
			resultMsg = "AET_DS0BUNDLEMI_RSP_INVALID_PHYPORT_ID";
			break;
		case AET_DS0BUNDLEMI_RSP_RESERVE_TIMESLOT_FAIL:
			resultMsg = "AET_DS0BUNDLEMI_RSP_RESERVE_TIMESLOT_FAIL";
			break;
		case AET_DS0BUNDLEMI_RSP_INTERNAL_ERROR:
			resultMsg = "AET_DS0BUNDLEMI_RSP_INTERNAL_ERROR";
			break;
		default:
			// Unlisted codes still yield a message that includes the raw value.
			resultMsg = "UNKNOWN RESULT CODE: " + resultCode;
		}
		return resultMsg;
	}

	
public AetDs0BundleMiCreateRsp sendCreateFroReq(int transactionId, int timeSlotList, int phyPortFroId, int mode) {
		
		AetDs0BundleMiCreateReq aetDs0BundleMiCreateReq = new AetDs0BundleMiCreateReq(transactionId,timeSlotList,phyPortFroId, mode);
		
		// Look the process up on first use or after serviceRemoved; give up with null if it is
		// still absent.
		if (op == null) {
			if( !init() )
				return null;			
		}
		// The response class is resolved once and cached in the static field.
		return (AetDs0BundleMiCreateRsp) SignalHelper.sendAndReceive(op, 
											aetDs0BundleMiCreateReq, 
											(createRspClass == null ? (createRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiCreateRsp")) : createRspClass));
	}
	static Class createRspClass;

public AetDs0BundleMiDeleteRsp sendDeleteFroReq(int transactionId, int froId) {
		
		// Signal 711938 carries the transaction id and the bundle's FRO id.
		FroReqU32U32 aetDs0BundleMiDeleteReq = new FroReqU32U32(AtmAetSigNo.AET_DS0BUNDLEMI_DELETE_REQ,transactionId,froId);
		
		if (op == null) {
			if( !init() )
				return null;
		}
		
		return (AetDs0BundleMiDeleteRsp) SignalHelper.sendAndReceive(op, 
																		aetDs0BundleMiDeleteReq, 
																		(deleteRspClass == null ? (deleteRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiDeleteRsp")) : deleteRspClass));
	}
static Class deleteRspClass;

public AetDs0BundleMiGetAttrRsp sendGetAttrReq(int transactionId, int ds0BundleMiId) {
		
		if (op == null) {
			if( !init() )
				return null;
		}

		// Unlike create and delete, the request is built only after the lookup succeeds.
		FroReqU32U32 aetDs0BundleMiGetAttrReq= new FroReqU32U32(AtmAetSigNo.AET_DS0BUNDLEMI_GETATTR_REQ ,transactionId,ds0BundleMiId);
		return (AetDs0BundleMiGetAttrRsp) SignalHelper.sendAndReceive(op,aetDs0BundleMiGetAttrReq,(getAttrRspClass == null ? (getAttrRspClass = classForName("se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiGetAttrRsp")) : getAttrRspClass));
	}
static Class getAttrRspClass;


/**
 * Turns a missing class into an unchecked error so the callers need no checked exception.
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
