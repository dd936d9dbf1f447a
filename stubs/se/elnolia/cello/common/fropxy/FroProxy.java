/*
 * Stand-in for the common base of the FRO signal proxies: a working replacement. A proxy is told
 * when its service is added or removed, and keeps which MO stands for each FRO id, so that an
 * indication from a FRO reaches its MO.
 */
package se.elnolia.cello.common.fropxy;

import java.util.HashMap;
import java.util.Map;

import enea.ose.system.InSignal;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public abstract class FroProxy {

    /** The MO of each FRO id that indications are wanted for. */
    protected final Map<Integer, ManagedObject> subscriptions = new HashMap<>();

    public abstract void signalReceived(InSignal signal);

    public abstract void serviceAdded();

    public abstract void serviceRemoved();

    protected void serviceRemoved(String serviceName) {
        MessageLog.trace(5, getClass(), "service " + serviceName + " removed");
    }

    public void registerForNotifications(Coordinator coordinator, ManagedObject mo, int froId) {
        synchronized (subscriptions) {
            ManagedObject old = subscriptions.put(froId, mo);
            if (coordinator != null) {
                coordinator.onRollback(() -> restore(froId, old));
            }
        }
    }

    public void deregisterForNotifications(Coordinator coordinator, int froId) {
        synchronized (subscriptions) {
            ManagedObject old = subscriptions.remove(froId);
            if (coordinator != null) {
                coordinator.onRollback(() -> restore(froId, old));
            }
        }
    }

    private void restore(int froId, ManagedObject mo) {
        synchronized (subscriptions) {
            if (mo == null) {
                subscriptions.remove(froId);
            } else {
                subscriptions.put(froId, mo);
            }
        }
    }
}
