/*
 * Stand-in for the PM application's portal: starts the PM proxy of an MO type, which collects the
 * counters named by the type's PM bundles.
 */
package se.elnolia.cello.pmapp;

public interface PmAppPortal {

    void startProxy(String moType, String[] pmBundleClassNames);

    void startProxyWithCalculator(String moType, String[] pmBundleClassNames);
}
