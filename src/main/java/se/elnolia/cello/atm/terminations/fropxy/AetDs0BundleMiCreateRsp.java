/*
 * Create response signal; all of its content handling comes from FroRsp4.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp4;

public class AetDs0BundleMiCreateRsp extends FroRsp4 {

	   public AetDs0BundleMiCreateRsp() {
		   super(711937, 0);
	   }
}
