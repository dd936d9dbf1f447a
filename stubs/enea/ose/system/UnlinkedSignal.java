/*
 * Stand-in for the OSE unlinked signal of the node's Java runtime: a working replacement. A
 * sender fills the output stream in initSend; a receiver reads the input stream in initReceive.
 */
package enea.ose.system;

import java.util.List;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;

public abstract class UnlinkedSignal extends InSignal {

    private SignalOutputStream out;
    private SignalInputStream in = new SignalInputStream(List.of());

    protected UnlinkedSignal(int signo) {
        super(signo);
    }

    public abstract void initSend();

    public abstract void initReceive();

    protected SignalOutputStream getSignalOutputStream() {
        if (out == null) {
            out = new SignalOutputStream();
        }
        return out;
    }

    protected SignalInputStream getSignalInputStream() {
        return in;
    }

    /** Serialises the signal for sending and gives the values written. */
    public List<Object> send() {
        out = new SignalOutputStream();
        initSend();
        return out.getValues();
    }

    /** Fills the signal from received values. */
    public void receive(List<? extends Number> values) {
        in = new SignalInputStream(values);
        initReceive();
    }
}
