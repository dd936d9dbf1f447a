/*
 * Stand-in for the MAO helpers' IllegalAttributeValueException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class IllegalAttributeValueException extends MoAccessException {

    public IllegalAttributeValueException(String reason, String moType) {
        super("IllegalAttributeValue");
        addVariableValue("", reason);
        addVariableValue("", moType);
    }

    public IllegalAttributeValueException(String reason, String moType, String attribute) {
        super("IllegalAttributeValue");
        addVariableValue("", reason);
        addVariableValue("", moType);
        addVariableValue("", attribute);
    }
}
