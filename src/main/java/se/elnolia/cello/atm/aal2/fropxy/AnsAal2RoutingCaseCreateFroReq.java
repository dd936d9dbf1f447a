/*
 * Request signal for creating an AAL2 routing-case FRO. initSend writes the transaction id, the
 * two int arrays and the number direction, the last as a zero-terminated byte buffer.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AnsAal2RoutingCaseCreateFroReq extends UnlinkedSignal {
	
	private int transactionId;	
	private int[] listofAPfROs;
	private int[] prioToAPfROs;
	private String numberDirection;
	
	private static final int SIGNO = 0x50660;
	
	public int getSignalNumber() {
		return SIGNO;
	}
	
	public AnsAal2RoutingCaseCreateFroReq(int aTransactionId, int[] aListofAPfROs, int[] aPrioToAPfROs, String aNumberDirection) {
		super(SIGNO);
		
		this.transactionId = aTransactionId;
		this.listofAPfROs = aListofAPfROs.clone();
		this.prioToAPfROs = aPrioToAPfROs.clone();
		// The arrays are copied, but the string is kept as is and only converted when the signal
		// is sent.
		this.numberDirection = aNumberDirection;
	}
	
	
	public void initReceive() {
	}
	
	public void initSend() {
		
		SignalOutputStream os = getSignalOutputStream();
		
		// zero-terminated character buffer
		int[] l_numberDirection			= new int[AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MAX_SIZE+1];
		int i = 0;
		
		
		for (i=0; i< numberDirection.length();i++) {
			l_numberDirection[i] = numberDirection.charAt(i);
		}
		
		// For "12" the loop fills entries 0 and 1, and i ends at 2, which gets the terminator.
		// Entries 3 to 38 stay zero from array creation, and all 39 are written.
		l_numberDirection[i] = 0;
		
		try {
			os.writeU32(transactionId);
			os.writeS32Array(listofAPfROs);
			os.writeS32Array(prioToAPfROs);
			os.writeU8Array(l_numberDirection);
			os.flush();
		} catch (IOException e) {
			
			MessageLog.traceError(getClass(),
					"Not able to write signal to stream", e);
		}
	}
}
