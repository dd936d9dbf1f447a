/*
 * Stand-in for the MAO view of an Mtp3bAp (a signalling access point of another subsystem) that an
 * Aal2Ap reserves as its signalling link.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Mtp3bApBuildIF extends Reservable {

    int getMtp3bApFroId(Coordinator coordinator) throws MoAccessException;
}
