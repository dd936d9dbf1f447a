package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class Aal2RoutingCaseMoFactory implements MoFactory {

	/**
	 * Created lazily on first use. The instance method is synchronized, so only one instance is
	 * ever made.
	 */
	private static Aal2RoutingCaseMoFactory instance = null;

	/**
	 * Gives the instance of Aal2RoutingCaseMoFactory
	 * 
	 * @return Aal2RoutingCaseMoFactory instance
	 */
	static public synchronized Aal2RoutingCaseMoFactory instance(){
	
		if(instance == null)
			instance = new Aal2RoutingCaseMoFactory();
		return instance;
	}
	
	
	
	private Aal2RoutingCaseMoFactory()
	{
		
	}

	/**
	 * To create a new instance of Aal2RoutingCase MO
	 * 
	 * @param parent the parent MO
	 * @param attrList the attribute list
	 * @param LocalDn the instance name
	 * @param ref the reference
	 * @param coordinator the transaction
	 */
	public ManagedObject createMo(ManagedObject parent, AttrList attrList,
			String LocalDn, ManagedObject ref, Coordinator coordinator)
			throws MoAccessException {
		// All attribute validation and creation of the FRO happen in Aal2RoutingCaseMoImpl.create.
		return Aal2RoutingCaseMoImpl.create(parent, attrList, LocalDn, ref, coordinator);
	}
	
	

	/**
	 * Recover the Aal2RoutingCase MO from MoData during
	 * data recovery
	 * @param data MoData reference
	 */
	public ManagedObject recoverMo(MoData data)
							throws MoNameAlreadyTakenException 
	{
		// Used during data recovery. No transaction is involved.
		return new Aal2RoutingCaseMoImpl(data);
	}

	/**
	 * Get the name of the Mo
	 */
	public String getMoTypeName() 
	{
		return "Aal2RoutingCase";
	}

	/**
	 * Register Aal2RoutingCaseMoFactory as a factory of Aal2RoutingCase MO
	 */
	public void registerFactory() 
	{
			// The type name registered here must match the name Aal2RoutingCaseMoImpl uses, or MOs
			// of this type cannot be created or recovered through the manager.
			MoFactoryMgr.instance().register(this, getMoTypeName());
	}

}
