package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp2;

/**
 * 
 *         Response signal for setting an ANS PC attribute.
 *      
 */
public class AnsPcSetAttrFroRsp extends FroRsp2 {

	/**
	 * Constructor for the set attribute response signal.
	 */
	public AnsPcSetAttrFroRsp() {
		// Signal number one above the set-attribute request's 328228.
		super(328229, 0);
	}
}
