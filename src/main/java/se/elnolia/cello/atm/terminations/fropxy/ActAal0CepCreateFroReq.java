/*
 * Builds the outgoing Aal0Cep create request as an OSE signal: the constructor stores four
 * integers and initSend serialises them in a fixed order when the signal is sent.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class ActAal0CepCreateFroReq extends UnlinkedSignal
{
    private static final int SIGNO_ACT_AAL0CEP_CREATE_FRO_REQ = 288256;
	    
    private int transactionId;
    private int processorFroId;
    private int processorType;
    private int vcCepFroId;
    
    public int getSignalNumber()
    {
        return SIGNO_ACT_AAL0CEP_CREATE_FRO_REQ;
    }

    public ActAal0CepCreateFroReq(int transactionId, int processorFroId, int processorType, int vcCepFroId)
    {
        super(SIGNO_ACT_AAL0CEP_CREATE_FRO_REQ);
        this.transactionId = transactionId;
        this.processorFroId = processorFroId;
        this.processorType = processorType;
        this.vcCepFroId = vcCepFroId;
    }

    /**
     * Empty: nothing is read back into this object.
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
            // Field order and widths form the wire layout, with processorType going out as 16 bits
            // between 32-bit values, so any reordering or widening must match what the receiving
            // side expects.
            output.writeU16(processorType);
            output.writeU32(vcCepFroId);
			output.flush();
        }
        catch (IOException e)
        {
        	// A write failure is only logged; initSend still returns normally.
        	MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
        }
    }
}
