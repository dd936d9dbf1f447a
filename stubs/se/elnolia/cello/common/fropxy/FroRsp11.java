/*
 * Stand-in for the common FRO response signal FroRsp11, read as FroRsp.
 */
package se.elnolia.cello.common.fropxy;

public class FroRsp11 extends FroRsp {

    public FroRsp11(int signo, int presetResult) {
        super(signo, presetResult);
    }
}
