/*
 * Manages ATM traffic descriptor objects whose traffic parameters live in a separate resource
 * reached through a proxy. create validates and consumes the attribute list, then the private
 * constructor asks the proxy to create the resource and stores the returned id. Only userLabel and
 * that id are persisted in MoData. Every other getter queries the proxy afresh on each call. A
 * static froIdTable maps resource ids to instances; it is filled on create and on recovery,
 * emptied on delete, and read by lookupInstance. Reservations are held in a transactional list,
 * and delete is refused while that list is not empty.
 */
package se.elnolia.cello.atm.atm;

import enea.ose.system.Signal;

import se.elnolia.cello.atm.atm.fropxy.AetAtmTdMiCreateFroRsp;
import se.elnolia.cello.atm.atm.fropxy.AetAtmTdMiDeleteFroRsp;
import se.elnolia.cello.atm.atm.fropxy.AetAtmTdMiGetAttrRsp;
import se.elnolia.cello.atm.atm.fropxy.AetAtmTdMiProxy;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.DynamicReserver;
import se.elnolia.cello.mao.DynamicallyReservable;
import se.elnolia.cello.mao.InvalidReferenceException;
import se.elnolia.cello.mao.MaoFroTypeConverter;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.QualityOfService;
import se.elnolia.cello.mao.StrictTransactionHandler;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.mao.TransactionalList;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class AtmTrafficDescriptorMoImpl extends CelloMao implements
		AtmTrafficDescriptorMo, DynamicallyReservable {

	private MoData data;
	private StringAttribute userLabel;
	private IntegerAttribute atmTdFroId;
	/**
	 * A single proxy, shared by every instance, carries all create, delete and attribute requests.
	 */
	private static AetAtmTdMiProxy atmTdFroProxy = AetAtmTdMiProxy.instance();
	// persistent attribute keys
	private static final String ATM_TD_FRO_ID = "atmTrafficDescriptorFroId";

	// read-write attributes
	private static final String USER_LABEL_DEFAULT = "";

	// transient MO-members
	private TransactionalList reservedBy = new TransactionalList(
			new StrictTransactionHandler());
	/**
	 * Static, so one table serves every instance; it uses a concurrent handler, while each
	 * instance's reservedBy list uses a strict one.
	 */
	private static TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
			new ConcurrentTransactionHandler());

	private static final boolean PACKET_DISCARD_DEFAULT = false;

	private static final int MO_DATA_REVISION_31 = 3000;
	private static final int MO_DATA_REVISION_33 = 3300;
	/**
	 * New objects are stamped with this revision, and the recovery constructor asserts the stored
	 * data against it.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_33;

	/**
	 * The method is static and synchronized, so creates of this type run one at a time. Each
	 * helper below removes the entry it accepts, so by the time checkOtherAttributes runs, the
	 * list holds only entries that no helper consumed.
	 */
	public static synchronized ManagedObject create(ManagedObject parent,
			AttrList list, String identity, ManagedObject reference,
			Coordinator coordinator) throws MoAccessException {
		
		// Runs before any attribute is read, so a create without a transaction fails before the
		// list is touched.
		MoAttributeValidator.checkTransaction(coordinator);
		
		MoAttributeValidator.checkParent(parent,
			"TransportNetwork");
		MoAttributeValidator
				.checkIdentity("AtmTrafficDescriptor", identity);

		// Read first because the QoS and rate checks below depend on the category.
		int serviceCategory = MoAttributeValidator
				.checkAndGetIntegerAttribute(
						"serviceCategory", list, true,
						ServiceCategory.SERVICE_CATEGORY_CBR,
						ServiceCategory.SERVICE_CATEGORY_CBR, ServiceCategory.SERVICE_CATEGORY_UBR_PLUS,
						"AtmTrafficDescriptor");
		QualityOfService egressQos = checkAndGetQosAttribute(list,
				"egressAtmQos", serviceCategory);
		QualityOfService ingressQos = checkAndGetQosAttribute(list,
				"ingressAtmQos", serviceCategory);
		int ingressPcr = checkAndGetIntegerAttribute(list,
				"ingressAtmPcr", serviceCategory);
		int ingressMcr = checkAndGetIntegerAttribute(list,
				"ingressAtmMcr", serviceCategory);
		int egressPcr = checkAndGetIntegerAttribute(list,
				"egressAtmPcr", serviceCategory);
		int egressMcr = checkAndGetIntegerAttribute(list,
				"egressAtmMcr", serviceCategory);
		String userLabel = MoAttributeValidator
				.checkAndGetStringAttributeWithLength(
						"userLabel", list, false,
						USER_LABEL_DEFAULT,
						"AtmTrafficDescriptor",
						USER_LABEL_MAX_LENGTH,
						USER_LABEL_MIN_LENGTH);
		// The boolean attribute is turned into an int because the resource request takes
		// packetDiscard as an int.
		int packetDiscard = MaoFroTypeConverter
				.boolean2int(MoAttributeValidator
						.checkAndGetBooleanAttribute(
								"packetDiscard", list,
								false, PACKET_DISCARD_DEFAULT,
								"AtmTrafficDescriptor"));

		MoAttributeValidator.checkOtherAttributes(list,
				"AtmTrafficDescriptor");

		return new AtmTrafficDescriptorMoImpl(parent, userLabel,
				ingressPcr, ingressMcr, ingressQos, egressPcr, egressMcr,
				egressQos, serviceCategory, packetDiscard, identity,
				coordinator);

	}

	/**
	 * The order matters. The reservation check comes first, so a reserved object leaves both the
	 * resource and the table untouched. The resource delete runs before the table removal. Both
	 * use getFroId, which still reads the persisted id.
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// Any reserver blocks deletion; it must be released first.
		if (reservedBy.size(coordinator) > 0) {
			throw new MoReservedNotDeletableException(
					"AtmTrafficDescriptor");
		}
		deleteAtmTdFro(coordinator);
		froIdTable.remove(getFroId(coordinator), coordinator);
		super.delete(coordinator);
		data.delete(coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return userLabel.getValue(coordinator);
	}

	public void setUserLabel(String value, Coordinator coordinator)
			throws MoAccessException {

		MoAttributeValidator
				.checkStringWithLength(value,
						"userLabel",
						"AtmTrafficDescriptor",
						USER_LABEL_MAX_LENGTH,
						USER_LABEL_MIN_LENGTH);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		userLabel.setValue(value);
	}

	/**
	 * The rate, QoS, category and packetDiscard getters cache nothing: each one sends a GetAttrReq
	 * through retrieveFroAttributes and reads a single field of the reply.
	 */
	public int getIngressAtmPcr(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getIngressAtmPcr();
	}

	public int getIngressAtmMcr(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getIngressAtmMcr();
	}

	public int getIngressAtmQos(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getIngressAtmQoS();
	}

	public int getEgressAtmPcr(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getEgressAtmPcr();
	}

	public int getEgressAtmMcr(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getEgressAtmMcr();
	}

	public int getEgressAtmQos(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getEgressAtmQoS();
	}

	public int getServiceCategory(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return retrieveFroAttributes(coordinator).getServiceCategory();
	}

	public boolean getPacketDiscard(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		// The resource reports packetDiscard as an int; it is turned back into the boolean that
		// create accepted.
		return MaoFroTypeConverter.int2boolean(retrieveFroAttributes(
				coordinator).getPacketDiscard());
	}

	public ManagedObject[] getReservedBy(Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		// Passing a zero-length array lets toArray size the typed result itself.
		return (ManagedObject[]) reservedBy.toArray(coordinator,
				new ManagedObject[0]);
	}

	public int getFroId(Coordinator coordinator)
			throws TransactionRequiredException, MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return atmTdFroId.getValue(coordinator);
	}

	public String getIdentity(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return getNamingAttributeValue(); 
	}

	/**
	 * Reserving the same object twice leaves one entry, because add is guarded by contains.
	 */
	public void reserve(ManagedObject reserver, Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		validateReserver(reserver);
		if (!reservedBy.contains(reserver, coordinator)) {
			reservedBy.add(reserver, coordinator);
		}
	}

	/**
	 * Unlike reserve, this takes no coordinator, skips the transaction check and the contains
	 * test, and adds directly to the list.
	 */
	public void recoverReservation(ManagedObject reserver) throws InvalidReferenceException {

		validateReserver(reserver);
		reservedBy.add(reserver);
	}

	public void release(ManagedObject reserver, Coordinator coordinator)
			throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		validateReserver(reserver);
		reservedBy.remove(reserver, coordinator);
	}

	/**
	 * A null reserver is rejected as well, since it fails the instanceof test.
	 */
	private void validateReserver(ManagedObject reserver) throws InvalidReferenceException {

		if (reserver == null || !(reserver instanceof DynamicReserver)) {
			throw new InvalidReferenceException(
					"AtmTrafficDescriptor", reserver);
		}
	}

	public String getType() {
		return "AtmTrafficDescriptor";
	}

	/**
	 * Builds an instance from stored MoData. The revision and both attributes are asserted before
	 * the casts below, so they never run on data that lacks them.
	 */
	public AtmTrafficDescriptorMoImpl(MoData moData) throws MoAccessException {
		super(moData.getLocalDistinguishedName());
		this.data = moData;
		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute("userLabel");
		helper.assertAttribute(ATM_TD_FRO_ID);

		userLabel = (StringAttribute) moData
				.getAttribute("userLabel");
		atmTdFroId = (IntegerAttribute) moData.getAttribute(ATM_TD_FRO_ID);
		// The null coordinator reads the stored id, and this put uses the overload without a
		// coordinator, unlike the transactional put in the other constructor.
		froIdTable.put(atmTdFroId.getValue(null), this);
	}

	/**
	 * The steps run in order. MoData and both persistent attributes are set up first. Then the
	 * resource is created and its id recorded. Next the id is entered in the table, and finally
	 * the revision is set and write access taken.
	 */
	private AtmTrafficDescriptorMoImpl(ManagedObject parent,
			String userLabel, int ingressPcr, int ingressMcr,
			QualityOfService ingressQos, int egressPcr, int egressMcr,
			QualityOfService egressQos, int serviceCategory, int packetDiscard,
			String identity, Coordinator coordinator) throws MoAccessException {
		super(parent, "AtmTrafficDescriptor", identity, coordinator);

		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);
		this.userLabel = new StringAttribute(
				"userLabel", true, userLabel);
		data.registerPersistentAttr(this.userLabel);
		atmTdFroId = new IntegerAttribute(ATM_TD_FRO_ID, false);
		data.registerPersistentAttr(atmTdFroId);

		// The resource id is known only after the proxy replies, which is why atmTdFroId is
		// registered without a value and set afterwards.
		int id = createAtmTdFro(coordinator, ingressPcr, ingressMcr, ingressQos,
				egressPcr, egressMcr, egressQos, serviceCategory, packetDiscard);
		atmTdFroId.setValue(id);
		froIdTable.put(id, this, coordinator);
		data.setRevision(MO_DATA_REVISION_LATEST);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	private int createAtmTdFro(Coordinator coordinator, int ingressPcr,
			int ingressMcr, QualityOfService ingressQos, int egressPcr,
			int egressMcr, QualityOfService egressQos, int serviceCategory,
			int packetDiscard) throws MoAccessException {

		AetAtmTdMiCreateFroRsp rsp;
		// The QoS objects are sent as their int values, together with the transaction id taken
		// straight from the coordinator.
		rsp = atmTdFroProxy.sendCreateFroReq(coordinator.getTransactionID(),
				serviceCategory, packetDiscard, ingressPcr, ingressMcr,
				ingressQos.getValue(), egressPcr, egressMcr,
				egressQos.getValue());

		// A null reply means the service could not be reached, which is reported differently from
		// a reply that carries an error code.
		if (rsp == null) {
			throw new FroNotAccessibleException(
					"AtmTrafficDescriptor",
					"AET_ATMTDMI_SERVICE_NAME");
		}
		// Any result other than OK becomes an exception holding both the proxy's message text and
		// the raw result code.
		if (rsp.getResult() != AetAtmTdMiProxy.AET_ATMTDMI_RSP_OK) {
			throw new FroRequestFailedException(
					"AtmTrafficDescriptor",
					"AtmTraffDesc", "CreateFroReq: "
							+ atmTdFroProxy.getResultMsg(rsp.getResult()), rsp
							.getResult());
		}

		return rsp.getFroId();
	}

	private void deleteAtmTdFro(Coordinator coordinator) throws MoAccessException {

		AetAtmTdMiDeleteFroRsp rsp;
		// The id is read through getFroId, so this needs a readable transaction on the same
		// coordinator.
		rsp = atmTdFroProxy.sendDeleteFroReq(getFroId(coordinator),
				coordinator.getTransactionID());
		if (rsp == null) {
			throw new FroNotAccessibleException(
					"AtmTrafficDescriptor",
					"AET_ATMTDMI_SERVICE_NAME");
		}
		if (rsp.getResult() != AetAtmTdMiProxy.AET_ATMTDMI_RSP_OK) {
			throw new FroRequestFailedException(
					"AtmTrafficDescriptor",
					"AtmTraffDesc", "DeleteFroReq: "
							+ atmTdFroProxy.getResultMsg(rsp.getResult()), rsp
							.getResult());
		}
	}

	/**
	 * The read lock is taken again here, and the transaction id comes through
	 * MoAttributeValidator.getTransactionId rather than directly from the coordinator. The reply
	 * is checked first for null, through checkSignal, and then for a non-OK result.
	 */
	private AetAtmTdMiGetAttrRsp retrieveFroAttributes(Coordinator coordinator)
			throws MoAccessException, FroRequestFailedException,
			FroNotAccessibleException, TransactionRequiredException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		AetAtmTdMiGetAttrRsp rsp;
		rsp = atmTdFroProxy.sendGetAttrReq(MoAttributeValidator
				.getTransactionId(coordinator), atmTdFroId.getValue(coordinator));

		checkSignal(rsp);
		if (rsp.getResult() != AetAtmTdMiProxy.AET_ATMTDMI_RSP_OK) {
			throw new FroRequestFailedException(
					"AtmTrafficDescriptor",
					"AtmTraffDesc", "GetAttrReq: "
							+ atmTdFroProxy.getResultMsg(rsp.getResult()), rsp
							.getResult());
		}

		return rsp;
	}

	/**
	 * Public and static, so callers outside this class can use the same null-reply check.
	 */
	public static void checkSignal(Signal signal)
			throws FroNotAccessibleException {

		if (signal == null) {
			throw new FroNotAccessibleException(
					"AtmTrafficDescriptor",
					"AET_ATMTDMI_SERVICE_NAME");
		}
	}

	/**
	 * Handles only the four rate attributes; any other name throws WrongAttributeTypeException.
	 * PCRs are mandatory only for CBR, and MCRs only for UBR_PLUS. Otherwise a missing rate
	 * returns 0. For example, UBR without ingressAtmPcr returns 0, while CBR without it throws.
	 */
	private static int checkAndGetIntegerAttribute(AttrList list,
			String attribute, int serviceCat)
			throws AttrMissingAtCreateException, ValueOutOfRangeException,
			WrongAttributeTypeException, NotHandledAttributeTypeException,
			MoNotFoundException {
		int value = 0;
		int index = list.indexOf(attribute);
		if (attribute.equals("egressAtmPcr")
				|| attribute.equals("ingressAtmPcr")) {
			if (serviceCat == ServiceCategory.SERVICE_CATEGORY_CBR) {
				if (index == -1) {
					// Throw exception since
					// this attribute does not have a default value
					throw new AttrMissingAtCreateException(attribute,
							"AtmTrafficDescriptor");
				}
			} else {
				if (index == -1) {
					return value;
				}
			}

		} else if (attribute.equals("egressAtmMcr")
				|| attribute.equals("ingressAtmMcr")) {
			if (serviceCat == ServiceCategory.SERVICE_CATEGORY_UBR_PLUS) {
				if (index == -1) {
					// Throw exception since
					// this attribute does not have a default value
					throw new AttrMissingAtCreateException(attribute,
							"AtmTrafficDescriptor");
				}
			} else {
				if (index == -1) {
					return value;
				}
			}
		} else {
			throw new WrongAttributeTypeException(attribute,
					"AtmTrafficDescriptor");
		}

		// At this point index is known to be valid, because each branch where the attribute is
		// missing has already returned or thrown.
		if (!(list.getValue(index) instanceof Integer))
			throw new WrongAttributeTypeException(attribute,
					"AtmTrafficDescriptor");
		value = (Integer) list.getValue(index);
		// Zero is accepted; only negative rates are rejected.
		if (value < 0)
			throw new ValueOutOfRangeException(attribute,
					"AtmTrafficDescriptor");
		list.removeElementAt(index);
		return value;
	}

	/**
	 * Both QoS attributes are mandatory for every category. The int must map to a
	 * QualityOfService, and the category then restricts it: UBR allows only 4, UBR_PLUS allows
	 * only 3, and CBR allows 1 or 2. For example, CBR with 3 throws ValueOutOfRangeException. Any
	 * other category is not restricted further.
	 */
	private static QualityOfService checkAndGetQosAttribute(AttrList list,
			String qos, int atmServCategory)
			throws AttrMissingAtCreateException, ValueOutOfRangeException,
			WrongAttributeTypeException, NotHandledAttributeTypeException,
			MoNotFoundException {

		int index = list.indexOf(qos);
		if (index == -1) {
			// Throw exception since
			// this attribute does not have a default value
			throw new AttrMissingAtCreateException(qos,
					"AtmTrafficDescriptor");
		}

		if (!(list.getValue(index) instanceof Integer))
			throw new WrongAttributeTypeException(qos,
					"AtmTrafficDescriptor");
		QualityOfService val = QualityOfService
				.getQualityOfService((Integer) list.getValue(index));
		if (val == null)
			throw new ValueOutOfRangeException(qos,
					"AtmTrafficDescriptor");

		if (atmServCategory == ServiceCategory.SERVICE_CATEGORY_UBR) {
			if (val.getValue() != 4) {
				throw new ValueOutOfRangeException(qos,
						"AtmTrafficDescriptor");
			}
		} else if (atmServCategory == ServiceCategory.SERVICE_CATEGORY_UBR_PLUS) {
			if (val.getValue() != 3) {
				throw new ValueOutOfRangeException(qos,
						"AtmTrafficDescriptor");
			}
		} else if (atmServCategory == ServiceCategory.SERVICE_CATEGORY_CBR) {
			if (val.getValue() < 1
					|| val.getValue() > 2) {
				throw new ValueOutOfRangeException(qos,
						"AtmTrafficDescriptor");
			}
		}

		// The entry is removed only after every check passes, so an attribute that fails stays in
		// the list.
		list.removeElementAt(index);
		return val;
	}

	/**
	 * Returns whatever the table holds for froId as seen by this coordinator, cast to this class.
	 */
	public static AtmTrafficDescriptorMoImpl lookupInstance(int froId,
			Coordinator coordinator) throws MoAccessException {
		return (AtmTrafficDescriptorMoImpl) froIdTable.get(froId, coordinator);
	}
}
