/*
 * Stand-in for the managed-object framework's NoSuchFieldException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class NoSuchFieldException extends MoAccessException {

    public NoSuchFieldException(String field) {
        super("NoSuchField");
        addVariableValue("", field);
    }
}
