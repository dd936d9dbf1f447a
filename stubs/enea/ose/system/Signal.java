/*
 * Stand-in for the OSE signal base class of the node's Java runtime: a signal has a number.
 */
package enea.ose.system;

public abstract class Signal {

    private final int signo;

    protected Signal(int signo) {
        this.signo = signo;
    }

    public int getSignalNumber() {
        return signo;
    }
}
