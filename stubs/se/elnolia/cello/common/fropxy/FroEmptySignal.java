/*
 * Stand-in for the common FRO signal without a payload.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.UnlinkedSignal;

public class FroEmptySignal extends UnlinkedSignal {

    public FroEmptySignal(int signo) {
        super(signo);
    }

    @Override
    public void initSend() {
    }

    @Override
    public void initReceive() {
    }
}
