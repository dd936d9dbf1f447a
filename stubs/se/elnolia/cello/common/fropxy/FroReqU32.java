/*
 * Stand-in for the common FRO request signal of one U32 value: a working replacement that sends
 * its values in order; the requests of more values extend it.
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroReqU32 extends UnlinkedSignal {

    private final int value1;

    public FroReqU32(int signo, int value1) {
        super(signo);
        this.value1 = value1;
    }

    @Override
    public void initSend() {
        try {
            write(getSignalOutputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the request's values, first to last. */
    protected void write(SignalOutputStream os) throws IOException {
        os.writeU32(value1);
    }

    @Override
    public void initReceive() {
    }
}
