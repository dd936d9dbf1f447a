/*
 * Decodes the reply that carries an IMA group's three performance counters followed by the result
 * code. setPmCountersUnavailable lets a caller mark the counters as unavailable without a reply.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaGroupMiGetPmCountersRsp extends UnlinkedSignal {

	private int pmGrUasIma;
	private int pmGrFc;
	private int pmGrFcFe;

	private int result;

	// AET_IMAGROUPMI_GET_PM_COUNTERS_RSP
	private static final int SIGNO = 0xAFE29;

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetImaGroupMiGetPmCountersRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}

	public int getPmGrUasIma() {
		return pmGrUasIma;
	}

	public int getPmGrFc() {
		return pmGrFc;
	}

	public int getPmGrFcFe() {
		return pmGrFcFe;
	}

	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {

			// Each unsigned 32-bit value is cast to int, so values above Integer.MAX_VALUE become
			// negative; for example 0xFFFFFFFF reads as -1.
			pmGrUasIma = (int) is.readU32();
			pmGrFc = (int) is.readU32();
			pmGrFcFe = (int) is.readU32();

			// In this signal the result follows the counters, so the read order must stay as it
			// is.
			result = (int) is.readU32();

		} catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
			return;
		}
	}

	public void setPmCountersUnavailable() {
		// As an int, 0xFFFFFFFF is -1; result is left unchanged.
		pmGrUasIma = 0xFFFFFFFF;
		pmGrFc = 0xFFFFFFFF;
		pmGrFcFe = 0xFFFFFFFF;
	}

	public void initSend() {
	}
}
