/*
 * Lazily created singleton factory for ImaGroup objects. createMo hands creation to
 * ImaGroupMoImpl.create, and recoverMo builds an instance from stored MoData. registerFactory
 * enrolls the factory with MoFactoryMgr under the name "ImaGroup".
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ImaGroupMoFactory implements MoFactory {

	private static ImaGroupMoFactory instance = null;

	/**
	 * Synchronized, so concurrent first calls still produce a single instance.
	 */
	public static synchronized ImaGroupMoFactory instance() {
		
		if (instance == null) {
			instance = new ImaGroupMoFactory();
		}
		return instance;	
	}
	
	public ManagedObject createMo(ManagedObject parent, AttrList attributes, 
		String identity, ManagedObject reserver, 
		Coordinator coordinator) throws MoAccessException {
    
		return ImaGroupMoImpl.create(parent, attributes, identity, reserver, coordinator);
	}
	
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new ImaGroupMoImpl(data);
	}
	
	public String getMoTypeName() {
		return "ImaGroup";
	}
	
	/**
	 * The type name returned by getMoTypeName is the key under which the manager finds this
	 * factory.
	 */
	public void registerFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	private ImaGroupMoFactory() {
		super();
	}
}
