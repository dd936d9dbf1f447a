/*
 * Stand-in for the MAO helpers' OperationNotAllowedException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class OperationNotAllowedException extends MoAccessException {

    public OperationNotAllowedException(String reason, String moType) {
        super("OperationNotAllowed");
        addVariableValue("", reason);
        addVariableValue("", moType);
    }
}
