/*
 * Stand-in for the node's transaction coordinator: a working replacement. One coordinator is one
 * transaction. What a transaction changes registers how to undo it; commit forgets the undo steps
 * and runs the commit steps, rollback runs the undo steps, last first.
 */
package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.List;

public class Coordinator {

    private static int nextTransactionId = 1;

    private final int transactionId;
    private final List<Runnable> undoSteps = new ArrayList<>();
    private final List<Runnable> commitSteps = new ArrayList<>();

    public Coordinator() {
        synchronized (Coordinator.class) {
            transactionId = nextTransactionId++;
        }
    }

    public int getTransactionID() {
        return transactionId;
    }

    /** Registers how to undo a change made in this transaction. */
    public void onRollback(Runnable undo) {
        undoSteps.add(undo);
    }

    /** Registers a step to run once the transaction commits. */
    public void onCommit(Runnable step) {
        commitSteps.add(step);
    }

    public void commit() {
        undoSteps.clear();
        List<Runnable> steps = new ArrayList<>(commitSteps);
        commitSteps.clear();
        steps.forEach(Runnable::run);
    }

    public void rollback() {
        commitSteps.clear();
        for (int i = undoSteps.size() - 1; i >= 0; i--) {
            undoSteps.get(i).run();
        }
        undoSteps.clear();
    }
}
