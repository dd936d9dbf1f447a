package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2RoutingCase;
import se.elnolia.cello.moframework.ManagedObject;

/**
* Interface for the Aal2RoutingCase MOM type.
* It extends se.elnolia.cello.moframework.ManagedObject and Aal2RoutingCase.
*/

public interface Aal2RoutingCaseMo extends ManagedObject, Aal2RoutingCase {
    
   
}
