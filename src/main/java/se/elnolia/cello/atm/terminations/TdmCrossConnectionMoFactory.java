package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Not a singleton: each instance is bound to the FroProxy given at construction, and every MO it
 * creates or recovers uses that proxy.
 */
public class TdmCrossConnectionMoFactory implements MoFactory {

	private FroProxy proxy = null;
	/**
	 * Create and return a TdmCrossConnectionMo instance
	 * 
	 * @param parent
	 * @param attrList
	 * @param instanceId
	 * @param referenceMo
	 * @param coordinator
	 * 
	 * @return
	 *         ManagedObject The newly created TdmCrossConnectionMo.
	 * 
	 * @throws MoAccessException
	 */
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String instanceId, ManagedObject referenceMo, Coordinator coordinator)
			throws MoAccessException {
		// The proxy is passed on so that the new MO can create and query its FRO.
		return TdmCrossConnectionMoImpl.create(parent, attrList, instanceId, referenceMo, coordinator, proxy);
	}

	/**
	 * Recover a TdmCrossConnectionMo object and put it in the database.
	 * 
	 * @param data
	 *            An object that reference a RowData entry in the database
	 * 
	 * @return
	 *         ManagedObject The recovered TdmCrossConnectionMo object.
	 * 
	 * @throws MoNameAlreadyTakenException
	 */
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		// Recovered MOs get the same proxy as newly created ones, because their attribute reads go
		// through it.
		return new TdmCrossConnectionMoImpl(data, proxy);
	}

	/**
	 * Returns the TdmCrossConnectionMo type name
	 * 
	 * @return The TdmCrossConnectionMo type name
	 */
	public String getMoTypeName() {
		// Must equal TdmCrossConnectionMoImpl.getType(), since the factory is registered under
		// this name.
		return "TdmCrossConnection";
	}

	/**
	 * Registers this factory in the MoFactoryMgr
	 */
	public void registerFactory() {
		MoFactoryMgr mgr = MoFactoryMgr.instance();
		mgr.register(this, getMoTypeName());
	}

	/**
	 * Prevent instantiation from outside the package and subclasses
	 */
	protected TdmCrossConnectionMoFactory(final FroProxy proxy) {
		// The proxy may be null here, but createMo and recoverMo then produce MOs that fail on
		// their first FRO access.
		this.proxy = proxy;
	}
}
