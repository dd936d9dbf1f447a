/*
 * Stand-in for the common handling of a FRO's fault indications: a working replacement. The
 * indication goes to the MO subscribed for its FRO id, whose alarm AlarmHandler raises or ceases;
 * an indication for an unknown FRO id is only traced.
 */
package se.elnolia.cello.common.fropxy;

import java.util.Map;

import enea.ose.system.InSignal;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;

public class FroSignalHandling {

    private FroSignalHandling() {
    }

    public static void run(InSignal signal, Map<Integer, ManagedObject> subscriptions, Class<?> proxyClass) {
        if (!(signal instanceof FroFaultInd2)) {
            MessageLog.trace(5, proxyClass, "signal " + signal.getSignalNumber() + " not handled");
            return;
        }
        FroFaultInd2 indication = (FroFaultInd2) signal;
        ManagedObject mo;
        synchronized (subscriptions) {
            mo = subscriptions.get(indication.getFroId());
        }
        if (mo == null) {
            MessageLog.trace(5, proxyClass, "indication " + signal.getSignalNumber() + " for unknown FRO id "
                    + indication.getFroId());
            return;
        }
        AlarmHandler.handleIndication(mo, signal.getSignalNumber(), indication.getFaultId());
    }
}
