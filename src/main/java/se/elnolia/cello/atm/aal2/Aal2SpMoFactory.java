package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implementation of MO Factory for AAL2SP.
 */
public class Aal2SpMoFactory implements MoFactory {

	/**
	 * Reference to the singleton instance of the Aal2SpMoFactory class
	 */
	private static Aal2SpMoFactory instance = null;

	/**
	 * Access the singleton instance of the Aal2SpMoFactory class.
	 */
	public synchronized static Aal2SpMoFactory instance() {
		// Lazy creation is guarded by the synchronized method so that only one factory instance is
		// ever built.
		if (instance == null) {
			instance = new Aal2SpMoFactory();
		}
		return instance;
	}

	/**
	 * @see se.elnolia.cello.moframework.MoFactory#createMo(se.elnolia.cello.moframework.ManagedObject,
	 *      se.elnolia.cello.moframework.AttrList, java.lang.String, se.elnolia.cello.moframework.ManagedObject,
	 *      se.elnolia.cello.transaction.Coordinator)
	 */
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String identity,
			ManagedObject reference, Coordinator coordinator) throws MoAccessException {
		return Aal2SpMoImpl.create(parent, attrList, identity, reference, coordinator);
	}

	/**
	 * @see se.elnolia.cello.moframework.MoFactory#recoverMo(se.elnolia.cello.moframework.MoData)
	 */
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
		// Recovery builds the MO straight from stored data; the parent and attribute checks in
		// create() are not run.
		return new Aal2SpMoImpl(moData);
	}

	/**
	 * @see se.elnolia.cello.moframework.MoFactory#getMoTypeName()
	 */
	public String getMoTypeName() {
		return "Aal2Sp";
	}

	/**
	 * @see se.elnolia.cello.moframework.MoFactory#registerFactory()
	 */
	public void registerFactory() {
		// Registers under the same name getMoTypeName() returns, so create and recovery requests
		// for "Aal2Sp" reach this factory.
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/**
	 * hidden constructor of factory to avoid instantiation.
	 */
	private Aal2SpMoFactory() {
	}
}
