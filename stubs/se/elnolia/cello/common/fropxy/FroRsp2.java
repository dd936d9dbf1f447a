/*
 * Stand-in for the common FRO response signal FroRsp2, read as FroRsp.
 */
package se.elnolia.cello.common.fropxy;

public class FroRsp2 extends FroRsp {

    public FroRsp2(int signo, int presetResult) {
        super(signo, presetResult);
    }
}
