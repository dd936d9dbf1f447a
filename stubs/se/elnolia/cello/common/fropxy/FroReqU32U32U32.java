/*
 * Stand-in for the common FRO request signal FroReqU32U32U32: a working replacement that sends its
 * values in order (U32, or U16 where the name says so).
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class FroReqU32U32U32 extends UnlinkedSignal {

    private final int value1;
    private final int value2;
    private final int value3;

    public FroReqU32U32U32(int signo, int value1, int value2, int value3) {
        super(signo);
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(value1);
            os.writeU32(value2);
            os.writeU32(value3);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initReceive() {
    }
}
