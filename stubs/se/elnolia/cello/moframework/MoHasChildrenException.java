/*
 * Stand-in for the managed-object framework's MoHasChildrenException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class MoHasChildrenException extends MoAccessException {

    public MoHasChildrenException(ManagedObject mo) {
        super("MoHasChildren");
        addVariableValue("", mo.getLocalDistinguishedName());
    }
}
