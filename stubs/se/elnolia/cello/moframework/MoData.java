/*
 * Stand-in for the managed-object framework's MoData: a working replacement. MoData holds an MO's
 * persistent attributes and the revision of their layout. Every MoData lives in one store, by
 * local distinguished name; the persistent ones are written to a file and read back at a restart.
 * MoData takes part in the transaction that handles it: changes to it and to its attributes are
 * undone if that transaction rolls back.
 */
package se.elnolia.cello.moframework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class MoData implements Serializable {

    public static final int READ_ACCESS = 0;
    public static final int WRITE_ACCESS = 1;

    private static final Map<String, MoData> STORE = new LinkedHashMap<>();

    private final String ldn;
    private final String type;
    private final boolean persistent;
    private final Map<String, Attribute> attributes = new LinkedHashMap<>();
    private int revision;
    private transient Coordinator transaction;

    public MoData(String ldn, String type, boolean persistent, Coordinator coordinator) {
        this.ldn = ldn;
        this.type = type;
        this.persistent = persistent;
        synchronized (STORE) {
            STORE.put(ldn, this);
        }
        if (coordinator != null) {
            coordinator.onRollback(() -> forget());
        }
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public String getType() {
        return type;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public int getRevision() {
        return revision;
    }

    public void registerPersistentAttr(Attribute attribute) {
        attributes.put(attribute.getName(), attribute);
        attribute.setOwner(this);
    }

    /** The attribute registered under the name, or null. */
    public Attribute getAttribute(String name) {
        return attributes.get(name);
    }

    /** Joins this MoData to the transaction; without one, only reading is allowed. */
    public void handleTransaction(Coordinator coordinator, int access) throws TransactionRequiredException {
        if (coordinator == null && access == READ_ACCESS) {
            return;
        }
        if (coordinator == null) {
            throw new TransactionRequiredException(ldn);
        }
        if (transaction != coordinator) {
            transaction = coordinator;
            coordinator.onCommit(() -> transaction = null);
            coordinator.onRollback(() -> transaction = null);
        }
    }

    void changed(Runnable undo) {
        if (transaction != null) {
            transaction.onRollback(undo);
        }
    }

    public void delete(Coordinator coordinator) throws TransactionRequiredException {
        if (coordinator == null) {
            throw new TransactionRequiredException(ldn);
        }
        handleTransaction(coordinator, WRITE_ACCESS);
        forget();
        coordinator.onRollback(() -> {
            synchronized (STORE) {
                STORE.put(ldn, this);
            }
        });
    }

    private void forget() {
        synchronized (STORE) {
            STORE.remove(ldn, this);
        }
    }

    /** Writes every persistent MoData to the file. */
    public static void save(File file) throws IOException {
        List<MoData> stored = new ArrayList<>();
        synchronized (STORE) {
            for (MoData data : STORE.values()) {
                if (data.persistent) {
                    stored.add(data);
                }
            }
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(stored);
        }
    }

    /** Reads the MoData that save wrote, parents before children, into the store. */
    @SuppressWarnings("unchecked")
    public static List<MoData> load(File file) throws IOException, ClassNotFoundException {
        List<MoData> stored;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            stored = (List<MoData>) in.readObject();
        }
        stored.sort((a, b) -> Integer.compare(a.ldn.split(",").length, b.ldn.split(",").length));
        synchronized (STORE) {
            for (MoData data : stored) {
                data.attributes.values().forEach(a -> a.setOwner(data));
                STORE.put(data.ldn, data);
            }
        }
        return stored;
    }
}
