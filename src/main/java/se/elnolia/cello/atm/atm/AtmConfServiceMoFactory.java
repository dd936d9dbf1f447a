/*
 * Provides a lazily created singleton factory through which the managed-object framework builds
 * AtmConfService objects. New objects are built from an attribute list inside a transaction, and
 * recovered ones from persisted MoData. Both paths hand off to AtmConfServiceMoImpl together with
 * this factory's context. registerFactory adds the factory to MoFactoryMgr under its type name.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class AtmConfServiceMoFactory extends MoFactoryBase {
	private static AtmConfServiceMoFactory instance = null;

	/**
	 * Synchronizing means that concurrent first calls still create only one instance. The private
	 * constructor prevents any other instance from being made.
	 */
	public synchronized static AtmConfServiceMoFactory instance() {
		if (instance == null) {
			instance = new AtmConfServiceMoFactory();
		}
		return instance;
	}

	private AtmConfServiceMoFactory() {
		super();
	}

	@Override
	public ManagedObject createMo(final ManagedObject parent, final AttrList attrList, final String localName, final ManagedObject registrantID, final Coordinator coordinator) throws MoAccessException {

		return AtmConfServiceMoImpl.create(parent, attrList, localName, registrantID, coordinator, getMaoContext());
	}

	@Override
	public ManagedObject recoverMo(final MoData moData) throws MoNameAlreadyTakenException {

		return new AtmConfServiceMoImpl(moData, getMaoContext());
	}

	@Override
	public String getMoTypeName() {

		// registerFactory uses this string as the key it registers the factory under.
		return "AtmConfService";
	}

	@Override
	public void registerFactory() {

		MoFactoryMgr.instance().register(this, getMoTypeName());
		return;
	}

}
