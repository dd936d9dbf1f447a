/*
 * Stand-in for the MAO helpers' MaxNumberExceededException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MaxNumberExceededException extends MoAccessException {

    public MaxNumberExceededException(String reason, String moType) {
        super("MaxNumberExceeded");
        addVariableValue("", reason);
        addVariableValue("", moType);
    }
}
