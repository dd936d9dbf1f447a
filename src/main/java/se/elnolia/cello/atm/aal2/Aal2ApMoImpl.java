/*
 * Models one Aal2Ap managed object under an Aal2Sp parent and keeps it in step with a function
 * object reached through a FroProxy. create validates the attribute list and applies the
 * cross-attribute rules. The private constructor then reserves every referenced MO, creates the
 * remote object and stores the returned froId in a static transactional table. Only froId,
 * userLabel, sigLinkId and reservedBy persist in MoData; other plain attributes come from the
 * proxy on each read, PM counters come through a PmRequestContext, and path counts are summed over
 * Aal2PathDistributionUnit children. Every getter funnels into getAttributes, and every setter
 * into setAttributes, which sends all changed values to the proxy in one call. delete undoes
 * creation in reverse: release the references, delete the remote object, drop the table entry,
 * then remove the local data.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.atm.mom.EnumAal2AllocationMode;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.managedelement.UniSaalTpRepository;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ConcurrentTransactionHandler;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MaoPmStrategyForReqContext;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.mao.MoReservedNotDeletableException;
import se.elnolia.cello.mao.Mtp3bApBuildIF;
import se.elnolia.cello.mao.PmRequestContext;
import se.elnolia.cello.mao.PmRequestContextImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.mao.TransactionalFroIdMap;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.UnsignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.swmanagement.Aal2ApReservingRpu;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMo;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMoInternal;
import se.elnolia.cello.swmanagement.ReliableProgramUniterRepository;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Two ways to get an instance: create builds a new MO and a new remote object, while the public
 * MoData constructor rebuilds one from stored data without contacting the proxy.
 */
