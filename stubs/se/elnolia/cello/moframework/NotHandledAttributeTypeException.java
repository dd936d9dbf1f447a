/*
 * Stand-in for the managed-object framework's NotHandledAttributeTypeException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class NotHandledAttributeTypeException extends MoAccessException {

    public NotHandledAttributeTypeException(String name) {
        super("NotHandledAttributeType");
        addVariableValue("", name);
    }
}
