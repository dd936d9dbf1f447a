/*
 * Delete response signal; all of its content handling comes from FroRsp10.
 */
package se.elnolia.cello.atm.terminations.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetDs0BundleMiDeleteRsp extends FroRsp10 {

	   public AetDs0BundleMiDeleteRsp() {
		   super(711939, 0);
	   }
}
