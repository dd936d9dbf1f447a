/*
 * Stand-in for the transmission subsystem's view of a termination that an ImaLink can use.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface ImaReservable extends se.elnolia.cello.mao.Reservable {

    int getFroId(Coordinator coordinator) throws MoAccessException;

    /** The ImaLink that uses this termination, or null. */
    ManagedObject getReservedByImaLink(Coordinator coordinator) throws MoAccessException;
}
