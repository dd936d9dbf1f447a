/*
 * Stand-in for the MAO DynamicallyReservable: an MO whose reservations are not stored with it but
 * are made again by its reservers when they are recovered.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;

public interface DynamicallyReservable extends Reservable {

    void recoverReservation(ManagedObject reserver) throws InvalidReferenceException;
}
