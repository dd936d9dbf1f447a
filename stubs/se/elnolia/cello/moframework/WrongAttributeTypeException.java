/*
 * Stand-in for the managed-object framework's WrongAttributeTypeException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class WrongAttributeTypeException extends MoAccessException {

    public WrongAttributeTypeException(String attribute, String moType) {
        super("WrongAttributeType");
        addVariableValue("attribute", attribute);
        addVariableValue("of", moType);
    }
}
