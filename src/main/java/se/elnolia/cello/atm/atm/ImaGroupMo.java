package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.ImaGroup;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Interface of the ImaGroup Managed Object
 */
public interface ImaGroupMo extends ManagedObject, ImaGroup {

}