public class Aal2ApMoImpl extends CelloMao implements Aal2ApMo,
		Aal2ApReservingRpu, FroInfo {

	/**
	 * Holds the persisted attributes; each public operation first calls handleTransaction on it,
	 * so the MO joins the caller's transaction with read or write access before anything is read
	 * or changed.
	 */
	private MoData data;
	/**
	 * Set by both constructors; all remote reads, writes, deletes and actions go through it and
	 * are addressed by this MO's froId.
	 */
	private FroProxy aal2ApProxy = null;

	/**
	 * Shared by all instances and keyed by froId; lookupInstance reads it, the private constructor
	 * adds entries under a coordinator, delete removes them, and the recovery constructor adds
	 * entries without one.
	 */
	private static TransactionalFroIdMap froIdTable = new TransactionalFroIdMap(
			new ConcurrentTransactionHandler());

	/**
	 * Passed into every PmRequestContextImpl built by getAttributes, so all PM reads for this MO
	 * share the same map.
	 */
	private Map myPmProxyFroIdMap = new HashMap(3);


    /**
     * New MoData is stamped with this value, and the recovery constructor asserts stored data
     * against it, so both sides change together when it is raised.
     */
    private static final int MO_DATA_REVISION_6_0 = 6000;
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_6_0;
    /**
     * These timer bounds and defaults apply only in create; setAttributes has no timer branch, so
     * timerErq and timerRel stay fixed after creation and an attempt to set them throws
     * NoSuchAttributeException.
     */
    private static final int TIMER_ERQ_MIN = 5000;
    private static final int TIMER_ERQ_MAX = 30000;
    private static final int TIMER_ERQ_DEFAULT = 5000;
    private static final int TIMER_REL_MIN = 2000;
    private static final int TIMER_REL_MAX = 60000;
    private static final int TIMER_REL_DEFAULT = 2000;
    /**
     * create accepts 0 or 1 and defaults to 0; create treats any value other than
     * EnumAal2AllocationMode.AUTOMATIC as the manual case.
     */
    private static final int ALLOCATION_MODE_MIN = 0;
    private static final int ALLOCATION_MODE_MAX = 1;
    private static final int ALLOCATION_MODE_DEFAULT = 0;
    /**
     * Upper limit on Aal2Ap siblings under one parent, passed to checkNoOfSiblings before any
     * attribute is read.
     */
    private static final int MAX_NO_OF_AAL2_AP = 900;

    /**
     * Synchronized on the class, so the sibling count check and the construction that follows are
     * not interleaved with another create. Checks run in a fixed order: transaction, parent type,
     * identity, sibling count, each attribute, then the leftover-attribute check, then the
     * cross-attribute rules. The first failure throws, and nothing has been reserved or created
     * remotely by that point.
     */
    public static synchronized ManagedObject create(ManagedObject parentMo, AttrList attrList, String instanceId, ManagedObject principalMo, Coordinator txnCoordinator, InitialMaoContext context, FroProxy aal2ApFroProxy) throws MoAccessException
    {
        MoAttributeValidator.checkTransaction(txnCoordinator);

        MoAttributeValidator.checkParent(parentMo, "Aal2Sp");

        MoAttributeValidator.checkIdentity("Aal2Ap", instanceId);

        MoAttributeValidator.checkNoOfSiblings(parentMo, "Aal2Ap", MAX_NO_OF_AAL2_AP);

        // The true flag makes sigLinkId mandatory; the referenced MO must implement either
        // UniSaalTpBuildIF or Mtp3bApBuildIF.
        ManagedObject sigLinkId = MoAttributeValidator.checkAndGetReferenceAttribute("sigLinkId", attrList, true,
                new Class[] { UniSaalTpBuildIF.class, Mtp3bApBuildIF.class }, "Aal2Ap");

        // rpuId is optional and must reference a ReliableProgramUniter.
        ManagedObject reliableProgramUniter = MoAttributeValidator.checkAndGetReferenceAttribute2("rpuId", attrList, false,
                new String[] { "ReliableProgramUniter" }, "Aal2Ap");

        // The RPU usage check runs before the remaining attributes are read, so an RPU that fails
        // checkRpuUsage aborts creation with MoCanNotBeCreatedException even when later attributes
        // are also invalid.
        if (reliableProgramUniter != null) {
        	checkRpu(reliableProgramUniter, txnCoordinator);
        }

        // Optional, with its length bounded by the inherited USER_LABEL_MAX_LENGTH and
        // USER_LABEL_MIN_LENGTH.
        String userLabel = MoAttributeValidator.checkAndGetStringAttributeWithLength("userLabel", attrList, false, "", "Aal2Ap", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);

        // Passes the bounds 5000 and 30000 with default 5000; a missing timerErq becomes 5000.
        int timerErq = MoAttributeValidator.checkAndGetIntegerAttribute("timerErq", attrList, false, TIMER_ERQ_DEFAULT, TIMER_ERQ_MIN, TIMER_ERQ_MAX, "Aal2Ap");

        int timerRel = MoAttributeValidator.checkAndGetIntegerAttribute("timerRel", attrList, false, TIMER_REL_DEFAULT, TIMER_REL_MIN, TIMER_REL_MAX, "Aal2Ap");

        // Unlike the primary link, the secondary link may only be a UniSaalTp.
        ManagedObject secondarySigLinkId = MoAttributeValidator.checkAndGetReferenceAttribute("secondarySigLinkId", attrList, false,
                new Class[] { UniSaalTpBuildIF.class }, "Aal2Ap");

        int allocationMode = MoAttributeValidator.checkAndGetIntegerAttribute("allocationMode", attrList, false,
                ALLOCATION_MODE_DEFAULT, ALLOCATION_MODE_MIN, ALLOCATION_MODE_MAX, "Aal2Ap");

        // Goes through a helper because an explicit null for this attribute must be stripped from
        // the list rather than validated.
        ManagedObject aal2QoSCppId = checkAndGetAal2QosCppId(attrList);

        // Runs only after every known attribute has been read from attrList, and after the helper
        // has removed a null QoS profile entry.
        MoAttributeValidator.checkOtherAttributes(attrList,"Aal2Ap");

        // Example: allocationMode 0 with no rpuId throws here, and allocationMode AUTOMATIC with
        // an rpuId also throws; exactly one of the two combinations is valid for each mode.
        if (allocationMode != EnumAal2AllocationMode.AUTOMATIC) {
            if(reliableProgramUniter == null) {
                throw new IllegalAttributeValueException("If the allocationMode is MANUAL, rpuId must be set.", "Aal2Ap");
            }
        }
        else {
            if(reliableProgramUniter != null) {
                throw new IllegalAttributeValueException("If the allocationMode is AUTOMATIC, rpuId must not be set.", "Aal2Ap");
            }
        }

        // Example: AUTOMATIC together with an Mtp3bAp sigLinkId throws
        // ConfigurationMismatchException; AUTOMATIC with a UniSaalTp passes.
        checkAllocationMode(allocationMode, sigLinkId);

        // This compares references, so the same UniSaalTp cannot serve as both links; an absent
        // secondary link is null and only matches a null primary.
        if(secondarySigLinkId == sigLinkId) {
        	throw new ValueOutOfRangeException("secondarySigLinkId", "Aal2Ap");
        }

        // Reaching this line means all validation has passed; the constructor performs the
        // reservations and the remote create.
        return new Aal2ApMoImpl(parentMo, userLabel, aal2QoSCppId, sigLinkId, secondarySigLinkId, reliableProgramUniter,
                                                          timerErq, timerRel, allocationMode, instanceId, txnCoordinator, context, aal2ApFroProxy);
    }

    /**
     * The order is fixed: refuse if reserved, release each referenced MO, delete the remote
     * object, drop the table entry, delete the base MO, and finally delete the data. The
     * references and froId must be read before data.delete, and froId stays readable after the
     * proxy delete because it comes from data.
     */
    @Override
    public void delete(Coordinator coordinator) throws MoAccessException {
    		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    		// Any MO still holding a reservation on this Aal2Ap blocks deletion before anything is
    		// released.
    		if(getReservedBy(coordinator).length != 0){
    			throw new MoReservedNotDeletableException("Aal2Ap");
    		}
    		// Release the signalling link (Mtp3bAp or UniSaalTp)
    		ManagedObject refMo = (ManagedObject) getAttribute("sigLinkId", coordinator);
			if (refMo instanceof Mtp3bApBuildIF
					|| refMo instanceof UniSaalTpBuildIF) {
				((Reservable) refMo).release(this, coordinator);
			}
			// This value is resolved from the proxy's stored froId, so it is null when the remote
			// object reports 0 or no profile.
			refMo = (ManagedObject) getAttribute("aal2QoSCodePointProfileId",
					coordinator);
			if (refMo != null
					&& refMo.getType().equals(
							"Aal2QosCodePointProfile")) {
				((Reservable) refMo).release(this, coordinator);
			}
			// The secondary link is also resolved from the proxy, so it is null when the remote
			// object reports 0 or no link.
			refMo = (ManagedObject) getAttribute("secondarySigLinkId",
					coordinator);
			if (refMo != null && refMo instanceof UniSaalTpBuildIF) {
				((Reservable) refMo).release(this, coordinator);
			}
    		// Send Delete to BC
            aal2ApProxy.delete(coordinator, getFroId(coordinator), null);
            // Delete from FroId cache
            froIdTable.remove(getAal2ApFroId(coordinator), coordinator);
            // Delete TI SW MO
            super.delete(coordinator);
            // Delete from Java MO Support
    		data.delete(coordinator);
    }

	/**
	 * Called only from create after validation. Each referenced MO is reserved and its FRO id
	 * collected into proxyAttributes before the remote create. froId and userLabel can only be
	 * registered after the proxy returns the new froId. Secondary link, QoS profile and rpuId are
	 * not stored in data; they live only in the remote object.
	 */
	private Aal2ApMoImpl(ManagedObject parentMo, String userLabel, ManagedObject aal2QoSCppId,
                         ManagedObject sigLink, ManagedObject secondarySigLink, ManagedObject reliableProgramUniter,
                         int timerErq, int timerRel, int allocationMode,
					     String name, Coordinator txnCoordinator,
					     InitialMaoContext context, FroProxy aal2ApFroProxy) throws MoAccessException {
		super(parentMo, "Aal2Ap", name, txnCoordinator, context);
		// The PM strategy wraps this MO and the inherited myPmAppPortal; the recovery constructor
		// installs the same strategy.
		super.setPmHandler(new MaoPmStrategyForReqContext(this, myPmAppPortal));
		data = new MoData(getLocalDistinguishedName(), getType(),
						  true, txnCoordinator);
		this.aal2ApProxy = aal2ApFroProxy;
		data.setRevision(MO_DATA_REVISION_LATEST);

		// sigLinkId
		ReferenceAttribute sigLinkIdAttr = new ReferenceAttribute("sigLinkId", false);
		sigLinkIdAttr.setValue(sigLink);
		data.registerPersistentAttr(sigLinkIdAttr);

		// reservedBy
		data.registerPersistentAttr(new SequenceAttribute("reservedBy", false));

		// Collects the parameters for the remote create; only references that are present are
		// added, while timers and allocationMode are always sent.
		List proxyAttributes = new ArrayList();

		if (reliableProgramUniter != null) {
            // The RPU id is narrowed to int before being sent as an unsigned parameter.
            int rpuId = (int) ((ReliableProgramUniterMoInternal) reliableProgramUniter).getRpuId(txnCoordinator);
            proxyAttributes.add(new UnsignedIntParameter("rpuId", rpuId));
        }

		// Reserve sigLink
		ManagedObject sigLinkIdAttrValue = sigLinkIdAttr.getValue(txnCoordinator);
		((Reservable) sigLink).reserve(this, txnCoordinator);
		// A UniSaalTp is sent under the name sigLinkId with its froId, and an Mtp3bAp under
		// mtp3ApFroId with its Mtp3bAp FRO id; exactly one of the two is added because create only
		// accepts those two types.
		if (sigLinkIdAttrValue instanceof UniSaalTpBuildIF) {
			int sigLinkNameFroId = ((UniSaalTpBuildIF) sigLink)
					.getFroId(txnCoordinator);
			proxyAttributes.add(new UnsignedIntParameter("sigLinkId",
					sigLinkNameFroId));
		} else if (sigLinkIdAttrValue instanceof Mtp3bApBuildIF) {
			int sigLinkNameFroId = ((Mtp3bApBuildIF) sigLink)
					.getMtp3bApFroId(txnCoordinator);
			proxyAttributes.add(new UnsignedIntParameter("mtp3ApFroId",
					sigLinkNameFroId));
		}

		// Reserve Aal2QoSCppId
		if (aal2QoSCppId != null) {
			((Reservable) aal2QoSCppId).reserve(this, txnCoordinator);
            // The cast requires the profile to be the concrete Aal2QosCodePointProfileMoImpl, not
            // just any Aal2QosCodePointProfileMo.
            int aal2QoSCppIdFroId = ((Aal2QosCodePointProfileMoImpl) aal2QoSCppId)
					.getAal2QosCppFroId(txnCoordinator);
			proxyAttributes.add(new UnsignedIntParameter("aal2QoSCodePointProfileId", aal2QoSCppIdFroId));
		}

		// Reserve secondarySigLink
		if (secondarySigLink != null) {
			((Reservable) secondarySigLink).reserve(this, txnCoordinator);
			// The secondary link is already reserved at this point; its FRO id is what the remote
			// object stores and what getAttributes later resolves back through
			// UniSaalTpRepository.
			int secondarySigLinkIdFroId = ((UniSaalTpBuildIF) secondarySigLink).getFroId(txnCoordinator);
			proxyAttributes.add(new UnsignedIntParameter("secondarySigLinkId", secondarySigLinkIdFroId));
		}


		// timerErq
		proxyAttributes.add(new UnsignedIntParameter("timerErq", timerErq));

		// timerRel
		proxyAttributes.add(new UnsignedIntParameter("timerRel", timerRel));

		// allocationMode
		proxyAttributes.add(new UnsignedIntParameter("allocationMode", allocationMode));

		// Create in Managed Module
		int aal2ApFroId = aal2ApProxy.create(txnCoordinator, proxyAttributes).getFroId();

		// Add to froIdTable
		froIdTable.put(aal2ApFroId, this, txnCoordinator);

		// Create froId attribute
		data.registerPersistentAttr(new IntegerAttribute("froId", false,
				aal2ApFroId));

		// userLabel
		data.registerPersistentAttr(new StringAttribute("userLabel", true,
				userLabel));

		data.setRevision(MO_DATA_REVISION_LATEST);

		// Enlists the newly built data in the creating transaction with write access once all
		// attributes are registered.
		data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);

	}

	/**
	 * Reads directly from data rather than through getAttributes, so no proxy round trip is made.
	 */
	public String getUserLabel(Coordinator txnCoordinator)
			throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
		return ((StringAttribute) data.getAttribute("userLabel"))
				.getValue(txnCoordinator);
	}

	/**
	 * Goes through setAttributes so the type and length checks apply.
	 */
	public void setUserLabel(String value, Coordinator txnCoordinator)
			throws MoAccessException {
		setAttribute("userLabel", value, txnCoordinator);
	}

	/**
	 * Like the other attribute getters, this calls getAttribute, which fetches the whole remote
	 * attribute map even though only one value is returned.
	 */
	public int getAvailabilityStatus(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer) getAttribute("availabilityStatus", txnCoordinator)).intValue();
	}

    public int getOperationalState(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer) getAttribute("operationalState", txnCoordinator)).intValue();
    }

	/**
	 * Matches the getType() plus Id branch in getAttributes case-insensitively and returns the
	 * naming attribute value.
	 */
	public String getAal2ApId(Coordinator txnCoordinator) throws MoAccessException {
        return (String) getAttribute("Aal2ApId", txnCoordinator);
    }

	/**
	 * Served from the persistent reservedBy sequence that reserve and release maintain.
	 */
	public ManagedObject[] getReservedBy(Coordinator txnCoordinator) throws MoAccessException {
	    return (ManagedObject[]) getAttribute("reservedBy", txnCoordinator);
	}

    /**
     * Timer values are read back from the remote object, not from data.
     */
    public int getTimerErq(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer) getAttribute("timerErq", txnCoordinator)).intValue();
    }

    public int getTimerRel(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer) getAttribute("timerRel", txnCoordinator)).intValue();
    }

	/**
	 * Read from the persisted reference, not resolved through the proxy.
	 */
	public ManagedObject getSigLinkId(Coordinator txnCoordinator) throws MoAccessException{
		return (ManagedObject) getAttribute("sigLinkId", txnCoordinator);
	}

    public ManagedObject getSecondarySigLinkId(Coordinator txnCoordinator) throws MoAccessException {
        return (ManagedObject) getAttribute("secondarySigLinkId", txnCoordinator);
    }

    /**
     * A null sigLink is accepted and clears the secondary link; see the secondarySigLinkId branch
     * of setAttributes.
     */
    public void setSecondarySigLinkId(ManagedObject sigLink, Coordinator txnCoordinator) throws MoAccessException {
        setAttribute("secondarySigLinkId", sigLink, txnCoordinator);
    }

    /**
     * Returns null when the remote object holds no RPU id or 0.
     */
    public ManagedObject getRpuId(Coordinator txnCoordinator) throws MoAccessException {
        return (ManagedObject) getAttribute("rpuId", txnCoordinator);
    }

    /**
     * A null rpu is rejected by setAttributes, and a replacement must carry the same
     * reliableProgramLabel as the current RPU.
     */
    public void setRpuId(ManagedObject rpu, Coordinator txnCoordinator) throws MoAccessException {
        setAttribute("rpuId", rpu, txnCoordinator);
    }


    /**
     * Returns null when the remote object holds no profile id or 0.
     */
    public ManagedObject getAal2QoSCodePointProfileId(Coordinator txnCoordinator)
                                                  throws MoAccessException {
        return (ManagedObject) getAttribute("aal2QoSCodePointProfileId", txnCoordinator);
    }

    /**
     * Null is rejected by setAttributes, so the profile can be replaced but not cleared.
     */
    public void setAal2QoSCodePointProfileId(ManagedObject aal2QoSCodePointProfileId,
                                Coordinator txnCoordinator)
                                throws MoAccessException {
        setAttribute("aal2QoSCodePointProfileId", aal2QoSCodePointProfileId, txnCoordinator);
    }


	/**
	 * PM values come through the PmRequestContext as INTEGER_PM_TYPE and are unboxed here; the
	 * same pattern holds for every PM counter getter below.
	 */
	public int getPmExisOrigConns(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer)getAttribute("pmExisOrigConns", txnCoordinator)).intValue();
	}

	public int getPmExisTermConns(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer)getAttribute("pmExisTermConns", txnCoordinator)).intValue();
	}

	public int getPmExisTransConns(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer)getAttribute("pmExisTransConns", txnCoordinator)).intValue();
	}

	public int getPmUnRecMessages(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer)getAttribute("pmUnRecMessages", txnCoordinator)).intValue();
	}

	public int getPmUnRecParams(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer)getAttribute("pmUnRecParams", txnCoordinator)).intValue();
	}

    /**
     * Returns the string array produced by the PM context's current register.
     */
    public String[] getCurrentPmRegister(Coordinator txnCoordinator) throws MoAccessException {
        return (String[])getAttribute("currentPmRegister", txnCoordinator);
    }

    /**
     * Counters per remote QoS class; each getter passes its own attribute name unchanged.
     */
    public int getPmSuccInConnsRemoteQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccInConnsRemoteQosClassA", txnCoordinator)).intValue();
    }

    public int getPmSuccInConnsRemoteQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccInConnsRemoteQosClassB", txnCoordinator)).intValue();
    }

    public int getPmSuccInConnsRemoteQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccInConnsRemoteQosClassD", txnCoordinator)).intValue();
    }

    public int getPmSuccInConnsRemoteQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccInConnsRemoteQosClassC", txnCoordinator)).intValue();
    }

    public int getPmSuccOutConnsRemoteQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccOutConnsRemoteQosClassA", txnCoordinator)).intValue();
    }

    public int getPmSuccOutConnsRemoteQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccOutConnsRemoteQosClassB", txnCoordinator)).intValue();
    }

    public int getPmSuccOutConnsRemoteQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccOutConnsRemoteQosClassC", txnCoordinator)).intValue();
    }

    public int getPmSuccOutConnsRemoteQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmSuccOutConnsRemoteQosClassD", txnCoordinator)).intValue();
    }

    /**
     * Unsuccessful-connection counters split by direction, local or remote side, and QoS class.
     */
    public int getPmUnSuccInConnsLocalQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsLocalQosClassA", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsLocalQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsLocalQosClassB", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsLocalQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsLocalQosClassD", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsLocalQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsLocalQosClassC", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsRemoteQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsRemoteQosClassA", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsRemoteQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsRemoteQosClassB", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsRemoteQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsRemoteQosClassD", txnCoordinator)).intValue();
    }

    public int getPmUnSuccInConnsRemoteQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccInConnsRemoteQosClassC", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsLocalQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsLocalQosClassA", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsLocalQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsLocalQosClassB", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsLocalQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsLocalQosClassD", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsLocalQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsLocalQosClassC", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsRemoteQosClassA(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsRemoteQosClassA", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsRemoteQosClassB(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsRemoteQosClassB", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsRemoteQosClassC(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsRemoteQosClassC", txnCoordinator)).intValue();
    }

    public int getPmUnSuccOutConnsRemoteQosClassD(Coordinator txnCoordinator) throws MoAccessException {
        return ((Integer)getAttribute("pmUnSuccOutConnsRemoteQosClassD", txnCoordinator)).intValue();
	}

	/**
	 * Read from the remote object's allocationMode parameter.
	 */
	public int getAllocationMode(Coordinator txnCoordinator) throws MoAccessException {
	    return ((Integer) getAttribute("allocationMode", txnCoordinator)).intValue();
	}

	/**
	 * The value is boxed because setAttributes requires an Integer and rejects other types.
	 */
	public void setAllocationMode(int allocationMode, Coordinator txnCoordinator) throws MoAccessException {
	    setAttribute("allocationMode", new Integer(allocationMode), txnCoordinator);
	}

    /**
     * Wraps the name in a one-element array and returns element 0 of getAttributes, so single and
     * bulk reads share one code path.
     */
    public Object getAttribute(String attribute, Coordinator txnCoordinator)
			throws MoAccessException, NoSuchAttributeException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);

		String[] attributes = new String[1];
		attributes[0] = attribute;
		return getAttributes(attributes, txnCoordinator)[0];
	}

	/**
	 * Fetches the remote attribute map once per call, even when every requested name is served
	 * from data, and builds one PM context for all PM names. Each name is matched
	 * case-insensitively and routed to data, a child-derived count, the proxy map, a service
	 * repository or the PM context. The first unknown name throws NoSuchAttributeException and no
	 * values are returned.
	 */
	public Object[] getAttributes(String[] attributes,
            Coordinator txnCoordinator) throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);

		Object[] values = new Object[attributes.length];
		Map proxyAttributes = aal2ApProxy.getAttributes(txnCoordinator,
				getFroId(txnCoordinator));
		PmRequestContext pmCtx = new PmRequestContextImpl(this,
				myPmProxyFroIdMap, txnCoordinator);
      for (int i = 0; i < attributes.length; i++) {
            // Converts the stored sequence into an array of the reserving MOs.
            if (attributes[i].equalsIgnoreCase("reservedBy")) {
                values[i] = ReservableImpl
                        .retrieveRefArrayFromSequence(
                                (SequenceAttribute) data
                                        .getAttribute("reservedBy"), txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("userLabel")) {
              values[i] = ((StringAttribute) data
                              .getAttribute("userLabel"))
                              .getValue(txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("froId")) {
              values[i] = new Integer(getFroId(txnCoordinator));
            } else if (attributes[i]
                  .equalsIgnoreCase("nrOfRemotelyBlockedAal2Paths")) {
                // Derived on each call by walking the child distribution units; nothing is cached.
                values[i] = new Integer(getNrOfRemotelyBlockedAal2Paths(txnCoordinator));
            } else if (attributes[i]
                  .equalsIgnoreCase("rpuId")) {
                // The remote object keeps only the numeric RPU id. A missing value or 0 yields
                // null; otherwise the id is resolved through the repository, and a missing
                // repository is logged and also yields null instead of throwing.
                UnsignedIntParameter rpu = (UnsignedIntParameter) proxyAttributes.get("rpuId");
                if (rpu != null && rpu.getValue() != 0) {
                    ReliableProgramUniterRepository reliableProgramUniterRepository = (ReliableProgramUniterRepository)getMaoContext().getServiceRepository().getService(
                            ReliableProgramUniterRepository.class);
                    if (reliableProgramUniterRepository != null) {
                        values[i] = reliableProgramUniterRepository.lookupInstance((int) rpu.getValue(), txnCoordinator);
                    }
                    else {
                        MessageLog.traceError(getClass(), "ReliableProgramUniterRepository not registered in ServiceRepository.");
                        values[i] = null;
                    }
                }
                else {
                    values[i] = null;
                }
            } else if (attributes[i].equalsIgnoreCase("sigLinkId")) {
                // Reading directly the attribute from persistency i.o. using the proxy.
                values[i] = ((ReferenceAttribute) data.getAttribute("sigLinkId")).getValue(txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("secondarySigLinkId")) {
                // Here 0 is the marker that setAttributes sends to clear the link; any other id is
                // resolved through UniSaalTpRepository, with the same log-and-null path if that
                // repository is not registered.
                UnsignedIntParameter secSigLink = (UnsignedIntParameter) proxyAttributes.get("secondarySigLinkId");
                if (secSigLink != null && secSigLink.getValue() != 0) {
                    UniSaalTpRepository uniSaalTpRepository = (UniSaalTpRepository) getMaoContext().getServiceRepository().getService(
                            UniSaalTpRepository.class);
                    if (uniSaalTpRepository != null) {
                        values[i] = uniSaalTpRepository.lookupInstance((int) secSigLink.getValue(), txnCoordinator);
                    }
                    else {
                        MessageLog.traceError(getClass(), "UniSaalTpRepository not registered in ServiceRepository.");
                        values[i] = null;
                    }
                }
                else {
                    values[i] = null;
                }
            } else if (attributes[i]
					.equalsIgnoreCase("nrOfConfiguredAal2Paths")) {
				// Derived from the children each time rather than read from the proxy.
				values[i] = new Integer(
						getNrOfConfiguredAal2Paths(txnCoordinator));
			} else if (attributes[i]
					.equalsIgnoreCase("nrOfUnavailableAal2Paths")) {
				values[i] = new Integer(
						getNrOfUnavailableAal2Paths(txnCoordinator));
			} else if (attributes[i].equalsIgnoreCase(getType() + "Id")) {
				values[i] = super.getNamingAttributeValue();
            } else if (attributes[i].equalsIgnoreCase("aal2QoSCodePointProfileId")) {
                UnsignedIntParameter aal2QoSCodePointProfile = (UnsignedIntParameter) proxyAttributes.get("aal2QoSCodePointProfileId");
                if (aal2QoSCodePointProfile != null && aal2QoSCodePointProfile.getValue() != 0) {
                    // Resolved through the profile class's own static froId lookup rather than a
                    // service repository.
                    values[i] = Aal2QosCodePointProfileMoImpl.lookupInstance((int) aal2QoSCodePointProfile.getValue(), txnCoordinator);
                }
                else {
                    values[i] = null;
                }
		    } else if (attributes[i].equalsIgnoreCase("availabilityStatus")) {
		        // Expects the remote map to carry availabilityStatus; the unsigned value is
		        // narrowed to int.
		        UnsignedIntParameter availStatus = (UnsignedIntParameter)
		            proxyAttributes.get("availabilityStatus");
		        values[i] = new Integer((int)availStatus.getValue());
		    } else if (attributes[i].equalsIgnoreCase("operationalState")) {
		        UnsignedIntParameter operState = (UnsignedIntParameter)
		            proxyAttributes.get("operationalState");
		        values[i] = new Integer((int)operState.getValue());
            } else if (attributes[i].equalsIgnoreCase("timerErq")) {
                // Timers and allocationMode are likewise unsigned remote parameters narrowed to
                // int.
                UnsignedIntParameter param = (UnsignedIntParameter) proxyAttributes.get("timerErq");
                values[i] = new Integer((int)param.getValue());
            } else if (attributes[i].equalsIgnoreCase("timerRel")) {
                UnsignedIntParameter param = (UnsignedIntParameter) proxyAttributes.get("timerRel");
                values[i] = new Integer((int)param.getValue());
            } else if (attributes[i].equalsIgnoreCase("allocationMode")) {
                UnsignedIntParameter param = (UnsignedIntParameter) proxyAttributes.get("allocationMode");
                values[i] = new Integer((int)param.getValue());
            //PM
            } else if (attributes[i].equalsIgnoreCase("pmExisOrigConns")) {
                // Each PM branch passes the requested name through unchanged with INTEGER_PM_TYPE,
                // so a new counter needs a branch here and a getter above.
                values[i] = pmCtx.getPmAttribute("pmExisOrigConns", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmExisTermConns")) {
                values[i] = pmCtx.getPmAttribute("pmExisTermConns", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmExisTransConns")) {
                values[i] = pmCtx.getPmAttribute("pmExisTransConns", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnRecMessages")) {
                values[i] = pmCtx.getPmAttribute("pmUnRecMessages", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnRecParams")) {
                values[i] = pmCtx.getPmAttribute("pmUnRecParams", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccInConnsRemoteQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmSuccInConnsRemoteQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccInConnsRemoteQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmSuccInConnsRemoteQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccInConnsRemoteQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmSuccInConnsRemoteQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccInConnsRemoteQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmSuccInConnsRemoteQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccOutConnsRemoteQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmSuccOutConnsRemoteQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccOutConnsRemoteQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmSuccOutConnsRemoteQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccOutConnsRemoteQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmSuccOutConnsRemoteQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmSuccOutConnsRemoteQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmSuccOutConnsRemoteQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsLocalQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsLocalQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsLocalQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsLocalQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsLocalQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsLocalQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsLocalQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsLocalQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsRemoteQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsRemoteQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsRemoteQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsRemoteQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsRemoteQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsRemoteQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccInConnsRemoteQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccInConnsRemoteQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsLocalQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsLocalQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsLocalQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsLocalQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsLocalQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsLocalQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsLocalQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsLocalQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsRemoteQosClassA")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsRemoteQosClassA", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsRemoteQosClassB")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsRemoteQosClassB", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsRemoteQosClassC")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsRemoteQosClassC", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("pmUnSuccOutConnsRemoteQosClassD")) {
                values[i] = pmCtx.getPmAttribute("pmUnSuccOutConnsRemoteQosClassD", INTEGER_PM_TYPE);
            } else if (attributes[i].equalsIgnoreCase("currentPmRegister")) {
                // The register is served by the PM context rather than by a named counter.
                values[i] = pmCtx.getCurrentPmRegister();
            } else {
                // Reached for any name not matched above, including timerErq spelled correctly but
                // used with a different attribute set; the whole call fails.
                throw new NoSuchAttributeException(attributes[i], "Aal2Ap");
            }
        }
        return values;
	}

	/**
	 * Wraps the single name and value so writes share the validation and proxy batching in
	 * setAttributes.
	 */
	public void setAttribute(String attribute, Object value,
								Coordinator txnCoordinator)
							throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);

		String[] attributes = new String[1];
		attributes[0] = attribute;
		Object[] values = new Object[1];
		values[0] = value;
		setAttributes(attributes, values, txnCoordinator);
	}

	/**
	 * Entries are validated and applied in order. Reservations and userLabel changes take effect
	 * immediately, and the values for the remote object are collected and sent in one proxy call
	 * at the end. If an entry throws, earlier entries have already changed data and reservations
	 * within the transaction, and the proxy call is not reached.
	 */
	public void setAttributes(String[] attributes, Object[] values,
								Coordinator txnCoordinator)
						throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);
        int i = 0;
		List proxyParams =new ArrayList();
        for ( i = 0; i < attributes.length; i++) {
            // userLabel is kept only in data; no proxy parameter and no notification are produced
            // for it here.
            if (attributes[i].equalsIgnoreCase("userLabel")) {
                if (!(values[i] instanceof java.lang.String))
                    throw new WrongAttributeTypeException("userLabel", "Aal2Ap");
                MoAttributeValidator.checkStringWithLength((String) values[i], "userLabel",  "Aal2Ap", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
                ((StringAttribute) data
                        .getAttribute("userLabel")).setValue((String) values[i]);
            } else if (attributes[i].equalsIgnoreCase("aal2QoSCodePointProfileId")) {
                // Null is rejected, so an existing profile can be swapped for another but never
                // removed through this path.
                if (values[i] == null || !(values[i] instanceof Aal2QosCodePointProfileMo))
                    throw new WrongAttributeTypeException("aal2QoSCodePointProfileId", "Aal2Ap");
                int aal2QoSCppFroId = ((Aal2QosCodePointProfileMoImpl)values[i]).getAal2QosCppFroId(txnCoordinator);
                // With no current profile, the new one is reserved and sent; with the same
                // profile, nothing is sent; with a different one, the old is released, the new
                // reserved, and its froId sent.
                if (getAttribute("aal2QoSCodePointProfileId", txnCoordinator)== null) {
                    proxyParams.add(new UnsignedIntParameter("aal2QoSCodePointProfileId", aal2QoSCppFroId));
                    ((Reservable)values[i]).reserve(this, txnCoordinator);
                } else if (!((Aal2QosCodePointProfileMoImpl)values[i]).equals(getAttribute("aal2QoSCodePointProfileId", txnCoordinator))) {
                    ManagedObject targetAal2QosCodePointProfile = (ManagedObject) getAttribute("aal2QoSCodePointProfileId", txnCoordinator);
                    if (targetAal2QosCodePointProfile != null && targetAal2QosCodePointProfile.getType().equals("Aal2QosCodePointProfile")){
                        ((Reservable) targetAal2QosCodePointProfile).release(this, txnCoordinator);
                    }

                    proxyParams.add(new UnsignedIntParameter("aal2QoSCodePointProfileId", aal2QoSCppFroId));
                    ((Reservable) values[i]).reserve(this, txnCoordinator);
                }
                // The notification is pushed even when the profile did not change.
                sendNotification("aal2QoSCodePointProfileId",values[i], txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("rpuId")) {
                // Nothing is reserved for an RPU; only its numeric id is sent to the remote
                // object.
                if (values[i] == null || !(values[i] instanceof ReliableProgramUniterMo))
                    throw new WrongAttributeTypeException("rpuId", "Aal2Ap");

                String newReliableProgramLabel = ((ReliableProgramUniterMo)values[i]).getReliableProgramLabel(txnCoordinator);
                String oldReliableProgramLabel = null;
                if (getAttribute("rpuId", txnCoordinator)!= null) {
                    oldReliableProgramLabel = (String)((ReliableProgramUniterMo) getAttribute("rpuId", txnCoordinator)).getAttribute("reliableProgramLabel", txnCoordinator);
                }
                // Example: if the current RPU has label A and the new one has label B, this
                // throws; with no current RPU, oldReliableProgramLabel stays null and any label is
                // accepted.
                if (!newReliableProgramLabel.equals(oldReliableProgramLabel) && oldReliableProgramLabel != null) {
                    throw new ConfigurationMismatchException("New ReliableProgramUniter must have the same reliableProgramLabel as the old-one has." + oldReliableProgramLabel, "Aal2Ap");
                }
                int rpuId = (int)((ReliableProgramUniterMo)values[i]).getRpuId(txnCoordinator);
                // rpuId is sent to the proxy on every valid set, even when the same RPU is given
                // again.
                proxyParams.add(new UnsignedIntParameter("rpuId", rpuId));
                sendNotification("rpuId",values[i], txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("allocationMode")) {
                if (values[i] == null || !(values[i] instanceof Integer))
                    throw new WrongAttributeTypeException("allocationMode", "Aal2Ap");

                int allocationMode = ((Integer) values[i]).intValue();
                // First the value must be one of the enum's known values, then it is checked
                // against the current persisted sigLinkId.
                MoGenUtil.checkEnumAttribute("allocationMode", allocationMode, EnumAal2AllocationMode.VALUES_ARRAY, "Aal2Ap");

                checkAllocationMode(allocationMode, (ManagedObject) getAttribute("sigLinkId", txnCoordinator));

                proxyParams.add(new UnsignedIntParameter("allocationMode", allocationMode));
                sendNotification("allocationMode", values[i], txnCoordinator);
            } else if (attributes[i].equalsIgnoreCase("secondarySigLinkId")) {
                // An Id of 0 is sent to indicate no UniSaalTp.

                Reservable oldSecondarySigLink = (UniSaalTpBuildIF) getAttribute("secondarySigLinkId", txnCoordinator);
                // Clearing sends 0, which getAttributes reads back as no secondary link, and
                // releases the old link; clearing when none is set sends nothing.
                if(values[i] == null) {
                    if(oldSecondarySigLink != null) {
                        // Remove old secondary SigLink
                        proxyParams.add(new UnsignedIntParameter("secondarySigLinkId", 0));
                        oldSecondarySigLink.release(this, txnCoordinator);
                    }
                } else {
                    // A non-null value must be a UniSaalTp, matching the type restriction in
                    // create.
                    if (!(values[i] instanceof UniSaalTpBuildIF))
                        throw new WrongAttributeTypeException(
                                "secondarySigLinkId", "Aal2Ap");
                    // First assignment: the new link's froId is sent and the link is reserved.
                    if(oldSecondarySigLink == null) {
                        int secondarySigLinkIdFroId = ((UniSaalTpBuildIF) values[i]).getFroId(txnCoordinator);
                        proxyParams.add(new UnsignedIntParameter("secondarySigLinkId", secondarySigLinkIdFroId));
                        ((Reservable) values[i]).reserve(this, txnCoordinator);
                    } else {
                        // Setting the same link again sends nothing and keeps the existing
                        // reservation; a different link is sent, the old one released and the new
                        // one reserved.
                        if (!((UniSaalTpBuildIF) values[i]).equals(oldSecondarySigLink)) {
                            int secondarySigLinkIdFroId = ((UniSaalTpBuildIF) values[i]).getFroId(txnCoordinator);
                            proxyParams.add(new UnsignedIntParameter("secondarySigLinkId", secondarySigLinkIdFroId));
                            oldSecondarySigLink.release(this, txnCoordinator);
                            ((Reservable) values[i]).reserve(this, txnCoordinator);
                        }
                    }
                }
                // The notification is pushed whether or not anything changed, including for a
                // clear with no previous link.
                sendNotification("secondarySigLinkId", values[i], txnCoordinator);
            } else {
                throw new NoSuchAttributeException(attributes[i], "Aal2Ap");
            }
        }

        // With only a userLabel change, or only no-op reference changes, the list is empty and the
        // proxy is not contacted.
        if (proxyParams.size() > 0) {
            aal2ApProxy.setAttributes(txnCoordinator, getFroId(txnCoordinator),
                    proxyParams);
        }
	}

	/**
	 * Sums the sizes of aal2PathVccTpList over all Aal2PathDistributionUnit children; other child
	 * types and null lists add nothing. Example: two distribution units holding 3 and 2 paths give
	 * 5.
	 */
	public int getNrOfConfiguredAal2Paths(Coordinator txnCoordinator)
	throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
		MoIterator aal2PduMoi = null;
		ManagedObject aal2Pdu = null;
		ManagedObject[] targets = null;
		int count = 0;
		// Iterate through the Aal2PathDistributionUnit children and sum up the paths.
		for (MoIterator moi = getChildren(); moi.hasMoreElements();) {
			ManagedObject childMo = moi.nextMo();
			String childType = childMo.getType();
			if (childType
					.equals("Aal2PathDistributionUnit")) {
				// Summarize the sizes of the Arrays
				if ((ManagedObject[]) ((Aal2PathDistributionUnitMoImpl) childMo)
						.getAttribute(
								"aal2PathVccTpList",
								txnCoordinator) != null) {
					// Reads the list attribute a second time to take its length after the null
					// check.
					count = count
							+ (((ManagedObject[]) ((Aal2PathDistributionUnitMoImpl) childMo)
									.getAttribute(
											"aal2PathVccTpList",
											txnCoordinator)).length);
				}
			}
		}
		return count;
	}

	/**
	 * Counts Aal2PathVccTp entries across all distribution units whose administrativeState or
	 * operationalState equals 0; entries of any other type are skipped.
	 */
	public int getNrOfUnavailableAal2Paths(Coordinator txnCoordinator)
	throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
		MoIterator aal2PduMoi = null;
		ManagedObject aal2Pdu = null;
		ManagedObject aal2PathVccTp = null;
		ManagedObject[] targets = null;
		int adminState = 0;
		int operState = 0;
		int count = 0;
		// Iterate through the Aal2PathDistributionUnit children and count unavailable paths.
		for (MoIterator moi = getChildren(); moi.hasMoreElements();) {
			ManagedObject childMo = moi.nextMo();
			String childType = childMo.getType();
			if (childType
					.equals("Aal2PathDistributionUnit")) {
				targets = (ManagedObject[]) ((Aal2PathDistributionUnitMoImpl) childMo)
						.getAttribute(
								"aal2PathVccTpList",
								txnCoordinator);
				// Check if VccTp is not null
				if (targets != null) {
					// Example: three paths with (administrativeState, operationalState) of (1,1),
					// (0,1) and (1,0) add 2 to the count.
					for (int i = 0; i < targets.length; i++) {
						// Retrieve the states
						if (!targets[i].getType().equals(
								"Aal2PathVccTp")) {
							// TODO Throw an exception
						} else {
							adminState = ((Integer) targets[i].getAttribute(
									"administrativeState",
									txnCoordinator)).intValue();
							operState = ((Integer) targets[i].getAttribute(
									"operationalState",
									txnCoordinator)).intValue();

							// Unavailable if administratively locked or operationally disabled
							if ((adminState == 0)
									|| (operState == 0)) {
								count++; // Increment count
							}
						}
					}
				}
			}
		}
		return count;
	}

    /**
     * Counts Aal2PathVccTp entries across all distribution units whose remoteBlockingState equals
     * RemoteBlockingStates.REMOTELY_BLOCKED; the entry must be the concrete Aal2PathVccTpMoImpl
     * for the cast.
     */
    public int getNrOfRemotelyBlockedAal2Paths(Coordinator txnCoordinator) throws MoAccessException {
        data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
        MoIterator aal2PduMoi = null;
        ManagedObject aal2Pdu = null;
        ManagedObject[] targets = null;
        int count = 0;

        for (MoIterator moi = getChildren(); moi.hasMoreElements();) {
            ManagedObject childMo = moi.nextMo();
            String childType = childMo.getType();
            if (childType.equals("Aal2PathDistributionUnit")) {
                targets = (ManagedObject[]) ((Aal2PathDistributionUnitMoImpl) childMo)
                        .getAttribute("aal2PathVccTpList",
                                      txnCoordinator);
                // A distribution unit without a path list contributes nothing.
                if (targets == null) {
                    continue;
                }
                for (int i = 0; i < targets.length; i++) {
                    if (targets[i].getType().equals("Aal2PathVccTp")) {

                        int remoteBlockingState = ((Integer) ((Aal2PathVccTpMoImpl) targets[i])
                                .getAttribute("remoteBlockingState", txnCoordinator)).intValue();
                        // 2 means explicitly blocked
                        if (remoteBlockingState == RemoteBlockingStates.REMOTELY_BLOCKED) {
                            ++count;
                        }
                    }
                }
            }
        }
        return count;
    }

	/**
	 * Same value as getFroId; delete uses this name when removing the table entry.
	 */
	public int getAal2ApFroId(Coordinator txnCoordinator)
	throws MoAccessException {
		return getFroId(txnCoordinator);
	}

	// API from FroInfo
	public int getFroId(Coordinator txnCoordinator) throws MoAccessException {
		// froId comes from data, not the proxy, so it can be read without a remote round trip and
		// remains readable until data.delete.
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
		return ((IntegerAttribute) data.getAttribute("froId"))
				.getValue(txnCoordinator);
	}

	/**
	 * Returns the naming attribute value, the same value the getType() plus Id branch of
	 * getAttributes yields.
	 */
	public String getIdentity(Coordinator txnCoordinator)
			throws MoAccessException {
		data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
		return getNamingAttributeValue();
	}

	/**
	 * Fixed type name, also used by getAttributes to build the naming attribute name.
	 */
	public String getType() {
		return "Aal2Ap";
	}

	/**
	 * Rebuilds an existing MO from stored data: it asserts the revision and the four persisted
	 * attributes, then re-registers the froId in the shared table. No coordinator is involved
	 * here, so the table entry and the froId read happen outside any transaction.
	 */
	public Aal2ApMoImpl(MoData moData, InitialMaoContext context,
			FroProxy aal2ApMoProxy) throws MoNameAlreadyTakenException {
		super(moData.getLocalDistinguishedName(), context);
		super.setPmHandler(new MaoPmStrategyForReqContext(this, myPmAppPortal));
		aal2ApProxy = aal2ApMoProxy;
		data = moData;
		MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(data,
				this);
        recoveryHelper
                .assertMoDataRevision(MO_DATA_REVISION_LATEST);

        // Check persistent attributes
        recoveryHelper.assertAttribute("froId");
        recoveryHelper.assertAttribute("userLabel");
        recoveryHelper.assertAttribute("sigLinkId");
        recoveryHelper.assertAttribute("reservedBy");

		// Add to froIdTable
		froIdTable
				.put(((IntegerAttribute) data.getAttribute("froId")).getValue(null), this);
    }

    /**
     * reserve and release maintain the reservedBy sequence in data; delete refuses while that
     * sequence is non-empty.
     */
    public void reserve(ManagedObject mo, Coordinator txnCoordinator)
			throws MoAccessException {
    	data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);
		ReservableImpl.reserve(mo, txnCoordinator, data, "reservedBy");
	}

	public void release(ManagedObject mo, Coordinator txnCoordinator)
			throws MoAccessException {
    	data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);
		ReservableImpl.release(mo, txnCoordinator, data, "reservedBy");
	}

    /**
     * An absent attribute yields null. A present but null value is removed from attrList so the
     * later leftover check does not trip on it. A non-null value must reference an
     * Aal2QosCodePointProfileMo.
     */
    private static ManagedObject checkAndGetAal2QosCppId(AttrList attrList) throws WrongAttributeTypeException,
            MoNotFoundException,
            ValueOutOfRangeException,
            MoAccessException {

        ManagedObject aal2QosCppId = null;

        int index = attrList.indexOf("aal2QoSCodePointProfileId");
        if (index != -1) {
            if (attrList.getValue(index) != null) {
                aal2QosCppId = MoAttributeValidator.checkAndGetReferenceAttribute(
                        "aal2QoSCodePointProfileId", attrList, false,
                        new Class[] { Aal2QosCodePointProfileMo.class }, "Aal2Ap");
            }
            else {
                attrList.removeElementAt(index);
            }
        }

        return aal2QosCppId;
    }

    /**
     * Used by both create and setAttributes; only the combination of AUTOMATIC with an Mtp3bAp
     * sigLinkId is refused.
     */
    private static void checkAllocationMode(int allocationMode, ManagedObject sigLinkId) throws ConfigurationMismatchException {
        // 1 means automatic allocation
        if (allocationMode == EnumAal2AllocationMode.AUTOMATIC
                && sigLinkId instanceof Mtp3bApBuildIF) {
            throw new ConfigurationMismatchException( "Automatic allocation is not allowed when sigLinkId is an Mtp3bAp MO");
        }
    }

    /**
     * If the RPU reports that it is not in use, the refusal is logged at info level and creation
     * fails with MoCanNotBeCreatedException.
     */
    private  static void checkRpu(ManagedObject reliableProgramUniter, Coordinator txnCoordinator)
            throws MoAccessException, MoCanNotBeCreatedException {
        ReliableProgramUniterMoInternal rpu = (ReliableProgramUniterMoInternal)reliableProgramUniter;
        if (! rpu.checkRpuUsage(txnCoordinator) ) {
            MessageLog.info(Aal2ApMoImpl.class, "Aal2ApMo not possible to create - The RPU is not used");
            throw new MoCanNotBeCreatedException("Aal2Ap");
        }
    }

	/**
	 * Maps each unsigned froId in the list to an Aal2Ap through lookupInstance and keeps the list
	 * order; a null list gives null instead of an empty array.
	 */
	private ManagedObject[] getAal2ApArray(ArrayParameter list,
			Coordinator txnCoordinator)	throws MoAccessException, ConfigurationMismatchException {
        if (list != null) {
			List resultList = null;
			Aal2ApMo aal2Ap = null;
			resultList = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				UnsignedIntParameter param = (UnsignedIntParameter) list.get(i);
				aal2Ap = lookupInstance((int) param.getValue(), txnCoordinator);
				resultList.add(aal2Ap);
			}
			ManagedObject[] array = new ManagedObject[resultList.size()];
			resultList.toArray(array);
			return array;
		} else {
			return null;
		}
	}


	/**
	 * Hands the whole id array to each Aal2PathDistributionUnit child; the first child that
	 * reports a clash throws Aal2PathIdNotUniqueException and stops the walk.
	 */
	public void checkAllPathId(int[] pathIds, Coordinator coordinator)
			throws Aal2PathIdNotUniqueException, MoAccessException {
		MoIterator moi = getChildren();
		ManagedObject aal2Pdu = null;
		Aal2PathDistributionUnitMoImpl aal2PduMoImpl = null;

		while(moi.hasMoreElements()) {
			aal2Pdu = moi.nextMo();
			if(aal2Pdu.getType().equals("Aal2PathDistributionUnit")) {
				aal2PduMoImpl = (Aal2PathDistributionUnitMoImpl) aal2Pdu;
				aal2PduMoImpl.checkPathId(pathIds, coordinator);
			}
		}
	}

    /**
     * Checks if there is another VCCTP under this Aal2Ap that has the same
     * pathId as the one supplied in the parameter of the method.
     *
     * @param pathId Path Id to be checked against other Vcc Tps under this Aal2Ap
     * @param txnCoordinator
     * @return true if the pathId is unique under this Aal2Ap, false otherwise.
     * @throws MoAccessException
     */
	public boolean isUniquePathId(int pathId, Coordinator txnCoordinator) throws MoAccessException {
        // Wraps the single id in an array so the check can reuse checkAllPathId and turn its
        // exception into a false result.
        int pathIdArray[] = new int[1];
        pathIdArray[0] = pathId;
        boolean uniquePathIdValue = true;
        try {
            checkAllPathId(pathIdArray, txnCoordinator);
        }catch (Aal2PathIdNotUniqueException e) {
            uniquePathIdValue = false;
        }
		return uniquePathIdValue;
	}

    /**
     * Both reallocate actions take write access and send a confirmed action with no parameters to
     * this MO's remote object.
     */
    public void actionReallocate(Coordinator txnCoordinator) throws MoAccessException {
        data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);
        aal2ApProxy.actionWithCfm(txnCoordinator, getFroId(txnCoordinator), ans_a2apmi.REALLOCATE, null);
    }

    public void actionReallocateAll(Coordinator txnCoordinator) throws MoAccessException {
        data.handleTransaction(txnCoordinator, MoData.WRITE_ACCESS);
        aal2ApProxy.actionWithCfm(txnCoordinator, getFroId(txnCoordinator), ans_a2apmi.REALLOCATE_ALL, null);
    }

    /**
     * Only read access is taken. The RPU id is sent as the single parameter, and the response's
     * listOfApsReservingRpu entry is mapped back to Aal2Ap MOs.
     */
    public ManagedObject[] actionAal2ApReservingRpu(int rpuId, Coordinator txnCoordinator) throws MoAccessException {
        data.handleTransaction(txnCoordinator, MoData.READ_ACCESS);
        List params = new ArrayList();
        params.add(new UnsignedIntParameter("rpuId", rpuId));
        Map response = aal2ApProxy.actionWithCfm(txnCoordinator, getFroId(txnCoordinator), ans_a2apmi.AAL2AP_RESERVING_RPU, params);
        return getAal2ApArray((ArrayParameter) response.get("listOfApsReservingRpu"), txnCoordinator);
    }

    /**
     * Pushes an attribute value change carrying one attribute and its value through the
     * NotificationSender singleton, within the caller's transaction.
     */
    private void sendNotification(String attribute,Object value,Coordinator txnCoordinator){
        String[] attributes = new String[1];
        attributes[0] = attribute;
        Object[] values = new Object[1];
        values[0] = value;
        NotificationSender.instance().pushAVC(this, attributes, values , txnCoordinator);
    }

	/**
	 * The lookup goes through the transactional table, so which MOs it can see depends on the
	 * coordinator passed in.
	 */
	public static Aal2ApMoImpl lookupInstance(int froId, Coordinator txnCoordinator) throws MoAccessException {
		return (Aal2ApMoImpl) froIdTable.get(froId, txnCoordinator);
	}

    /**
     * Sends an attribute value change notification for nrOfConfiguredAal2Paths.
     *
     * @param txnCoordinator
     * @throws MoAccessException
     */
    public void dependentAttributeValueChange(Coordinator txnCoordinator) throws MoAccessException {
        // Recomputes the path count by walking the children before notifying.
        sendNotification("nrOfConfiguredAal2Paths", new Integer(getNrOfConfiguredAal2Paths(txnCoordinator)), txnCoordinator);
    }
}
