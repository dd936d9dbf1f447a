/*
 * Combines ManagedObject, the Aal1TpVccTp model type and the Aal1EpMi fro id accessor, and defines
 * string keys, among them two pm keys.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Aal1TpVccTp;
import se.elnolia.cello.moframework.ManagedObject;

public interface Aal1TpVccTpMo extends ManagedObject, Aal1TpVccTp,
		Aal1TpVccTpMaoi {
	public static final String ATM_INFO = "atmInfo";
	public static final String VCLTP_ID = "vclTpId";
	public static final String DS0BUNDLE_ID = "ds0BundleId";

	public static final String PM_FW_MISSIN_CELLS = "pmFwMissinsCells";
	public static final String PM_BW_MISSIN_CELLS = "pmBwMissinsCells";

}
