package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2QosCodePointProfile;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Interface for the persistent Aal2QosCodePointProfile MO
 */
public interface Aal2QosCodePointProfileMo extends ManagedObject, Aal2QosCodePointProfile
{
  //nothing added - just a union of the ManagedOobject and the Aal2QosCodePointProfile
  //of mdb interface
}
