/*
 * Marker type joining ManagedObject with the Aal5CrossConnection model type; adds no members.
 */
package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.Aal5CrossConnection;
import se.elnolia.cello.moframework.ManagedObject;

public interface Aal5CrossConnectionMo extends ManagedObject,
		Aal5CrossConnection {

}
