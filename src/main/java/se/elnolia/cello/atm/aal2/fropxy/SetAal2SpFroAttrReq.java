/*
 * Builds outgoing signal 329288, which carries a transaction id, a target id and the afi and a2ea
 * arrays copied at construction. initSend writes these in a fixed order, and receiving does
 * nothing.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class SetAal2SpFroAttrReq extends UnlinkedSignal {
    private static final int SIGNO = 329288;
    private int transactionId;
    private int aal2SpFroId;
    private int[] a2ea;
    private int [] afi;

	public int getSignalNumber() {
		return SIGNO;
	}
	
	public SetAal2SpFroAttrReq(int transactId, int spFroId, int[] a2ea, int [] afi) {
		super(SIGNO);
		this.transactionId = transactId;
		this.aal2SpFroId = spFroId;
		// The copies keep the sent data unaffected by later changes to the caller's arrays.
		this.afi = afi.clone();
		this.a2ea = a2ea.clone();
	}

	@Override
	public void initReceive() {
		
	}

	@Override
	public void initSend() {
		SignalOutputStream stream = getSignalOutputStream();
		try {
			stream.writeU32(transactionId);
			stream.writeU32(aal2SpFroId);
			// The wire order is transaction id, target id, afi, a2ea. This is the same as
			// CreateAal2SpFroReq with the target id inserted after the transaction id.
			stream.writeU8Array(afi);
			stream.writeU8Array(a2ea);
			stream.flush();
		} catch (IOException e) {
			// A write failure is only traced, and the sender gets no exception.
			MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
		}
	}
}
