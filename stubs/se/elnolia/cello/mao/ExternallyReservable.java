/*
 * Stand-in for the MAO ExternallyReservable: an MO that MOs of other subsystems reserve.
 */
package se.elnolia.cello.mao;

public interface ExternallyReservable extends Reservable {
}
