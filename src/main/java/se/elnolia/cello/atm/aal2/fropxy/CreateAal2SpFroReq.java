/*
 * Builds an outgoing OSE signal, number 329280, that carries a transaction id and two arrays of
 * unsigned bytes. The constructor copies the arrays, and initSend writes them out when the signal
 * is sent. Receiving reads nothing.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class CreateAal2SpFroReq extends UnlinkedSignal {
	private static final int SIGNO = 329280;
    private int transactionId;
    private int[] a2ea;
    private int [] afi;

	public int getSignalNumber() {
		return SIGNO;
	}
	
	public CreateAal2SpFroReq(int transactId, int[] a2ea, int [] afi) {
		super(SIGNO);
		this.transactionId = transactId;
		// Cloning means that later changes to the caller's arrays do not alter what gets sent.
		this.a2ea = a2ea.clone();
		this.afi = afi.clone();
	}

	@Override
	public void initReceive() {
		
	}

	@Override
	public void initSend() {
		SignalOutputStream stream = getSignalOutputStream();
		try {
			stream.writeU32(transactionId);
			// The wire order is transaction id, then afi, then a2ea, which is the reverse of the
			// constructor's argument order.
			stream.writeU8Array(afi);
			stream.writeU8Array(a2ea);
			stream.flush();
		} catch (IOException e) {
			// A write failure is only traced, so no exception reaches the sender.
			MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
		}
	}
}
