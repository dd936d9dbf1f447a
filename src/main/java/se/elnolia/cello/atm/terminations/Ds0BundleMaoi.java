/*
 * Extends ExternallyReservable with a getter for the Ds0BundleMi FRO id of a DS0 bundle.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Ds0BundleMaoi extends ExternallyReservable {
	public int getDs0BundleMiFroId(Coordinator coord) throws MoAccessException;
}
