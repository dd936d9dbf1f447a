/*
 * Delete response for Aal5Cep: sets its signal number and leaves all decoding to FroRsp11.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

public class ActAal5CepDeleteFroRsp extends FroRsp11
{	
    private static final int SIGNO_ACT_AAL5CEP_DELETE_FRO_RSP = 267779;

    public ActAal5CepDeleteFroRsp()
    {
        super(SIGNO_ACT_AAL5CEP_DELETE_FRO_RSP, 0);
    }
}
