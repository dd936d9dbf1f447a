/*
 * Exception with key IsReservedCanNotSetPathId that records one name under a blank label.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;

public class IsReservedCanNotSetPathIdException extends MoAccessException {

	public IsReservedCanNotSetPathIdException(String name) {
		super("IsReservedCanNotSetPathId");
		addVariableValue(" ", name);
	}

}
