/*
 * Decodes the Aal5Cep get-attribute reply: initReceive reads six fields from the signal stream
 * into private ints, and the getters expose them once decoding has happened.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class ActAal5CepGetAttrRsp extends UnlinkedSignal
{	
    private static final int SIGNO_ACT_AAL5CEP_GET_ATTR_RSP = 267781;
    
    private int result;
    private int maxEgressSduSize;
    private int maxIngressSduSize;
    private int operState;
    private int processorId;
    private int processorType;
    
    public ActAal5CepGetAttrRsp()
    {
        super(SIGNO_ACT_AAL5CEP_GET_ATTR_RSP);
    }

    public int getSignalNumber()
    {
        return SIGNO_ACT_AAL5CEP_GET_ATTR_RSP;
    }

    public int getResult()
    {
        return result;
    }

    public int getMaxEgressSduSize()
    {
        return maxEgressSduSize;
    }

    public int getMaxIngressSduSize()
    {
        return maxIngressSduSize;
    }

    public int getOperState()
    {
        return operState;
    }

    public int getProcessorId()
    {
        return processorId;
    }
    
    public int getProcessorType()
    {
        return processorType;
    }

    public void initReceive()
    {    	
        SignalInputStream in = getSignalInputStream();

        try
        {
            // Layout is a 16-bit result, two 32-bit SDU sizes, a 16-bit operational state, a
            // 32-bit processor id and a 16-bit processor type, and the order must match the
            // sender.
            result = in.readU16();
            // The unsigned 32-bit value is narrowed to Java's signed int, so anything at or above
            // 2^31 turns negative, e.g. 4294967295 becomes -1.
            maxEgressSduSize = (int)in.readU32();
            maxIngressSduSize = (int)in.readU32();
            operState = in.readU16();
            processorId = (int)in.readU32();
            processorType = in.readU16();
        }
        catch (IOException e)
        {
        	// If a read fails, fields read earlier keep their values and the rest stay 0.
        	MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
        }
    }
    
    public void initSend()
    {    	            	
    }
}
