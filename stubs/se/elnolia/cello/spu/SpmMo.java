/*
 * Stand-in for the special purpose unit subsystem's Spm MO, a signal processor.
 */
package se.elnolia.cello.spu;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface SpmMo extends ManagedObject, se.elnolia.cello.mao.Reservable {

    int getSpmInstanceId(Coordinator coordinator) throws MoAccessException;
}
