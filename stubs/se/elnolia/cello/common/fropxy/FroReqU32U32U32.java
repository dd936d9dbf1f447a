/*
 * Stand-in for the common FRO request signal FroReqU32U32U32: the values of FroReqU32U32, then
 * one more.
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;

public class FroReqU32U32U32 extends FroReqU32U32 {

    private final int value3;

    public FroReqU32U32U32(int signo, int value1, int value2, int value3) {
        super(signo, value1, value2);
        this.value3 = value3;
    }

    @Override
    protected void write(SignalOutputStream os) throws IOException {
        super.write(os);
        os.writeU32(value3);
    }
}
