package se.elnolia.cello.atm.terminations.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * 
 *         Request signal for creating an ANS PC.
 * 
 */
public class AnsPcCreateFroReq extends UnlinkedSignal {

	/**
	 * Request signal number; the response uses the next number, 328225.
	 */
	private final static int SIGNO = 328224;

	private int transactionId;
	private AnsPcType aalxPcType;
	private int aalxCepFroId;
	private int vcCpFroId;

	/**
	 * Constructor for the create request signal.
	 * 
	 * @param transactionId
	 * @param aalxPcType
	 * @param vcCpFroId
	 * @param aalxCepFroId
	 */
	public AnsPcCreateFroReq(int transactionId, AnsPcType aalxPcType,
			int vcCpFroId, int aalxCepFroId) {
		super(SIGNO);

		this.transactionId = transactionId;
		this.aalxPcType = aalxPcType;
		this.vcCpFroId = vcCpFroId;
		this.aalxCepFroId = aalxCepFroId;
	}

	/**
	 * @return Signal number for the create request
	 */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * Dummy method.
	 */
	public void initReceive() {
	}

	/**
	 * Initialize the stream with the values for this signal.
	 */
	public void initSend() {
		SignalOutputStream out = getSignalOutputStream();
		try {
			out.writeU32(transactionId);
			// The PC type is sent as its name string, between the two U32 values, so the receiver
			// must read it in this order.
			out.writeString(aalxPcType.getName());
			out.writeU32(vcCpFroId);
			out.writeU32(aalxCepFroId);
			out.flush();
		} catch (IOException ioe) {
			// A write failure is only traced; the signal is not aborted here.
			MessageLog.traceError(getClass(),
					"Not able to write signal to stream", ioe);
		}
	}
}
