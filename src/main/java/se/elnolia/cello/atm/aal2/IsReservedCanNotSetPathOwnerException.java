/*
 * Exception with key IsReservedCanNotSetPathOwner that records a type and a message as two
 * labelled variable values.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;

public class IsReservedCanNotSetPathOwnerException extends MoAccessException {

	public IsReservedCanNotSetPathOwnerException(String type, String message) {
		super("IsReservedCanNotSetPathOwner");
		addVariableValue("type", type);
		addVariableValue("Message", message);
	}

}
