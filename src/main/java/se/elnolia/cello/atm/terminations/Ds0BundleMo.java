/*
 * Combines the managed-object, model and reservation interfaces for Ds0Bundle and names its
 * reservedBy attribute.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Ds0Bundle;
import se.elnolia.cello.moframework.ManagedObject;

public interface Ds0BundleMo extends ManagedObject, Ds0Bundle, Ds0BundleMaoi {
	//Attributes
	public static final String RESERVED_BY = "reservedBy";
}
