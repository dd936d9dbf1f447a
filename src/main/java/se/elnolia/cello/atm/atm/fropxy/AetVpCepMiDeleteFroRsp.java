package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

/**
 * OSE signal. 
 * Class representing Delete Response code for VP Cep Fro. <br>
 */

public class AetVpCepMiDeleteFroRsp extends FroRsp10
{

    /**
     * Creates AetVpCepMiDeleteFroRsp with AET_VPCEPMI_DELETE_RSP as signalNumber.
     */
    public AetVpCepMiDeleteFroRsp() {
  // Sets the signal number and preset result for the inherited decoder.
  super(718083, AetVpCepMiProxy.RESULT_NOT_OK);

    }

}
