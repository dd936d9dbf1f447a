/*
 * Decodes the Aal0Cep get-attribute reply: initReceive reads a result code and an operational
 * state from the signal stream, and the getters return them afterwards.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class ActAal0CepGetAttrRsp extends UnlinkedSignal
{	
    private static final int SIGNO_ACT_AAL0CEP_GET_ATTR_RSP = 288261;
    
    private int result;
    private int operState;
    
    public ActAal0CepGetAttrRsp()
    {
        super(SIGNO_ACT_AAL0CEP_GET_ATTR_RSP);
    }

    public int getSignalNumber()
    {
        return SIGNO_ACT_AAL0CEP_GET_ATTR_RSP;
    }

    public int getResult()
    {
        return result;
    }

    public int getOperState()
    {
        return operState;
    }
    
    public void initReceive()
    {    	
        SignalInputStream in = getSignalInputStream();

        try
        {
            // Both values are 16-bit and read in this order; before initReceive runs, both getters
            // return 0.
            result = in.readU16();
            operState = in.readU16();
        }
        catch (IOException e)
        {
        	// On a read error the failure is logged and any field not yet read keeps 0.
        	MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
        }
    }
    
    public void initSend()
    {    	            	
    }
}
