/*
 * Request signal that carries the values for a set-attribute operation. The constructor stores the
 * values, and initSend writes them into the signal's output stream in a fixed order with padding.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetVpCepMiSetAttrReq extends UnlinkedSignal {

	private int transactionId;
	private int vpCepFroId;
	private int attrMask;
	private int alarmReport;
	private int continuityCheck;
	private int pmMode;
	private int nomPmBlkSize;
	/**
	 * Passed to the superclass constructor and also returned by getSignalNumber.
	 */
	private static final int SIGNO = 718088;

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetVpCepMiSetAttrReq(int transactionId, int vpCepFroId,
			int attrMask, int alarmReport, int continuityCheck, int pmMode,
			int nomPmBlkSize) {
		super(SIGNO);
		this.transactionId = transactionId;
		this.vpCepFroId = vpCepFroId;
		this.attrMask = attrMask;
		this.alarmReport = alarmReport;
		this.continuityCheck = continuityCheck;
		this.pmMode = pmMode;
		this.nomPmBlkSize = nomPmBlkSize;
	}

	/**
	 * Left empty because this signal is only built and sent, never read back.
	 */
	public void initReceive() {
		// This type of signal do not have the initReceive method
	}

	public void initSend() {
		SignalOutputStream signalOutputStream = getSignalOutputStream();
		try {
			signalOutputStream.writeU32(transactionId);
			signalOutputStream.writeU32(vpCepFroId);
			// The 32-bit transaction and FRO ids come first, then the 16-bit mask; align(4) pads
			// to the next 4-byte boundary before the byte-sized fields.
			signalOutputStream.writeU16(attrMask);
			signalOutputStream.align(4);
			signalOutputStream.writeU8(alarmReport);
			signalOutputStream.writeU8(continuityCheck);
			signalOutputStream.writeU8(pmMode);
			signalOutputStream.writeU32(nomPmBlkSize);
			signalOutputStream.flush();
		} catch (IOException e) {
			MessageLog.traceError(this.getClass(),
					"Not able to write signal to stream", e);
		}
	}
}
