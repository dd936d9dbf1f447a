package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp4;

/**
 * OSE signal.
 * Class representing Create Response code for VP Cep Fro. <br>
 */

public class AetVpCepMiCreateFroRsp extends FroRsp4 
{

    /**
     * Creates AetVpCepMiCreateFroRsp with AET_VPCEPMI_CREATE_RSP as signalNumber.
     */
    public AetVpCepMiCreateFroRsp() {
  // The second argument is the result preset before decoding; the same value, 10, is used as the
  // initial result in the get-attributes response.
  super(718081, AetVpCepMiProxy.RESULT_NOT_OK);

    }

}
