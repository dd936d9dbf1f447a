/*
 * Decodes the reply to a QoS code point get-attribute request. initReceive reads the result code
 * and a four-entry profile from the signal stream, and the getters hand them to the caller of
 * sendGetAttrReq.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AnsAal2QosCppMiGetAttrRsp extends UnlinkedSignal
{
	
	private int result;
	/**
	 * Stays null if initReceive fails before the profile is read.
	 */
	private int[] qosCodePointProfile = null;

	private static final int LENGTH_OF_ARRAY = 4;

	public static final int SIGNO = 0x50775;

	public int getSignalNumber() {
		return SIGNO;
	}
	
	public AnsAal2QosCppMiGetAttrRsp() {
		super(SIGNO);
	}
	
	/**
	 * getQosCodePointProfile
	 * 
	 * @return int[]
	 */
	public int[] getQosCodePointProfile() {
		return qosCodePointProfile;
	}
	
	/**
	 * getResult
	 * 
	 * @return int
	 */
	public int getResult() {
		return result;
	}
	
	public void initReceive() {

		SignalInputStream in = getSignalInputStream();

		try {
			result = in.readU16();
			// not used
			in.readU32();
			// Exactly LENGTH_OF_ARRAY (4) entries are read, after the 16-bit result and the
			// skipped 32-bit field.
			qosCodePointProfile = in.readU8Array(LENGTH_OF_ARRAY);
		}
		catch (IOException e) {
			MessageLog.traceError(getClass(),
					"Not able to read signal from stream", e);
		}
	}
	
	public void initSend() {
	}
}
