/*
 * Stand-in for the MAO helpers' MoNotReservedByUserException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoNotReservedByUserException extends MoAccessException {

    public MoNotReservedByUserException(String user, String reserved) {
        super("MoNotReservedByUser");
        addVariableValue("", user);
        addVariableValue("", reserved);
    }
}
