/*
 * Implements the ATM configuration service managed object, which sits once under TransportNetwork
 * and builds and removes ATM termination stacks inside a coordinator transaction. Each add action
 * resolves the given transmission termination point, swapping in an IMA group when the point is
 * used by one of its IMA links. It then reuses or creates an AtmPort, a VplTp for the VPI, a VpcTp
 * and a VclTp for the VCI. Finally it creates an AAL2 path, AAL5 termination or cross connection
 * under TransportNetwork that refers to the VclTp. Delete actions remove that object first and
 * then prune the stack upward from the VclTp, and MgwDefault names are replaced by ones built from
 * subrack, slot and line numbering.
 */
package se.elnolia.cello.atm.atm;

import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Map;

import se.elnolia.cello.atm.aal2.Aal2ApMoImpl;
import se.elnolia.cello.atm.aal2.Aal2PathVccTpMo;
import se.elnolia.cello.atm.aal2.Aal2PathVccTpMoImpl;
import se.elnolia.cello.atm.terminations.Aal5TpVccTpMo;
import se.elnolia.cello.atm.terminations.Aal5TpVccTpMoImpl;
import se.elnolia.cello.atm.terminations.Ds0BundleMo;
import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.equipment.SubrackMo;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.ActionNotAllowedException;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.pdhsdhtrans.E1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.E1TtpMo;
import se.elnolia.cello.pdhsdhtrans.E3PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.J1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.Os155SpiTtpMo;
import se.elnolia.cello.pdhsdhtrans.Sts3CspeTtpMo;
import se.elnolia.cello.pdhsdhtrans.T1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1TtpMo;
import se.elnolia.cello.pdhsdhtrans.T3PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.TrafficReservable;
import se.elnolia.cello.pdhsdhtrans.Vc4TtpMo;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The persistent state is the userLabel in MoData. The actions create and delete other MOs through
 * their factories and pass the caller's coordinator along, so every change joins one transaction.
 */
public class AtmConfServiceMoImpl extends CelloMao implements AtmConfServiceMo {

	private static AtmConfServiceMoImpl instance = null;

	/**
	 * Parent under which the AtmPort and the top-level AAL2, AAL5 and cross-connection MOs are
	 * created. Both constructors fill it from the TransportNetwork singleton factory.
	 */
	private ManagedObject transportNetworkMoParent = null;

 	/**
 	 * Holds the persistent userLabel. Accessors take read or write access on it through the
 	 * coordinator before they touch the attribute.
 	 */
 	private MoData data;

    /**
     * Compared case-insensitively, so "mgwdefault" also asks for a generated name.
     */
    private static final String MGW_DEFAULT_ID = "MgwDefault";

	private static final int MO_DATA_REVISION_60 = 6000;
	/**
	 * Both constructors use this revision: creation stamps it on new data, and recovery asserts it
	 * on stored data.
	 */
	private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_60;

	/**
	 * Only entry point for a fresh instance, because that constructor is private. The checks run
	 * before anything is built, so a failed check leaves no MO behind.
	 */
	public static synchronized ManagedObject create (
			ManagedObject eParent,
			AttrList eMoAttrList,
			String eLocalDistinguishedName,
			ManagedObject extraObject,
			Coordinator eCoordinator,
			InitialMaoContext maoContext
	)
			throws MoAccessException {

		MoAttributeValidator.checkTransaction(eCoordinator);

		MoAttributeValidator.checkIdentity("AtmConfService", eLocalDistinguishedName);

		MoAttributeValidator.checkParent(eParent, "TransportNetwork");

		// Allows at most one AtmConfService.
		MoAttributeValidator.checkCardinality("AtmConfService", 1);

		// userLabel is optional and defaults to the empty string. Any value given must respect the
		// min and max lengths.
		String eUserLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", eMoAttrList, false, "", "AtmConfService", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

		// Rejects any attribute besides userLabel.
		MoAttributeValidator.checkOtherAttributes(eMoAttrList, "AtmConfService");

		return new AtmConfServiceMoImpl(
				eParent,
				eLocalDistinguishedName,
				eUserLabel,
				eCoordinator,
				maoContext
		);
	}

	/**
	 * Builds new persistent data and registers userLabel as its only attribute. It takes write
	 * access for the creating transaction, so the creation becomes part of that transaction.
	 */
	private AtmConfServiceMoImpl(ManagedObject eParent, String eLocalDistinguishedName, String eUserLabel, Coordinator eCoordinator, InitialMaoContext maoContext) throws MoAccessException {
		super(eParent, "AtmConfService", eLocalDistinguishedName, eCoordinator, maoContext);
		data = new MoData(getLocalDistinguishedName(), getType(), true, eCoordinator);
		data.setRevision(MO_DATA_REVISION_LATEST);
		data.registerPersistentAttr(new StringAttribute("userLabel", true, eUserLabel));
		data.setRevision(MO_DATA_REVISION_LATEST);
		data.handleTransaction(eCoordinator, MoData.WRITE_ACCESS);
		transportNetworkMoParent = ((SingletonMoFactory) getMaoContext().getMoAccessor().lookupFactory("TransportNetwork")).getMo();
	}

	/**
	 * Rebuilds the MO from stored MoData. It fails through the recovery helper when the revision
	 * is not the latest or when userLabel is missing.
	 */
	public AtmConfServiceMoImpl(MoData mod, InitialMaoContext maoContext) throws MoNameAlreadyTakenException {
		super(mod.getLocalDistinguishedName(), maoContext);
		data = mod;
		MoDataRecoveryHelper mor = new MoDataRecoveryHelper(data, this);
		mor.assertMoDataRevision(MO_DATA_REVISION_LATEST);
		mor.assertAttribute("userLabel");
		transportNetworkMoParent = ((SingletonMoFactory) getMaoContext().getMoAccessor().lookupFactory("TransportNetwork")).getMo();
	}

