/*
 * Carries the Aal5Cep create request as an OSE signal: the constructor captures six integers,
 * including the two maximum SDU sizes, and initSend writes them to the signal stream in
 * declaration order when the signal goes out.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class ActAal5CepCreateFroReq extends UnlinkedSignal
{
    private static final int SIGNO_ACT_AAL5CEP_CREATE_FRO_REQ = 267776;
	    
    private int transactionId;
    private int processorFroId;
    private int processorType;
    private int vcCepFroId;
    private int maxEgressSduSize;
    private int maxIngressSduSize;
    
    public int getSignalNumber()
    {
        return SIGNO_ACT_AAL5CEP_CREATE_FRO_REQ;
    }

    public ActAal5CepCreateFroReq(int transactionId, int processorFroId, int processorType, int vcCepFroId, int maxEgressSduSize, int maxIngressSduSize)
    {
        super(SIGNO_ACT_AAL5CEP_CREATE_FRO_REQ);
        this.transactionId = transactionId;
        this.processorFroId = processorFroId;
        this.processorType = processorType;
        this.vcCepFroId = vcCepFroId;
        this.maxEgressSduSize = maxEgressSduSize;
        this.maxIngressSduSize = maxIngressSduSize;
    }

    /**
     * Nothing is decoded into this object.
     */
    public void initReceive()
    {    	
    }
    
    public void initSend()
    {    	
        SignalOutputStream output = getSignalOutputStream();		
    	try
        {
            output.writeU32(transactionId);
            output.writeU32(processorFroId);
            // Only processorType is 16 bits and the rest are 32-bit; this sequence is the message
            // layout, so any change must match the receiving side.
            output.writeU16(processorType);
            output.writeU32(vcCepFroId);
            output.writeU32(maxEgressSduSize);
            output.writeU32(maxIngressSduSize);
            output.flush();
        }
        catch (IOException e)
        {
        	// The error is logged and swallowed, so the caller is not told the signal body may be
        	// incomplete.
        	MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
        }
    }
}
