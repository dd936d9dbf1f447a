package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Extra access that lets other code read the FRO instance id of an Aal2Ap inside a transaction.
 */
public abstract interface Aal2ApMaoi extends ExternallyReservable {
	
	/**
	 * Returns the FRO instance identifier of this Aal2Ap.
	 */
	int getAal2ApFroId(Coordinator coordinator) throws MoAccessException;
}
