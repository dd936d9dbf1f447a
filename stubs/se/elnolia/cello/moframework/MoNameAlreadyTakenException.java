/*
 * Stand-in for the managed-object framework's MoNameAlreadyTakenException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class MoNameAlreadyTakenException extends MoAccessException {

    public MoNameAlreadyTakenException(String ldn) {
        super("MoNameAlreadyTaken");
        addVariableValue("", ldn);
    }
}
