/*
 * Extends ExternallyReservable with a getter for the Aal5Cep FRO id of a termination point.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal5TpVccTpMaoi extends ExternallyReservable {
	public int getAal5CepFroId(Coordinator coord) throws MoAccessException;
}
