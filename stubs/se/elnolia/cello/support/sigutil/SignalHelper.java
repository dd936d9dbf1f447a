/*
 * Stand-in for the node's signal helper: a working replacement. A request is sent to a process
 * and the process's answer, of the class asked for, is returned; null if there is none.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

public class SignalHelper {

    private static final int TIME_OUT = 10000;

    private SignalHelper() {
    }

    public static Signal sendAndReceive(OseProcess process, UnlinkedSignal request, Class<?> responseClass) {
        return process == null ? null : process.deliver(request, responseClass, null);
    }

    public static Signal sendAndReceiveAttachedClean(OseProcess process, UnlinkedSignal request,
            Class<?> responseClass, int timeOut) {
        return sendAndReceive(process, request, responseClass);
    }

    public static void sendWithSender(OseProcess process, OseProcess sender, UnlinkedSignal signal) {
        if (process != null) {
            process.deliver(signal, null, sender);
        }
    }

    public static int getTimeOut() {
        return TIME_OUT;
    }
}
