package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiCreateFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiDeleteFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiGetAttrRsp;
import se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiProxy;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Class implementation for Aal2QosProfile MOM Type.
 */

public class Aal2QosProfileMoImpl extends CelloMao implements Aal2QosProfileMo, Reservable, FroInfo {
	
	/**
	*  Reference to MO Data class
	*/
	private MoData data;

	/**
	*  MO Persistent data
	*/
	private se.elnolia.cello.moframework.StringAttribute userLabel;
	private se.elnolia.cello.moframework.IntegerAttribute aal2QospFroId;
	private se.elnolia.cello.moframework.SequenceAttribute reservedBy;
	
	/** 
	* TransactionalFroIdMap
	*/
	private static TransactionalFroIdMap froIds =
	        new TransactionalFroIdMap(new ConcurrentTransactionHandler());

	/**
	 * AET_AAL2QOSPMI Proxy 
	 */
	private static final AetAal2QospmiProxy aal2QospmiProxy = AetAal2QospmiProxy.instance();
	
	/*
	 * MO Data Revision
	 */
	private static final int MO_DATA_REVISION_42 = 4220;
	/**
	 * Recovery asserts this value, so it must change whenever the set or type of persisted
	 * attributes changes.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_42;

	/**
	 * AAL2QOSP FRO ID String 
	 */
	private static final String AAL2_QOS_P_FRO_ID = "aal2QospFroId";

