/*
 * Stand-in for the equipment subsystem's Subrack MO.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SubrackMo extends ManagedObject {

    String getCabinetPosition(Coordinator coordinator) throws MoAccessException;

    String getSubrackPosition(Coordinator coordinator) throws MoAccessException;
}
