/*
 * Accepts a managed object only when it is an ATM port, a traffic descriptor or a VclTp. Anything
 * else is rejected, including null.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFilter;

public class AtmFilter implements MoFilter {

	public AtmFilter() {
		super();
	}

	@Override
	public boolean accept(final ManagedObject mo) {

		if (mo instanceof AtmPortMo || mo instanceof AtmTrafficDescriptorMo || mo instanceof VclTpMo) {
			return true;
		}

		return false;
	}

}
