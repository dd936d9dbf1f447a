package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.aal2.fropxy.AnsAal2QosCppMiCreateFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2QosCppMiDeleteFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2QosCppMiGetAttrRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2QosCppMiProxy;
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
import se.elnolia.cello.transaction.Coordinator;

/**
 * An MO representing a Aal2QosCodePointProfile.
 *
 */
//@todo add unit tests for all methods
//@todo update the documentation after shell facitly is done
public class Aal2QosCodePointProfileMoImpl extends CelloMao implements Aal2QosCodePointProfileMo, FroInfo, Reservable
{
  private MoData data;

  //array containing the quality of service code point along with the
  //class of service like A,B,C,D
  private int qosCppArray[] = null;
  private IntegerAttribute aal2QosCppFroId;
  private StringAttribute userLabel;
  private SequenceAttribute reservedBy;

  /**
   * Proxy for getAttrReq and CreateFroRequest for AAL2_QOS_CPP_MO
   */
  private final static AnsAal2QosCppMiProxy aal2QosCppMiProxy =
    AnsAal2QosCppMiProxy.instance();

  /**
   * table mapping FRO id to the managed object.
   * This table is usefull while sending the asynchronous indications which
   * operates only based on a FRO id
   */
  private static TransactionalFroIdMap froIdTable =
    new TransactionalFroIdMap(new ConcurrentTransactionHandler());

  /**
   * Revision stamped on newly persisted MoData and required again on recovery; raising it makes
   * older stored data fail the revision check.
   */
  private static final int MO_DATA_REVISION_42 = 4200;
  private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_42;

  private static final String AAL2_QOS_CPP_FRO_ID = "aal2QosCppFroId";
  private static final String AAL2_QOS_CPP_PARENT_TYPE_NAME = "TransportNetwork";
  /**
   * Upper limit on how many profiles may exist, enforced in create before any FRO is made.
   */
  private static final int MAX_NO_OF_AAL2_QOS_CPP = 20;

  //Create a list of reservedClasses. Here its Aal2AP
  private static final Class[] reservedClasses = new Class[] {
      Aal2ApMo.class 
  };

  /**
   * Creates an Aal2QosCodePointProfile MO instance.
   * @param parent specifies the Parent Mo needed by
   * the MO(TransportNetwork)
   * @param attrList in this interface we expect qosCodePointA, qosCodePointB,
   * qosCodePointC, qosCodePointD attributes if not set it is set to zero
   * (set default values)
   * @param name is not used for this MO (will throw exception if a non null
   * value is
   * passed). The Mo name is derived from the aal2CodePointProfileId of the
   * Aal2QosCodePointProfile(instance count of the mo)
   * @param reference not used by this MO
   * @param transaction specifies the transaction.
   * @returns the created Aal2QosCodePointProfile MO.
   * @throws MoAccessException for access violations
   */
  public static synchronized ManagedObject create(
      ManagedObject parent, AttrList attrList,
      String name, ManagedObject reference, Coordinator transaction) throws MoAccessException
  {
    //check with sanity - if the name specified is null or non null
    MoAttributeValidator.checkIdentity(
        "Aal2QosCodePointProfile", name);

    // The transaction is checked before the parent and cardinality checks and before any FRO
    // request is sent.
    MoAttributeValidator.checkTransaction(transaction);

    //check if a TRM has been specified as parent for the Aal2QosCppMo
    MoAttributeValidator.checkParent(parent,
        AAL2_QOS_CPP_PARENT_TYPE_NAME);

    //check if the AAL2QosCpp.size reaches the size 20
    MoAttributeValidator.checkCardinality(
       "Aal2QosCodePointProfile", MAX_NO_OF_AAL2_QOS_CPP);

    //validate the AAl2QosCpp attributes from the list - if not valid throw
    // an exception

    int qualityOfServiceCodePointA =
        MoAttributeValidator.checkAndGetIntegerAttribute(
            "qualityOfServiceCodePointA",
            attrList, true,   //isInputMandantory
                              //@todo update this with AGA stack default value correctly
            0,                //defaultValue
            0, 255,         //minValue, maxValue
            "Aal2QosCodePointProfile");

    // Like code point A, B is mandatory and has to lie within 0..255.
    int qualityOfServiceCodePointB =
        MoAttributeValidator.checkAndGetIntegerAttribute(
            "qualityOfServiceCodePointB",
            attrList, true,
        //@todo update this with AGA stack default value correctly
            0,
            0, 255,
            "Aal2QosCodePointProfile");


    // Code point C has the same mandatory 0..255 rule.
    int qualityOfServiceCodePointC =
        MoAttributeValidator.checkAndGetIntegerAttribute(
            "qualityOfServiceCodePointC",
            attrList, true,
        //@todo update this with AGA stack default value correctly
            0,
            0, 255,
            "Aal2QosCodePointProfile");


    // Code point D has the same mandatory 0..255 rule.
    int qualityOfServiceCodePointD =
        MoAttributeValidator.checkAndGetIntegerAttribute(
            "qualityOfServiceCodePointD",
            attrList, true,
        //@todo update this with AGA stack default value correctly
            0,
            0, 255,
            "Aal2QosCodePointProfile");


    // The optional userLabel defaults to an empty string and is limited to 128 characters.
    String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
        "userLabel", attrList, false,
        "",
        "Aal2QosCodePointProfile", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

    //check if there are any other attributes specified - if so throw an exception
    MoAttributeValidator.checkOtherAttributes(attrList,
        "Aal2QosCodePointProfile");

    //create a new aal2QosCpp MO with the above mandantory attrs
    return new Aal2QosCodePointProfileMoImpl(
            parent, name, userLabel,
            qualityOfServiceCodePointA,
            qualityOfServiceCodePointB,
            qualityOfServiceCodePointC,
            qualityOfServiceCodePointD,
            transaction);
  }

