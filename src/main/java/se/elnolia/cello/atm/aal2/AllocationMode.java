/*
 * Integer codes for the two allocation modes: manual 0, automatic 1.
 */
package se.elnolia.cello.atm.aal2;

/*
 * Interface containing allocation modes.
 */

public interface AllocationMode {

	public static final int MANUAL_ALLOCATION = 0;
	public static final int AUTOMATIC_ALLOCATION = 1;

}
