/*
 * Request signal for creating a QoS code point profile FRO. AnsAal2QosCppMiProxy.sendCreateFroReq
 * builds it, and it is written to the stream when initSend runs.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AnsAal2QosCppMiCreateFroReq extends UnlinkedSignal {

	private int transactionId;
	private int[] qosCodePointProfile;

	private static final int SIGNO = 0x50770;

	public int getSignalNumber() {
		return SIGNO;
	}

	public AnsAal2QosCppMiCreateFroReq(int aTransactionId,
			int[] aQosCodePointProfile) {
		super(SIGNO);

		this.transactionId = aTransactionId;
		// Copied so the caller can reuse its array; a null profile throws NullPointerException.
		this.qosCodePointProfile = aQosCodePointProfile.clone();
	}

	public void initReceive() {
	}

	public void initSend() {

		SignalOutputStream os = getSignalOutputStream();
		try {
			os.writeU32(transactionId);
			// Written as an 8-bit array right after the transaction id.
			os.writeU8Array(qosCodePointProfile);
			os.flush();
		} catch (IOException e) {

			MessageLog.traceError(getClass(),
					"Not able to write signal to stream", e);
		}
	}
}
