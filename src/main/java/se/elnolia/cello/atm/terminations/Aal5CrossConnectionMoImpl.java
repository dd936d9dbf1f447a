/*
 * Concrete Aal5CrossConnection that turns FRO reference ids back into termination points through
 * Aal5TpVccTpMoImpl.lookupInstance and, at create, refuses a connection whose two ends are equal.
 * Both constructors only pass their arguments on to the base class.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class Aal5CrossConnectionMoImpl extends Aal5CrossConnectionMoGen {

	public Aal5CrossConnectionMoImpl(ManagedObject parent, AttrList attrList, String identity, Coordinator coord, InitialMaoContext maoContext, FroProxy froProxy) throws MoAccessException {
		super(coord, parent, identity, froProxy, maoContext, attrList);
	}

	public Aal5CrossConnectionMoImpl(MoData data, InitialMaoContext maoContext, FroProxy froProxy) throws MoNameAlreadyTakenException {
		super(data, maoContext, froProxy);
	}

	/**
	 * Passes the FRO parameter's integer to lookupInstance; the B side uses the same lookup.
	 */
	public ManagedObject fetchAal5TpVccTpARef(SignedIntParameter param, Coordinator coord) throws MoAccessException {
		return Aal5TpVccTpMoImpl.lookupInstance(param.getValue(), coord);
	}

	public ManagedObject fetchAal5TpVccTpBRef(SignedIntParameter param, Coordinator coord) throws MoAccessException {
		return Aal5TpVccTpMoImpl.lookupInstance(param.getValue(), coord);
	}
	
	/**
	 * Runs from the base constructor after null references have been rejected and before either
	 * end is reserved or the FRO is asked to create anything.
	 */
	protected void onCreate(SetRequestContext context) throws MoAccessException {
		checkAal5TpVccTpMoRelation(context);
	}

	/**
	 * Public and static so the same rule can be applied to any request context; two ends count as
	 * the same when equals holds, e.g. A and B naming one termination point throws
	 * OperationNotAllowedException.
	 */
	public static void checkAal5TpVccTpMoRelation(SetRequestContext context) throws MoAccessException {
		Aal5TpVccTpMo partyA = (Aal5TpVccTpMo)context.getAttributeFromRequest("aal5TpVccTpARef");
		Aal5TpVccTpMo partyB = (Aal5TpVccTpMo)context.getAttributeFromRequest("aal5TpVccTpBRef");
		if (partyA.equals(partyB)) {
			throw new OperationNotAllowedException("aal5TpVccTpARef andaal5TpVccTpBRef can not refer to same object ", "Aal5CrossConnection");
		}
	}

}
