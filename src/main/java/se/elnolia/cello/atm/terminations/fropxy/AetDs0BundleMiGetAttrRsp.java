/*
 * Incoming attribute response. initReceive reads five fields from the signal stream, and the
 * getters return them. The first three are unsigned 32-bit words cast to int, so a value above
 * Integer.MAX_VALUE reads back as negative. The last two are 16-bit values.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetDs0BundleMiGetAttrRsp extends UnlinkedSignal {

	private final static int SIGNO = 711941;
	
	private int result;	
	private int timeSlotList;	
	private int mode;	
	private int operState;
	private int availStatus;

	public AetDs0BundleMiGetAttrRsp() {
		super(SIGNO);
	}
	
	public int getSignalNumber() {
		return SIGNO;
	}
	
	public int getResult() {
		return result;
	}
	
	public int getOperState() {
		return operState;
	}
	
	public int getAvailStatus() {
		return availStatus;
	}
	
	public int getTdmMode() {
		return mode;
	}
		
	public int getTimeSlotList() {
		return timeSlotList;
	}

	public void initReceive() {
		SignalInputStream in = getSignalInputStream();
		try {			
			// The reads follow the layout in order: three U32 words, then two U16 words. If a read
			// fails it is only logged, and the remaining fields keep their previous values, which
			// are zero on a fresh object.
			result = (int)in.readU32();
			timeSlotList = (int)in.readU32();
			mode = (int)in.readU32();
			operState = in.readU16();
			availStatus = in.readU16();
			
		} catch (IOException ioe) {
			MessageLog.traceError(getClass(), "Not able to read signal from stream", ioe);
		}
	}

	public void initSend() {
	}
}
