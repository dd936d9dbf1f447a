/*
 * Stand-in for the managed-object framework's MoFactory: creates MOs of one type on command and
 * rebuilds them from stored data at a restart.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoFactory {

    ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject uses, Coordinator coordinator)
            throws MoAccessException;

    ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException;

    String getMoTypeName();

    void registerFactory();
}
