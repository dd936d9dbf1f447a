/*
 * Stand-in for the PM application's view of an MO whose counters it collects: which FRO holds the
 * counters of a PM group, and whether the MO has a counterActivation attribute.
 */
package se.elnolia.cello.pmapp;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface GenericPmInterface {

    int getPmFroId(String pmGroup, Coordinator coordinator) throws MoAccessException;

    boolean hasCounterActivationAttribute() throws MoAccessException;
}
