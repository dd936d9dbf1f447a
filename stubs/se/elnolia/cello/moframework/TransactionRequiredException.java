/*
 * Stand-in for the managed-object framework's TransactionRequiredException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class TransactionRequiredException extends MoAccessException {

    public TransactionRequiredException(String what) {
        super("TransactionRequired");
        addVariableValue("for", what);
    }
}
