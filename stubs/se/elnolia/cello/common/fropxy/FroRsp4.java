/*
 * Stand-in for the common FRO response signal FroRsp4, read as FroRsp.
 */
package se.elnolia.cello.common.fropxy;

public class FroRsp4 extends FroRsp {

    public FroRsp4(int signo, int presetResult) {
        super(signo, presetResult);
    }
}