  /**
   * The constructor will create an instance of the AAL2 QOS MO
   * into the MO tree.
   * It will create the corresponding CP_AN necessary to read and write the
   * AAL2_QOS_CP values
   * @param parent specifies the Parent Mo needed by
   * the MO(TransportNetwork)
   * @param name is not used for this MO - Mo name will be derived from the aal2QosCppid -
   * should be a non-null value - if other value will throw an exception)
   * @param userLabel
   * @param qualityOfServiceCodePointA
   * @param qualityOfServiceCodePointB
   * @param qualityOfServiceCodePointC
   * @param qualityOfServiceCodePointD
   * @param transaction
   * @throws MoAccessException will throw the exception while probing the fro
   * CP_AN
   */
  private Aal2QosCodePointProfileMoImpl(ManagedObject parent, String name, String userLabel,
                                        int qualityOfServiceCodePointA,
                                        int qualityOfServiceCodePointB,
                                        int qualityOfServiceCodePointC,
                                        int qualityOfServiceCodePointD,
                                        Coordinator transaction)
      throws MoAccessException
  {

    // Puts this MO into the tree under the given parent before its data and FRO exist, so a later
    // failure in this constructor leaves the rest to transaction rollback.
    super(parent, "Aal2QosCodePointProfile", name, transaction);

    // The MoData is created persistent and tied to the transaction, so the attributes registered
    // below are stored with it.
    data = new MoData(getLocalDistinguishedName(), getType(), true, transaction);

    // Only userLabel, reservedBy and the FRO id are persisted; the four code points live only in
    // the FRO and are read back on demand.
    this.userLabel = new StringAttribute("userLabel", true, userLabel);
    data.registerPersistentAttr(this.userLabel);

    this.reservedBy = new SequenceAttribute("reservedBy", false);
    data.registerPersistentAttr(this.reservedBy);

    // The id is registered for persistence only after the FRO is created, so a failed FRO request
    // never persists an id.
    this.aal2QosCppFroId = new IntegerAttribute(AAL2_QOS_CPP_FRO_ID, false);

    // set the data revision before persisting it is
    // especially needed for upgrade scenarios
    data.setRevision(MO_DATA_REVISION_LATEST);

    //probe the CP_AN and store it here
    int froId = createAal2QosCppFro(transaction,
                qualityOfServiceCodePointA,
                qualityOfServiceCodePointB,
                qualityOfServiceCodePointC,
                qualityOfServiceCodePointD);

    // The MO learns its FRO id here; from now on getFroId and indication lookup depend on this
    // value.
    aal2QosCppFroId.setValue(froId);
    data.registerPersistentAttr(aal2QosCppFroId);

    //for indications - register this MO under the froId
    froIdTable.put(froId, this, transaction);

    //@todo do we need this write access here?
    data.handleTransaction(transaction, MoData.WRITE_ACCESS);

  }

