/*
 * Stand-in for the managed element's repository of physical path terminations.
 */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PhysPathTermRepository {

    /** The physical path termination of the FRO id, or null. */
    ManagedObject lookupInstance(int froId, Coordinator coordinator) throws MoAccessException;
}
