package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.atm.mom.TdmCrossConnection;
import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Class containing attributes and operations of a TdmCrossConnection Managed
 * Object
 */
public interface TdmCrossConnectionMo extends ManagedObject, FroInfo, TdmCrossConnection {

	/**
	 * Attribute name definitions
	 */
	String DS0BUNDLE_MO_REF_A = "ds0BundleMoRefA";
	/**
	 * These names are the keys used in create attribute lists and in getAttribute lookups.
	 */
	String DS0BUNDLE_MO_REF_B = "ds0BundleMoRefB";
}
