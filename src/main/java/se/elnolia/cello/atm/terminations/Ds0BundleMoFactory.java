package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Process-wide singleton factory for Ds0Bundle MOs; obtain it through instance(), since the
 * constructor is private.
 */
public class Ds0BundleMoFactory implements MoFactory {
	
	private static Ds0BundleMoFactory instance = null;
	
	/**
	 * Synchronized so that concurrent first calls cannot build two factories; every later call
	 * returns the same object.
	 */
	public static synchronized Ds0BundleMoFactory instance() {
		if (instance == null) {
			instance = new Ds0BundleMoFactory();
		}
		return instance;
	}
	/**
	 * Create and return a Ds0BundleMo instance
	 * 
	 * @param parent
	 * @param attrList
	 * @param instanceId
	 * @param referenceMo
	 * @param coordinator
	 * 
	 * @return 
	 *         ManagedObject The newly created Ds0BundleMo.
	 * 
	 * @throws MoAccessException
	 */
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String instanceId, ManagedObject referenceMo, Coordinator coordinator) throws MoAccessException {
		// Validation and transaction handling are left to Ds0BundleMoImpl.create; this factory
		// adds no checks of its own.
		return Ds0BundleMoImpl.create(parent, attrList, instanceId, referenceMo, coordinator);
	}

	/**
	 * Recover a Ds0Bundle and put it in the database.
	 * 
	 * @param data
	 *            An object that reference a RowData entry in the database
	 * 
	 * @return
	 *         ManagedObject The recovered Ds0Bundle.
	 *         
	 * @throws MoNameAlreadyTakenException 
	 */
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		// Rebuilds the MO from stored data; a clash with an existing name surfaces as
		// MoNameAlreadyTakenException.
		return new Ds0BundleMoImpl(data);
	}

	/**
	 * Returns the Ds0Bundle type name
	 * 
	 * @return The Ds0Bundle type name
	 */
	public String getMoTypeName() {
		// Must match the type name the MO itself uses, because registration and lookup are keyed
		// on this string.
		return "Ds0Bundle";
	}

	/**
	 * Registers this factory in the MoFactoryMgr
	 */
	public void registerFactory() {
		
		MoFactoryMgr mgr = MoFactoryMgr.instance();
		mgr.register(this, getMoTypeName());
	}

	/**
	 * Prevent instantiation from outside
	 */
	private Ds0BundleMoFactory() {
	}
}
