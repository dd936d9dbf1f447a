/*
 * Create response for Aal0Cep: only its signal number is set here, with decoding inherited from
 * FroRsp.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class ActAal0CepCreateFroRsp extends FroRsp
{
    private static final int SIGNO_ACT_AAL0CEP_CREATE_FRO_RSP = 288257;

    public ActAal0CepCreateFroRsp()
    {
        super(SIGNO_ACT_AAL0CEP_CREATE_FRO_RSP, 0);
    }
}
