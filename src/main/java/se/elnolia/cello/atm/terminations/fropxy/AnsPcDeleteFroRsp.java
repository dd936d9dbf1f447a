package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp11;

/**
 * 
 *         Response signal for deleting an ANS PC.
 *      
 */
public class AnsPcDeleteFroRsp extends FroRsp11 {

	/**
	 * Constructor for the delete response signal.
	 */
	public AnsPcDeleteFroRsp() {
		// Response to the delete request sent as signal 328226.
		super(328227, 0);
	}
}
