/*
 * Stand-in for the managed-object framework's MoRepository: a working replacement that holds the
 * node's MO tree, each MO under its local distinguished name, and finds MOs by name, type and
 * parent. A change made in a transaction is undone if the transaction rolls back.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class MoRepository {

    private static final MoRepository INSTANCE = new MoRepository();

    private final Map<String, ManagedObject> mos = new LinkedHashMap<>();

    public static MoRepository instance() {
        return INSTANCE;
    }

    public synchronized void add(ManagedObject mo, Coordinator coordinator) throws MoNameAlreadyTakenException {
        String ldn = mo.getLocalDistinguishedName();
        if (mos.containsKey(ldn)) {
            throw new MoNameAlreadyTakenException(ldn);
        }
        mos.put(ldn, mo);
        if (coordinator != null) {
            coordinator.onRollback(() -> remove(mo, null));
        }
    }

    public synchronized void remove(ManagedObject mo, Coordinator coordinator) {
        String ldn = mo.getLocalDistinguishedName();
        if (mos.remove(ldn) != null && coordinator != null) {
            coordinator.onRollback(() -> mos.put(ldn, mo));
        }
    }

    public synchronized ManagedObject lookup(String ldn) {
        return mos.get(ldn);
    }

    public synchronized MoIterator lookupType(String moType) {
        List<ManagedObject> found = new ArrayList<>();
        for (ManagedObject mo : mos.values()) {
            if (mo.getType().equals(moType)) {
                found.add(mo);
            }
        }
        return new MoIterator(found);
    }

    public synchronized MoIterator lookupChildren(ManagedObject parent) {
        List<ManagedObject> found = new ArrayList<>();
        String prefix = parent.getLocalDistinguishedName() + ",";
        for (Map.Entry<String, ManagedObject> entry : mos.entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getKey().indexOf(',', prefix.length()) < 0) {
                found.add(entry.getValue());
            }
        }
        return new MoIterator(found);
    }
}
