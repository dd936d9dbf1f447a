/*
 * Decodes incoming signal 329285 into a result code and the afi and a2ea byte arrays, which are
 * exposed through getters. Sending writes nothing. The fields stay at 0 and null until initReceive
 * runs.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class GetAal2SpFroAttrRsp extends UnlinkedSignal {
	private static final int SIGNO = 329285;
	private int result;
	private int[] a2ea;
	private int[] afi;

	public GetAal2SpFroAttrRsp() {
		super(SIGNO);
	}

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public int getResult() {
		return result;
	}

	@Override
	public void initReceive() {
		final SignalInputStream stream = getSignalInputStream();
		try {
			result = stream.readU16();
			// The array lengths come from Aal2SpProxy constants rather than from the stream, so
			// the layout is a U16 result, afi, a2ea, then one 32-bit word.
			afi = stream.readU8Array(Aal2SpProxy.AFI_ARRAY_SIZE);
			a2ea = stream.readU8Array(Aal2SpProxy.A2EA_ARRAY_SIZE);
			// The final word is read only to consume it, and its value is discarded.
			stream.readU32(); // trailing field, not used
		} catch (final IOException e) {
			// On a read failure the error is only traced, and any fields not yet read keep their
			// defaults of 0 or null.
			MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
		}
	}

	@Override
	public void initSend() {

	}

	/**
	 * This returns the same array the stream produced, so callers share it with this signal.
	 */
	public int[] getA2ea() {
		return a2ea;
	}

	public int[] getAfi() {
		return afi;
	}
}
