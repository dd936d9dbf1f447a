/*
 * Stand-in for the managed-object framework's IllegalParentException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class IllegalParentException extends MoAccessException {

    public IllegalParentException(String moType) {
        super("IllegalParent");
        addVariableValue("for", moType);
    }
}
