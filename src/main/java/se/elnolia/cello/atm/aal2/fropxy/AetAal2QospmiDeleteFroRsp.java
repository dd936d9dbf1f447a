/*
 * Response to the QoS profile delete request, with signal number 714243.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

public class AetAal2QospmiDeleteFroRsp extends FroRsp11 {

    public AetAal2QospmiDeleteFroRsp() {
        super(714243, 0);
    }
}
