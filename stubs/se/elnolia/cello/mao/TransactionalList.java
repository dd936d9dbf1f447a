/*
 * Stand-in for the MAO transactional list of MOs: a working replacement. A change made in a
 * transaction is undone if the transaction rolls back; a change without one (at recovery) stays.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;

public class TransactionalList {

    private final List<ManagedObject> mos = new ArrayList<>();

    public TransactionalList(StrictTransactionHandler handler) {
    }

    public synchronized void add(ManagedObject mo) {
        mos.add(mo);
    }

    public synchronized void add(ManagedObject mo, Coordinator coordinator) {
        mos.add(mo);
        coordinator.onRollback(() -> remove(mo));
    }

    public synchronized void remove(ManagedObject mo, Coordinator coordinator) {
        if (mos.remove(mo)) {
            coordinator.onRollback(() -> add(mo));
        }
    }

    private synchronized void remove(ManagedObject mo) {
        mos.remove(mo);
    }

    public synchronized boolean contains(ManagedObject mo, Coordinator coordinator) {
        return mos.contains(mo);
    }

    public synchronized int size(Coordinator coordinator) {
        return mos.size();
    }

    public synchronized Object[] toArray(Coordinator coordinator, ManagedObject[] array) {
        return mos.toArray(array);
    }
}
