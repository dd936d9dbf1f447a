package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

/**
 * 
 *         Response signal for creating an ANS PC.
 *      
 */
public class AnsPcCreateFroRsp extends FroRsp2 {

	/**
	 * Constructor for the create response signal.
	 */
	public AnsPcCreateFroRsp() {
		// Signal number one above the create request's 328224.
		super(328225, 0);
	}
}
