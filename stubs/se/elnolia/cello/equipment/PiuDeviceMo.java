/*
 * Stand-in for the equipment subsystem's PiuDevice MO, a device on a board.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PiuDeviceMo extends ManagedObject, se.elnolia.cello.mao.Reservable {

    int getFroId(Coordinator coordinator) throws MoAccessException;
}
