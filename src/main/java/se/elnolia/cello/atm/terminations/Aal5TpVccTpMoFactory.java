/*
 * Creates and recovers Aal5TpVccTp managed objects, handing each instance the three FRO proxies
 * and the indication handler the factory holds. registerFactory makes the factory known to
 * MoFactoryMgr under the "Aal5TpVccTp" type name. createMo builds new objects through
 * Aal5TpVccTpMoImpl.create, and recoverMo rebuilds them from stored MoData.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepProxy;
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

public class Aal5TpVccTpMoFactory extends MoFactoryBase {
	
	private ActAal5CepProxy aal5CepProxy = null;
	private AnsPcProxy pcProxy = null;
	private FroProxy genVcCepProxy = null;
	/**
	 * Built once in the constructor and passed to every object this factory creates or recovers.
	 */
	private MaoFroIndicationHandler indicationHandler = null;
	
	public ManagedObject createMo(ManagedObject parent, AttrList attributes, String localName, ManagedObject context, Coordinator coord) throws MoAccessException {
		return Aal5TpVccTpMoImpl.create(parent, attributes, localName, context, coord, getMaoContext(), this.aal5CepProxy, this.pcProxy, this.genVcCepProxy,this.indicationHandler );
	}
	
	public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
		return new Aal5TpVccTpMoImpl(data, getMaoContext(), this.aal5CepProxy, this.pcProxy, this.genVcCepProxy,this.indicationHandler );
	}
	
	public String getMoTypeName() {
		return "Aal5TpVccTp";
	}

	/**
	 * Registers under getMoTypeName, so the registry key matches the type name this factory
	 * reports.
	 */
	public void registerFactory() {		
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}
        
	/**
	 * Stores the proxies before the indication handler is built; createMo and recoverMo pass all
	 * four on.
	 */
	protected Aal5TpVccTpMoFactory(ActAal5CepProxy aal5CepProxy, AnsPcProxy pcProxy, FroProxy genVcCepProxy) {
		this.aal5CepProxy = aal5CepProxy;
		this.pcProxy = pcProxy;
		this.genVcCepProxy = genVcCepProxy;
	
		this.indicationHandler = MaoFroIndicationHandlerFactoryImpl.instance().create(aet_vccepmi.class);
    }
}