	/**
	 * Write access is taken before the framework delete. The persistent data is deleted last, in
	 * the same transaction.
	 */
	public void delete(Coordinator eCoordinator) throws MoAccessException {
		data.handleTransaction(eCoordinator, MoData.WRITE_ACCESS);
		super.delete(eCoordinator);
		data.delete(eCoordinator);
    }

	public String getType() {
		return "AtmConfService";
	}

	public String getUserLabel(Coordinator eCoordinator) throws MoAccessException {
    	data.handleTransaction(eCoordinator, MoData.READ_ACCESS);
		return ((StringAttribute)data.getAttribute("userLabel")).getValue(eCoordinator);
	}

	/**
	 * Write access is taken before validation. A label that fails the length check is therefore
	 * rejected while the lock is already held, and the stored value stays unchanged.
	 */
	public void setUserLabel(String userLabel, Coordinator eCoordinator) throws MoAccessException {
    	data.handleTransaction(eCoordinator, MoData.WRITE_ACCESS);
		MoAttributeValidator.checkStringWithLength(userLabel, "userLabel", "AtmConfService", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
		((StringAttribute)data.getAttribute("userLabel")).setValue(userLabel);
	}

	/**
	 * Creates or reuses the ATM stack on fromTpUsesTp for the given vpi and vci, then creates one
	 * Aal2PathVccTp under TransportNetwork bound to the stack's VclTp. It returns the new MO
	 * followed by AtmPort, VplTp, VpcTp and VclTp; any of these four may be objects that already
	 * existed.
	 */
	public ManagedObject[] actionAddAal2PathVccTp(
			String localDistinguishedName,
			String userLabel,
			ManagedObject fromTpUsesTp,
			int vpi,
			int vci,
			ManagedObject aal2QoSProfileId,
			boolean continuityCheck,
			int aal2PathId,
			ManagedObject fromAtmTrafficDescriptor,
			ManagedObject toAtmTrafficDescriptor,
			boolean aal2PathOwner,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		MessageLog.trace(4, getClass(), "actionAddAal2PathVccTp(" + listToString(new Object[] {
				localDistinguishedName, userLabel, fromTpUsesTp, new Integer(vpi), new Integer(vci), aal2QoSProfileId, Boolean.valueOf(continuityCheck), new Integer(aal2PathId), fromAtmTrafficDescriptor, toAtmTrafficDescriptor, Boolean.valueOf(aal2PathOwner), eCoordinator
		}) + ")");

		// The from descriptor goes to the VplTp and the to descriptor to the VclTp. A null
		// descriptor accepts whatever an existing VplTp or VclTp already has.
		Map atmStack = createAtmStack(
				fromTpUsesTp,
				vpi,
				(AtmTrafficDescriptorMo) fromAtmTrafficDescriptor,
				vci,
				(AtmTrafficDescriptorMo) toAtmTrafficDescriptor,
				eCoordinator
		);

		AtmPortMoImpl atmPort = (AtmPortMoImpl) atmStack.get("AtmPort");

		String eLocalDistinguishedName = localDistinguishedName;
		// For example, subrack "1", slot "4" and line "2" with vpi 0 and vci 35 yield
		// "1-4-2-vp0-vc35". The port id is taken from the AtmPort's uses attribute, so an IMA
		// group gives an "ima" line part.
		if (eLocalDistinguishedName.equalsIgnoreCase(MGW_DEFAULT_ID)) {
			eLocalDistinguishedName = generateAtmPortId((ManagedObject) atmPort.getAttribute("uses", eCoordinator), eCoordinator) + "-vp" + vpi + "-vc" + vci;
		}

		// The capacity matches the six attributes added below.
		AttrListImpl eMoAttrList = new AttrListImpl(6);
		eMoAttrList.addElement("aal2PathId", new Integer(aal2PathId));
		eMoAttrList.addElement("aal2PathOwner", aal2PathOwner);
		eMoAttrList.addElement("aal2QoSProfileId", aal2QoSProfileId);
		eMoAttrList.addElement("continuityCheck", continuityCheck);
		eMoAttrList.addElement("vclTpId", atmStack.get("VclTp"));
		eMoAttrList.addElement("userLabel", userLabel);
		// If this creation throws, the stack MOs created above were made in the same coordinator
		// transaction.
		Aal2PathVccTpMoImpl aal2PathVccTp = (Aal2PathVccTpMoImpl) createMo("Aal2PathVccTp", eLocalDistinguishedName, transportNetworkMoParent, eMoAttrList, eCoordinator);

		// Callers depend on this order: created MO first, then the stack from port down to
		// channel.
		ManagedObject[] atmObjects = new ManagedObject[] {
				aal2PathVccTp,
				(ManagedObject) atmStack.get("AtmPort"),
				(ManagedObject) atmStack.get("VplTp"),
				(ManagedObject) atmStack.get("VpcTp"),
				(ManagedObject) atmStack.get("VclTp")
		};

		MessageLog.trace(4, getClass(), "actionAddAal2PathVccTp returns with " + toString(atmObjects));
		return atmObjects;
	}

	/**
	 * Same flow as the AAL2 action, except the top MO is an Aal5TpVccTp. It may carry a processor
	 * reference.
	 */
	public ManagedObject[] actionAddAal5TpVccTp(
			String localDistinguishedName,
			String userLabel,
			ManagedObject fromTpUsesTp,
			int vpi,
			int vci,
			int fromUserMaxSduSize,
			int toUserMaxSduSize,
			boolean continuityCheck,
			ManagedObject processorId,
			ManagedObject fromAtmTrafficDescriptor,
			ManagedObject toAtmTrafficDescriptor,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		MessageLog.trace(4, getClass(), "actionAddAal5TpVccTp(" + listToString(new Object[] {
				localDistinguishedName, userLabel, fromTpUsesTp, new Integer(vpi), new Integer(vci), new Integer(fromUserMaxSduSize), new Integer(toUserMaxSduSize), Boolean.valueOf(continuityCheck), processorId, fromAtmTrafficDescriptor, toAtmTrafficDescriptor, eCoordinator
		}) + ")");

		Map atmStack = createAtmStack(
				fromTpUsesTp,
				vpi,
				(AtmTrafficDescriptorMo) fromAtmTrafficDescriptor,
				vci,
				(AtmTrafficDescriptorMo) toAtmTrafficDescriptor,
				eCoordinator
		);

		AtmPortMoImpl atmPort = (AtmPortMoImpl) atmStack.get("AtmPort");
		String eLocalDistinguishedName = localDistinguishedName;
		if (eLocalDistinguishedName.equalsIgnoreCase(MGW_DEFAULT_ID)) {
			eLocalDistinguishedName = generateAtmPortId((ManagedObject) atmPort.getAttribute("uses", eCoordinator), eCoordinator) + "-vp" + vpi + "-vc" + vci;
		}

		AttrListImpl eMoAttrList;
		Object obj = null;
		// processorId is optional. When it is null the attribute is left out entirely rather than
		// added as null, and the list is sized for five entries.
		if (null == processorId) {
			eMoAttrList = new AttrListImpl(5);
		} else {
			eMoAttrList = new AttrListImpl(6);
			eMoAttrList.addElement("processorId", processorId);
		}
		eMoAttrList.addElement("fromUserMaxSduSize", new Integer(fromUserMaxSduSize));
		eMoAttrList.addElement("toUserMaxSduSize", new Integer(toUserMaxSduSize));
		eMoAttrList.addElement("continuityCheck", continuityCheck);
		eMoAttrList.addElement("vclTpId", atmStack.get("VclTp"));
		eMoAttrList.addElement("userLabel", userLabel);
		Aal5TpVccTpMoImpl aal5TpVccTp = (Aal5TpVccTpMoImpl) createMo("Aal5TpVccTp", eLocalDistinguishedName, transportNetworkMoParent, eMoAttrList, eCoordinator);

		ManagedObject[] atmObjects = new ManagedObject[] {
				aal5TpVccTp,
				(ManagedObject) atmStack.get("AtmPort"),
				(ManagedObject) atmStack.get("VplTp"),
				(ManagedObject) atmStack.get("VpcTp"),
				(ManagedObject) atmStack.get("VclTp")
		};

		MessageLog.trace(4, getClass(), "actionAddAal5TpVccTp returns with " + toString(atmObjects));
		return atmObjects;
	}

    /**
     * Builds one ATM stack per side and joins the two VclTps with an AtmCrossConnection. It
     * returns nine objects: the connection, then side A's port, VplTp, VpcTp and VclTp, then the
     * same four for side B.
     */
    public ManagedObject[] actionAddAtmCrossConnection(
            String localDistinguishedName,
    		String userLabel,
            ManagedObject fromTpAUsesTp,
            ManagedObject fromTpBUsesTp,
            int vpiSideA,
            int vpiSideB,
            int vciSideA,
            int vciSideB,
            ManagedObject vpTrafficDescriptorSideA,
            ManagedObject vpTrafficDescriptorSideB,
            ManagedObject vcTrafficDescriptorSideA,
            ManagedObject vcTrafficDescriptorSideB,
            Coordinator eCoordinator
            )
            		throws MoAccessException {

		MessageLog.trace(4, getClass(), "actionAddAtmCrossConnection(" + listToString(new Object[] {
				localDistinguishedName, userLabel, fromTpAUsesTp, fromTpBUsesTp, new Integer(vpiSideA), new Integer(vpiSideB), new Integer(vciSideA), new Integer(vciSideB), vpTrafficDescriptorSideA, vpTrafficDescriptorSideB, vcTrafficDescriptorSideA, vcTrafficDescriptorSideB, eCoordinator
		}) + ")");

		// References and numbers are compared directly. Only a fully identical pair is refused:
		// the same point with vpi 1/1 and vci 40/41 passes, while vci 40/40 with the same
		// descriptors is rejected.
		if (fromTpAUsesTp == fromTpBUsesTp && vpiSideA == vpiSideB && vpTrafficDescriptorSideA == vpTrafficDescriptorSideB && vciSideA == vciSideB && vcTrafficDescriptorSideA == vcTrafficDescriptorSideB) {
			MessageLog.trace(2, getClass(), "actionAddAtmCrossConnection(): Warning: Side A and B are identical");
			throw new ActionNotAllowedException(getType(), "Side A and B are identical");
		}

		Map atmStackSideA = createAtmStack(
				fromTpAUsesTp,
				vpiSideA,
				(AtmTrafficDescriptorMo) vpTrafficDescriptorSideA,
				vciSideA,
				(AtmTrafficDescriptorMo) vcTrafficDescriptorSideA,
				eCoordinator
		);

		// Both sides can land on the same AtmPort or VplTp, because each create step reuses
		// existing children.
		Map atmStackSideB = createAtmStack(
				fromTpBUsesTp,
				vpiSideB,
				(AtmTrafficDescriptorMo) vpTrafficDescriptorSideB,
				vciSideB,
				(AtmTrafficDescriptorMo) vcTrafficDescriptorSideB,
				eCoordinator
		);

		AtmPortMoImpl atmPortSideA = (AtmPortMoImpl) atmStackSideA.get("AtmPort");
		AtmPortMoImpl atmPortSideB = (AtmPortMoImpl) atmStackSideB.get("AtmPort");

		String eLocalDistinguishedName = localDistinguishedName;
		// The generated name joins both sides with "_", for example
		// "1-4-2-vp0-vc40_1-5-1-vp0-vc40".
		if (eLocalDistinguishedName.equalsIgnoreCase(MGW_DEFAULT_ID)) {
			eLocalDistinguishedName =
				generateAtmPortId((ManagedObject) atmPortSideA.getAttribute("uses", eCoordinator), eCoordinator) + "-vp" + vpiSideA + "-vc" + vciSideA + "_" +
				generateAtmPortId((ManagedObject) atmPortSideB.getAttribute("uses", eCoordinator), eCoordinator) + "-vp" + vpiSideB + "-vc" + vciSideB;
		}

		// The cross connection holds only the two VclTp references and the label. Traffic
		// descriptors stay on the stack MOs.
		AttrListImpl eMoAttrList = new AttrListImpl(3);
		eMoAttrList.addElement("vclTpAId", atmStackSideA.get("VclTp"));
		eMoAttrList.addElement("vclTpBId", atmStackSideB.get("VclTp"));
		eMoAttrList.addElement("userLabel", userLabel);
		AtmCrossConnectionMoImpl atmCrossConnection = (AtmCrossConnectionMoImpl) createMo("AtmCrossConnection", eLocalDistinguishedName, transportNetworkMoParent, eMoAttrList, eCoordinator);

		ManagedObject[] atmObjects = new ManagedObject[] {
				atmCrossConnection,
				(ManagedObject) atmStackSideA.get("AtmPort"),
				(ManagedObject) atmStackSideA.get("VplTp"),
				(ManagedObject) atmStackSideA.get("VpcTp"),
				(ManagedObject) atmStackSideA.get("VclTp"),
				(ManagedObject) atmStackSideB.get("AtmPort"),
				(ManagedObject) atmStackSideB.get("VplTp"),
				(ManagedObject) atmStackSideB.get("VpcTp"),
				(ManagedObject) atmStackSideB.get("VclTp")
		};

		MessageLog.trace(4, getClass(), "actionAddAtmCrossConnection returns with " + toString(atmObjects));
		return atmObjects;
	}

	/**
	 * The VclTp reference is read before the top MO is deleted. The stack is pruned afterward so
	 * that the VclTp no longer has the AAL2 path attached when it is removed.
	 */
	public void actionDeleteAal2PathVccTp(
			ManagedObject aal2PathVccTpMo,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		Aal2PathVccTpMo aal2PathVccTp = (Aal2PathVccTpMo) aal2PathVccTpMo;

		MessageLog.trace(4, getClass(), "actionDeleteAal2PathVccTp(" + listToString(new Object[] { aal2PathVccTp, eCoordinator }) + ")");

		VclTpMoImpl vclTp = (VclTpMoImpl) aal2PathVccTp.getAttribute("vclTpId", eCoordinator);

		aal2PathVccTp.delete(eCoordinator);

		// Removes the VclTp and any levels above it that become empty.
		deleteAtmStack(vclTp, eCoordinator);

		MessageLog.trace(4, getClass(), "exit actionDeleteAal2PathVccTp");
	}

	/**
	 * Same delete order as the AAL2 variant: read the VclTp, delete the termination, then prune
	 * the stack.
	 */
	public void actionDeleteAal5TpVccTp(
			ManagedObject aal5TpVccTpMo,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		Aal5TpVccTpMo aal5TpVccTp = (Aal5TpVccTpMo) aal5TpVccTpMo;

		MessageLog.trace(4, getClass(), "actionDeleteAal5TpVccTp(" + listToString(new Object[] { aal5TpVccTp, eCoordinator }) + ")");

		VclTpMoImpl vclTp = (VclTpMoImpl) aal5TpVccTp.getAttribute("vclTpId", eCoordinator);

		aal5TpVccTp.delete(eCoordinator);

		deleteAtmStack(vclTp, eCoordinator);

		MessageLog.trace(4, getClass(), "exit actionDeleteAal5TpVccTp");
	}

	/**
	 * Both VclTp references are read before the connection is deleted. Each side's stack is then
	 * pruned separately, A before B.
	 */
	public void actionDeleteAtmCrossConnection(
			ManagedObject atmCrossConnectionMo,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		AtmCrossConnectionMo atmCrossConnection = (AtmCrossConnectionMo) atmCrossConnectionMo;

		MessageLog.trace(4, getClass(), "actionDeleteAtmCrossConnection(" + listToString(new Object[] { atmCrossConnection, eCoordinator }) + ")");

		VclTpMoImpl vclTpSideA = getVclTpFromAtmCC((AtmCrossConnectionMoImpl)atmCrossConnection, "vclTpAId", eCoordinator);
		VclTpMoImpl vclTpSideB = getVclTpFromAtmCC((AtmCrossConnectionMoImpl)atmCrossConnection, "vclTpBId", eCoordinator);

		atmCrossConnection.delete(eCoordinator);

		deleteAtmStack(vclTpSideA, eCoordinator);
		deleteAtmStack(vclTpSideB, eCoordinator);

		MessageLog.trace(4, getClass(), "exit actionDeleteAtmCrossConnection");
	}

    /**
     * Calls actionReallocateAll on every Aal2Ap in the repository in iteration order, within the
     * caller's transaction. An exception from one Aal2Ap stops the loop before the rest are
     * visited.
     */
    public void actionReallocateAllAal2Aps(Coordinator eCoordinator) throws MoAccessException {
    	//Get the Mo type and then call reallocate on each item
    	MoIterator it = MoRepository.instance().lookupType("Aal2Ap");
    	while (it.hasMoreElements()) {
    		Aal2ApMoImpl o = (Aal2ApMoImpl) it.nextMo();
    		o.actionReallocateAll(eCoordinator);
    	}
    }

    /**
     * Ignores the coordinator and returns this MO's naming attribute value.
     */
    public String getAtmConfServiceId(Coordinator eCoordinator) {
    	return getNamingAttributeValue();
    }

	/**
	 * Returns a map keyed "AtmPort", "VplTp", "VpcTp" and "VclTp". Callers read it back by exactly
	 * these keys, and each level is built under the one before it, so the order of the four calls
	 * below matters.
	 */
	private Map createAtmStack(
			ManagedObject eTransmissionTermPoint,
			int vpi,
			AtmTrafficDescriptorMo vpAtmTrafficDescriptor,
			int vci,
			AtmTrafficDescriptorMo vcAtmTrafficDescriptor,
			Coordinator eCoordinator
	)
			throws MoAccessException {

		MessageLog.trace(6, getClass(), "createAtmStack(" + listToString(new Object[] {
				eTransmissionTermPoint, new Integer(vpi), vpAtmTrafficDescriptor, new Integer(vci), vcAtmTrafficDescriptor, eCoordinator
		}) + ")");

		// A termination point used by an IMA link is replaced by its IMA group
		if (!(eTransmissionTermPoint instanceof ImaGroupMo)) {
			// Every ImaGroup in the repository is scanned, and each group's ImaLink children are
			// compared by reference on their uses value.
			MoIterator imaGroupMos = MoRepository.instance().lookupType("ImaGroup");
			finding:
				while (imaGroupMos.hasMoreElements()) {
				ManagedObject imaGroup = imaGroupMos.nextMo();

				if (imaGroup instanceof ImaGroupMo) {
					for (MoIterator i = imaGroup.getChildren(); i.hasMoreElements();) {
						ManagedObject imaLink = i.nextMo();

						if (imaLink instanceof ImaLinkMo && eTransmissionTermPoint == ((ImaLinkMoImpl) imaLink).getUses(eCoordinator)) {
							eTransmissionTermPoint = imaGroup;
							// The labeled break stops both loops at the first matching group, so
							// later groups are never checked.
							break finding;
						}
					}
				}
			}
		}

		// From here the point is either the original one or the IMA group that replaced it.
		AtmPortMoImpl atmPort = createAtmPort(eTransmissionTermPoint, eCoordinator);
		VplTpMoImpl vplTp = createVplTp(atmPort, vpi, vpAtmTrafficDescriptor, eCoordinator);
		VpcTpMoImpl vpcTp = createVpcTp(vplTp, eCoordinator);
		VclTpMoImpl vclTp = createVclTp(vpcTp, vci, vcAtmTrafficDescriptor, eCoordinator);

		// Hashtable rejects null values. All four entries are non-null here because each create
		// step either finds or creates its MO.
		Map atmStack = new Hashtable();
		atmStack.put("AtmPort", atmPort);
		atmStack.put("VplTp", vplTp);
		atmStack.put("VpcTp", vpcTp);
		atmStack.put("VclTp", vclTp);

		return atmStack;
	}

	/**
	 * Returns the AtmPort already reserving the termination point, or creates one under
	 * TransportNetwork named by generateAtmPortId.
	 */
	private AtmPortMoImpl createAtmPort(ManagedObject eTransmissionTermPoint, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(6, getClass(), "createAtmPort(" + listToString(new Object[] { eTransmissionTermPoint, eCoordinator }) + ")");

		// A null point also fails this test and is reported as unsupported with a null class in
		// the trace.
		if (!(eTransmissionTermPoint instanceof TrafficReservable)) {
			MessageLog.trace(2, getClass(), "createAtmPort(): Warning: Unsupported termination point " + (eTransmissionTermPoint == null ? null : eTransmissionTermPoint.getClass()));
			throw new ActionNotAllowedException(getType(), "Unsupported termination point");
		}

		// The reservation lookup is what stops a second AtmPort being created on the same
		// termination point.
		AtmPortMoImpl atmPort = (AtmPortMoImpl)((TrafficReservable)eTransmissionTermPoint).getReservedByTraffic(eCoordinator);

		if (atmPort == null) {
			String eLocalDistinguishedName = generateAtmPortId(eTransmissionTermPoint, eCoordinator);
			AttrListImpl eMoAttrList = new AttrListImpl(2);
			eMoAttrList.addElement("uses", eTransmissionTermPoint);
			// The new port's userLabel is set to its generated name.
			eMoAttrList.addElement("userLabel", eLocalDistinguishedName);
			atmPort = (AtmPortMoImpl) createMo("AtmPort", eLocalDistinguishedName, transportNetworkMoParent, eMoAttrList, eCoordinator);
		}

		return atmPort;
	}

	/**
	 * Finds the VplTp under the port whose externalVpi equals vpi, or creates one named "vp" plus
	 * the VPI, for example "vp5".
	 */
	private VplTpMoImpl createVplTp(AtmPortMoImpl atmPort, int vpi, AtmTrafficDescriptorMo eAtmTrafficDescriptor, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(6, getClass(), "createVplTp(" + listToString(new Object[] { atmPort, new Integer(vpi), eAtmTrafficDescriptor, eCoordinator }) + ")");

		VplTpMoImpl vplTp = null;

		for (MoIterator i = atmPort.getChildren(); i.hasMoreElements();) {
			ManagedObject eVplTp = i.nextMo();
			if (eVplTp instanceof VplTpMo && vpi == ((VplTpMoImpl) eVplTp).getExternalVpi(eCoordinator)) {
				vplTp = (VplTpMoImpl) eVplTp;
				// A non-null requested descriptor must be the same object as the existing one, or
				// the action is refused. A null request accepts the existing descriptor as is.
				if (eAtmTrafficDescriptor != null && vplTp.getAtmTrafficDescriptor(eCoordinator) != eAtmTrafficDescriptor) {
					MessageLog.trace(2, getClass(), "createVplTp(): Warning: An incompatible ATM traffic descriptor is declared: " + toString(eAtmTrafficDescriptor) + " != " + toString(vplTp.getAtmTrafficDescriptor(eCoordinator)));
					throw new ActionNotAllowedException(getType(), "Incompatible ATM traffic descriptors declared for " + toString(vplTp));
				}
				// Only the first VplTp with a matching VPI is considered.
				break;
			}
		}

		if (vplTp == null) {
			String eLocalDistinguishedName = "vp" + vpi;
			AttrListImpl eMoAttrList = new AttrListImpl(3);
			eMoAttrList.addElement("externalVpi", new Integer(vpi));
			// A new VplTp takes the descriptor as given, which may be null.
			eMoAttrList.addElement("atmTrafficDescriptor", eAtmTrafficDescriptor);
			eMoAttrList.addElement("userLabel", eLocalDistinguishedName);
			vplTp = (VplTpMoImpl) createMo("VplTp", eLocalDistinguishedName, atmPort, eMoAttrList, eCoordinator);
		}

		return vplTp;
	}

	/**
	 * Returns the VpcTp under the VplTp or creates one named "1" with no attributes. The loop does
	 * not break, so if several exist the last one visited is used.
	 */
	private VpcTpMoImpl createVpcTp(VplTpMoImpl vplTp, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(6, getClass(), "createVpcTp(" + listToString(new Object[] { vplTp, eCoordinator }) + ")");

		VpcTpMoImpl vpcTp = null;

		for (MoIterator i = vplTp.getChildren(); i.hasMoreElements();) {
			ManagedObject eVpcTp = i.nextMo();
			if (eVpcTp instanceof VpcTpMo) {
				vpcTp = (VpcTpMoImpl) eVpcTp;
			}
        }

		if (vpcTp == null) {
			vpcTp = (VpcTpMoImpl) createMo("VpcTp", "1", vplTp, new AttrListImpl(0), eCoordinator);
		}

		return vpcTp;
	}

	/**
	 * Finds the VclTp under the VpcTp whose externalVci equals vci, or creates one named "vc" plus
	 * the VCI, for example "vc32".
	 */
	private VclTpMoImpl createVclTp(VpcTpMoImpl vpcTp, int vci, AtmTrafficDescriptorMo eAtmTrafficDescriptor, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(6, getClass(), "createVclTp(" + listToString(new Object[] { vpcTp, new Integer(vci), eAtmTrafficDescriptor, eCoordinator }) + ")");

		VclTpMoImpl vclTp = null;

		for (MoIterator i = vpcTp.getChildren(); i.hasMoreElements();) {
			ManagedObject eVclTp = i.nextMo();
			// The externalVci attribute is read as an Integer and unboxed for the comparison.
			if (eVclTp instanceof VclTpMo && vci == ((Integer) ((VclTpMoImpl) eVclTp).getAttribute("externalVci", eCoordinator)).intValue()) {
				vclTp = (VclTpMoImpl) eVclTp;
				// Same descriptor rule as for the VplTp: a non-null request must match the
				// existing descriptor by reference.
				if (eAtmTrafficDescriptor != null && vclTp.getAttribute("atmTrafficDescriptorId", eCoordinator) != eAtmTrafficDescriptor) {
					MessageLog.trace(2, getClass(), "createVclTp(): Warning: An incompatible ATM traffic descriptor is declared: " + toString(eAtmTrafficDescriptor) + " != " + toString(vclTp.getAttribute("atmTrafficDescriptorId", eCoordinator)));
					throw new ActionNotAllowedException(getType(), "Incompatible ATM traffic descriptors declared for " + toString(vclTp));
				}
				break;
			}
		}

		if (vclTp == null) {
			String eLocalDistinguishedName = "vc" + vci;
			AttrListImpl elemMoAttrList = new AttrListImpl(3);
			elemMoAttrList.addElement("externalVci", new Integer(vci));
			elemMoAttrList.addElement("atmTrafficDescriptorId", eAtmTrafficDescriptor);
			elemMoAttrList.addElement("userLabel", eLocalDistinguishedName);
			vclTp = (VclTpMoImpl) createMo("VclTp", eLocalDistinguishedName, vpcTp, elemMoAttrList, eCoordinator);
		}

		return vclTp;
	}

	/**
	 * Walks up from the VclTp to find its VpcTp, VplTp and AtmPort before any deletion, so the
	 * parents are known even after the child is removed.
	 */
	private void deleteAtmStack(VclTpMoImpl vclTp, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(6, getClass(), "deleteAtmStack(" + listToString(new Object[] { vclTp, eCoordinator }) + ")");

		VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTp.getParent();
		VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
		AtmPortMoImpl atmPort = (AtmPortMoImpl) vplTp.getParent();

		deleteMo(vclTp, eCoordinator);

		// The check runs after the VclTp is deleted, so it counts the remaining channels. If any
		// remain, the path and port are kept.
		MoIterator miAux = vpcTp.getChildren();
		if (miAux != null && miAux.size() > 0) {
			return;
		}
		// The VpcTp goes before its VplTp so that each parent is deleted after its child.
		deleteMo(vpcTp, eCoordinator);
		deleteMo(vplTp, eCoordinator);

		// The port is removed only when no VplTp is left on it, for example when a second VPI
		// still uses the same line.
		miAux = atmPort.getChildren();
		if (miAux == null || miAux.size() == 0) {
			deleteMo(atmPort, eCoordinator);
		}
	}

	/**
	 * Creates an MO of type eType through its registered factory. The assembled name string is
	 * used only in trace messages.
	 */
	private ManagedObject createMo(String eType, String localDistinguishedName, ManagedObject eParent, AttrList eMoAttrList, Coordinator eCoordinator) throws MoAccessException {
		String eLocalDistinguishedName = (eParent == null ? null : eParent.getLocalDistinguishedName()) + "," + eType + "=" + localDistinguishedName;
		MessageLog.trace(8, getClass(), "createMo(): Creating " + eLocalDistinguishedName);

		MoFactory moFactory = MoFactoryMgr.instance().lookup(eType);
		// An unregistered type is reported as MoCanNotBeCreatedException instead of a null
		// dereference.
		if (moFactory == null) {
			MessageLog.traceError(getClass(), "createMo(): No factory is found for MO type " + eType);
			throw new MoCanNotBeCreatedException(eType);
		}

		try {
			// The extra-object argument is always null here.
			return moFactory.createMo(eParent, eMoAttrList, localDistinguishedName, null, eCoordinator);
		} catch (MoAccessException e) {
			MessageLog.trace(2, getClass(), "createMo(): Warning: Failed to create " + eLocalDistinguishedName + " (" + e + ")");
			throw e;
		}

	}

	/**
	 * Deletes one MO in the transaction. A failure is traced and then rethrown.
	 */
	private void deleteMo(ManagedObject mo, Coordinator eCoordinator) throws MoAccessException {

		MessageLog.trace(8, getClass(), "deleteMo(): Deleting " + toString(mo));

		try {
			mo.delete(eCoordinator);
		} catch (MoAccessException e) {
			MessageLog.trace(2, getClass(), "deleteMo(): Warning: Failed to delete " + toString(mo) + " (" + e + ")");
			throw e;
		}
	}

	/**
	 * Builds "subrack-slot-line" from the naming values of the enclosing Slot and its Subrack,
	 * plus the line part from generateLineNo.
	 */
	private String generateAtmPortId(ManagedObject eTransmissionTermPoint, Coordinator eCoordinator) throws MoAccessException {
		// An IMA group has no Slot ancestor of its own, so the first entry of its physical port
		// list is used to find the slot. The line part is still taken from the group.
		ManagedObject eSlotTermPoint = eTransmissionTermPoint instanceof ImaGroupMo ? ((ImaGroupMoImpl)eTransmissionTermPoint).getPhysicalPortList(eCoordinator)[0] : eTransmissionTermPoint;
		SlotMo slot = (SlotMo) findParent(eSlotTermPoint, "Slot");
		SubrackMo subrack = (SubrackMo) slot.getParent();
		String eLineNo = generateLineNo(eTransmissionTermPoint, eCoordinator);

		return subrack.getNamingAttributeValue() + "-" + slot.getNamingAttributeValue() + "-" + eLineNo;
	}

	/**
	 * Derives the line part of a port id from the termination point type. Physical path terms give
	 * their own line number; SDH/SONET tributaries prefix the line number of the enclosing
	 * Os155SpiTtp.
	 */
	private String generateLineNo(ManagedObject eTransmissionTermPoint, Coordinator eCoordinator) throws MoAccessException {
		String eLineNo;

		if (eTransmissionTermPoint instanceof E1PhysPathTermMo) {
			E1PhysPathTermMo e1PhysPathTerm = (E1PhysPathTermMo) eTransmissionTermPoint;
			return e1PhysPathTerm.getLineNo(eCoordinator) + "";
		}

		if (eTransmissionTermPoint instanceof J1PhysPathTermMo) {
			J1PhysPathTermMo j1PhysPathTerm = (J1PhysPathTermMo) eTransmissionTermPoint;
			return j1PhysPathTerm.getLineNo(eCoordinator) + "";
		}

		if (eTransmissionTermPoint instanceof T1PhysPathTermMo) {
			T1PhysPathTermMo t1PhysPathTerm = (T1PhysPathTermMo) eTransmissionTermPoint;
			return t1PhysPathTerm.getLineNo(eCoordinator) + "";
		}

		if (eTransmissionTermPoint instanceof E3PhysPathTermMo) {
			E3PhysPathTermMo e3PhysPathTerm = (E3PhysPathTermMo) eTransmissionTermPoint;
			return e3PhysPathTerm.getLineNo(eCoordinator) + "";
		}

		if (eTransmissionTermPoint instanceof T3PhysPathTermMo) {
			T3PhysPathTermMo t3PhysPathTerm = (T3PhysPathTermMo) eTransmissionTermPoint;
			return t3PhysPathTerm.getLineNo(eCoordinator) + "";
		}

		if (eTransmissionTermPoint instanceof E1TtpMo) {
			E1TtpMo e1Ttp = (E1TtpMo) eTransmissionTermPoint;
			Os155SpiTtpMo os155SpiTtp = (Os155SpiTtpMo) findParent(eTransmissionTermPoint, "Os155SpiTtp");
			eLineNo = os155SpiTtp.getLineNo(eCoordinator) + "-" + eTransmissionTermPoint.getParent().getNamingAttributeValue();
			return eLineNo;
		}

		if (eTransmissionTermPoint instanceof T1TtpMo) {
			T1TtpMo t1Ttp = (T1TtpMo) eTransmissionTermPoint;
			Os155SpiTtpMo os155SpiTtp = (Os155SpiTtpMo) findParent(eTransmissionTermPoint, "Os155SpiTtp");
			eLineNo = os155SpiTtp.getLineNo(eCoordinator) + "-" +
					eTransmissionTermPoint.getParent().getParent().getNamingAttributeValue() + "-" +
					eTransmissionTermPoint.getParent().getNamingAttributeValue();
			return eLineNo;
		}

		if (eTransmissionTermPoint instanceof Vc4TtpMo) {
			Vc4TtpMo sdhTtp = (Vc4TtpMo) eTransmissionTermPoint;
			Os155SpiTtpMo os155SpiTtp = (Os155SpiTtpMo) findParent(eTransmissionTermPoint, "Os155SpiTtp");
			eLineNo = os155SpiTtp.getLineNo(eCoordinator) + "";
			return eLineNo;
		}

		if (eTransmissionTermPoint instanceof Sts3CspeTtpMo) {
			Sts3CspeTtpMo sonetTtp = (Sts3CspeTtpMo) eTransmissionTermPoint;
			Os155SpiTtpMo os155SpiTtp = (Os155SpiTtpMo) findParent(eTransmissionTermPoint, "Os155SpiTtp");
			eLineNo = os155SpiTtp.getLineNo(eCoordinator) + "";
			return eLineNo;
		}

		if (eTransmissionTermPoint instanceof ImaGroupMo) {
			ImaGroupMo imaGroup = (ImaGroupMo) eTransmissionTermPoint;
			// For example, group "2" gives "ima2".
			eLineNo = "ima" + eTransmissionTermPoint.getNamingAttributeValue();
			return eLineNo;
		}

		if (eTransmissionTermPoint instanceof Ds0BundleMo) {
			eLineNo = generateLineNo(eTransmissionTermPoint.getParent(), eCoordinator) + "-" + eTransmissionTermPoint.getNamingAttributeValue();
			return eLineNo;
		}

		// Any type not matched above ends the action with ActionNotAllowedException.
		MessageLog.trace(2, getClass(), "generateLineNo(): Warning: Unsupported termination point " + (eTransmissionTermPoint == null ? null : eTransmissionTermPoint.getClass()));
		throw new ActionNotAllowedException(getType(),  "Unsupported termination point");
	}

	/**
	 * Starts with elem itself, so an element already of that type is returned. The result is null
	 * when no ancestor matches.
	 */
	private static ManagedObject findParent(ManagedObject elem, String eType) {
		while (elem != null && !elem.getType().equals(eType)) {
			elem = elem.getParent();
		}
		return elem;
	}

	/**
	 * Formats each element with toString and joins them with ", " for trace messages.
	 */
	private static String listToString(Object[] list) {
    	StringBuffer sb = new StringBuffer();
		for (int x = 0; x < list.length; x++) {
			sb.append(toString(list[x]));
			if (x + 1 < list.length) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}

	/**
	 * Renders trace values: strings in quotes, MOs by local distinguished name, and coordinators
	 * as TID<id>.
	 */
	private static String toString(Object object) {
		if (object == null) {
			return "null";
		}
		if (object instanceof String) {
			return "\"" + object + "\"";
		}
		if (object instanceof ManagedObject) {
			return ((ManagedObject) object).getLocalDistinguishedName();
		}
		if (object instanceof Coordinator) {
			return "TID<" + ((Coordinator) object).getTransactionID() + ">";
		}
		// Arrays, including primitive ones, are handled through reflection. For example, an int
		// array of 1 and 2 gives "[1, 2]", and nested arrays recurse.
		if (object.getClass().getComponentType() != null) {
			StringBuffer sb = new StringBuffer("[");
			for (int x = 0, length = Array.getLength(object); x < length; x++) {
				sb.append(toString(Array.get(object, x)));
				if (x + 1 < length) {
					sb.append(", ");
				}
			}
			sb.append("]");
			return sb.toString();
		}
		return object.toString();
	}

    /**
     * Reads one side's VclTp from the cross connection by attribute name, "vclTpAId" or
     * "vclTpBId".
     */
    private VclTpMoImpl getVclTpFromAtmCC(AtmCrossConnectionMoImpl atmCrossConnection,
    		String attributeVclTpId, Coordinator eCoordinator) throws MoAccessException {
    	return (VclTpMoImpl) atmCrossConnection.getAttribute(attributeVclTpId, eCoordinator);
    }

}
