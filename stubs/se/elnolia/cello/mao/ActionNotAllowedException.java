/*
 * Stand-in for the MAO helpers' ActionNotAllowedException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ActionNotAllowedException extends MoAccessException {

    public ActionNotAllowedException(String moType, String reason) {
        super("ActionNotAllowed");
        addVariableValue("", moType);
        addVariableValue("", reason);
    }
}
