/*
 * Builds the request that creates an IMA group from a list of link FRO ids. The constructor copies
 * the id array, so later changes by the caller do not affect the signal. initSend then writes the
 * transaction id, the two link counts and the id array in that order.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaGroupMiCreateReq extends UnlinkedSignal {
	public int getSignalNumber() {
		return s_signo;
	}

	private int transactionId;
	private int reqNumberOfLinks;
	private int numberOfLinks;
	private long[] imaLinkFroIds;

	private final static int s_signo = 0xAFE20; // AET_IMAGROUPMI_CREATE_REQ

	public AetImaGroupMiCreateReq(int transactionId, int reqNumberOfLinks, int numberOfLinks, long[] linkFroIds) {
		super(s_signo);
		try {
			this.transactionId = transactionId;
			this.reqNumberOfLinks = reqNumberOfLinks;
			this.numberOfLinks = numberOfLinks;
			// A null array makes clone throw NullPointerException, and rethrow passes that
			// exception on unchanged.
			this.imaLinkFroIds = linkFroIds.clone();
		} catch (Throwable e) {
			throw rethrow(e);
		}

	}

	public void initReceive() {
	}

	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();
		try {
			os.writeU32(transactionId);
			os.writeU32(reqNumberOfLinks);
			os.writeU32(numberOfLinks);
			// Writes the whole copied array, whatever numberOfLinks says.
			os.writeU32Array(imaLinkFroIds);
			os.flush();
		} catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to write signal to stream", e);
			return;
		}

	}

	/**
	 * The cast to the type parameter is erased at runtime, so the original throwable is thrown as
	 * it is. The RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}

}
