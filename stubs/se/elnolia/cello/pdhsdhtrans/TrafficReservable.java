/*
 * Stand-in for the transmission subsystem's view of a termination that one MO at a time carries
 * traffic over (an AtmPort).
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface TrafficReservable {

    int getFroId(Coordinator coordinator) throws MoAccessException;

    String getType();

    /** The MO that carries traffic over this one, or null. */
    ManagedObject getReservedByTraffic(Coordinator coordinator) throws MoAccessException;

    void trafficReserve(Coordinator coordinator, ManagedObject reserver) throws MoAccessException;

    void trafficRelease(Coordinator coordinator, ManagedObject reserver) throws MoAccessException;
}
