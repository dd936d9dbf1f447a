/*
 * Decodes the reply listing Aal5Cep FRO ids for a resource: a 16-bit count followed by that many
 * 32-bit ids, which getFroIdList returns narrowed to int.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class ActAal5CepGetFrosForResourceRsp extends UnlinkedSignal
{
    public static final int SIGNO = 267783;
    
    /**
     * Public defaults of 0 and an empty array keep the getters usable if decoding never ran or
     * failed.
     */
    public int noOfFros = 0;
    public long[] froIdList = new long[0];
    
    public ActAal5CepGetFrosForResourceRsp()
    {
        super(SIGNO);
    }
    
    @Override
    public int getSignalNumber()
    {
        return SIGNO;
    }

    public int getNoOfFros()
    {
        return noOfFros;
    }

    public int[] getFroIdList()
    {
        // Length follows the decoded array, not noOfFros; each long is cast to int, so 3000000000
        // becomes -1294967296.
        int[] froIds = new int[froIdList.length];
        
        for (int i = 0 ; i < froIds.length ; i++)
        {
            froIds[i] = (int) (froIdList[i]);
        }
        
        return froIds;
    }
    
    @Override
    public void initReceive()
    {
        SignalInputStream in = getSignalInputStream();
        
        try
        {
            noOfFros = in.readU16();
            froIdList = in.readU32Array(noOfFros);
        }
        catch (IOException e)
        {
            MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
        }
    }

    @Override
    public void initSend()
    {	
    }
}
