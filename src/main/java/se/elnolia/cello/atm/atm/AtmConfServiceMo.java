/*
 * Joins the framework's ManagedObject contract with the AtmConfService model interface and adds no
 * members.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.AtmConfService;
import se.elnolia.cello.moframework.ManagedObject;

public interface AtmConfServiceMo extends ManagedObject, AtmConfService {

	

}
