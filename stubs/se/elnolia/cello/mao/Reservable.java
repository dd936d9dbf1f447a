/*
 * Stand-in for the MAO Reservable: an MO that other MOs reserve while they use it.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Reservable {

    void reserve(ManagedObject reserver, Coordinator coordinator) throws MoAccessException;

    void release(ManagedObject reserver, Coordinator coordinator) throws MoAccessException;
}
