/*
 * Stand-in for the managed-object framework's MoFilter: a test on an MO.
 */
package se.elnolia.cello.moframework;

public interface MoFilter {

    boolean accept(ManagedObject mo);
}
