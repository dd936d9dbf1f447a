/*
 * Stand-in for the common FRO request signal FroReqU32U16: the values of FroReqU32, then one more.
 */
package se.elnolia.cello.common.fropxy;

import java.io.IOException;

import enea.ose.io.SignalOutputStream;

public class FroReqU32U16 extends FroReqU32 {

    private final int value2;

    public FroReqU32U16(int signo, int value1, int value2) {
        super(signo, value1);
        this.value2 = value2;
    }

    @Override
    protected void write(SignalOutputStream os) throws IOException {
        super.write(os);
        os.writeU16(value2);
    }
}
