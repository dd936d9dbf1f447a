/*
 * Declares the response signal numbered 329289, with all of its behaviour inherited from FroRsp.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class SetAal2SpFroAttrRsp extends FroRsp{

	public SetAal2SpFroAttrRsp(){
		super(329289, 0);
	}

}
