package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.ImaLink;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Interface of the ImaLink Managed Object
 */
public interface ImaLinkMo extends ManagedObject, ImaLink {

}
