package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.VplTp;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * The Managed Object that works as an abstract VplTpMo
 */
public interface VplTpMo extends ManagedObject, VplTp {

}
