/*
 * Stand-in for the managed-object framework's FroRequestFailedException: a working replacement
 * with a readable message that keeps the FRO's result code.
 */
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {

    public FroRequestFailedException(String moType, String fro, String request, int result) {
        super("FroRequestFailed");
        addVariableValue("MO type", moType);
        addVariableValue("FRO", fro);
        addVariableValue("request", request);
        addVariableValue("result", result);
    }
}
