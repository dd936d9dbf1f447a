/*
 * Stand-in for the managed-object framework's AttrMissingAtCreateException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class AttrMissingAtCreateException extends MoAccessException {

    public AttrMissingAtCreateException(String attribute, String moType) {
        super("AttrMissingAtCreate");
        addVariableValue("attribute", attribute);
        addVariableValue("of", moType);
    }
}
