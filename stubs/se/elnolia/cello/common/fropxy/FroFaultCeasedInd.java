/*
 * Stand-in for the common FRO fault ceased indication: the FRO id and the fault number that
 * ceased (both U32).
 */
package se.elnolia.cello.common.fropxy;

public class FroFaultCeasedInd extends FroFaultInd2 {

    public FroFaultCeasedInd(int signo) {
        super(signo);
    }
}
