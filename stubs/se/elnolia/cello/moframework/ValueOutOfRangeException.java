/*
 * Stand-in for the managed-object framework's ValueOutOfRangeException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class ValueOutOfRangeException extends MoAccessException {

    public ValueOutOfRangeException(String attribute, String moType) {
        super("ValueOutOfRange");
        addVariableValue("attribute", attribute);
        addVariableValue("of", moType);
    }
}
