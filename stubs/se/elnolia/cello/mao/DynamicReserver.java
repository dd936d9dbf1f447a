/*
 * Stand-in for the MAO DynamicReserver: an MO allowed to reserve a DynamicallyReservable.
 */
package se.elnolia.cello.mao;

public interface DynamicReserver {
}
