/*
 * Stand-in for the MAO helpers' InvalidReferenceException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public class InvalidReferenceException extends MoAccessException {

    public InvalidReferenceException(String moType, String reason) {
        super("InvalidReference");
        addVariableValue("", moType);
        addVariableValue("", reason);
    }

    public InvalidReferenceException(String moType, ManagedObject reference) {
        super("InvalidReference");
        addVariableValue("", moType);
        addVariableValue("", reference == null ? "null" : reference.getLocalDistinguishedName());
    }
}
