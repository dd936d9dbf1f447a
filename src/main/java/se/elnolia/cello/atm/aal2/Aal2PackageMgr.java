/*
 * Sets up AAL2 management. init looks up FRO proxies, registers MO factories for Aal2Ap,
 * Aal2PathDistributionUnit, Aal2PathVccTp and four singleton factories, and starts the
 * performance-measurement proxies. start then subscribes every proxy collected in proxies, plus
 * four singleton proxies. The proxies collection is the only state carried from init to start, so
 * init must run first or start finds nothing in it to subscribe.
 */
package se.elnolia.cello.atm.aal2;

import java.util.Collection;
import java.util.Vector;

import se.elnolia.cello.atm.aal2.fropxy.Aal2SpProxy;
import se.elnolia.cello.atm.aal2.fropxy.AetAal2QospmiProxy;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2QosCppMiProxy;
import se.elnolia.cello.atm.aal2.fropxy.AnsAal2RoutingCaseProxy;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class Aal2PackageMgr implements Mopplet {
    private Collection proxies = new Vector();

    private static final String IF_ANS_AAL2AP =
            "se.elnolia.cello.atm.aal2.ans_a2appmmi";

    public static final String IF_AET_AAL2PEP =
            "se.elnolia.cello.atm.aal2.aet_aal2pep";

    public static final String IF_AET_VCCEP =
            "se.elnolia.cello.atm.aal2.aet_vccep";

    public void init() {

        FroProxy proxy;

        //first register factories
        proxy = FroProxyFactoryImpl.getProxy(loadClass("se.elnolia.cello.atm.aal2.ans_a2apmi"), "Aal2Ap");
        new Aal2ApMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(loadClass("se.elnolia.cello.atm.aal2.ans_a2pdumi"), "Aal2PathDistributionUnit");
        new Aal2PathDistributionUnitMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        // Both lookups use the type name "Aal2PathVccTp". This VCC endpoint proxy goes only to the
        // Aal2PathVccTp factory and is not added to proxies, so start does not subscribe it.
        FroProxy vccepProxy = FroProxyFactoryImpl.getProxy(loadClass("se.elnolia.cello.atm.terminations.aet_vccepmi"), "Aal2PathVccTp");

        FroProxy aal2pepProxy = FroProxyFactoryImpl.getProxy(loadClass("se.elnolia.cello.atm.aal2.aet_aal2pepmi"), "Aal2PathVccTp");
        new Aal2PathVccTpMoFactory(aal2pepProxy, vccepProxy).registerFactory();
        proxies.add(aal2pepProxy);

        Aal2RoutingCaseMoFactory.instance().registerFactory();
        Aal2SpMoFactory.instance().registerFactory();
        Aal2QosCodePointProfileMoFactory.instance().registerFactory();
        Aal2QosProfileMoFactory.instance().registerFactory();

        PmAppPortal portal = PmAppPortalImpl.create();
        portal.startProxyWithCalculator("Aal2PathVccTp", new String[]{IF_AET_AAL2PEP, IF_AET_VCCEP});
        portal.startProxy("Aal2Ap", new String[]{IF_ANS_AAL2AP});
    }

    public void start() {
        for (FroProxy proxy : (Collection<FroProxy>)proxies) {
            proxy.subscribeService();
        }

        AnsAal2QosCppMiProxy.instance().subscribeService();
        AetAal2QospmiProxy.instance().subscribeService();
        Aal2SpProxy.instance().subscribeService();
        AnsAal2RoutingCaseProxy.instance().subscribeService();
    }

    /**
     * A missing class is turned into an unchecked NoClassDefFoundError carrying the
     * ClassNotFoundException as its cause. This lets init do without a throws clause and makes it
     * stop at once if a proxy interface class is absent.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }catch(ClassNotFoundException ex) {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError();
            throw (NoClassDefFoundError)ncdfe.initCause(ex);
        }
    }
}
