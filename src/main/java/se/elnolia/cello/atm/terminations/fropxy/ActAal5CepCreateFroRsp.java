/*
 * Create response for Aal5Cep: only its signal number is set here, with decoding inherited from
 * FroRsp.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class ActAal5CepCreateFroRsp extends FroRsp
{
    private static final int SIGNO_ACT_AAL5CEP_CREATE_FRO_RSP = 267777;

    public ActAal5CepCreateFroRsp()
    {
        super(SIGNO_ACT_AAL5CEP_CREATE_FRO_RSP, 0);
    }
}
