/*
 * Stand-in for the equipment subsystem's Slot MO, the place of a board in a subrack.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SlotMo extends ManagedObject {

    int getSlotNumber(Coordinator coordinator) throws MoAccessException;
}
