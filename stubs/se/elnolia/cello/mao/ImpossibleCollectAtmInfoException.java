/*
 * Stand-in for the MAO helpers' ImpossibleCollectAtmInfoException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ImpossibleCollectAtmInfoException extends MoAccessException {

    public ImpossibleCollectAtmInfoException(String reason) {
        super("ImpossibleCollectAtmInfo");
        addVariableValue("", reason);
    }
}
