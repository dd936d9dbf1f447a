/*
 * Builds Aal0TpVccTp managed objects, either new within a transaction or rebuilt from stored
 * MoData, and registers itself with the MoFactoryMgr singleton under that type name. The three
 * proxies passed to the constructor and the one indication handler made there are kept in fields.
 * They are handed unchanged to every object it creates or recovers, so all those objects share the
 * same instances.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcProxy;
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

public class Aal0TpVccTpMoFactory extends MoFactoryBase {
	/**
	 * Set once by the protected constructor and never reassigned afterwards.
	 */
	private ActAal0CepProxy aal0CepProxy = null;
	private AnsPcProxy pcProxy = null;
	private FroProxy genVcCepProxy = null;
	private MaoFroIndicationHandler indicationHandler = null;

	@Override
	public ManagedObject createMo(ManagedObject parentMo, AttrList attrList,
			String name, ManagedObject relatedMo, Coordinator context)
			throws MoAccessException {

		// Delegates wholly to Aal0TpVccTpMoImpl.create, adding the MAO context and the shared
		// proxies and handler.
		return Aal0TpVccTpMoImpl.create(parentMo, attrList, name, relatedMo,
				context, getMaoContext(), aal0CepProxy, pcProxy, genVcCepProxy,
				indicationHandler);
	}

	@Override
	public ManagedObject recoverMo(MoData moData)
			throws MoNameAlreadyTakenException {

		// Recovery takes no Coordinator and calls the constructor directly, bypassing create.
		return new Aal0TpVccTpMoImpl(moData, getMaoContext(), aal0CepProxy,
				pcProxy, genVcCepProxy, indicationHandler);
	}

	@Override
	public String getMoTypeName() {

		return "Aal0TpVccTp";
	}

	@Override
	public void registerFactory() {

		MoFactoryMgr.instance().register(this, getMoTypeName());

	}

	protected Aal0TpVccTpMoFactory(ActAal0CepProxy aal0CepProxy,
			AnsPcProxy pcProxy, FroProxy genVcCepProxy) {
		this.aal0CepProxy = aal0CepProxy;
		this.pcProxy = pcProxy;
		this.genVcCepProxy = genVcCepProxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
				.create(aet_vccepmi.class);
	}

}
