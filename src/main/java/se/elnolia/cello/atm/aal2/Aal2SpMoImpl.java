package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.aal2.fropxy.Aal2SpProxy;
import se.elnolia.cello.atm.aal2.fropxy.CreateAal2SpFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.DeleteAal2SpFroRsp;
import se.elnolia.cello.atm.aal2.fropxy.GetAal2SpFroAttrRsp;
import se.elnolia.cello.atm.aal2.fropxy.GetAal2SpFroCountersRsp;
import se.elnolia.cello.atm.aal2.fropxy.SetAal2SpFroAttrRsp;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MaxNumberExceededException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Managed object for Aal2Sp. userLabel and aal2SpFroId are persisted in MoData, while a2ea and afi
 * live only in the FRO and are read back from it on every get.
 */
public class Aal2SpMoImpl extends CelloMao implements Aal2SpMo {

	private StringAttribute userLabel;

	private IntegerAttribute aal2SpFroId;

	private MoData data;

	private static Aal2SpProxy aal2SpProxy = Aal2SpProxy.instance();

	private static NotificationSender notificationSender = NotificationSender.instance();

	/**
	 * Revision stamped on new MoData and required again when an instance is recovered from stored
	 * data.
	 */
	private static final int MO_DATA_REVISION_31 = 3000;

	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_31;

	private static final String AAL2_SP_FRO_ID = "aal2SpFroId";

	/**
	 * When afi equals this value, a2ea may hold only decimal digits and at most 15 characters.
	 */
	private static final String AFI_DEFAULT = "45";

	/**
	 * Validates the transaction, identity, parent and attributes before building the instance, and
	 * throws rather than returning null on any failure.
	 */
	public static synchronized ManagedObject create(ManagedObject parent, AttrList attrList, String distinguishedName, ManagedObject owner,
					Coordinator coordinator) throws MoAccessException {

		MoAttributeValidator.checkTransaction(coordinator);
		MoAttributeValidator.checkIdentity("Aal2Sp", distinguishedName);
		MoAttributeValidator.checkParent(parent, "TransportNetwork");

		MoIterator i = MoRepository.instance().lookupType("Aal2Sp");

		// At most one Aal2Sp may exist, so the presence of any existing instance rejects the
		// create.
		if (i != null && i.size() >= 1) {
			throw new MaxNumberExceededException("Max number of Aal2Sp's is exceeded", "Aal2Sp");
		}

		String userLabelV = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "", "Aal2Sp",
						USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		String afiV = MoAttributeValidator.checkAndGetStringAttribute("afi", attrList, false, AFI_DEFAULT, "Aal2Sp");

		String a2eaV = MoAttributeValidator.checkAndGetStringAttribute("a2ea", attrList, true, "", "Aal2Sp");

		// Digit-only and length rules for the default afi are checked before checkAndConvert,
		// which also accepts hex letters and up to 38 characters.
		if (afiV.equals(AFI_DEFAULT)
				&& (a2eaV.length() > 15 || containsChars(a2eaV))) {
			throw new ValueOutOfRangeException("Only digits are allowed in a2ea", "Aal2Sp");
		}

		int[] a2eaN = checkAndConvert(a2eaV, "a2ea", 38);

		int[] afiN = checkAndConvert(afiV, "afi", 2);

		// Runs after the known attributes are read, so it only sees the attributes that remain.
		MoAttributeValidator.checkOtherAttributes(attrList, "Aal2Sp");

		return new Aal2SpMoImpl(parent, userLabelV, a2eaN, afiN, distinguishedName, coordinator);
	}

	/**
	 * The constructor 
	 * 
	 * @param parent
	 * @param userLabelV
	 * @param a2eaN
	 * @param afiN
	 * @param distinguishedName
	 * @param coordinator
	 * @throws MoAccessException
	 */
	private Aal2SpMoImpl(ManagedObject parent, String userLabelV, int[] a2eaN, int[] afiN, String distinguishedName, Coordinator coordinator)
					throws MoAccessException {
		super(parent, "Aal2Sp", distinguishedName, coordinator);
		// Data must exist before the FRO is created, because createAal2SpFro joins the transaction
		// through it.
		this.data = new MoData(getLocalDistinguishedName(), "Aal2Sp", true, coordinator);

		data.setRevision(MO_DATA_REVISION_LATEST);

		this.userLabel = new StringAttribute("userLabel", true, userLabelV);
		data.registerPersistentAttr(userLabel);

		// a2ea and afi are only used when creating the FRO.

		int froId = createAal2SpFro(coordinator, a2eaN, afiN);

		aal2SpFroId = new IntegerAttribute(AAL2_SP_FRO_ID, false, froId);
		data.registerPersistentAttr(aal2SpFroId);

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

	}

