/*
 * Reads, within a Coordinator context, the Aal0Cep fro id for an externally reservable object.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal0TpVccTpMaoi extends ExternallyReservable {
	int getAal0CepFroId(Coordinator context) throws MoAccessException;
}
