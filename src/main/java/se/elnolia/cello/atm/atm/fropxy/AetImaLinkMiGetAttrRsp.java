/*
 * Reply to an IMA link attribute query, giving the result, the physical port id and two state
 * values read from the payload.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaLinkMiGetAttrRsp extends UnlinkedSignal {

	private int result;
	private int phyPortFroId;
	private int operState;
	private int availStatus;

	private static final int SIGNO = 0x000AFE05; // 720389

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetImaLinkMiGetAttrRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}

	public int getOperationalState() {
		return operState;
	}

	public int getAvailabilityStatus() {
		return availStatus;
	}
	
	public int getPhyPortFroId() {
		return phyPortFroId;
	}

	/**
	 * Reads two unsigned 32-bit values, then two unsigned 16-bit values. The casts to int wrap
	 * values above 2^31-1, so 0xFFFFFFFF reads as -1. On an IOException the error is logged, and
	 * any field not yet read keeps its default of 0.
	 */
	public void initReceive() {

		final SignalInputStream is = this.getSignalInputStream();
		try {

			result = (int) is.readU32();
			phyPortFroId = (int) is.readU32();
			operState = is.readU16();
			availStatus = is.readU16();

		}
		catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
		}
	}

	public void initSend() {
	}

}
