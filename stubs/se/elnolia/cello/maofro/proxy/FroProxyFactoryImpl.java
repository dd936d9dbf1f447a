/*
 * Stand-in for the factory of generic FRO proxies: one proxy per call, speaking to the service of
 * the instrumentation bundle given as a class.
 */
package se.elnolia.cello.maofro.proxy;

import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.FroProxy;

public class FroProxyFactoryImpl {

    private FroProxyFactoryImpl() {
    }

    public static FroProxy getProxy(Class<?> bundleClass, String moType) {
        return new FroProxy(ResourceBundle.getBundle(bundleClass.getName()), moType);
    }
}