	/**
	 * Recovery constructor. It rebuilds the MO from stored data, fails if the revision or either
	 * persistent attribute is missing, and does not contact the FRO.
	 */
	public Aal2SpMoImpl(MoData data) throws MoNameAlreadyTakenException {

		super(data.getLocalDistinguishedName());
		this.data = data;

		MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);

		helper.assertMoDataRevision(MO_DATA_REVISION_31);

		helper.assertAttribute("userLabel");
		helper.assertAttribute("aal2SpFroId");

		this.userLabel = (StringAttribute) data.getAttribute("userLabel");

		this.aal2SpFroId = (IntegerAttribute) data.getAttribute("aal2SpFroId");
	}

	private int createAal2SpFro(Coordinator coordinator, int[] a2ea, int[] afi) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		CreateAal2SpFroRsp rsp = aal2SpProxy.sendCreateFroReq(coordinator.getTransactionID(), a2ea, afi);

		if (rsp == null) {
			throw new FroNotAccessibleException("Aal2Sp", "Aal2Sp");
		}

		// A result of 1 is success, and any other value is reported as a request failure carrying
		// that code.
		if (rsp.getResult() != Aal2SpProxy.ANS_A2SPMI_OK) {
			throw new FroRequestFailedException("Aal2Sp", "Aal2Sp", "CreateFroReq: " + aal2SpProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}

		return rsp.getFroId();
	}

	/**
	 * This method deletes this MO.
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @exception MoAccessException
	 *                If the attribute access fails
	 */
	public void delete(Coordinator coordinator) throws MoAccessException {
		// The FRO is deleted first, and the MO and its data are removed only when that request
		// succeeds.
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		DeleteAal2SpFroRsp rsp = aal2SpProxy.sendDeleteFroReq(coordinator.getTransactionID(), aal2SpFroId.getValue(coordinator));

		if (rsp == null) {
			throw new FroNotAccessibleException("Aal2Sp", "Aal2Sp");
		}

		if (rsp.getResult() != Aal2SpProxy.ANS_A2SPMI_OK) {
			throw new FroRequestFailedException("Aal2Sp", "Aal2Sp", "DeleteFroReq: " + aal2SpProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}

		super.delete(coordinator);
		data.delete(coordinator);
	}

	/**
	 * @see se.elnolia.cello.moframework.ManagedObject#getType()
	 */
	public String getType() {
		return "Aal2Sp";
	}

	/**
	 * Set the attribute userLabel
	 * 
	 * @param newValue
	 *            The new value for userLabel
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public void setUserLabel(String newValue, Coordinator coordinator) throws MoAccessException {

		MoAttributeValidator.checkStringWithLength(newValue, "userLabel", "Aal2Sp", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);

		userLabel.setValue(newValue);
	}

	/**
	 * Get the attribute userLabel
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of userLabel
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public String getUserLabel(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return userLabel.getValue(coordinator);
	}

	/**
	 * Set the attribute a2ea
	 * 
	 * @param newValue
	 *            The new value for a2ea
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public void setA2ea(String newValue, Coordinator coordinator) throws MoAccessException {
		MoAttributeValidator.checkTransaction(coordinator);

		// Only read access is taken, because a2ea is stored in the FRO and not in this MO's data.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		// The current afi is fetched from the FRO so the digit rule can be applied to the new
		// a2ea.
		String afi = getAfi(coordinator);

		if (afi.equals(AFI_DEFAULT) && (newValue.length() > 15 || containsChars(newValue))) {
			throw new ValueOutOfRangeException("Only digits are allowed in a2ea", "Aal2Sp");
		}

		int[] a2ea = checkAndConvert(newValue, "a2ea", 38);

		int[] afiN = checkAndConvert(afi, "afi", 2);

		// Both values are sent because the FRO set request always carries a2ea and afi together.
		setFroAttributes(coordinator, a2ea, afiN);

		String[] names = { "a2ea" };
		Object[] values = { newValue };

		notificationSender.pushAVC(this, names, values, coordinator);

	}

	/**
	 * Set the attribute afi
	 * 
	 * @param newValue
	 *            The new value for afi
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public void setAfi(String newValue, Coordinator coordinator) throws MoAccessException {

		MoAttributeValidator.checkTransaction(coordinator);
		// Only read access is taken, because afi is stored in the FRO and not in this MO's data.
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		String a2eaV = getA2ea(coordinator);

		// Rejects switching to the default afi while the stored a2ea contains hex letters or is
		// longer than 15 characters.
		if (newValue.equals(AFI_DEFAULT) && (a2eaV.length() > 15 || containsChars(a2eaV))) {
			throw new ValueOutOfRangeException("A2EA is currently a HEX value.Set it to a decimal value before setting AFI to default ", "Aal2Sp");
		}

		int[] afi = checkAndConvert(newValue, "afi", 2);

		int[] a2ea = checkAndConvert(a2eaV, "a2ea", 38);

		setFroAttributes(coordinator, a2ea, afi);

		String[] names = { "afi" };
		Object[] values = { newValue };

		notificationSender.pushAVC(this, names, values, coordinator);
	}

	/**
	 * Get the attribute a2ea
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of a2ea
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */

	public String getA2ea(Coordinator coordinator) throws MoAccessException {

		int[] a2ea = getAllFroAttributes(coordinator).getA2ea();

		// To extract string from array of one step with padding zeros
		int a2eaCounter = 0;

		// Scans up to the first zero terminator. checkAndConvert leaves a zero slot after the
		// maximum of 38 characters, so an array in that layout always stops within bounds.
		for (; a2ea[a2eaCounter] != 0; a2eaCounter++) {
		}

		// clamp the length to the allowed attribute size
		if (a2eaCounter < 1) {
			// If the FRO returns no characters, the result becomes one character holding code 0,
			// not an empty string.
			a2eaCounter = 1;
		} else if (a2eaCounter > 38) {
			a2eaCounter = 38;
		}

		char[] a2eaArr = new char[a2eaCounter];
		for (int i = 0; i < a2eaCounter; i++) {
			a2eaArr[i] = (char) a2ea[i];
		}

		return new String(a2eaArr);

	}

	/**
	 * Get the attribute afi
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of afi
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */

	public String getAfi(Coordinator coordinator) throws MoAccessException {

		// Same terminator scan and clamping as getA2ea, with a maximum of 2 characters.
		int[] afi = getAllFroAttributes(coordinator).getAfi();

		// To extract string from array of one step with padding zeros

		int afiCounter = 0;

		for (; afi[afiCounter] != 0; afiCounter++) {
		}

		// clamp the length to the allowed attribute size
		if (afiCounter < 1) {
			afiCounter = 1;
		} else if (afiCounter > 2) {
			afiCounter = 2;
		}

		char[] afiArr = new char[afiCounter];
		for (int i = 0; i < afiCounter; i++) {
			afiArr[i] = (char) afi[i];
		}

		return new String(afiArr);
	}

	/**
	 * Get the attribute aal2SpFroId
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of aal2SpFroId
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public int getAal2SpFroId(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		return aal2SpFroId.getValue(coordinator);
	}

	/**
	 * Get the attribute pmUnsuccessfulConnsInternal
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of pmUnsuccessfulConnsInternal
	 * @exception MoAccessException
	 *                If there is a problem with the access of the attribute
	 */
	public int getPmUnsuccessfulConnsInternal(Coordinator coordinator) throws MoAccessException {
		return getPmCounters(coordinator).getUnSuccConnsInternal();
	}

	/**
	 * Helper method for getting PMcounter values
	 * 
	 * @param coordinator
	 *            The transaction coordinator associated to this operation
	 * @return The value of the FRO pm counters. All this counters in handeled as a bunch.
	 * @throws MoAccessException
	 */
	private GetAal2SpFroCountersRsp getPmCounters(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		GetAal2SpFroCountersRsp rsp = aal2SpProxy.sendGetCountersReq(MoAttributeValidator.getTransactionId(coordinator),
						aal2SpFroId.getValue(coordinator));

		if (rsp == null) {
			throw new FroNotAccessibleException("Aal2Sp", "Aal2Sp");
		}

		// Result 100 means the counters are unavailable. It is marked on the response and not
		// thrown.
		if (rsp.getResult() == 100) {
			rsp.setPmCountersUnavailable();
		} else if (rsp.getResult() != Aal2SpProxy.ANS_A2SPMI_OK) {
			throw new FroRequestFailedException("Aal2Sp", "Aal2Sp", "GetPmCountersReq: " + aal2SpProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}
		return rsp;
	}

	/**
	 * Sends the a2ea and afi values to the FRO.
	 */

	private void setFroAttributes(Coordinator coordinator, int[] a2ea, int[] afi) throws MoAccessException {

		MoAttributeValidator.checkTransaction(coordinator);

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		SetAal2SpFroAttrRsp rsp = aal2SpProxy.sendSetAttrReq(coordinator.getTransactionID(), aal2SpFroId.getValue(coordinator),
						a2ea, afi);

		if (rsp == null) {
			throw new FroNotAccessibleException("Aal2Sp", "setFroAttributes");
		}

		if (rsp.getResult() != Aal2SpProxy.ANS_A2SPMI_OK) {
			throw new FroRequestFailedException("Aal2Sp", "Aal2Sp", "SetFroAttr: " + aal2SpProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}
	}

	private GetAal2SpFroAttrRsp getAllFroAttributes(Coordinator coordinator) throws MoAccessException {

		data.handleTransaction(coordinator, MoData.READ_ACCESS);

		GetAal2SpFroAttrRsp rsp = aal2SpProxy.sendGetAttrReq(MoAttributeValidator.getTransactionId(coordinator),
						aal2SpFroId.getValue(coordinator));

		if (rsp == null) {
			throw new FroNotAccessibleException("Aal2Sp", "Aal2Sp");
		}

		if (rsp.getResult() != Aal2SpProxy.ANS_A2SPMI_OK) {
			throw new FroRequestFailedException("Aal2Sp", "Aal2Sp", "GetAttrReq: " + aal2SpProxy.getResultMsg(rsp.getResult()), rsp.getResult());
		}

		return rsp;
	}

	/**
	 * Encodes a 1..maxLen hex-digit string as character codes followed by zeros, in an array of
	 * maxLen + 1 entries. For example, "45" with maxLen 2 becomes {52, 53, 0}.
	 */
	private static int[] checkAndConvert(String attr, String attrName, int maxLen) throws MoAccessException {

		// if a2ea and afi is declared as a String with given size the checks below(except
		// contains chars) wil be redundant

		int minLen = 1;

		if (attr.length() < minLen || attr.length() > maxLen) {
			throw new ValueOutOfRangeException(attrName + " is not in the size limits ", "Aal2Sp");
		}

		// The extra slot stays zero and acts as the terminator the getters scan for.
		int[] result = new int[maxLen + 1];

		String legalCharacters = "0123456789abcdefABCDEF";

		// clear value
		for (int j = 0; j < maxLen; j++) {
			result[j] = 0;
		}

		for (int i = 0; i < attr.length(); i++) {

			char c = attr.charAt(i);

			if (legalCharacters.indexOf(c) >= 0) {
				result[i] = (int) c;
			} else {
				throw new ValueOutOfRangeException("Not allowed character " + c + " in " + attrName, "Aal2Sp");
			}
		}
		// catch use cases like 04
		if (result[0] == 48) {
			throw new ValueOutOfRangeException("Not allowed to use leading zeros in " + attrName, "Aal2Sp");
		}
		return result;
	}

	/**
	 * Returns true if the string contains any character that is not a digit.
	 */
	private static boolean containsChars(String value) {
		// Returns false for an empty string.
		boolean found = false;
		for (int i = 0; i < value.length(); i++) {
			if (!Character.isDigit(value.charAt(i))) {
				found = true;
				break;
			}
			found = false;
		}
		return found;
	}

}
