/*
 * Creates Aal1TpVccTp managed objects inside a transaction or recovers them from MoData, and
 * registers itself with the MoFactoryMgr singleton under the name getMoTypeName returns. It
 * follows the Aal0TpVccTp factory pattern but holds only two fro proxies. Those proxies and one
 * indication handler built in the constructor are shared by every object it produces.
 */
package se.elnolia.cello.atm.terminations;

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

public class Aal1TpVccTpMoFactory extends MoFactoryBase {
	private FroProxy aal1epProxy = null;
	private FroProxy vccepProxy = null;
	private MaoFroIndicationHandler indicationHandler = null;

	@Override
	public ManagedObject createMo(ManagedObject parentMo, AttrList attrList,
			String name, ManagedObject relatedMo, Coordinator context)
			throws MoAccessException {

		return Aal1TpVccTpMoImpl.create(parentMo, attrList, name, relatedMo,
				context, getMaoContext(), aal1epProxy, vccepProxy,
				indicationHandler);
	}

	@Override
	public ManagedObject recoverMo(MoData moData)
			throws MoNameAlreadyTakenException {

		return new Aal1TpVccTpMoImpl(moData, getMaoContext(), aal1epProxy,
				vccepProxy, indicationHandler);
	}

	@Override
	public String getMoTypeName() {

		return "Aal1TpVccTp";
	}

	@Override
	public void registerFactory() {

		MoFactoryMgr.instance().register(this, getMoTypeName());

	}

	/**
	 * Protected, so instances come from this package or a subclass; the handler is built here from
	 * aet_vccepmi.class, the same class the Aal0TpVccTp factory uses.
	 */
	protected Aal1TpVccTpMoFactory(FroProxy aal1epProxy,
			FroProxy vccepProxy) {
		this.aal1epProxy = aal1epProxy;
		this.vccepProxy = vccepProxy;
		indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance()
				.create(aet_vccepmi.class);
	}

}
