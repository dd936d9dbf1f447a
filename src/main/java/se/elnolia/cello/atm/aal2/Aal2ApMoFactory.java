/*
 * Creates and recovers Aal2Ap managed objects for the MO framework, handing each Aal2ApMoImpl the
 * factory's MAO context and the FRO proxy given at construction. Aal2PackageMgr builds it with the
 * Aal2Ap proxy and calls registerFactory, which files it under the type name "Aal2Ap".
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Coordinator;

public class Aal2ApMoFactory extends MoFactoryBase {
	
	private FroProxy proxy = null;

	public ManagedObject createMo(ManagedObject parent, AttrList attrList, 
	 		                          String moName, ManagedObject template, Coordinator coordinator) 
			throws MoAccessException, ValueOutOfRangeException, MoCanNotBeCreatedException {
		return Aal2ApMoImpl.create(parent, attrList, moName, template, coordinator, getMaoContext(), proxy);
	}

	/**
	 * Rebuilds an MO from stored data instead of an attribute list, so no parent, template or
	 * coordinator is involved.
	 */
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new Aal2ApMoImpl(data, getMaoContext(), proxy);
	}
	
	public String getMoTypeName() {
		return "Aal2Ap";
	}
	
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	
	protected Aal2ApMoFactory(FroProxy proxy) {
		this.proxy = proxy;
	}
}
