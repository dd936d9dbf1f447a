/*
 * Stand-in for the OSE name server: a working replacement. A service is found by name once the
 * FRO side has made it known; proxies that subscribed to a service are told when it is added.
 */
package se.elnolia.cello.support.sigutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import enea.ose.system.OseProcess;
import se.elnolia.cello.common.fropxy.FroProxy;

public class OseNameServer {

    private static Function<String, OseProcess> provider;
    private static final Map<String, OseProcess> services = new HashMap<>();
    private static final List<Object[]> subscriptions = new ArrayList<>();

    private OseNameServer() {
    }

    /** The process that serves the name, or null while no such service is known. */
    public static synchronized OseProcess lookup(String serviceName) {
        if (provider == null) {
            return null;
        }
        return services.computeIfAbsent(serviceName, provider);
    }

    /**
     * Makes services known: from now on every name is served by the provider's process, and every
     * subscribed proxy is told that its service is added.
     */
    public static void publish(Function<String, OseProcess> serviceProvider) {
        List<Object[]> told;
        synchronized (OseNameServer.class) {
            provider = serviceProvider;
            told = new ArrayList<>(subscriptions);
        }
        for (Object[] subscription : told) {
            lookup((String) subscription[0]);
            ((FroProxy) subscription[1]).serviceAdded();
        }
    }

    /** Subscribes the proxy to the service; it is told at once if the service is known. */
    public static void subscribe(String serviceName, FroProxy proxy) {
        boolean known;
        synchronized (OseNameServer.class) {
            subscriptions.add(new Object[] { serviceName, proxy });
            known = provider != null;
        }
        if (known) {
            lookup(serviceName);
            proxy.serviceAdded();
        }
    }

    /** The names that proxies subscribed to, in order. */
    public static synchronized List<String> getSubscribedServices() {
        List<String> names = new ArrayList<>();
        for (Object[] subscription : subscriptions) {
            names.add((String) subscription[0]);
        }
        return names;
    }
}
