package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Gives access to the FRO id of the AAL1 endpoint behind an Aal1TpVccTp MO.
 */
public interface Aal1TpVccTpMaoi {
	/**
	 * Get the fro instance id of the AAL1 endpoint associated with this MO
	 * 
	 * @param context
	 *            {@link Coordinator}
	 * @return fro instance id of the AAL1 endpoint
	 * @throws MoAccessException
	 *             if the id cannot be read
	 * 
	 */
	int getAal1EpMiFroId(Coordinator context) throws MoAccessException;
}
