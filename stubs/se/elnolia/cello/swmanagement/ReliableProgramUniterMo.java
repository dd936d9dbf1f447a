/*
 * Stand-in for the software management subsystem's ReliableProgramUniter MO, a program that runs
 * AAL2 handling.
 */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ReliableProgramUniterMo extends ManagedObject {

    long getRpuId(Coordinator coordinator) throws MoAccessException;

    String getReliableProgramLabel(Coordinator coordinator) throws MoAccessException;
}
