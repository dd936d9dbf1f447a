package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class AetImaGroupMiGetAttrRsp extends UnlinkedSignal
{
	private int result;


	private int numberOfActiveLinks;
	private int reqNumberOfLinks;
	private int numberOfLinks;
	private long[] imaLinkFroIds;
	private int operState;
	private int availStatus;

	// the signal always carries room for this many link ids
	private static final int AET_IMAGROUPMI_MAX_NUMBER_OF_LINKS = 28;


	private static final int SIGNO = 0xAFE25; // 	AET_IMAGROUPMI_GET_ATTR_RSP

	public int getSignalNumber() {
		return SIGNO;
	}

	public AetImaGroupMiGetAttrRsp() {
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
	 * Get the number of active imalinks.
	 */
	public int getNumberOfActiveLinks() {
		return numberOfActiveLinks;
	}

	/**
	 * Get the number of required imalinks.
	 */
	public int getReqNumberOfLinks() {
		return reqNumberOfLinks;
	}

	/**
	 * Get the number of  imalinks.
	 */
	public int getNumberOfLinks() {
		return numberOfLinks;
	}

	/**
	 * Get the array of  imaLinkFroIds.
	 */
	public long[] getImaLinkFroIds() {
		return imaLinkFroIds;
	}

	/**
	 * Get the operational state;
	 */
	public int getOperationalState() {
		return operState;
	}

	/**
	 * Get the availability status;
	 */
	public int getAvailabilityStatus() {
		return availStatus;
	}

	/**
	 * Initialize this signal for receive.
	 */
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();

		try {
			result = (int) is.readU32();

			numberOfActiveLinks = (int) is.readU32();
			reqNumberOfLinks = (int) is.readU32();

			numberOfLinks = (int) is.readU32();
			// Only numberOfLinks entries are kept. A negative or oversized count from the sender
			// is not checked here.
			imaLinkFroIds = is.readU32Array(numberOfLinks);
			// unused entries
			if (numberOfLinks < AET_IMAGROUPMI_MAX_NUMBER_OF_LINKS) {
				is.readU32Array(AET_IMAGROUPMI_MAX_NUMBER_OF_LINKS - numberOfLinks);
			}

			// The state fields are U16 and follow the full 28-entry array.
			operState = is.readU16();
			availStatus = is.readU16();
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
