/*
 * Reply to an IMA link performance counter query: a result followed by sixteen counters, each an
 * unsigned 32-bit value stored in an int. setPmCountersUnavailable lets a caller fill the same
 * object with -1 markers when no real reply is available.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaLinkMiGetPmCountersRsp extends UnlinkedSignal {

	private static final int SIGNO = 0x000AFE07; // 720391

	private int result;
	private int pmIvIma;
	private int pmOifIma;
	private int pmSesIma;
	private int pmSesImaFe;
	private int pmUasIma;
	private int pmUasImaFe;
	private int pmTxUusIma;
	private int pmRxUusIma;
	private int pmTxUusImaFe;
	private int pmRxUusImaFe;
	private int pmTxFc;
	private int pmRxFc;
	private int pmTxFcFe;
	private int pmRxFcFe;
	private int pmTxStuffIma;
	private int pmRxStuffIma;

	public AetImaLinkMiGetPmCountersRsp() {
		super(SIGNO);
	}

	public int getSignalNumber() {
		return SIGNO;
	}

	public int getResult() {
		return result;
	}

	public int getPmIvIma() {
		return pmIvIma;
	}

	public int getPmOifIma() {
		return pmOifIma;
	}

	public int getPmSesIma() {
		return pmSesIma;
	}

	public int getPmSesImaFe() {
		return pmSesImaFe;
	}

	public int getPmUasIma() {
		return pmUasIma;
	}

	public int getPmUasImaFe() {
		return pmUasImaFe;
	}

	public int getPmTxUusIma() {
		return pmTxUusIma;
	}

	public int getPmRxUusIma() {
		return pmRxUusIma;
	}

	public int getPmTxUusImaFe() {
		return pmTxUusImaFe;
	}

	public int getPmRxUusImaFe() {
		return pmRxUusImaFe;
	}

	public int getPmTxFc() {
		return pmTxFc;
	}

	public int getPmRxFc() {
		return pmRxFc;
	}

	public int getPmTxFcFe() {
		return pmTxFcFe;
	}

	public int getPmRxFcFe() {
		return pmRxFcFe;
	}

	public int getPmTxStuffIma() {
		return pmTxStuffIma;
	}

	public int getPmRxStuffIma() {
		return pmRxStuffIma;
	}

	/**
	 * Reads seventeen unsigned 32-bit values in field order, starting with the result; the order
	 * must match the sender. Each cast to int wraps values above 2^31-1 into negatives. On an
	 * IOException only a log entry is made, and unread fields keep 0.
	 */
	public void initReceive() {
		final SignalInputStream is = this.getSignalInputStream();

		try {
			result = (int)is.readU32();
			pmIvIma = (int)is.readU32();
			pmOifIma = (int)is.readU32();
			pmSesIma = (int)is.readU32();
			pmSesImaFe = (int)is.readU32();
			pmUasIma = (int)is.readU32();
			pmUasImaFe = (int)is.readU32();
			pmTxUusIma = (int)is.readU32();
			pmRxUusIma = (int)is.readU32();
			pmTxUusImaFe = (int)is.readU32();
			pmRxUusImaFe = (int)is.readU32();
			pmTxFc = (int)is.readU32();
			pmRxFc = (int)is.readU32();
			pmTxFcFe = (int)is.readU32();
			pmRxFcFe = (int)is.readU32();
			pmTxStuffIma = (int)is.readU32();
			pmRxStuffIma = (int)is.readU32();

		}
		catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
		}
	}

	public void initSend() {
		// Nothing to do here
	}

	/**
	 * Sets the result and all sixteen counters to -1, so a reader can tell them from real zero
	 * counts. A counter received as 0xFFFFFFFF also reads as -1, so the marker alone cannot tell
	 * those two cases apart.
	 */
	public void setPmCountersUnavailable() {
		result = -1;
		pmIvIma = -1;
		pmOifIma = -1;
		pmSesIma = -1;
		pmSesImaFe = -1;
		pmUasIma = -1;
		pmUasImaFe = -1;
		pmTxUusIma = -1;
		pmRxUusIma = -1;
		pmTxUusImaFe = -1;
		pmRxUusImaFe = -1;
		pmTxFc = -1;
		pmRxFc = -1;
		pmTxFcFe = -1;
		pmRxFcFe = -1;
		pmTxStuffIma = -1;
		pmRxStuffIma = -1;
	}
}
