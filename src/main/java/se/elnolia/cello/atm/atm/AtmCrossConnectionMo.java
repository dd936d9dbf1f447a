/*
 * Combines the cross-connection model interface with the attribute-name constants that the
 * implementation uses for the naming attribute and for its two endpoint references.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.AtmCrossConnection;
import se.elnolia.cello.moframework.ManagedObject;

public interface AtmCrossConnectionMo extends ManagedObject, AtmCrossConnection{
	public static final String ATMCROSSCONNECTIONID = "AtmCrossConnectionId";
	public static final String VCLTP_A_ID = "vclTpAId";
	public static final String VCLTP_B_ID = "vclTpBId";

}
