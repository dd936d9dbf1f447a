/*
 * Stand-in for the managed-object framework's MoRemovedException: a working replacement with a readable message.
 */
package se.elnolia.cello.moframework;

public class MoRemovedException extends MoAccessException {

    public MoRemovedException(String ldn) {
        super("MoRemoved");
        addVariableValue("", ldn);
    }
}
