/*
 * Stand-in for the node's service locator: a working replacement. The neighbour subsystems
 * register their services (repositories of their MOs) under the service's class, and the ATM
 * code finds them there.
 */
package se.elnolia.cello.support.servloc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class ServiceLocatorFacade {

    /** The services, each under its class. */
    public static class ServiceRepository {

        private final Map<Class<?>, List<Object>> services = new HashMap<>();

        /** The first service registered under the class, or null. */
        public synchronized Object getService(Class<?> serviceClass) {
            List<Object> registered = services.get(serviceClass);
            return registered == null || registered.isEmpty() ? null : registered.get(0);
        }

        /** Registers the service under the class; a rolled back transaction takes it away again. */
        public synchronized void addService(Object service, Class<?> serviceClass, Coordinator coordinator) {
            services.computeIfAbsent(serviceClass, c -> new ArrayList<>()).add(service);
            if (coordinator != null) {
                coordinator.onRollback(() -> removeService(service, serviceClass, null));
            }
        }

        public synchronized void removeService(Object service, Class<?> serviceClass, Coordinator coordinator) {
            List<Object> registered = services.get(serviceClass);
            if (registered != null && registered.remove(service) && coordinator != null) {
                coordinator.onRollback(() -> addService(service, serviceClass, null));
            }
        }
    }

    private static final ServiceRepository REPOSITORY = new ServiceRepository();

    private ServiceLocatorFacade() {
    }

    public static ServiceRepository getRepository() {
        return REPOSITORY;
    }
}
