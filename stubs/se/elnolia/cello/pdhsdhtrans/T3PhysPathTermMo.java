/*
 * Stand-in for the transmission subsystem's T3PhysPathTerm MO, a line an AtmPort uses.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface T3PhysPathTermMo extends ManagedObject, TrafficReservable {

    int getLineNo(Coordinator coordinator) throws MoAccessException;
}
