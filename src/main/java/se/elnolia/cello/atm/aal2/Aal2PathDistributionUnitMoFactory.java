/*
 * Creates and recovers Aal2PathDistributionUnit managed objects, passing each
 * Aal2PathDistributionUnitMoImpl the MAO context and the FRO proxy given at construction, and
 * registers itself under that type name. Unlike the Aal2Ap factory, its createMo declares only
 * MoAccessException.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class Aal2PathDistributionUnitMoFactory extends MoFactoryBase {

	private FroProxy proxy = null;

	public ManagedObject createMo(ManagedObject parent, AttrList attrList, 
	 		                          String moName, ManagedObject template, Coordinator coordinator) 
			throws MoAccessException {
		return Aal2PathDistributionUnitMoImpl.create(parent, attrList, moName, template, coordinator, getMaoContext(), proxy);
	}
	
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new Aal2PathDistributionUnitMoImpl(data, getMaoContext(), proxy);
	}

	public String getMoTypeName() {
		return "Aal2PathDistributionUnit";
	}
	
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
	
	/**
	 * The constructor is protected, and Aal2PackageMgr in the same package creates the factory
	 * with the proxy it looked up; the proxy is stored as given.
	 */
	protected Aal2PathDistributionUnitMoFactory(FroProxy proxy) {
		this.proxy = proxy;
	}
	
}
