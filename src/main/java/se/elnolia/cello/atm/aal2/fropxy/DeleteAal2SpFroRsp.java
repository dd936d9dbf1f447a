/*
 * Declares the response signal numbered 329283, with all of its behaviour inherited from FroRsp.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class DeleteAal2SpFroRsp extends FroRsp{

	public DeleteAal2SpFroRsp(){
		super(329283, 0);
	}

}
