package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.AtmTrafficDescriptor;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * This is the interface for the AtmTrafficDescriptor Managed Object
 * 
 */
public interface AtmTrafficDescriptorMo extends ManagedObject, Reservable, FroInfo, AtmTrafficDescriptor {
}
