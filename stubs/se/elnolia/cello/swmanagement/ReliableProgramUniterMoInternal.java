/*
 * Stand-in for the software management subsystem's internal view of a ReliableProgramUniter.
 */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ReliableProgramUniterMoInternal {

    long getRpuId(Coordinator coordinator) throws MoAccessException;

    /** Whether the program is in use, as an RPU referred to must be. */
    boolean checkRpuUsage(Coordinator coordinator) throws MoAccessException;
}
