/*
 * Lazily created singleton factory for ImaLink objects. Every createMo call throws
 * MoCanNotBeCreatedException, so instances come only from recoverMo, which builds one from stored
 * MoData. registerFactory enrolls the factory with MoFactoryMgr under "ImaLink".
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ImaLinkMoFactory implements MoFactory {

	private static ImaLinkMoFactory instance = null;

	/**
	 * Synchronized, so concurrent first calls still produce a single instance.
	 */
	public static synchronized ImaLinkMoFactory instance(){
	
		if (instance==null)
			instance = new ImaLinkMoFactory();
		return instance;
	}

	public ManagedObject createMo(ManagedObject parent, AttrList attributes, 
	String identity, 
	ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
			
		// Creation by request is refused for every input, with no check of the arguments.
		throw new MoCanNotBeCreatedException("ImaLink");
	}

	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {

		return new ImaLinkMoImpl(data);
	}
	
	public String getMoTypeName() {
		return "ImaLink";
	}

	public void registerFactory() {
    MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	private ImaLinkMoFactory() {
		super();
	}
}