  /**
   * constructor will create a MO instance from the MoData got persisted earlier
   * <br>This is used for MO recover on CEMO reboot
   * @param data holds the persisted data for the MO to be recovered
   * @throws MoNameAlreadyTakenException if the name in the MoData is already used by some MO
   * <br>In the default implementation, call to super does not throw this exception
   */
  public Aal2QosCodePointProfileMoImpl(MoData data)
          throws MoNameAlreadyTakenException
  {
    // Recovery sends no FRO request; the FRO is assumed to still exist under the persisted id.
    super(data.getLocalDistinguishedName());
    this.data = data;

    // Recovery fails unless the stored revision equals the latest and all three persisted
    // attributes are present.
    MoDataRecoveryHelper recoveryHelper =
        new MoDataRecoveryHelper(this.data, this);

    // assert MoData revision
    recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);

    // assert recovered attributes
    recoveryHelper.assertAttribute(AAL2_QOS_CPP_FRO_ID);
    // reservedBy must come back too, or delete could remove a profile that an Aal2Ap still holds.
    recoveryHelper.assertAttribute("reservedBy");
    recoveryHelper.assertAttribute("userLabel");

      //assign persistent attributes
    this.aal2QosCppFroId = (IntegerAttribute)data.getAttribute(AAL2_QOS_CPP_FRO_ID);
    // The casts rely on the types registered in the create constructor: Sequence for reservedBy,
    // String for userLabel.
    this.reservedBy = (SequenceAttribute)data.getAttribute("reservedBy");
    this.userLabel = (StringAttribute)data.getAttribute("userLabel");

