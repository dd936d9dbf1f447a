/*
 * Integer codes for the two TDM switching modes.
 */
package se.elnolia.cello.atm.terminations;

public interface Ds0BundleMoEnum {
	public static final int TDM_MODE_TDM_SWITCHING = 1;
	public static final int TDM_MODE_OTHER_SWITCHING = 2;
}
