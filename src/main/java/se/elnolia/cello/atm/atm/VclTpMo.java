/*
 * Managed object type for VclTp, declaring the attribute names for its identity and for the
 * received and transmitted ATM cell PM counters.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.mom.VclTp;
import se.elnolia.cello.moframework.ManagedObject;

public interface VclTpMo extends ManagedObject, VclTp {
    public static final String VCLTPID = "VclTpId";

    public static final String PMRECEIVED_ATM_CELLS = "pmReceivedAtmCells";

    public static final String PMTRANSMITTED_ATM_CELLS = "pmTransmittedAtmCells";

}
