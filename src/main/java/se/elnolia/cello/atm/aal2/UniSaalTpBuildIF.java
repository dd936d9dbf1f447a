package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.mao.Reservable;

/** 
 * Interface for UniSaalTp Build area. 
 * This interface allows build to access mao functionality 
 *
 */
 
public interface UniSaalTpBuildIF extends Reservable, FroInfo {

}
