/*
 * Stand-in for the MAO helpers' MoNotPossibleToReserveException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class MoNotPossibleToReserveException extends MoAccessException {

    public MoNotPossibleToReserveException(String reserver, String reserved) {
        super("MoNotPossibleToReserve");
        addVariableValue("", reserver);
        addVariableValue("", reserved);
    }
}
