/*
 * Request to create an IMA link on a physical port, holding two 32-bit fields.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaLinkMiCreateReq extends UnlinkedSignal {

	private int transactionId;
	private int phyPortFroId;

	private static final int SIGNO = 0x000AFE00; // 720384

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetImaLinkMiCreateReq(final int transactionId, final int phyPortFroId) {
		super(SIGNO);
		this.transactionId = transactionId;
		this.phyPortFroId = phyPortFroId;
	}

	public void initReceive() {
	}

	/**
	 * Writes the transaction id first and the port id second; the receiver depends on that order.
	 * An IOException is only logged, so the signal may be sent incomplete.
	 */
	public void initSend() {

		final SignalOutputStream os = this.getSignalOutputStream();
		try {
			os.writeU32(transactionId);
			os.writeU32(phyPortFroId);
			os.flush();

		}
		catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to write signal to stream", e);
		}
	}

}
