/*
 * Joins ManagedObject, the Aal0TpVccTp model type and its Maoi accessor into one MO type, and
 * defines string keys; atmInfo and vclTpId match Aal1TpVccTpMo.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Aal0TpVccTp;
import se.elnolia.cello.moframework.ManagedObject;

public interface Aal0TpVccTpMo extends ManagedObject, Aal0TpVccTp,
		Aal0TpVccTpMaoi {
	public static final String ATM_INFO = "atmInfo";
	public static final String VCLTP_ID = "vclTpId";
	public static final String RESERVED_BY = "reservedBy";
	public static final String AAL0TPVCCTPID = "Aal0TpVccTpId";
	public static final String NOM_PM_BLOCKSIZE = "nomPmBlkSize";

}
