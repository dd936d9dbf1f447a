/*
 * Stand-in for the transmission subsystem's E1PhysPathTerm MO, a PDH line an AtmPort, an IMA link
 * or a Ds0Bundle uses.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface E1PhysPathTermMo extends ManagedObject, TrafficReservable, ImaReservable, PDHPhysPathTermInfo {

    int getLineNo(Coordinator coordinator) throws MoAccessException;
}
