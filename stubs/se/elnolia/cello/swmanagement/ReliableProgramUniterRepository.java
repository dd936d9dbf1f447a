/*
 * Stand-in for the software management subsystem's repository of ReliableProgramUniters.
 */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ReliableProgramUniterRepository {

    /** The ReliableProgramUniter of the id, or null. */
    ManagedObject lookupInstance(int rpuId, Coordinator coordinator) throws MoAccessException;
}
