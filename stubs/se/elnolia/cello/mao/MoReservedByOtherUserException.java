/*
 * Stand-in for the MAO helpers' MoReservedByOtherUserException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoReservedByOtherUserException extends MoAccessException {

    public MoReservedByOtherUserException(String reserver, String holder) {
        super("MoReservedByOtherUser");
        addVariableValue("", reserver);
        addVariableValue("", holder);
    }
}
