/*
 * Stand-in for the managed-object framework's FroNotAccessibleException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class FroNotAccessibleException extends MoAccessException {

    public FroNotAccessibleException(String moType, String service) {
        super("FroNotAccessible");
        addVariableValue("MO type", moType);
        addVariableValue("service", service);
    }
}
