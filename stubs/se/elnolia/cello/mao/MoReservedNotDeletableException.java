/*
 * Stand-in for the MAO helpers' MoReservedNotDeletableException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoReservedNotDeletableException extends MoAccessException {

    public MoReservedNotDeletableException(String moType) {
        super("MoReservedNotDeletable");
        addVariableValue("", moType);
    }
}
