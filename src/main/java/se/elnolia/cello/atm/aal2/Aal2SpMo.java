package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2Sp;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Aal2SpMo definitions.
 * This interface contains all additional methods exposed by the Aal2Sp
 * managed object in addition to the general MO functions offered by the
 * ManagedObject interface. 
 */
public interface Aal2SpMo extends ManagedObject, Aal2Sp {

}
