/*
 * Carries a change-data request for a routing-case FRO. The constructor snapshots the two ids and
 * two int arrays, and initSend later writes them onto the signal stream;
 * AnsAal2RoutingCaseProxy.sendChangeDataReq builds it and sends it through SignalHelper.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AnsA2RcMiChangeDataRcFroReq extends UnlinkedSignal {

	private int transactionId;
	private int rcFroId;
	private int[] listofAPfROs;
	private int[] prioToAPfROs;

	private static final int SIGNO = 0x50666;

	public int getSignalNumber() {
		return SIGNO;
	}

	public AnsA2RcMiChangeDataRcFroReq(int aTransactionId, int aRcFroId,
			int[] aListofAPfROs, int[] aPrioToAPfROs) {
		super(SIGNO);

		this.transactionId = aTransactionId;
		this.rcFroId = aRcFroId;
		// Cloning means later edits to the caller's arrays do not change what is sent. A null
		// array throws NullPointerException here.
		this.listofAPfROs = aListofAPfROs.clone();
		this.prioToAPfROs = aPrioToAPfROs.clone();
	}

	public void initReceive() {
	}

	public void initSend() {

		SignalOutputStream os = getSignalOutputStream();
		try {
			os.writeU32(transactionId);
			os.writeU32(rcFroId);
			os.writeS32Array(listofAPfROs);
			os.writeS32Array(prioToAPfROs);
		} catch (IOException e) {

			MessageLog.traceError(getClass(),
					"Not able to write signal to stream", e);
		}
	}
}
