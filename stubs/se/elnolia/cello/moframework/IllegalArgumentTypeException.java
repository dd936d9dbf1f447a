/*
 * Stand-in for the managed-object framework's IllegalArgumentTypeException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class IllegalArgumentTypeException extends MoAccessException {

    public IllegalArgumentTypeException(ManagedObject mo, String argument) {
        super("IllegalArgumentType");
        addVariableValue("argument", argument);
        addVariableValue("of", mo.getLocalDistinguishedName());
    }
}
