/*
 * Combines the managed-object, model and reservation interfaces for an Aal5TpVccTp and names
 * attribute keys used with it.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Aal5TpVccTp;
import se.elnolia.cello.moframework.ManagedObject;

public interface Aal5TpVccTpMo extends ManagedObject, Aal5TpVccTp,Aal5TpVccTpMaoi
{
	//Attributes
	public static final String ATM_INFO = "atmInfo";
	public static final String VCLTP_ID = "vclTpId";
	public static final String AAL5TPVCCTPID = "Aal5TpVccTpId";
}
