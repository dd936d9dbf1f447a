/*
 * Decodes incoming signal 329287 into a result code, a count of unsuccessful internal connections
 * and an id. A caller can afterwards call setPmCountersUnavailable to overwrite the count with -1.
 * Sending writes nothing.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class GetAal2SpFroCountersRsp extends UnlinkedSignal {
	private static final int SIGNO = 329287;

	private int result;
	private int unSuccConnsInternal;
	private int spFroId;

	public GetAal2SpFroCountersRsp() {
		super(SIGNO);
	}

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public int getResult() {
		return result;
	}
	

	public int getUnSuccConnsInternal(){
		return unSuccConnsInternal;
	}
	
	public int getSpFroId() {
		return spFroId;
	}
	
	public void setPmCountersUnavailable(){
		// -1 marks the counter as unavailable. It replaces whatever initReceive decoded.
		unSuccConnsInternal = -1;
	}

	@Override
	public void initReceive() {
		SignalInputStream stream = getSignalInputStream();
		try {
			result = stream.readU16();

			// PM counters
			unSuccConnsInternal = (int) stream.readU32(); 
			spFroId = (int) stream.readU32(); 
		} catch (IOException e) {
			// If reading fails, the error is traced and any unread fields stay 0.
			MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
		}
	}

	@Override
	public void initSend() {

	}
}
