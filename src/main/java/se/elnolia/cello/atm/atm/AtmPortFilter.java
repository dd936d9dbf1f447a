/*
 * Accepts a managed object exactly when it implements AtmPortMo, rejecting null and every other
 * type.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFilter;

public class AtmPortFilter implements MoFilter {

    public AtmPortFilter() {
    }

    public boolean accept(ManagedObject mo) {
        if (mo instanceof AtmPortMo) {
            return true;
        }
        return false;
    }
}
