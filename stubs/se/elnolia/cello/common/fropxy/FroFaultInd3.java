/*
 * Stand-in for the common FRO fault indication with three fields: the FRO id, the fault number
 * and the additional information (all U32).
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

public class FroFaultInd3 extends FroFaultInd2 {

    private int additionalInfo;

    public FroFaultInd3(int signo) {
        super(signo);
    }

    public int getAdditionalInfo() {
        return additionalInfo;
    }

    @Override
    public void initReceive() {
        super.initReceive();
        try {
            additionalInfo = (int) getSignalInputStream().readU32();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
