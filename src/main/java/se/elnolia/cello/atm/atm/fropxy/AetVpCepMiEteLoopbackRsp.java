package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

/**
 * OSE signal. 
 * Class representing End To End Loopback Response code for VP Cep Fro. <br>
 */

public class AetVpCepMiEteLoopbackRsp extends FroRsp10 
{

    /**
     * Creates AetVpCepMiEteLoopbackRsp with AET_VPCEPMI_ETE_LOOPBACK_RSP as
     * signalNumber.
     */
    public AetVpCepMiEteLoopbackRsp() {
  // This response is preset with result 0, unlike the other responses, which use 10.
  super(718094, 0);

    }

}
