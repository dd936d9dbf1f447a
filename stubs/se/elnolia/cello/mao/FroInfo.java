/*
 * Stand-in for the MAO FroInfo: an MO that tells the id of its FRO.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroInfo {

    int getFroId(Coordinator coordinator) throws MoAccessException;
}
