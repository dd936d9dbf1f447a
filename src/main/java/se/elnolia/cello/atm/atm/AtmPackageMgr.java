/*
 * Startup hook that wires ATM managed-object factories to their backing proxies and later
 * activates them. init builds four proxies from dynamically loaded classes, registers a factory
 * for each, registers five singleton factories, and starts two performance-monitoring proxies.
 * start then subscribes four singleton proxies and every proxy collected during init. Calling
 * start before init subscribes none of the collected proxies, since only init fills that list.
 */
package se.elnolia.cello.atm.atm;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import se.elnolia.cello.atm.atm.fropxy.AetAtmTdMiProxy;
import se.elnolia.cello.atm.atm.fropxy.AetImaGroupMiProxy;
import se.elnolia.cello.atm.atm.fropxy.AetImaLinkProxy;
import se.elnolia.cello.atm.atm.fropxy.AetVpCepMiProxy;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.proxy.FroProxyFactoryImpl;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;

public class AtmPackageMgr implements Mopplet {

    /**
     * Holds the proxies created in init so that start can subscribe them; insertion order is kept,
     * so subscription follows creation order.
     */
    private Collection proxies = new Vector();
    private static AtmPackageMgr instance = null;
    public static final String IF_AET_VCLTP = "se.elnolia.cello.atm.aal2.aet_vccp";
    public static final String IF_AET_VPLTP = "se.elnolia.cello.atm.aal2.aet_vpcp";

    /**
     * Lazily cached class objects, loaded once on first use and reused if init runs again.
     */
    static Class aetAtmPortMiClass;
    static Class aetGenVpcpMiClass;
    static Class aetGenVccpMiClass;
    static Class aetGenAtmCcMiClass;

    public void init() {
        Object anObj;
        // The class is loaded only while its cached field is still null.
        FroProxy proxy = FroProxyFactoryImpl.getProxy(
                (aetAtmPortMiClass == null) ? (aetAtmPortMiClass = loadClass("se.elnolia.cello.atm.atm.aet_atmportmi"))
                        : aetAtmPortMiClass, "AtmPort");
        new AtmPortMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(
                (aetGenVpcpMiClass == null) ? (aetGenVpcpMiClass = loadClass("se.elnolia.cello.atm.atm.aet_genvpcpmi"))
                        : aetGenVpcpMiClass, "VplTp");
        new VplTpMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(
                (aetGenVccpMiClass == null) ? (aetGenVccpMiClass = loadClass("se.elnolia.cello.atm.atm.aet_genvccpmi"))
                        : aetGenVccpMiClass, "VclTp");
        new VclTpMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        proxy = FroProxyFactoryImpl.getProxy(
                (aetGenAtmCcMiClass == null) ? (aetGenAtmCcMiClass = loadClass("se.elnolia.cello.atm.atm.aet_genatmccmi"))
                        : aetGenAtmCcMiClass, "AtmCrossConnection");
        new AtmCrossConnectionMoFactory(proxy).registerFactory();
        proxies.add(proxy);

        VpcTpMoFactory.instance().registerFactory();
        AtmTrafficDescriptorMoFactory.instance().registerFactory();
        ImaLinkMoFactory.instance().registerFactory();
        ImaGroupMoFactory.instance().registerFactory();
        AtmConfServiceMoFactory.instance().registerFactory();
        // The VclTp proxy is started with a calculator and the VplTp proxy without one; each gets
        // its matching interface name constant.
        PmAppPortal pmapp = PmAppPortalImpl.create();
        pmapp.startProxyWithCalculator("VclTp",
                new String[] {IF_AET_VCLTP });
        pmapp.startProxy("VplTp", new String[] { IF_AET_VPLTP });
    }

    public void start() {
        AetVpCepMiProxy.instance().subscribeService();
        AetImaLinkProxy.instance().subscribeService();
        AetImaGroupMiProxy.instance().subscribeService();
        AetAtmTdMiProxy.instance().subscribeService();
        Iterator iter = proxies.iterator();
        while (iter.hasNext()) {
            FroProxy proxy = (FroProxy) iter.next();
            proxy.subscribeService();
        }
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError that keeps the original
     * exception as its cause, so init fails at startup instead of going on with a null class.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
