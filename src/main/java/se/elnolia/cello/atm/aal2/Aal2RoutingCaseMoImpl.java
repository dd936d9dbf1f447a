package se.elnolia.cello.atm.aal2;

import enea.ose.system.Signal;

import java.util.ArrayList;

import se.elnolia.cello.atm.aal2.fropxy.AnsA2RcMiChangeDataRcFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2RoutingCaseCreateFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2RoutingCaseDeleteFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2RoutingCaseGetAttrRsp;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2RoutingCaseProxy;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IllegalArgumentTypeException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * AAL2 Routing Case Managed Object Implementation
 * 
 */
public class Aal2RoutingCaseMoImpl extends CelloMao implements Aal2RoutingCaseMo {

	// Aal2RoutingCase - string attributes
	private StringAttribute userLabel;

	//Aal2RoutingCase - integer attributes
	private IntegerAttribute routingCaseFroId;

	private Aal2ApMo rcAal2Ap;

	private static AnsAal2RoutingCaseProxy aal2RoutingCaseProxy = AnsAal2RoutingCaseProxy
			.instance();

	private MoData data;

	private static final String ROUTING_CASE_FRO_ID = "routingCaseFroId";

	private static final String AAL2_ROUTING_CASE_PARENT_TYPE_NAME = "TransportNetwork";

	private static final int MO_DATA_REVISION_2_6_1 = 0x01;

	private static final int MO_DATA_REVISION_3_2 = 3020;

	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_3_2;

	private static final int ZERO = 0;

	//Maximum No of Aal2Ap's under Routing Case list
	private static final int ROUTE_LIST_MIN_LENGTH = 0;

	private static final int ROUTE_LIST_MAX_LENGTH = 5;

	private static final int MIN_PRIORITY = 1;

	private static final int MAX_PRIORITY = 5; //Not allowed to be greater than the ROUTE_LIST_MAX_LENGTH

	private static final int MAX_NO_OF_AAL2_ROUTINGCASE = 2000;

