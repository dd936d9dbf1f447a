/*
 * Builds the request that asks the traffic-descriptor service to create an ATM traffic descriptor,
 * and encodes it when the signal is sent. The constructor stores the caller's values, and initSend
 * writes every field in a fixed order that forms the wire layout. SCR and MBS have no constructor
 * parameter, so they always go out as zero.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetAtmTdMiCreateFroReq extends UnlinkedSignal {
	public int getSignalNumber() {
		return s_signo;
	}

	private int txId;
	private int serviceCategory;
	private int packetDiscard;
	/**
	 * Never assigned after initialisation, so this is always encoded as zero; the same holds for
	 * the other SCR and MBS fields.
	 */
	private int ingressAtmScr = 0;
	private int ingressAtmPcr;
	private int ingressAtmMcr;
	private int ingressAtmMbs = 0;
	private int ingressAtmQoS;
	private int egressAtmScr = 0;
	private int egressAtmPcr;
	private int egressAtmMbs = 0;
	private int egressAtmMcr;
	private int egressAtmQoS;

	private final static int s_signo = 0xAEA00; // AET_ATMTDMI_CREATEFRO_REQ

	public AetAtmTdMiCreateFroReq(int txId, int serviceCategory, int packetDiscard, int ingressAtmPcr,
			int ingressAtmMcr, int ingressAtmQoS, int egressAtmPcr,
			int egressAtmMcr, int egressAtmQoS) {
		super(s_signo);

		this.txId = txId;
		this.serviceCategory = serviceCategory;
		this.packetDiscard = packetDiscard;
		this.ingressAtmPcr = ingressAtmPcr;
		this.ingressAtmMcr = ingressAtmMcr;
		this.ingressAtmQoS = ingressAtmQoS;
		this.egressAtmPcr = egressAtmPcr;
		this.egressAtmMcr = egressAtmMcr;
		this.egressAtmQoS = egressAtmQoS;

	}

	public void initReceive() {
	}

	public void initSend() {
		SignalOutputStream os = getSignalOutputStream();
		try {
			// The write order and widths make up the signal layout: eleven 32-bit values plus two
			// 16-bit MBS values, with each MBS placed between the MCR and QoS of its direction.
			os.writeU32(txId);
			os.writeU32(serviceCategory);
			os.writeU32(packetDiscard);
			os.writeU32(ingressAtmScr);
			os.writeU32(ingressAtmPcr);
			os.writeU32(ingressAtmMcr);
			os.writeU16(ingressAtmMbs);
			os.writeU32(ingressAtmQoS);
			os.writeU32(egressAtmScr);
			os.writeU32(egressAtmPcr);
			os.writeU32(egressAtmMcr);
			os.writeU16(egressAtmMbs);
			os.writeU32(egressAtmQoS);
			os.flush();
		} catch (IOException e) {
			// The error is only logged; initSend returns normally and the caller gets no
			// exception.
			MessageLog.traceError(getClass(), "Not able to write signal to stream", e);
			return;
		}

	}

}
