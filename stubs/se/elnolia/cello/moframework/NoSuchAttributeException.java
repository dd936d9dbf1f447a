/*
 * Stand-in for the managed-object framework's NoSuchAttributeException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class NoSuchAttributeException extends MoAccessException {

    public NoSuchAttributeException(String attribute, String moType) {
        super("NoSuchAttribute");
        addVariableValue("attribute", attribute);
        addVariableValue("of", moType);
    }
}
