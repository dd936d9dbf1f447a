/*
 * Stand-in for the MAO transactional map from FRO id to MO: a working replacement. A change made
 * in a transaction is undone if the transaction rolls back; a change without one (at recovery)
 * stays.
 */
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;

public class TransactionalFroIdMap {

    private final Map<Integer, ManagedObject> mos = new HashMap<>();

    public TransactionalFroIdMap(ConcurrentTransactionHandler handler) {
    }

    public synchronized void put(int froId, ManagedObject mo) {
        mos.put(froId, mo);
    }

    public synchronized void put(int froId, ManagedObject mo, Coordinator coordinator) {
        ManagedObject old = mos.put(froId, mo);
        coordinator.onRollback(() -> restore(froId, old));
    }

    public synchronized void remove(int froId, Coordinator coordinator) {
        ManagedObject old = mos.remove(froId);
        coordinator.onRollback(() -> restore(froId, old));
    }

    private synchronized void restore(int froId, ManagedObject mo) {
        if (mo == null) {
            mos.remove(froId);
        } else {
            mos.put(froId, mo);
        }
    }

    /** The MO of the FRO id, or null. */
    public synchronized ManagedObject get(int froId, Coordinator coordinator) {
        return mos.get(froId);
    }
}