      // rebuild frolookup table
    froIdTable.put(((IntegerAttribute)this.data.getAttribute(AAL2_QOS_CPP_FRO_ID)).getValue(null), this);
  }

  /**
   * Deletes this MO: deletes the underlying FRO, removes this MO
   * from the froIdTable and deletes the MO and its persistent data.
   *
   * @throws MoReservedNotDeletableException if the MO is still reserved
   * @throws MoAccessException for access violations or FRO failures
   */
  public void delete(Coordinator coordinator) throws MoAccessException
  {
      //@todo do we need this only a read access should be sufficent?
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

    //discarding the persistent memory object
    //if the reservedBy sequence is empty
    if (!reservedBy.isEmpty()) {
      // A profile is refused for deletion while any Aal2Ap still reserves it; nothing has been
      // changed yet at this point.
      throw new MoReservedNotDeletableException("Aal2QosCodePointProfile");
    }

    //first delete the fro, then remove it from the fro table
    //@todo make sure that the delete vcc mi can cleanup all resources-required
    deleteAal2QosCppFro(coordinator, aal2QosCppFroId.getValue(coordinator));

    //remove from the table
    froIdTable.remove(getFroId(coordinator), coordinator);
    // Order matters: the FRO is deleted first so that a failed FRO request stops before the MO and
    // its table entry go away.
    super.delete(coordinator);

    //now delete the data
    data.delete(coordinator);
  }

  /**
   * Gets the FRO id.
   * @return the aal2QoscppMi FRO id
   */
  //@todo - add throws MoAccessException if thrown not using handleTransaction into here
  //handle it in execute method and return just the result
  public int getAal2QosCppFroId(Coordinator coordinator) throws MoAccessException
  {
    // Same value as getFroId; both take a read lock on the data.
    return getFroId(coordinator);
  }

  public int getFroId(Coordinator coordinator) throws MoAccessException
  {
    // Taking read access also joins this MO into the caller's transaction before the value is
    // read.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);

    return aal2QosCppFroId.getValue(coordinator);
  }

  /**
   * Gets the userLabel attribute.
   * @param coordinator specifies the transaction.
   * @return the userLabel
   * @throws MoAccessException for access violations
   */
  public String getUserLabel(Coordinator coordinator) throws MoAccessException
  {
    // The label is read within the caller's transaction, so uncommitted changes made by that
    // transaction are visible.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    return userLabel.getValue(coordinator);
  }

  /**
   * Sets the userLabel attribute.
   * @param userLabel holds the attribute value of this attribute
   * @param coordinator specifies the transaction.
   * @throws MoAccessException for access violations
   */
  public void setUserLabel(String userLabel, Coordinator coordinator) throws MoAccessException
  {
    // Length is checked before write access is taken, so an invalid label never locks the MO.
    MoAttributeValidator.checkStringWithLength(userLabel,
                      "userLabel",
                      "Aal2QosCodePointProfile",
                      USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
    // The write lock enrols this MO in the transaction; setValue itself takes no coordinator.
    data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    this.userLabel.setValue(userLabel);
    //not passing coordinator as the above set Value doesnot take it
  }

  /**
   * Gets qualityOfServiceCodePointA of this Aal2QosCppProfile
   *
   * @return The qualityOfServiceCodePointA of this Aal2QosCppProfile.
   */
  public int getQualityOfServiceCodePointA(Coordinator coordinator) throws MoAccessException
  {
    // The code points are cached after the first FRO read and never refreshed, since the MO offers
    // no setter for them.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);

//retrieve from the q0 from the qos array -
    // if this attriubte has not been retrieved - do getQosCodePointArray

    if(qosCppArray == null)
      getQosCodePointArray(coordinator);

    // Index 0 holds class A, in the order the array was sent at creation: A, B, C, D.
    return qosCppArray[0];
  }

  /**
   * Gets qualityOfServiceCodePointB of this Aal2QosCppProfile
   *
   * @return The qualityOfServiceCodePointB of this Aal2QosCppProfile.
   */
  public int getQualityOfServiceCodePointB(Coordinator coordinator) throws MoAccessException
  {
    // Shares the cached array with the other code point getters; the first getter called fills it.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);

//retrieve from the q1 element from the Qos array
    // if this attriubte has not been retrieved - do getQosCodePointArray

    if(qosCppArray == null)
      getQosCodePointArray(coordinator);

    // Index 1 holds class B.
    return qosCppArray[1];
  }

  /**
   * Gets qualityOfServiceCodePointC of this Aal2QosCppProfile
   *
   * @return The qualityOfServiceCodePointC of this Aal2QosCppProfile.
   */
  public int getQualityOfServiceCodePointC(Coordinator coordinator) throws MoAccessException
  {
    // Read lock before the cache is checked, same as the other code point getters.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    //retrieve from the q2 element from the qos array
    // if this attriubte has not been retrieved - do getQosCodePointArray

    if(qosCppArray == null)
      getQosCodePointArray(coordinator);

    // Index 2 holds class C.
    return qosCppArray[2];
  }

  /**
   * Gets qualityOfServiceCodePointD of this Aal2QosCppProfile
   *
   * @return The qualityOfServiceCodePointD of this Aal2QosCppProfile.
   */
  public int getQualityOfServiceCodePointD(Coordinator coordinator) throws MoAccessException
  {
    // Read lock before the cache is checked, same as the other code point getters.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
//retrieve from the q3 element from the qos array
    // if this attriubte has not been retrieved - do getQosCodePointArray

    if(qosCppArray == null)
      getQosCodePointArray(coordinator);

    // Index 3 holds class D.
    return qosCppArray[3];
  }

  /**
   * Gets the MOs that reserve this Aal2QosCodePointProfile.
   *
   * @return The reserving MOs.
   */
  public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException
  {
    // Read access keeps the reservation list consistent within the caller's transaction.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    // An empty reservation list gives an empty array, never null.
    return retrieveRefArrayFromSequence(reservedBy, coordinator);
  }

  /**
   * Redirects the call to ReservableImpl class which adds the reserving MO
   * to the sequence
   *
   * @param aal2Ap holds the reference to the Aal2Ap
   * @param coordinator specifies the transaction.
   * @throws MoAccessException for access violations
   */
  public void reserve(ManagedObject aal2Ap, Coordinator coordinator)
          throws MoAccessException
  {
    // ReservableImpl may hand back a different sequence object, so the field is reassigned to keep
    // it current; only Aal2ApMo reservers are accepted.
    this.reservedBy = ReservableImpl.reserve(aal2Ap, coordinator, "Aal2QosCodePointProfile",
                                             this.data, this.reservedBy, reservedClasses);
  }

  /**
   * Redirects the call to ReservableImpl class which removes the ByReference
   * from the sequence
   * @param aal2Ap holds the managedObject reference
   * @param coordinator specifies the transaction.
   * @throws MoAccessException for access violations
   */
  public void release(ManagedObject aal2Ap, Coordinator coordinator) throws MoAccessException
  {
    // The field is reassigned for the same reason as in reserve, since the returned sequence can
    // differ.
    this.reservedBy = ReservableImpl.release(aal2Ap, coordinator, "Aal2QosCodePointProfile",
                                             this.data, this.reservedBy,
                                             reservedClasses);
  }

  /**
   * Gets transaction interested MO type of this Aal2QosCodePointProfile.
   * @return The MO type.
   */
  public String getType()
  {
    // Also used as the MoData type in the create constructor, so changing it changes the persisted
    // type.
    return "Aal2QosCodePointProfile";
  }


  /**
   * Create a new CP_AN or MI Fro for the
   * AAL2 QOS related MO - it is not a MO
   * @param transaction is the coodinator referring to the transaction
   * @param qualityOfServiceCodePointA the code point for class A
   * @param qualityOfServiceCodePointB the code point for class B
   * @param qualityOfServiceCodePointC the code point for class C
   * @param qualityOfServiceCodePointD the code point for class D
   * @return fro id for the cp_an created
   */
  private int createAal2QosCppFro(Coordinator transaction,
                                  int qualityOfServiceCodePointA,
                                  int qualityOfServiceCodePointB,
                                  int qualityOfServiceCodePointC,
                                  int qualityOfServiceCodePointD)
      throws MoAccessException, FroRequestFailedException
  {

    //right way is to get the SDKCommSession - here we hope that the FRP proxy
    //will manage it for us
      int[] qosCpp = {qualityOfServiceCodePointA, qualityOfServiceCodePointB,
                      qualityOfServiceCodePointC, qualityOfServiceCodePointD};

    // The transaction id is sent with the request so the FRO side can link it to the MO
    // transaction.
    AnsAal2QosCppMiCreateFroRsp answerMsg =
      aal2QosCppMiProxy.sendCreateFroReq(transaction.getTransactionID(), qosCpp);
    // A null answer means the service did not respond, which is reported separately from a refused
    // request.
    if (answerMsg == null)
    {
      // Thrown before the MO stores any FRO id, so no id is persisted for a FRO that was never
      // created.
      throw new FroNotAccessibleException(
        "Aal2QosCodePointProfile", "ANS_A2QOSCPMI_SERVICE_NAME");
    }

    // 1 is the OK result of the FRO request
    if (answerMsg.getResult() != AnsAal2QosCppMiProxy.ANS_A2QOSCPMI_OK) {
      // The numeric result code is kept in the exception along with the proxy's text for it.
      throw new FroRequestFailedException("Aal2QosCodePointProfile",
                  "Aal2QosCppMi", "CreateFroRsp: " + aal2QosCppMiProxy.getResultMsg(answerMsg.getResult()), answerMsg.getResult());
    }

      //@todo return the result  - look at the aal2ap class for other changes
    return answerMsg.getFroId();
  }

  /**
   * Deletes the CP_AN or Aal2QosCpp Fro using the arguments passed
   * @param coordinator is the coodinator referring to the transaction
   * @param froId is the qosCpp identifier returned by the CP_AN
   */
  private void deleteAal2QosCppFro(Coordinator coordinator, int froId)
    throws MoAccessException
  {
    // Any failure here leaves the MO, its table entry and its data in place, because delete stops
    // before removing them.
    AnsAal2QosCppMiDeleteFroRsp answerMsg =
        aal2QosCppMiProxy.sendDeleteFroReq(coordinator.getTransactionID(),
              froId);

    // A null answer means the service did not respond; delete aborts.
    if (answerMsg == null)
    {
      throw new FroNotAccessibleException(
        "Aal2QosCodePointProfile", "ANS_A2QOSCPMI_SERVICE_NAME");
    }

    // Any result other than 1 counts as failure, the same rule as for create.
    if (answerMsg.getResult() != AnsAal2QosCppMiProxy.ANS_A2QOSCPMI_OK) {
       // The result code is kept in the exception along with the proxy's text for it.
       throw new FroRequestFailedException("Aal2QosCodePointProfile",
                                "Aal2QosCppMi", "DeleteFroRsp: " + aal2QosCppMiProxy.getResultMsg(answerMsg.getResult()), answerMsg.getResult());
    }

  }

  /**
   * Helper method to convert between {@link SequenceAttribute} and array of MoBase
   */
  private static ManagedObject[] retrieveRefArrayFromSequence(
                  SequenceAttribute sequenceAttr,
          Coordinator coordinator) throws MoRemovedException {
    // Starts empty so that an empty sequence yields a zero-length array.
    ManagedObject[] result = new ManagedObject[0];
    // The value array is only fetched when there is something to copy.
    if (sequenceAttr.size() != 0) {
      // Each element is expected to be a ReferenceAttribute; other kinds would fail the cast.
      Attribute[] attrs = sequenceAttr.getValue(coordinator);
      // Sized from the sequence, with attrs from getValue assumed to be at least as long.
      result = new ManagedObject[sequenceAttr.size()];
      // Order is kept, so reservers come back in reservation order.
      for (int i = 0; i < sequenceAttr.size(); i++) {
        result[i] =
                ((ReferenceAttribute)attrs[i]).getValue(coordinator); 
      }
    }
    // Never null.
    return result;
  }

  /**
   * retrieves the Qos code point related information
   * from the stack through the FRA and caches it in qosCppArray
   */
  private void getQosCodePointArray(Coordinator coordinator) throws MoAccessException
  {
    // Taken again here because this method also reads the FRO id under the transaction.
    data.handleTransaction(coordinator, MoData.READ_ACCESS);
    //retrieve from the class element from the qos by doing a sendGetAttrRequest
    int transactionId = MoAttributeValidator.getTransactionId(coordinator);

    // Reads all four code points in one request; the response array is used as it is, without
    // checking its length.
    AnsAal2QosCppMiGetAttrRsp qosCppRsp =
      aal2QosCppMiProxy.sendGetAttrReq(
          transactionId, (aal2QosCppFroId.getValue(coordinator)));

      // A null answer leaves the cache unset, so the next getter call asks again.
      if (qosCppRsp == null) {
        throw new FroNotAccessibleException(
                    "Aal2QosCodePointProfile", "GetAttrReq");
      }

      // Only result 1 is accepted; on failure the cache stays null.
      if (qosCppRsp.getResult() != AnsAal2QosCppMiProxy.ANS_A2QOSCPMI_OK) {
        throw new FroRequestFailedException("Aal2QosCodePointProfile",
                "Aal2QosCppMi", "GetAttrReq: " + aal2QosCppMiProxy.getResultMsg(qosCppRsp.getResult()), qosCppRsp.getResult());
      }

      // Set only after a successful answer, so a failure never caches partial data.
      qosCppArray = qosCppRsp.getQosCodePointProfile();
  }

  /**
   * Looks up an instance of Aal2QosCodePointProfile.
   *
   */
  public static Aal2QosCodePointProfileMoImpl lookupInstance(int froId, Coordinator coordinator)
      throws MoAccessException
  {
    // Takes the transaction into account, so entries added or removed in an uncommitted
    // transaction are seen as that transaction left them.
    return (Aal2QosCodePointProfileMoImpl)froIdTable.get(froId, coordinator);
  }
}
