/*
 * Outgoing request that changes an IMA group's attributes. It writes five 32-bit fields, then the
 * link id array, in the order the receiver decodes them.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaGroupMiSetAttrReq extends UnlinkedSignal {

	private int transactionId;
	private int imaGroupFroId;
	private int reqNumberOfLinks;
	private int numberOfLinks;
	private int attributeType;
	private long[] imaLinkFroIds;

	private static final int SIGNO = 0x000AFE26; // 720422

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetImaGroupMiSetAttrReq(final int transactionId, final int imaGroupFroId, final int reqNumberOfLinks, final int numberOfLinks, final int attributeType, final long[] imaLinkFroIds) {
		super(SIGNO);
		this.transactionId = transactionId;
		this.imaGroupFroId = imaGroupFroId;
		this.reqNumberOfLinks = reqNumberOfLinks;
		this.numberOfLinks = numberOfLinks;
		this.attributeType = attributeType;
		// Cloned so that later changes to the caller's array do not alter the signal; a null array
		// throws NullPointerException here.
		this.imaLinkFroIds = imaLinkFroIds.clone();
	}

	public void initReceive() {
	}

	/**
	 * The write order is the wire layout. An IOException is only logged, so the signal may be sent
	 * with partial content.
	 */
	public void initSend() {

		final SignalOutputStream os = this.getSignalOutputStream();
		try {
			os.writeU32(transactionId);
			os.writeU32(imaGroupFroId);
			os.writeU32(reqNumberOfLinks);
			os.writeU32(numberOfLinks);
			os.writeU32(attributeType);
			os.writeU32Array(imaLinkFroIds);
			os.flush();

		}
		catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to write signal to stream", e);
		}

	}

}
