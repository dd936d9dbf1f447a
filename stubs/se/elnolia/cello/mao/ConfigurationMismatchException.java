/*
 * Stand-in for the MAO helpers' ConfigurationMismatchException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ConfigurationMismatchException extends MoAccessException {

    public ConfigurationMismatchException(String reason) {
        super("ConfigurationMismatch");
        addVariableValue("", reason);
    }

    public ConfigurationMismatchException(String reason, String moType) {
        super("ConfigurationMismatch");
        addVariableValue("", reason);
        addVariableValue("", moType);
    }

    public ConfigurationMismatchException(String reason, String moType, String attribute) {
        super("ConfigurationMismatch");
        addVariableValue("", reason);
        addVariableValue("", moType);
        addVariableValue("", attribute);
    }
}
