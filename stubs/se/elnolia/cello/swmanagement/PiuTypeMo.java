/*
 * Stand-in for the software management subsystem's PiuType MO: the role of a board type's
 * processor.
 */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface PiuTypeMo extends ManagedObject {

    int getRole(Coordinator coordinator) throws MoAccessException;
}
