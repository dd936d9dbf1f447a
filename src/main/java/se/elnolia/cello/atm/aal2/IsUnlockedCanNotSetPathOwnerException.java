/*
 * Exception with key IsUnlockedCanNotSetPathOwner that records one name under a blank label.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;

public class IsUnlockedCanNotSetPathOwnerException extends MoAccessException {

	public IsUnlockedCanNotSetPathOwnerException(String name) {
		super("IsUnlockedCanNotSetPathOwner");
		addVariableValue(" ", name);
	}

}
