/*
 * Stand-in for the MAO helpers' AttrValueNotUniqueException: a working replacement with a readable message.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class AttrValueNotUniqueException extends MoAccessException {

    public AttrValueNotUniqueException(String attribute, String moType) {
        super("AttrValueNotUnique");
        addVariableValue("", attribute);
        addVariableValue("", moType);
    }
}
