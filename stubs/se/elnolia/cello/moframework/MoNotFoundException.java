/*
 * Stand-in for the managed-object framework's MoNotFoundException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class MoNotFoundException extends MoAccessException {

    public MoNotFoundException(String ldn) {
        super("MoNotFound");
        addVariableValue("", ldn);
    }
}