	/**
	 * Only MOs of these classes may reserve this profile. ReservableImpl is given this list on
	 * every reserve and release.
	 */
	private static final Class<?>[] reservedClasses = new Class<?>[] {
		Aal2PathVccTpMoImpl.class
	};

	
	/**
	* Creates a new Aal2QosProfile Mo
	* 
	* @param parent Managed Object
	* @param attrList Attribute list of the Mo
	* @param localDn distinguished Name of the Mo
	* @param flowRef Reference identifierType
	* @param txn an instance of Coordinator
	* @throws MoAccessException thrown if attrList is not valid
	* @return ManagedObject
	*/
	static public synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String localDn, ManagedObject flowRef,	
									Coordinator txn) throws MoAccessException {
		
		MoAttributeValidator.checkIdentity("Aal2QosProfile", localDn);
		MoAttributeValidator.checkTransaction(txn); 
		MoAttributeValidator.checkParent(parent, "TransportNetwork");

		// userLabel is optional, defaults to the empty string and is limited to 128 characters.
		String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel",
						  attrList, false, "", "Aal2QosProfile", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		Struct profileClassA = checkAndGetProfileClassA(attrList);
		Struct profileClassB = checkAndGetProfileClassB(attrList);
		Struct profileClassC = checkAndGetProfileClassC(attrList);
		Struct profileClassD = checkAndGetProfileClassD(attrList);
		
		// This runs after the four profile checks, which remove the attributes they accept from
		// attrList.
		MoAttributeValidator.checkOtherAttributes(attrList, "Aal2QosProfile");
		
		return new Aal2QosProfileMoImpl(parent, localDn, userLabel, profileClassA, 
			profileClassB, profileClassC, profileClassD, txn);
		
   	}

	/**
	* Constructor
	* 
	* @param parent Managed Object
	* @param localDn distinguished Name of the Mo
	* @param userLabel user label of the Mo
	* @param profileClassA profile class A
	* @param profileClassB profile class B
	* @param profileClassC profile class C
	* @param profileClassD profile class D
	* @param txn an instance of Coordinator
	* @throws MoAccessException thrown if the FRO could not be created
	*/
	private Aal2QosProfileMoImpl(ManagedObject parent, String localDn, String userLabel, Struct profileClassA, Struct profileClassB, Struct profileClassC, 
								 Struct profileClassD, Coordinator txn) throws MoAccessException {
		
		super(parent, "Aal2QosProfile", localDn ,txn);
		// The MoData must exist before any attribute can be registered as persistent.
		data = new MoData(getLocalDistinguishedName(),getType(),true,txn);
	
		this.userLabel = new StringAttribute("userLabel", true, userLabel);
		data.registerPersistentAttr(this.userLabel);

		reservedBy = new SequenceAttribute("reservedBy", false);
		data.registerPersistentAttr(this.reservedBy);
		
	    // The id attribute is registered only after the FRO has returned a valid id.
	    this.aal2QospFroId  = new IntegerAttribute(AAL2_QOS_P_FRO_ID, false);
		
		// The FRO is created before its id is stored. If the create request throws, the
		// constructor aborts and nothing is registered in froIds.
		int aal2QosProfFroId = this.createAal2QosProfileFro(txn, profileClassA, profileClassB, profileClassC, profileClassD);
		this.aal2QospFroId.setValue(aal2QosProfFroId);
		data.registerPersistentAttr(this.aal2QospFroId);
		
		/* Save MO Data revision */
		data.setRevision(MO_DATA_REVISION_LATEST);

		// The entry is added under this transaction, so lookupInstance finds this MO by its FRO id
		// only as the transaction allows. The id comes from the FRO that was just created.
		this.froIds.put(aal2QosProfFroId, this, txn);
		// Write access is taken only after every persistent attribute has been registered.
		data.handleTransaction(txn, MoData.WRITE_ACCESS);
	
	}

	/**
	* Constructor used at data recovery
    *
    * @param data which represend the data belongs to this mo
    */
	public Aal2QosProfileMoImpl(MoData data) throws MoNameAlreadyTakenException {
		super(data.getLocalDistinguishedName());
	
		/* Store the recovered MO Data in this class */
		this.data = data;

		MoDataRecoveryHelper recHelper = new MoDataRecoveryHelper(this.data, this);
	
		/* Check MO Data revision first */
		recHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
       	// Each attribute must exist in the recovered data before it is cast below.
       	recHelper.assertAttribute(AAL2_QOS_P_FRO_ID);
		recHelper.assertAttribute("reservedBy");
		recHelper.assertAttribute("userLabel");
		
       	this.aal2QospFroId = (IntegerAttribute) data.getAttribute(AAL2_QOS_P_FRO_ID);
		this.reservedBy = (SequenceAttribute) data.getAttribute("reservedBy");
		this.userLabel = (StringAttribute) data.getAttribute("userLabel");
		
		// During recovery there is no transaction, so the FRO id taken from the recovered data is
		// mapped to this MO directly.
		this.froIds.put(this.aal2QospFroId.getValue(null), this);
	}
	
    /**
     * Delete Operation
     */
	public void delete(Coordinator txn) throws MoAccessException {
		
		// Write access is taken first, so the reservedBy check and the removals below all run
		// under the same transaction.
		data.handleTransaction(txn, MoData.WRITE_ACCESS);

		// A reserved profile cannot be deleted. This check runs before the FRO is touched, so a
		// rejected delete leaves the FRO in place.
		if (!reservedBy.isEmpty()) {
	    	throw new MoReservedNotDeletableException("Aal2QosProfile");
		}		

		// The FRO is deleted before the map entry, the MO and its data. If the FRO request throws,
		// the map entry and the MO stay as they were.
		deleteAal2QosProfileFro(txn, aal2QospFroId.getValue(txn));
		
		froIds.remove(getFroId(txn), txn);

	    super.delete(txn);

		data.delete(txn);
	}

	public int getFroId(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		return this.aal2QospFroId.getValue(txn);	
	}

	public String getUserLabel(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		return this.userLabel.getValue(txn);	
	}

	public void setUserLabel( String userLabel, Coordinator txn) throws MoAccessException {
		// The same 128-character limit applies as at create. The value is validated before write
		// access is taken.
		MoAttributeValidator.checkStringWithLength(userLabel, "userLabel", "Aal2QosProfile", USER_LABEL_MAX_LENGTH,
			USER_LABEL_MIN_LENGTH);
		data.handleTransaction(txn, MoData.WRITE_ACCESS);
		this.userLabel.setValue(userLabel);
	}
	
	public Struct getProfileClassA(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		
		// The profile classes are not persisted in MoData. Every getter asks the FRO, so each call
		// sends a GetAttr request and can fail with FroNotAccessibleException.
		AetAal2QospmiGetAttrRsp rsp = getAal2QosProfileFroAttributes(txn, aal2QospFroId.getValue(txn));
		
		return rsp.getProfileClassA();
	}

	public Struct getProfileClassB(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		
		AetAal2QospmiGetAttrRsp rsp = getAal2QosProfileFroAttributes(txn, aal2QospFroId.getValue(txn));
		
		return rsp.getProfileClassB();
	}

	public Struct getProfileClassC(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		
		AetAal2QospmiGetAttrRsp rsp = getAal2QosProfileFroAttributes(txn, aal2QospFroId.getValue(txn));
		
		return rsp.getProfileClassC();
	}
	
	public Struct getProfileClassD(Coordinator txn) throws MoAccessException {
		data.handleTransaction(txn, MoData.READ_ACCESS);
		
		AetAal2QospmiGetAttrRsp rsp = getAal2QosProfileFroAttributes(txn, aal2QospFroId.getValue(txn));
		
		return rsp.getProfileClassD();
	}

	/**
	 * Reserved by Operation
	 * 
	 * @param txn Coordinator
	 * @return ManagedObject[]
	 */
	public ManagedObject[] getReservedBy(Coordinator txn) throws MoAccessException
	{
		data.handleTransaction(txn, MoData.READ_ACCESS);
		return retrieveRefArrayFromSequence(reservedBy, txn);
	}

	/**
	 * Reserve Operation
	 * 
	 * @param reservedByMo ManagedObject
	 * @param txn Coordinator
	 */
	public void reserve(ManagedObject reservedByMo, Coordinator txn) throws MoAccessException	
	{
		// ReservableImpl returns the updated sequence, so the field must be reassigned here.
		reservedBy = ReservableImpl.reserve(reservedByMo, txn, "Aal2QosProfile", data,
				reservedBy, reservedClasses);
	}

	/**
	 * Release Operation
	 * 
	 * @param reservedByMo ManagedObject
	 * @param txn Coordinator
	 */
	public void release(ManagedObject reservedByMo, Coordinator txn) throws MoAccessException	
	{
		// ReservableImpl returns the updated sequence, so the field must be reassigned here.
		reservedBy = ReservableImpl.release(reservedByMo, txn, "Aal2QosProfile", data,
				reservedBy, reservedClasses);
	}

	/**
	 * Method to retrieve Managed Objects reference list
	 * 
	 * @param seqAttr SequenceAttribute
	 * @param txn Coordinator
	 * @return ManagedObject[]
	 */
	private static ManagedObject[] retrieveRefArrayFromSequence(SequenceAttribute seqAttr, Coordinator txn) throws MoRemovedException {
		// With no reservations a zero-length array is returned, never null.
		ManagedObject[] refs = new ManagedObject[0];
		if (seqAttr.size() != 0) {
			Attribute [] value = seqAttr.getValue(txn);
			refs = new ManagedObject[seqAttr.size()];
			ReferenceAttribute refAttr = null;
			for (int i=0; i<seqAttr.size(); i++) {
				refs[i] = ((ReferenceAttribute)value[i]).getValue(txn);
			}
		}

		return refs;
	}
	
	public String getType() {
		return "Aal2QosProfile";
	}

	/**
	 * Check the Profile Class A.
	 * 
	 * @param attrList attribute list
	 * @return profile class A in QoSProfileClassAStruct
	 */
	private static Struct checkAndGetProfileClassA(AttrList attrList) throws MoAccessException {
		
		Struct returnValue;
		int index = attrList.indexOf("profileClassA");
		// If profileClassA is not given, the default from the no-argument QoSProfileClassAStruct
		// constructor is used.
		if (index == -1) {
			QoSProfileClassAStruct profile = new QoSProfileClassAStruct();
			returnValue = profile.getValue();
		} else {
			if (attrList.getValue(index) instanceof Struct) {
				returnValue = (Struct)attrList.getValue(index);
				// The struct must hold exactly three fields. Any other count is reported as an
				// unknown field, before the field types are checked.
				if (returnValue.size() == 3) {
					Object[] values = returnValue.getValues();
					for (int i = 0; i < values.length; i++) {
						// The class name is compared exactly, so each field value must be a
						// java.lang.Integer.
						if (!values[i].getClass().getName().equals(
								"java.lang.Integer")) {
							throw new WrongAttributeTypeException(
									"profileClassA",
									"Aal2QosProfile");
						}
					}
					// The attribute is removed once it is accepted, so the checkOtherAttributes
					// call in create sees only attributes not handled yet.
					attrList.removeElementAt(index);	
					// built only for the checks done by its constructor
					QoSProfileClassAStruct profile = new QoSProfileClassAStruct(
							(Integer)returnValue.getValue("boundOnProbOfDelay"), 
							(Integer)returnValue.getValue("boundOnProbOfLoss"), 
							(Integer)returnValue.getValue("boundOnNodeDelay"));
					
				} else {
					throw new se.elnolia.cello.moframework.NoSuchFieldException("Unknown field in struct profileClassA");
				}
			} else {
				throw new WrongAttributeTypeException("profileClassA",
						"Aal2QosProfile");
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Check the Profile Class B.
	 * 
	 * @param attrList attribute list
	 * @return profile class B in QoSProfileClassBStruct
	 */
	private static Struct checkAndGetProfileClassB(AttrList attrList) throws MoAccessException {
	
		Struct returnValue;
		int index = attrList.indexOf("profileClassB");
		// If profileClassB is not given, the default from the no-argument QoSProfileClassBStruct
		// constructor is used.
		if (index == -1) {
			QoSProfileClassBStruct profile = new QoSProfileClassBStruct();
			returnValue = profile.getValue();
		} else {
			if (attrList.getValue(index) instanceof Struct) {
				returnValue = (Struct)attrList.getValue(index);
				if (returnValue.size() == 3) {
					Object[] values = returnValue.getValues();
					for (int i = 0; i < values.length; i++) {
						if (!values[i].getClass().getName().equals(
								"java.lang.Integer")) {
							throw new WrongAttributeTypeException(
									"profileClassB",
									"Aal2QosProfile");
						}
					}
					// The attribute is removed once it is accepted, so the later
					// checkOtherAttributes call does not see it.
					attrList.removeElementAt(index);
					// built only for the checks done by its constructor
					QoSProfileClassBStruct profile = new QoSProfileClassBStruct(
							(Integer)returnValue.getValue("boundOnProbOfDelay"), 
							(Integer)returnValue.getValue("boundOnProbOfLoss"), 
							(Integer)returnValue.getValue("boundOnNodeDelay"));	
					
				} else {
					throw new se.elnolia.cello.moframework.NoSuchFieldException("Unknown field in struct profileClassB");
				}
			} else {
				throw new WrongAttributeTypeException("profileClassB",
						"Aal2QosProfile");
			}
		}
		
		return returnValue;
	}
	/**
	 * Check the Profile Class C.
	 * 
	 * @param attrList attribute list
	 * @return profile class C in QoSProfileClassCStruct
	 */
	private static Struct checkAndGetProfileClassC(AttrList attrList) throws MoAccessException {
			
		Struct returnValue;
		int index = attrList.indexOf("profileClassC");
		// If profileClassC is not given, the default from the no-argument QoSProfileClassCStruct
		// constructor is used.
		if (index == -1) {
			QoSProfileClassCStruct profile = new QoSProfileClassCStruct();
			returnValue = profile.getValue();
		} else {
			if (attrList.getValue(index) instanceof Struct) {
				returnValue = (Struct)attrList.getValue(index);
				if (returnValue.size() == 3) {
					Object[] values = returnValue.getValues();
					for (int i = 0; i < values.length; i++) {
						if (!values[i].getClass().getName().equals(
								"java.lang.Integer")) {
							throw new WrongAttributeTypeException(
									"profileClassC",
									"Aal2QosProfile");
						}
					}
					// The attribute is removed once it is accepted, so the later
					// checkOtherAttributes call does not see it.
					attrList.removeElementAt(index);	
					// built only for the checks done by its constructor
					QoSProfileClassCStruct profile = new QoSProfileClassCStruct(
							(Integer)returnValue.getValue("boundOnProbOfDelay"), 
							(Integer)returnValue.getValue("boundOnProbOfLoss"), 
							(Integer)returnValue.getValue("boundOnNodeDelay"));	
					
				} else {
					throw new se.elnolia.cello.moframework.NoSuchFieldException("Unknown field in struct profileClassC");
				}
			} else {
				throw new WrongAttributeTypeException("profileClassC",
						"Aal2QosProfile");
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Check the Profile Class D.
	 * 
	 * @param attrList attribute list
	 * @return profile class D in QoSProfileClassDStruct
	 */
	private static Struct checkAndGetProfileClassD(AttrList attrList) throws MoAccessException {
			
		Struct returnValue;
		int index = attrList.indexOf("profileClassD");
		// If profileClassD is not given, the default from the no-argument QoSProfileClassDStruct
		// constructor is used.
		if (index == -1) {
			QoSProfileClassDStruct profile = new QoSProfileClassDStruct();
			returnValue = profile.getValue();
		} else {
			if (attrList.getValue(index) instanceof Struct) {
				returnValue = (Struct)attrList.getValue(index);
				if (returnValue.size() == 3) {
					Object[] values = returnValue.getValues();
					for (int i = 0; i < values.length; i++) {
						if (!values[i].getClass().getName().equals(
								"java.lang.Integer")) {
							throw new WrongAttributeTypeException(
									"profileClassD",
									"Aal2QosProfile");
						}
					}
					// The attribute is removed once it is accepted, so the later
					// checkOtherAttributes call does not see it.
					attrList.removeElementAt(index);	
					// built only for the checks done by its constructor
					QoSProfileClassDStruct profile = new QoSProfileClassDStruct(
							(Integer)returnValue.getValue("boundOnProbOfDelay"), 
							(Integer)returnValue.getValue("boundOnProbOfLoss"), 
							(Integer)returnValue.getValue("boundOnNodeDelay"));	
					
				} else {
					throw new se.elnolia.cello.moframework.NoSuchFieldException("Unknown field in struct profileClassD");
				}
			} else {
				throw new WrongAttributeTypeException("profileClassD",
						"Aal2QosProfile");
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Method to handle the CreateFro request
	 * 
	 * @param txn Coordinator
	 * @param profileClassA profile class A
	 * @param profileClassB profile class B
	 * @param profileClassC profile class C
	 * @param profileClassD profile class D
	 * @return FRO Id of the created Aal2QosProfile FRO.
	 */
	private int createAal2QosProfileFro( Coordinator txn, Struct profileClassA, Struct profileClassB, Struct profileClassC, Struct profileClassD) 
												throws MoAccessException, FroRequestFailedException {


		AetAal2QospmiCreateFroRsp rsp;

		rsp = aal2QospmiProxy.sendCreateFroReq(
			txn.getTransactionID(),                              	  				                        
			profileClassA,
			profileClassB,
			profileClassC,
			profileClassD); 
 
		 // A null response means the service could not be reached. A non-zero result is a failure
		 // code from the FRO and is turned into a message by the proxy.
		 if (rsp == null) {
			throw new  FroNotAccessibleException("Aal2QosProfile", "AET_AAL2QOSPMI_SERVICE_NAME");
		 } else if (rsp.getResult() != AetAal2QospmiProxy.AET_AAL2QOSPMI_RSP_OK) {
			throw new FroRequestFailedException("Aal2QosProfile", "Aal2QosPmi", "CreateFroRequest: " + aal2QospmiProxy.getResultMsg(rsp.getResult()), rsp.getResult());		
		 }
		 
		 return rsp.getFroId();
	}
	
	/**
	 * Method to handle the DeleteFro request
	 * 
	 * @param txn Coordinator
	 * @param aal2QosProfileFroId AAL2QoSProfile MO FRO Id.
	 * 
	 */
	private void deleteAal2QosProfileFro(Coordinator txn, int aal2QosProfileFroId) throws MoAccessException{

		AetAal2QospmiDeleteFroRsp rsp;

		rsp = aal2QospmiProxy.sendDeleteFroReq(
					            txn.getTransactionID(),                              	  				                        
					            aal2QosProfileFroId); 

		// A null response means the service could not be reached. A non-zero result is a failure
		// code from the FRO, and the MO is then left undeleted.
		if (rsp == null) {
		    throw new  FroNotAccessibleException("Aal2QosProfile", "AET_AAL2QOSPMI_SERVICE_NAME");
		} else if (rsp.getResult() != AetAal2QospmiProxy.AET_AAL2QOSPMI_RSP_OK) {
		    throw new FroRequestFailedException("Aal2QosProfile", "Aal2QosPmi", "DeleteFroRequest: " + aal2QospmiProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}

	}

	/**
	 * Method to handle the GetAttrReq
	 * 
	 * @param txn Coordinator
	 * @param aal2QosProfileFroId AAL2QoSProfile MO FRO Id.
	 * @return AetAal2QospmiGetAttrRsp
	 */
	private AetAal2QospmiGetAttrRsp getAal2QosProfileFroAttributes(Coordinator txn, int aal2QosProfileFroId) throws MoAccessException {
		
		data.handleTransaction(txn, MoData.READ_ACCESS);
		AetAal2QospmiGetAttrRsp rsp;

		rsp = aal2QospmiProxy.sendGetAttrReq(
							MoAttributeValidator.getTransactionId(txn),
							aal2QosProfileFroId);

		// A null response means the service could not be reached. A non-zero result is a failure
		// code from the FRO.
		if (rsp == null) {
		    throw new FroNotAccessibleException("Aal2QosProfile", "GetAttrReq");
		} else if (rsp.getResult() != AetAal2QospmiProxy.AET_AAL2QOSPMI_RSP_OK) {
			throw new FroRequestFailedException("Aal2QosProfile", "Aal2QosPmi", "GetAttrReq: " + aal2QospmiProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}
		return rsp;
	}

	/**
	 * Returns null when no MO is mapped to this FRO id in this transaction.
	 */
	public static Aal2QosProfileMoImpl lookupInstance(int froId, Coordinator txn) throws TransactionRequiredException
	{
		return (Aal2QosProfileMoImpl) froIds.get(froId, txn);
	}

}
