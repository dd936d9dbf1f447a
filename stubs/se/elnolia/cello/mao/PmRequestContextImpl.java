/*
 * Stand-in for the MAO PM request context: reads the MO's counters through its PM handler, in the
 * request's transaction.
 */
package se.elnolia.cello.mao;

import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class PmRequestContextImpl implements PmRequestContext {

    private final CelloMao mo;
    private final Coordinator coordinator;

    public PmRequestContextImpl(CelloMao mo, Map<?, ?> pmProxyFroIds, Coordinator coordinator) {
        this.mo = mo;
        this.coordinator = coordinator;
    }

    @Override
    public Object getPmAttribute(String counter, int pmType) throws MoAccessException {
        return mo.getPmHandler().getPmAttribute(counter, coordinator);
    }

    @Override
    public String[] getCurrentPmRegister() throws MoAccessException {
        return mo.getPmHandler().getCurrentPmRegister(coordinator);
    }
}