	/**
	 * static create method
	 * 
	 * @param parent
	 * @param attrList
	 * @param identity
	 * @param reference
	 * @param coordinator
	 * @return
	 * @throws MoAccessException
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList,
			String identity, ManagedObject reference, Coordinator coordinator)
			throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkParent(parent, AAL2_ROUTING_CASE_PARENT_TYPE_NAME);
		MoAttributeValidator.checkIdentity("Aal2RoutingCase", identity);
		MoAttributeValidator.checkCardinality("Aal2RoutingCase", MAX_NO_OF_AAL2_ROUTINGCASE);

		// Check the mandatory numberDirection also removes it from attrList
		final String numberDir = checkAndGetNumberDirection(attrList);

		// Check user label
		final String uLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength(
				"userLabel", attrList, false, "", "Aal2RoutingCase", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		//Check the route list and routePriorityList. also removes from attrList
		final ManagedObject[] route = checkAndGetRouteList(attrList);

		// Route and priority lists are both optional and default to empty; their equal length is
		// checked in the constructor, not here.
		final int[] routePriority = checkAndGetRoutePriorityList(attrList);

		MoAttributeValidator.checkOtherAttributes(attrList, "Aal2RoutingCase");

		return new Aal2RoutingCaseMoImpl(parent, uLabel, numberDir, route, routePriority,
				identity, reference, coordinator);

	}

	/**
	 * create a new Aal2 Routing Case
	 * 
	 * @param parent
	 * @param uLabel
	 * @param numberDir
	 * @param route
	 * @param routePriority
	 * @param identity
	 * @param reference
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private Aal2RoutingCaseMoImpl(ManagedObject parent, String uLabel, String numberDir,
			ManagedObject[] route, int[] routePriority, String identity,
			ManagedObject reference, Coordinator coordinator) throws MoAccessException {
		// Constructor MO
		super(parent, "Aal2RoutingCase", identity, coordinator);

		// Create MoData and register attributes
		data = new MoData(getLocalDistinguishedName(), getType(), true, coordinator);

		// user label
		userLabel = new StringAttribute("userLabel", true, uLabel);
		data.registerPersistentAttr(userLabel);

		// fro id
		routingCaseFroId = new IntegerAttribute(ROUTING_CASE_FRO_ID, false);
		data.registerPersistentAttr(routingCaseFroId);
		//Check if the route list and priority list are of the same length

		if (route.length != routePriority.length) {
			throw new IllegalAttributeValueException(
					"The length of routeList and routePriorityList differs",
					"Aal2RoutingCase");
		}
		//Reserve the Aal2Ap Mao's
		for (int i = 0; i < route.length; i++) {
			// Every Aal2Ap in the route list is reserved by this routing case before its froId is
			// read and the FRO is created, and delete() releases them again.
			Reservable rcRes = (Reservable) route[i];
			rcRes.reserve(this, coordinator);
		}
		// get froID for route and priorities
		int froId[] = new int[route.length];
		for (int i = 0; i < route.length; i++) {
			// Casting to Aal2ApMoImpl throws ClassCastException for any other ManagedObject, since
			// the route list is only type-checked as ManagedObject[].
			Aal2ApMoImpl rcApMo = (Aal2ApMoImpl) route[i];
			froId[i] = rcApMo.getAal2ApFroId(coordinator);
		}

		//ApFroId and priority should be complete list of 5
		int[] aal2ApFroId = new int[AnsAal2RoutingCaseProxy.MAX_RC];
		int[] aal2Prio = new int[AnsAal2RoutingCaseProxy.MAX_RC];

		//Pad the route and priority lists with blank entries up to 5 items

		if (route.length != AnsAal2RoutingCaseProxy.MAX_RC) {
			int index = 0;
			for (int i = 0; i < route.length; i++) {
				aal2ApFroId[i] = froId[i];
				aal2Prio[i] = routePriority[i];
				index++;
			}
			// Unused slots already hold 0 from array creation, so skipping slot index is harmless;
			// e.g. with 2 routes, slots 2..4 stay 0.
			for (int i = index + 1; i < AnsAal2RoutingCaseProxy.MAX_RC; i++) {
				aal2ApFroId[i] = 0;
				aal2Prio[i] = 0;
			}
			froId = aal2ApFroId;
			routePriority = aal2Prio;
		}

		// create RC in RCM
		int rcFroId = createRoutingCaseFro(coordinator, froId, routePriority, numberDir);
		routingCaseFroId.setValue(rcFroId);
		// Versioning
		data.setRevision(MO_DATA_REVISION_LATEST);
		// Prepare and commit for create
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
	}

	/**
	 * recovery constructor
	 * 
	 * @param moData
	 * @throws MoNameAlreadyTakenException
	 */
	public Aal2RoutingCaseMoImpl(MoData moData) throws MoNameAlreadyTakenException {

		super(moData.getLocalDistinguishedName());
		data = moData;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(data, this);
		// Recovery accepts only data stored at the latest revision; older stored data fails this
		// assertion instead of being upgraded.
		helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		helper.assertAttribute("userLabel");
		helper.assertAttribute(ROUTING_CASE_FRO_ID);

		userLabel = (StringAttribute) data.getAttribute("userLabel");
		routingCaseFroId = (IntegerAttribute) data.getAttribute(ROUTING_CASE_FRO_ID);
	}

