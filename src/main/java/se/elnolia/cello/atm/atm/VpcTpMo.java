package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.VpcTp;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Interface for VpcTp represented as a MO
 * 
 */

public interface VpcTpMo extends ManagedObject, VpcTp
{
}
