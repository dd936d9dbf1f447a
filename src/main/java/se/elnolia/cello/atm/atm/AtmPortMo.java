/*
 * Managed-object view of an ATM port, naming its identifier attribute key.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.AtmPort;
import se.elnolia.cello.moframework.ManagedObject;

public interface AtmPortMo extends ManagedObject, AtmPort {
	
    public static final String ATMPORTID = "AtmPortId";
}
