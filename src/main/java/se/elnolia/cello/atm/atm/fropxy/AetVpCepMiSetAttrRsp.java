/*
 * Reply class that sendSetAttrReq casts the returned signal to.
 */
package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp10;

public class AetVpCepMiSetAttrRsp extends FroRsp10 {

	public AetVpCepMiSetAttrRsp() {
		super(718089, 0);
	}
}
