/*
 * Exception with key InvalidPriority that records the issuing MO's name and the rejected priority
 * value.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;

public class InvalidPriorityException extends MoAccessException {

	public InvalidPriorityException(String myName, int priorityValue) {
		super("InvalidPriority");
		addVariableValue("MO issueing the exception : ", myName);
		// The int priority is boxed so it can be stored as a variable value.
		addVariableValue("Priority is not within allowed range : ", new Integer(priorityValue));
	}

}