	/*(non-Javadoc)
	 * @see se.elnolia.cello.moframework.ManagedObject#delete(se.elnolia.cello.transaction.Coordinator)
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {

		// Write access is taken before the routes are released and the FRO is deleted, so readers
		// in other transactions cannot see a half-deleted case.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		//Release Mao's in the routing case, but it could be possible that there is nothing
		ManagedObject[] routeMo = getRouteList(coordinator);

		// An empty route list skips releasing; the FRO is still deleted before the MO and its
		// data.
		if (routeMo.length != ROUTE_LIST_MIN_LENGTH) {
			for (int i = 0; i < routeMo.length; i++) {
				rcAal2Ap = (Aal2ApMo) routeMo[i];
				Reservable aal2ApResMao = (Reservable) rcAal2Ap;
				aal2ApResMao.release(this, coordinator);
			}
		}

		// Delete RC in RCM
		int froId = getRoutingCaseFroId(coordinator);
		deleteRoutingCaseFro(froId, coordinator);
		super.delete(coordinator);
		data.delete(coordinator);
	}

	public String getUserLabel(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return userLabel.getValue(coordinator);
	}

	public void setUserLabel(String label, Coordinator coordinator) throws MoAccessException {
		MoAttributeValidator.checkStringWithLength(label, "userLabel", "Aal2RoutingCase", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		userLabel.setValue(label);
	}

	/* (non-Javadoc)
	 * @see se.elnolia.cello.atm.aal2.Aal2RoutingCaseMo#getNumberDirection
	 */
	public String getNumberDirection(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		// Get numberDirection from AnsRCM
		AnsAal2RoutingCaseGetAttrRsp rspSignal = retrieveFroAttributes(coordinator);
		int[] ansNumberDirection = rspSignal.getNumberDirection();

		// Get a char[] of the numberDirection.
		int i = 0;
		// The FRO returns numberDirection as a zero-terminated array of character codes; the scan
		// stops at the first 0 and has no bound of its own.
		while (ansNumberDirection[i] != 0) {
			i++;
		}
		// The length is clamped to 1..38, the range create() accepts, so an empty reply still
		// yields one character (the code 0).
		if (i < AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MIN_SIZE) {
			i = AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MIN_SIZE; // min length 1
		} else if (i > AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MAX_SIZE) {
			i = AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MAX_SIZE;
		}
		char[] aNumberDirection = new char[i];
		for (i = 0; i < aNumberDirection.length; i++) {
			aNumberDirection[i] = (char) ansNumberDirection[i];
		}

		// return
		return new String(aNumberDirection);
	}

	/* (non-Javadoc)
	 * @see se.elnolia.cello.atm.aal2.Aal2RoutingCaseMo#getRoutingCaseFroId
	 */
	public int getRoutingCaseFroId(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return routingCaseFroId.getValue(coordinator);
	}

	/* (non-Javadoc)
	 * @see se.elnolia.cello.atm.aal2.Aal2RoutingCaseMo#getRouteList
	 */
	public ManagedObject[] getRouteList(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		// Send get attr req

		AnsAal2RoutingCaseGetAttrRsp rspSignal = retrieveFroAttributes(coordinator);

		int[] froId = rspSignal.getListOfApFro();
		ArrayList<Aal2ApMoImpl> aal2ApList = new ArrayList<Aal2ApMoImpl>();
		// A froId of 0 marks an empty slot and is skipped, so the result holds only occupied
		// routes and can be shorter than 5.
		for (int i = 0; i < froId.length; i++) {
			if (froId[i] != 0) { // Add only valid MAOs in the return list.

				Aal2ApMoImpl rcAal2Ap = Aal2ApMoImpl.lookupInstance(froId[i], coordinator);
				if (rcAal2Ap != null) {
					aal2ApList.add(rcAal2Ap);
				} else {
					// A nonzero froId with no matching Aal2Ap means stored routes and MOs
					// disagree; this is reported, not skipped.
					throw new ConfigurationMismatchException("Attribute routeList"
							+ " failed to locate Aal2Ap reference with froId "
							+ froId[i], "Aal2RoutingCase");
				}
			}

		}
		return aal2ApList.toArray(new ManagedObject[0]);
	}

	/* (non-Javadoc)
	 * @see se.elnolia.cello.atm.aal2.Aal2RoutingCaseMo#getRoutePriorityList
	 */
	public int[] getRoutePriorityList(Coordinator coordinator) throws MoAccessException,
			IllegalAttributeValueException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		boolean hasNonZeroPriority = false;

		// Get priorityList from AnsRCM
		AnsAal2RoutingCaseGetAttrRsp rspSignal = retrieveFroAttributes(coordinator);
		int[] priorityList = rspSignal.getPrioToApFro();

