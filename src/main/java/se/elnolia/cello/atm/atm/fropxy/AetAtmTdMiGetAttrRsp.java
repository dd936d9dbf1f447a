package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * Response to the get-attributes request. The fields are filled only by initReceive.
 */
public class AetAtmTdMiGetAttrRsp extends UnlinkedSignal
{

	/**
	 * This stays 1 until a result is read, so an unread or failed read does not report 0, which
	 * the proxy defines as OK.
	 */
	private int result = AetAtmTdMiProxy.AET_ATMTDMI_RSP_NOK;

	private int serviceCategory;
	private int packetDiscard;

	private int ingressAtmPcr;

	private int ingressAtmMcr;

	private int ingressAtmQoS;

	private int egressAtmPcr;

	private int egressAtmMcr;

	private int egressAtmQoS;



	public static final int SIGNO = 0xAEA05; // 	AET_ATMTDMI_GET_ATTR_RSP

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetAtmTdMiGetAttrRsp() {
		super(SIGNO);
	}

	/**
	 * Get the result code returned from Fro.
	 * 
	 * @return the result code.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Get the ingressAtmPcr attribute
	 */
	public int getIngressAtmPcr() {
		return ingressAtmPcr;
	}

	/**
	 * Get the ingressAtmMcr attribute
	 */

	public int getIngressAtmMcr() {
		return ingressAtmMcr;
	}

	/**
	 * Get the ingressAtmQoS attribute
	 */

	public int getIngressAtmQoS() {
		return ingressAtmQoS;
	}

	/**
	 * Get the egressAtmPcr attribute
	 */

	public int getEgressAtmPcr() {
		return egressAtmPcr;
	}

	/**
	 * Get the egressAtmMcr attribute
	 */

	public int getEgressAtmMcr() {
		return egressAtmMcr;
	}

	/**
	 * Get the egressAtmQoS attribute
	 */

	public int getEgressAtmQoS() {
		return egressAtmQoS;
	}

	public int getServiceCategory() {

		return serviceCategory;
	}

	public int getPacketDiscard() {

		return packetDiscard;
	}

	/**
	 * Initialize this signal for receive.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();

		// Field order must match the sender. The Scr and Mbs slots are read and dropped to keep
		// the stream aligned; here the Mbs slots are read as U32.
		try {
			// U32 values above Integer.MAX_VALUE become negative after the int cast.
			result = (int) is.readU32();

			serviceCategory = (int) is.readU32();
			packetDiscard = (int) is.readU32();

			is.readU32(); // ingressAtmScr
			ingressAtmPcr = (int) is.readU32();
			ingressAtmMcr = (int) is.readU32();
			is.readU32(); // ingressAtmMbs
			ingressAtmQoS = (int) is.readU32();
			is.readU32(); // egressAtmScr
			egressAtmPcr = (int) is.readU32();
			egressAtmMcr = (int) is.readU32();
			is.readU32(); // egressAtmMbs
			egressAtmQoS = (int) is.readU32();

		} catch (IOException e) {
			MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
			return;
		}
	}

	/**
	 * Initialize this signal for send.
	 */
	public void initSend() {
	}
}
