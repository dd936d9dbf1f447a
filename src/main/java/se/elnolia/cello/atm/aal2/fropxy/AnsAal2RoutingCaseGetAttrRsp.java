/*
 * Decodes the reply to a routing-case get-attribute request. It keeps the result, the number
 * direction and two FRO arrays for the caller of AnsAal2RoutingCaseProxy.sendGetAttrReq.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * DESCRIPTION:
 * getAttribute return signal
 *
 */

public class AnsAal2RoutingCaseGetAttrRsp extends UnlinkedSignal
{
	
	/**
	 * Starts as ANS_A2RCMI_NOT_OK, so a read that fails before the result field reports failure
	 * instead of 0.
	 */
	private int result = AnsAal2RoutingCaseProxy.ANS_A2RCMI_NOT_OK;
	/**
	 * These arrays stay null if initReceive never reads them.
	 */
	private int[] numberDirection;
	private int[] listofAPfROs;
	private int[] prioToAPfROs;
	
	public static final int SIGNO = 0x50665;

	public int getSignalNumber() {
		return SIGNO;
	}
	
	public AnsAal2RoutingCaseGetAttrRsp() {
		super(SIGNO);
	}
	
	/**
	 * getResult
	 * 
	 * @return int
	 */
	public int getResult() {
		return result;
	}
	
	/**
	 * getNumberDirection
	 * 
	 * @return int[]
	 */
	public int[] getNumberDirection() {
		return numberDirection;
	}
	
	/**
	 * getListOfApFro
	 * 
	 * @return int[]
	 */
	public int[] getListOfApFro() {
		return listofAPfROs;
	}
	
	/**
	 * getPrioToApFro
	 * 
	 * @return int[]
	 */
	public int[] getPrioToApFro() {
		return prioToAPfROs;
	}
	
	public void initReceive() {

		SignalInputStream in = getSignalInputStream();

		try {
			// Wire layout: a skipped 32-bit field, the 16-bit result, a 16-bit pad, 39 bytes of
			// number direction, then two arrays of MAX_RC (5) signed 32-bit values.
			in.readU32(); // not used
			// result
			result = in.readU16();			
			// this field is packed "after" the result value
			in.readU16(); // not used
			numberDirection = in.readU8Array(AnsAal2RoutingCaseProxy.NUMBER_DIRECTION_MAX_SIZE + 1);
			listofAPfROs = in.readS32Array(AnsAal2RoutingCaseProxy.MAX_RC);
			prioToAPfROs = in.readS32Array(AnsAal2RoutingCaseProxy.MAX_RC);
		}
		catch (IOException e) {
			MessageLog.traceError(getClass(),
					"Not able to read signal from stream", e);
		}
	}
	
	public void initSend() {
	}
}
