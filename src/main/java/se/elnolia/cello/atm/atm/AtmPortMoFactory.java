/*
 * Creates and recovers ATM port managed objects, giving each one the proxy supplied at
 * construction and an indication handler built for the same loaded class. registerFactory records
 * the factory under the AtmPort type name, so lookups by that name reach createMo and recoverMo.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class AtmPortMoFactory extends MoFactoryBase {

	private FroProxy proxy = null;
	private MaoFroIndicationHandler indicationHandler = null;
	static Class aetAtmPortMiClass;

	public ManagedObject createMo(ManagedObject parentMo, AttrList attrList,
			String moName, ManagedObject subClassMo, Coordinator coordinator)
			throws MoAccessException {
		// The coordinator and the mao context are passed through unchanged, alongside the shared
		// proxy and handler.
		return AtmPortMoImpl.create(parentMo, attrList, moName, subClassMo,
				coordinator, getMaoContext(), proxy, indicationHandler);
	}

	public ManagedObject recoverMo(MoData moDesc) throws MoNameAlreadyTakenException {
		return new AtmPortMoImpl(moDesc, getMaoContext(), proxy,
				indicationHandler);

	}

	public String getMoTypeName() {
		return "AtmPort";
	}

	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/**
	 * Protected, so only this package or subclasses construct it; its class cache is separate from
	 * the package manager's cache.
	 */
	protected AtmPortMoFactory(FroProxy proxy) {
		this.proxy = proxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
				.create(
						(AtmPortMoFactory.aetAtmPortMiClass == null) ? (AtmPortMoFactory.aetAtmPortMiClass = AtmPortMoFactory
								.loadClass("se.elnolia.cello.atm.atm.aet_atmportmi"))
								: AtmPortMoFactory.aetAtmPortMiClass);
	}
	
	/**
	 * Wraps ClassNotFoundException as NoClassDefFoundError with the cause kept.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError()
					.initCause(ex);
		}
	}

}
