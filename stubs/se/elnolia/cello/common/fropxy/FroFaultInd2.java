/*
 * Stand-in for the common FRO fault indication with two fields: the FRO id and the fault number
 * (both U32).
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroFaultInd2 extends UnlinkedSignal {

    private int froId;
    private int faultId;

    public FroFaultInd2(int signo) {
        super(signo);
    }

    public int getFroId() {
        return froId;
    }

    public int getFaultId() {
        return faultId;
    }

    @Override
    public void initSend() {
    }

    @Override
    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            froId = (int) is.readU32();
            faultId = (int) is.readU32();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
