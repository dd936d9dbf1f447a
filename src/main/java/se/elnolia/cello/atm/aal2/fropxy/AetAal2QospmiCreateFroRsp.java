/*
 * Response to the QoS profile create request, with signal number 714241.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class AetAal2QospmiCreateFroRsp extends FroRsp {
	   
    public AetAal2QospmiCreateFroRsp() {
        super(714241, 0);
    }
}
