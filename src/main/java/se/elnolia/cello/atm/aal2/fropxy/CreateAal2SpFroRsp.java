/*
 * Declares the response signal numbered 329281, with all of its behaviour inherited from FroRsp.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class CreateAal2SpFroRsp extends FroRsp{

	public CreateAal2SpFroRsp(){
		super(329281, 0);
	}

}
