/*
 * Stand-in for the managed-object framework's MoCanNotBeCreatedException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class MoCanNotBeCreatedException extends MoAccessException {

    public MoCanNotBeCreatedException(String reason) {
        super("MoCanNotBeCreated");
        addVariableValue("", reason);
    }
}
