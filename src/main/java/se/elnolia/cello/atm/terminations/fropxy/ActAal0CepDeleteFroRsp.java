/*
 * Delete response for Aal0Cep: sets its signal number and leaves all decoding to FroRsp11.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

public class ActAal0CepDeleteFroRsp extends FroRsp11
{	
    private static final int SIGNO_ACT_AAL0CEP_DELETE_FRO_RSP = 288259;

    public ActAal0CepDeleteFroRsp()
    {
        super(SIGNO_ACT_AAL0CEP_DELETE_FRO_RSP, 0);
    }
}
