/*
 * Stand-in for the MAO helpers' NotReservedException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class NotReservedException extends MoAccessException {

    public NotReservedException(String reason, String moType) {
        super("NotReserved");
        addVariableValue("", reason);
        addVariableValue("", moType);
    }
}
