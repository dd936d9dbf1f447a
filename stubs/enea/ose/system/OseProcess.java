/*
 * Stand-in for an OSE process handle. The process here is a service of the FRO side stand-in
 * (or the node's own port): a handler that answers the signals sent to it.
 */
package enea.ose.system;

public class OseProcess {

    /** What a process does with a signal sent to it: an answer of the class asked for, or null. */
    public interface Handler {
        Signal handle(UnlinkedSignal request, Class<?> responseClass, OseProcess sender);
    }

    private static int nextPid = 0x10000;

    private final int pid = nextPid++;
    private final Handler handler;

    public OseProcess(Handler handler) {
        this.handler = handler;
    }

    public int getPID() {
        return pid;
    }

    public Signal deliver(UnlinkedSignal request, Class<?> responseClass, OseProcess sender) {
        return handler == null ? null : handler.handle(request, responseClass, sender);
    }
}
