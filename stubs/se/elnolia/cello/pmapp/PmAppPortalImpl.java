/*
 * Stand-in for the PM application: it keeps the PM proxies started, each as the MO type and its
 * PM bundles.
 */
package se.elnolia.cello.pmapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PmAppPortalImpl implements PmAppPortal {

    private static final PmAppPortalImpl INSTANCE = new PmAppPortalImpl();

    private final Map<String, List<String>> proxies = new LinkedHashMap<>();

    public static PmAppPortalImpl create() {
        return INSTANCE;
    }

    @Override
    public synchronized void startProxy(String moType, String[] pmBundleClassNames) {
        proxies.put(moType, new ArrayList<>(Arrays.asList(pmBundleClassNames)));
    }

    /** The calculator only derives rates from the counters; the counters are collected as for startProxy. */
    @Override
    public synchronized void startProxyWithCalculator(String moType, String[] pmBundleClassNames) {
        startProxy(moType, pmBundleClassNames);
    }

    /** The PM bundles of the MO type's proxy; empty if none is started. */
    public synchronized List<String> getPmBundles(String moType) {
        return proxies.getOrDefault(moType, List.of());
    }

    public synchronized Set<String> getStartedMoTypes() {
        return new HashSet<>(proxies.keySet());
    }
}
