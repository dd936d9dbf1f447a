/*
 * Outgoing create-request signal. The constructor stores four integers, and initSend writes them
 * to the signal's output stream.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetDs0BundleMiCreateReq extends UnlinkedSignal {
   
	private final static int SIGNO = 711936;
	
	private int transactionId;
	private int timeSlotList;
	private int phyPortFroId;
	private int mode;

	public int getSignalNumber() {
		return SIGNO;
	}
	
	public AetDs0BundleMiCreateReq(int transactionId, int timeSlotList, int phyPortFroId, int mode) {
		super(SIGNO);
		this.transactionId = transactionId;
		this.timeSlotList = timeSlotList;
		this.phyPortFroId = phyPortFroId;
		this.mode = mode;	
	}

	public void initReceive() {
	}

	public void initSend() {
		SignalOutputStream out = getSignalOutputStream();
		try {
			// Each field is written as an unsigned 32-bit word in this fixed order. The layout is
			// positional, so reordering a write or changing its width changes what the receiver
			// sees.
			out.writeU32(transactionId);
			out.writeU32(timeSlotList);
			out.writeU32(phyPortFroId);			
			out.writeU32(mode);
			
			out.flush();
		} catch (IOException ioe) {
			// A write failure is only logged. initSend returns normally and its caller is not
			// told.
			MessageLog.traceError(getClass(), "Not able to write signal to stream", ioe);
		}
	}
}
