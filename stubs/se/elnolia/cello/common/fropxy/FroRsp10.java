/*
 * Stand-in for the common FRO response signal FroRsp10, read as FroRsp.
 */
package se.elnolia.cello.common.fropxy;

public class FroRsp10 extends FroRsp {

    public FroRsp10(int signo, int presetResult) {
        super(signo, presetResult);
    }
}
