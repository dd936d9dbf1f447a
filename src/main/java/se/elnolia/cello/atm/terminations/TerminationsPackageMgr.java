/*
 * Registers this package's MO factories and starts the proxies they use; init must run before
 * start. init gets each FroProxy from FroProxyFactoryImpl by a class resolved from its name and an
 * MO type name, hands it to a factory, registers that factory with the MoFactoryMgr, and collects
 * the proxy. start then subscribes the singleton proxies and every collected proxy. The static
 * Class fields cache each class after its first lookup.
 */
package se.elnolia.cello.atm.terminations;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import se.elnolia.cello.atm.terminations.fropxy.ActAal0CepProxy;
import se.elnolia.cello.atm.terminations.fropxy.ActAal5CepProxy;
import se.elnolia.cello.atm.terminations.fropxy.AetDs0BundleMiProxy;
import se.elnolia.cello.atm.terminations.fropxy.AnsPcProxy;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class TerminationsPackageMgr implements Mopplet {

	/**
	 * Filled only by init; if start runs first, the loop there finds this empty and only the
	 * singleton proxies are subscribed.
	 */
	private Collection proxies = new Vector();
	/**
	 * Each Class field starts as null and is set the first time its conditional expression runs,
	 * so later uses skip the class lookup.
	 */
	static Class aet_aal1epmiClass;
	static Class aet_vccepmiClass;
	static Class aet_gentdmccmiClass;
	static Class ans_aal5cc_miClass;
	static Class ans_pcmiClass;
	/**
	 * Registers the MO factories of this package and starts the PM proxies.
	 */
	public void init(){

		Ds0BundleMoFactory factory = Ds0BundleMoFactory.instance();

		factory.registerFactory();

		// Both Aal1TpVccTp proxies come from different classes under the same type name; proxyvcc
		// is also given to the Aal5 and Aal0 factories below.
		FroProxy proxy = FroProxyFactoryImpl.getProxy((aet_aal1epmiClass == null ? (aet_aal1epmiClass = classForName("se.elnolia.cello.atm.terminations.aet_aal1epmi")) : aet_aal1epmiClass) , "Aal1TpVccTp");
		FroProxy proxyvcc = FroProxyFactoryImpl.getProxy((aet_vccepmiClass == null ? (aet_vccepmiClass = classForName("se.elnolia.cello.atm.terminations.aet_vccepmi")) : aet_vccepmiClass) , "Aal1TpVccTp");
		(new Aal1TpVccTpMoFactory(proxy,proxyvcc)).registerFactory();
		proxies.add(proxy);
		proxies.add(proxyvcc);

		proxy = FroProxyFactoryImpl.getProxy((aet_gentdmccmiClass == null ? (aet_gentdmccmiClass = classForName("se.elnolia.cello.atm.terminations.aet_gentdmccmi")) : aet_gentdmccmiClass) , "TdmCrossConnection");
		(new TdmCrossConnectionMoFactory(proxy)).registerFactory();
		proxies.add(proxy);

		FroProxy aal5CcProxy = FroProxyFactoryImpl.getProxy((ans_aal5cc_miClass == null ? (ans_aal5cc_miClass = classForName("se.elnolia.cello.atm.terminations.ans_aal5cc_mi")) : ans_aal5cc_miClass) , "Aal5CrossConnection");
		(new Aal5CrossConnectionMoFactory(aal5CcProxy)).registerFactory();
		proxies.add(aal5CcProxy);

		// These do not need to be added to proxies collection
		// since these use the singleton proxy instances subscribed in start()
		Aal5TpVccTpMoFactory aal5cepfactory = 
			new Aal5TpVccTpMoFactory((
					ActAal5CepProxy.instance()), AnsPcProxy.instance((ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass) , (ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass).getName()),proxyvcc);
		aal5cepfactory.registerFactory();			
		Aal0TpVccTpMoFactory aal0cepfactory = 
			new Aal0TpVccTpMoFactory((
					ActAal0CepProxy.instance()), AnsPcProxy.instance((ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass) , (ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass).getName()),proxyvcc);
		aal0cepfactory.registerFactory();


		// Starts a PM proxy for each of the three VCC termination types, all with the same
		// calculator class.
		PmAppPortal pmPortal = PmAppPortalImpl.create();
		pmPortal.startProxyWithCalculator("Aal0TpVccTp", new String[]{"se.elnolia.cello.atm.aal2.aet_vccep"});
		pmPortal.startProxyWithCalculator("Aal1TpVccTp", new String[]{"se.elnolia.cello.atm.aal2.aet_vccep"});
		pmPortal.startProxyWithCalculator("Aal5TpVccTp", new String[]{"se.elnolia.cello.atm.aal2.aet_vccep"});
	}

	/**
	 * Subscribes on FroProxy objects
	 */
	public void start(){
		// The singletons are subscribed here because init never adds them to proxies.
		ActAal0CepProxy.instance().subscribeService();
		ActAal5CepProxy.instance().subscribeService();
		AetDs0BundleMiProxy.instance().subscribeService();
		AnsPcProxy.instance((ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass) , (ans_pcmiClass == null ? (ans_pcmiClass = classForName("se.elnolia.cello.atm.terminations.ans_pcmi")) : ans_pcmiClass).getName()).subscribeService();

		// Subscribes every proxy that init collected.
		Iterator it = proxies.iterator();
		FroProxy proxy;
		while(it.hasNext()){
			proxy = (FroProxy)it.next();
			proxy.subscribeService();
		}
	}

	/**
	 * Loads a class by name; a ClassNotFoundException is wrapped in a NoClassDefFoundError and
	 * passed to rethrow. The method must end in a return or throw, so the throw null after rethrow
	 * is there for that, though it is never reached because rethrow always throws.
	 */
	static Class classForName(String name) {
		try {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
		} catch (Throwable e) {
			rethrow(e);
			throw null;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> void rethrow(Throwable e) throws T {
		// The type parameter is erased at run time, so this cast always succeeds and any
		// Throwable, checked or not, is thrown without callers declaring it.
		throw (T)e;
	}
}
