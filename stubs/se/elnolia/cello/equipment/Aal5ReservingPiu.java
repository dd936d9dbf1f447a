/*
 * Stand-in for the equipment subsystem's view of an MO that reserves a board for AAL5 traffic.
 */
package se.elnolia.cello.equipment;

public interface Aal5ReservingPiu {
}
