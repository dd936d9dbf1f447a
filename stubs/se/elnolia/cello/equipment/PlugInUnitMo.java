/*
 * Stand-in for the equipment subsystem's PlugInUnit MO, a board with a processor.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PlugInUnitMo extends ManagedObject, se.elnolia.cello.mao.Reservable {

    int getFroId(Coordinator coordinator) throws MoAccessException;

    /** The PiuType MO of the board. */
    ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException;
}
