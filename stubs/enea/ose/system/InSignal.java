/*
 * Stand-in for the OSE received-signal type of the node's Java runtime.
 */
package enea.ose.system;

public abstract class InSignal extends Signal {

    protected InSignal(int signo) {
        super(signo);
    }
}
