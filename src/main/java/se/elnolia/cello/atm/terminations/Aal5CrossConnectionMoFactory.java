/*
 * Creates and recovers Aal5CrossConnection managed objects, running MoGenUtil checks on a new
 * object before constructing it. Instead of calling getMaoContext, it receives its
 * InitialMaoContext through setMaoContext. That call must come before createMo or recoverMo,
 * because until then the field is null and is passed on as null.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.managedelement.TransportNetworkMo;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class Aal5CrossConnectionMoFactory implements ContextAwareMoFactory {

	@Override
	public ManagedObject createMo(ManagedObject parentMo, AttrList attrList,
			String name, ManagedObject relatedMo, Coordinator context)
			throws MoAccessException {
		// The transaction, parent type and identity checks come first, so the object is built only
		// after all these calls return.
		MoGenUtil.checkTransaction(context);
		MoGenUtil.checkParent(parentMo, "TransportNetwork");
		// The sibling-count check, called with 810, runs only when the parent is a
		// TransportNetworkMo; other parents skip it.
		if (parentMo instanceof TransportNetworkMo) {
			MoGenUtil.checkNoOfSiblings(parentMo,
					"Aal5CrossConnection",
					810);
		}
		MoGenUtil.checkIdentity("Aal5CrossConnection", name);
		return new Aal5CrossConnectionMoImpl(parentMo, attrList, name, context,
				initialMaoContext, proxy);
	}

	@Override
	public ManagedObject recoverMo(MoData moData)
			throws MoNameAlreadyTakenException {
		// Recovery runs none of the createMo checks.
		return new Aal5CrossConnectionMoImpl(moData, initialMaoContext, proxy);

	}

	@Override
	public String getMoTypeName() {
		return "Aal5CrossConnection";
	}

	@Override
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());

	}

	protected Aal5CrossConnectionMoFactory(FroProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void setMaoContext(InitialMaoContext initialMaoContext) {
		this.initialMaoContext = initialMaoContext;

	}

	protected InitialMaoContext initialMaoContext;
	protected FroProxy proxy = null;
}
