/*
 * Builds AtmCrossConnection managed objects, either new ones from an attribute list or recovered
 * ones from MoData. Every object it builds gets the FroProxy supplied at construction.
 * Construction is limited to the package and subclasses. registerFactory registers the factory
 * under "AtmCrossConnection".
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class AtmCrossConnectionMoFactory extends MoFactoryBase {
	/**
	 * This proxy is shared by every object the factory builds. Each object calls it to create,
	 * query and delete its counterpart.
	 */
	private FroProxy proxy = null;

	protected AtmCrossConnectionMoFactory(FroProxy proxy) {
		super();
		this.proxy = proxy;
	}

	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String localName, ManagedObject registrantID, Coordinator coordinator) throws MoAccessException {

		return AtmCrossConnectionMoImpl.create(parent, attrList, localName, registrantID, coordinator, getMaoContext(), proxy);
	}

	@Override
	public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {

		return new AtmCrossConnectionMoImpl(moData, getMaoContext(), proxy);
	}

	@Override
	public String getMoTypeName() {

		return "AtmCrossConnection";
	}

	@Override
	public void registerFactory() {

		MoFactoryMgr.instance().register(this, getMoTypeName());
		return;
	}

}
