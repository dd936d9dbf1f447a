/*
 * Stand-in for the managed-object framework's UndeletableMoException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class UndeletableMoException extends MoAccessException {

    public UndeletableMoException(ManagedObject mo) {
        super("UndeletableMo");
        addVariableValue("", mo.getLocalDistinguishedName());
    }
}
