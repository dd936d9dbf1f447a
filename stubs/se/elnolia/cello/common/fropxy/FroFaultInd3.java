/*
 * Stand-in for the common FRO fault indication with three fields: the FRO id, the fault number
 * and the additional information (all U32); the alarm handling reads the first two.
 */
package se.elnolia.cello.common.fropxy;

public class FroFaultInd3 extends FroFaultInd2 {

    public FroFaultInd3(int signo) {
        super(signo);
    }
}
