/*
 * Returns the ManagedObject behind the VclTpId and Ds0BundleId references within a Coordinator
 * context, throwing MoAccessException on failure.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal1TpVccTpMoInterface {

	ManagedObject getVclTpId(Coordinator context) throws MoAccessException;

	ManagedObject getDs0BundleId(Coordinator context) throws MoAccessException;

}
