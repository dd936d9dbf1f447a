/*
 * Stand-in for the common FRO response signal: a working replacement. The payload is the result
 * code (U32) and the FRO id (U32) that the request concerns; until a response is read, the result
 * is the preset value, which the subclass gives as the failure code of its service.
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

public class FroRsp extends UnlinkedSignal {

    private int result;
    private int froId;

    public FroRsp(int signo, int presetResult) {
        super(signo);
        this.result = presetResult;
    }

    public int getResult() {
        return result;
    }

    public int getFroId() {
        return froId;
    }

    @Override
    public void initSend() {
    }

    @Override
    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            result = (int) is.readU32();
            froId = (int) is.readU32();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