		// Zero priorities mark empty slots; if every slot is 0 an empty array is returned,
		// otherwise only the nonzero values in slot order, so indices line up with getRouteList().
		for (int i = 0; i < priorityList.length; i++) {
			if (priorityList[i] != 0) {
				hasNonZeroPriority = true;
			}
		}

		if (hasNonZeroPriority == false) {
			return new int[] {};
		}

		int count = 0;
		for (int i = 0; i < priorityList.length; i++) {
			if (priorityList[i] != 0) {
				count++;
			}
		}

		int[] list = new int[count];
		count = 0;
		//Place the priority of the aal2Ap's in the array of routePriorityList
		for (int i = 0; i < priorityList.length; i++) {
			if (priorityList[i] != 0) {
				list[count] = priorityList[i];
				count++;
			}
		}
		return list;
	}

	public String getType() {
		return "Aal2RoutingCase";
	}

	/**
	 * Check and return on AttrList
	 * 
	 * @param attrList
	 * @return
	 * @throws MoAccessException
	 */
	private static String checkAndGetNumberDirection(AttrList attrList) throws MoAccessException {
		final String validHexDigits = "0123456789abcdefABCDEF";
		String aNumberDirection;
		int indexNumberDirection = 0;

		// Must be in list

		if ((indexNumberDirection = attrList.indexOf("numberDirection")) == -1) {
			throw new AttrMissingAtCreateException("numberDirection", "Aal2RoutingCase");
		}

		// Value must not be null

		if (attrList.getValue(indexNumberDirection) == null) {
			throw new ValueOutOfRangeException("numberDirection", "Aal2RoutingCase");
		}

		// Type must be string

		if (attrList.getValue(indexNumberDirection) instanceof String) {
			aNumberDirection = (String) attrList.getValue(indexNumberDirection);
		} else {
			throw new WrongAttributeTypeException("numberDirection", "Aal2RoutingCase");
		}

		// Length must be above zero and below max
		// 0 has no purpose, just a double check
		int len = aNumberDirection.length();

		if ((len < AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MIN_SIZE) || (len > AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MAX_SIZE)) {
			throw new ValueOutOfRangeException("numberDirection", "Aal2RoutingCase");
		}

		// Leading zeros not allowed
		if (aNumberDirection.charAt(0) == '0') {
			throw new ValueOutOfRangeException(
					"Not allowed to use leading zeros in numberDirection", "Aal2RoutingCase");
		}

		// Only uses hex digits
		for (int i = 0; i < len; i++) {
			// Upper and lower case hex are both accepted and the string is passed on as given.
			if (validHexDigits.indexOf(aNumberDirection.charAt(i)) < 0) {
				throw new ValueOutOfRangeException("Only Hex Digits are allowed", "Aal2RoutingCase");
			}
		}
		attrList.removeElementAt(indexNumberDirection);
		return aNumberDirection;
	}

	/**
	 * Check and return on AttrList
	 * 
	 * @param attrList
	 * @return
	 * @throws MoAccessException
	 */
	private static ManagedObject[] checkAndGetRouteList(AttrList attrList)
			throws MoAccessException {
		int indexRouteList = 0;
		ManagedObject[] aRouteList;

		//Check if the attribute is present in the attrList
		if ((indexRouteList = attrList.indexOf("routeList")) == -1) {
			return new ManagedObject[] {};
		} else {
			if (attrList.getValue(indexRouteList) instanceof ManagedObject[]) {
				aRouteList = (ManagedObject[]) attrList.getValue(indexRouteList);
			} else {
				throw new WrongAttributeTypeException("routeList", "Aal2RoutingCase");
			}
		}

		// Length must be within the min and max length, and no duplicates are allowed
		final int len = aRouteList.length;
		// Duplicates are found by equals() on every pair; at most 5 entries means at most 10
		// comparisons. A null entry throws NullPointerException.
		if ((len >= ROUTE_LIST_MIN_LENGTH) && (len <= ROUTE_LIST_MAX_LENGTH)) {
			for (int i = 0; i < len - 1; i++) {
				for (int j = i + 1; j < len; j++) {
					if (aRouteList[i].equals(aRouteList[j])) {
						throw new ValueOutOfRangeException("Aal2RoutingCase", "routeList");
					}
				}
			}
		} else {
			throw new ValueOutOfRangeException("Aal2RoutingCase", "routeList");
		}
		// Remove it from the list
		attrList.removeElementAt(indexRouteList);
		return aRouteList;
	}

	/**
	 * Check and return on AttrList
	 * 
	 * @param attrList
	 * @return
	 * @throws MoAccessException
	 */
	private static int[] checkAndGetRoutePriorityList(AttrList attrList)
			throws MoAccessException {
		int indexRoutePriorityList = 0;
		int[] aRoutePriorityList;

		// Check if the attribute if present in the AttrList
		if ((indexRoutePriorityList = attrList.indexOf("routePriorityList")) == -1) {
			return new int[] {};
		} else {
			if (attrList.getValue(indexRoutePriorityList) instanceof int[]) {
				aRoutePriorityList = (int[]) attrList.getValue(indexRoutePriorityList);
			} else {
				throw new WrongAttributeTypeException("routePriorityList", "Aal2RoutingCase");
			}
		}

		// Priority must be between 1 and 5
		for (int i = 0; i < aRoutePriorityList.length; i++) {
			// Priorities are checked only for range 1..5; repeated priorities are allowed.
			if ((aRoutePriorityList[i] < MIN_PRIORITY)
					|| (aRoutePriorityList[i] > MAX_PRIORITY)) {
				throw new ValueOutOfRangeException("routePriorityList", "Aal2RoutingCase");
			}
		}

		// Remove it from the list
		attrList.removeElementAt(indexRoutePriorityList);

		return aRoutePriorityList;
	}

	/**
	 * Add an Aal2Ap MO into the preferred routing list.
	 * 
	 * @param priority
	 * @param aal2Ap
	 * @param coordinator
	 * @throws MoAccessException
	 */
	public void actionAddAal2ApToRc(int priority, ManagedObject aal2Ap, Coordinator coordinator)
			throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Check priority in a list
		if ((priority < MIN_PRIORITY) || (priority > MAX_PRIORITY)) {
			throw new InvalidPriorityException("Aal2RoutingCase", priority);
		}

		// Check Aal2Ap MAO
		if (!(aal2Ap instanceof Aal2ApMoImpl)) {
			throw new IllegalArgumentTypeException(this,
					"Trying to add a MAO which is not Aal2Ap.");
		}

		// Get routes and priorities
		AnsAal2RoutingCaseGetAttrRsp rspSignal = retrieveFroAttributes(coordinator);

		int[] aal2ApFroId = rspSignal.getListOfApFro();
		int[] aal2ApPrio = rspSignal.getPrioToApFro();

		// Check if the Aal2Ap is already in the routing table
		int fro = ((Aal2ApMoImpl) aal2Ap).getAal2ApFroId(coordinator);
		for (int i = 0; i < aal2ApFroId.length; i++) {
			if (aal2ApFroId[i] == fro) {
				throw new IllegalAttributeValueException(
						"The Aal2Ap you are trying to add is already in the list.",
						"Aal2RoutingCase");
			}
		}

		//Add the new Aal2Ap to the list of routes and priorities

		boolean isProcessed = false;
		// The reply arrays are assumed to have at least ROUTE_LIST_MAX_LENGTH slots; the first
		// empty (0) slot receives the new Aal2Ap and priority.
		for (int i = 0; i < ROUTE_LIST_MAX_LENGTH; i++) {
			if (aal2ApFroId[i] == 0) {
				isProcessed = true;
				aal2ApFroId[i] = fro;
				aal2ApPrio[i] = priority;
				break;
			}
		}
		if (isProcessed == false) {
			throw new IllegalAttributeValueException(
					"The number of Aal2Ap's in the list is "
							+ ROUTE_LIST_MAX_LENGTH + ". "
							+ "It is not possible to add another one.", "Aal2RoutingCase");
		}

		// DataChange from RC 
		int rcFroId = getRoutingCaseFroId(coordinator);
		// The FRO is updated before the Aal2Ap is reserved, so a failed FRO request leaves no
		// reservation behind.
		sendDataChangeRequest(coordinator.getTransactionID(), rcFroId, aal2ApFroId, aal2ApPrio);

		// Reserve the Aal2Ap
		Reservable aal2ApRes = (Reservable) aal2Ap;
		aal2ApRes.reserve(this, coordinator);

		// Send notifications
		sendNotificationsForRouteList(getRouteList(coordinator), coordinator);
		sendNotificationsForRoutePriorityList(getRoutePriorityList(coordinator), coordinator);
	}

	/**
	 * Remove an Aal2Ap MO from the preferred routing list
	 */

	public void actionRemoveAal2ApFromRc(ManagedObject aal2Ap, Coordinator coordinator)
			throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		// Check Aal2Ap
		if (!(aal2Ap instanceof Aal2ApMoImpl)) {
			throw new IllegalArgumentTypeException(this,
					"Trying to remove a MAO which is not Aal2Ap.");
		}

		// Get routes and priorities
		AnsAal2RoutingCaseGetAttrRsp rspSignal = retrieveFroAttributes(coordinator);
		int[] route = rspSignal.getListOfApFro();
		int[] priority = rspSignal.getPrioToApFro();

		//Remove the Aal2Ap from the list
		boolean isProcessed = false;
		int aal2ApFroId = ((Aal2ApMoImpl) aal2Ap).getAal2ApFroId(coordinator);
		// Only the first matching slot is cleared; later slots keep their positions, leaving a gap
		// instead of being compacted.
		for (int i = 0; i < ROUTE_LIST_MAX_LENGTH; i++) {
			if (route[i] == aal2ApFroId) {
				isProcessed = true;
				route[i] = 0;
				priority[i] = 0;
				break;
			}
		}
		if (isProcessed == false) {
			throw new IllegalAttributeValueException(
					"The Aal2Ap entered is not in the Routing list.", "Aal2RoutingCase");
		}

		// DataChangeFro request to RC
		int froId = getRoutingCaseFroId(coordinator);
		sendDataChangeRequest(coordinator.getTransactionID(), froId, route, priority);

		//Release the Aal2Ap MAO
		Reservable rcAal2Ap = (Reservable) aal2Ap;
		// The Aal2Ap is released only after the FRO accepted the change.
		rcAal2Ap.release(this, coordinator);

		//Send notifications for the AVC change
		sendNotificationsForRouteList(getRouteList(coordinator), coordinator);
		sendNotificationsForRoutePriorityList(getRoutePriorityList(coordinator), coordinator);
	}

	/**
	 * Creates Routing Case FRO
	 * 
	 * @param coordinator
	 * @return Routing Case Froid
	 * @throws MoAccessException
	 */
	private int createRoutingCaseFro(Coordinator coordinator, int[] aal2ApId, int[] priorityList,
			String numberDirection) throws MoAccessException {
		AnsAal2RoutingCaseCreateFroRsp signal = aal2RoutingCaseProxy.sendCreateFroReq(
				coordinator.getTransactionID(), aal2ApId, priorityList, numberDirection);

		if (signal == null) {
			throw new FroNotAccessibleException("Aal2RoutingCase", "ANS_A2RCMI_SERVICE_NAME_2");
		}

		int res = signal.getResult();
		// A result of 1 means success; any other value is turned into a FroRequestFailedException
		// carrying the proxy's message.
		if (res != AnsAal2RoutingCaseProxy.ANS_A2RCMI_OK) {
			String msg = "CreateFroReq: " + aal2RoutingCaseProxy.getResultMsg(res);
			throw new FroRequestFailedException("Aal2RoutingCase", "Aal2RoutingCase", msg, res);
		}
		return signal.getFroId();
	}

	/**
	 * send a changeDataFro request to Ans A2RC
	 * 
	 * @param transactionId
	 * @param froId
	 * @param aal2ApId
	 * @param apPrio
	 * @throws MoAccessException
	 */
	private void sendDataChangeRequest(int transactionId, int froId, int[] aal2ApId, int[] apPrio)
			throws MoAccessException {
		AnsA2RcMiChangeDataRcFroRsp signalAddRouteRsp = aal2RoutingCaseProxy
				.sendChangeDataReq(transactionId, froId, aal2ApId, apPrio);
		if (signalAddRouteRsp == null) {
			throw new FroNotAccessibleException("Aal2RoutingCase", "ANS_A2RCMI_SERVICE_NAME_2");
		}
		if (signalAddRouteRsp.getResult() != AnsAal2RoutingCaseProxy.ANS_A2RCMI_OK) {
			String msg = "AddRouteReq: "
					+ aal2RoutingCaseProxy.getResultMsg(signalAddRouteRsp.getResult());
			throw new FroRequestFailedException("Aal2RoutingCase", "Aal2RoutingCase",
					msg, signalAddRouteRsp.getResult());
		}
	}

	/**
	 * Delete the Fro objects in RC for the Routing case MO
	 * 
	 * @param froId
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private void deleteRoutingCaseFro(int froId, Coordinator coordinator)
			throws MoAccessException {
		AnsAal2RoutingCaseDeleteFroRsp rspSignal = aal2RoutingCaseProxy.sendDeleteFroReq(froId,
				coordinator.getTransactionID());
		if (rspSignal == null) {
			throw new FroNotAccessibleException("Aal2RoutingCase", "ANS_A2RCMI_SERVICE_NAME_2");
		}
		int res = rspSignal.getResult();
		if (res != AnsAal2RoutingCaseProxy.ANS_A2RCMI_OK) {
			String msg = "DeleteFroReq: " + aal2RoutingCaseProxy.getResultMsg(res);
			throw new FroRequestFailedException("Aal2RoutingCase", "Aal2RoutingCase", msg, res);
		}
	}

	/**
	 * Get AnsAal2RoutingCaseGetAttrRsp
	 * 
	 * @param coordinator
	 * @return
	 * @throws MoAccessException
	 */
	private AnsAal2RoutingCaseGetAttrRsp retrieveFroAttributes(Coordinator coordinator)
			throws MoAccessException {
		// Every FRO attribute read first joins the transaction with read access, so the stored
		// froId it uses is the one visible to this transaction.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		AnsAal2RoutingCaseGetAttrRsp rspSignal = aal2RoutingCaseProxy.sendGetAttrReq(
				MoAttributeValidator.getTransactionId(coordinator),
				routingCaseFroId.getValue(coordinator));

		checkSignal(rspSignal);
		int ansRes = rspSignal.getResult();
		if (ansRes != AnsAal2RoutingCaseProxy.ANS_A2RCMI_OK) {
			String msg = "GetAttrReq: " + aal2RoutingCaseProxy.getResultMsg(ansRes);
			throw new FroRequestFailedException("Aal2RoutingCase", "Aal2RoutingCase", msg, ansRes);
		}
		return rspSignal;
	}

	/**
	 * @param sig
	 * @throws FroNotAccessibleException
	 */
	static void checkSignal(Signal sig) throws FroNotAccessibleException {
		if (sig == null) {
			throw new FroNotAccessibleException("Aal2RoutingCase", "ANS_A2RCMI_SERVICE_NAME_2");
		}
	}

	private void sendNotificationsForRouteList(ManagedObject[] rcAal2Apid, Coordinator coordinator) {
		String[] routeListNames = { "routeList" };
		Object[] routeListValues = { rcAal2Apid };
		NotificationSender.instance().pushAVC(this, routeListNames, routeListValues, coordinator);
	}

	private void sendNotificationsForRoutePriorityList(int[] list, Coordinator coordinator) {
		String[] routePriorityList = { "routePriorityList" };
		Object[] notifyValueLists = { list };
		NotificationSender.instance().pushAVC(this, routePriorityList, notifyValueLists,
				coordinator);
	}
}
