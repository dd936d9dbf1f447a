/*
 * Stand-in for the common FRO request signal FroReqU32: a working replacement that sends its
 * values in order (U32, or U16 where the name says so).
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
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(value1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initReceive() {
    }
}
