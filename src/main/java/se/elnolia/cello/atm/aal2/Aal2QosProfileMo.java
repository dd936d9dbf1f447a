package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2QosProfile;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Interface for the persistent Aal2QosProfile MO
 */
public interface Aal2QosProfileMo extends ManagedObject, Aal2QosProfile
{
  //nothing added - just a union of the ManagedObject and the Aal2QosProfile
  //of mdb interface
}
