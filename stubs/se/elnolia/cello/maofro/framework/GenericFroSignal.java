/*
 * Stand-in for the generic FRO protocol's signal, one for each request and one for each answer.
 * A request names the operation, the FRO id (0 for a create) and, for an action, the action code;
 * its parameters are named by the attribute codes of the instrumentation bundle. An answer carries
 * the result (0 is OK), the FRO id and the parameters the FRO reports.
 */
package se.elnolia.cello.maofro.framework;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

public class GenericFroSignal extends UnlinkedSignal {

    public static final int SIGNO = 0x6E0000;

    public static final int CREATE = 1;
    public static final int GET = 2;
    public static final int SET = 3;
    public static final int DELETE = 4;
    public static final int ACTION = 5;
    public static final int GET_PM = 6;

    private final int operation;
    private final int froId;
    private final int actionCode;
    private final Map<String, Parameter> parameters = new LinkedHashMap<>();
    private int result;

    public GenericFroSignal(int operation, int froId, int actionCode) {
        super(SIGNO);
        this.operation = operation;
        this.froId = froId;
        this.actionCode = actionCode;
    }

    public int getOperation() {
        return operation;
    }

    public int getFroId() {
        return froId;
    }

    public int getActionCode() {
        return actionCode;
    }

    /** The parameters by attribute code. */
    public Map<String, Parameter> getParameters() {
        return parameters;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public void initSend() {
        SignalOutputStream os = getSignalOutputStream();
        try {
            os.writeU32(operation);
            os.writeU32(froId);
            os.writeU32(actionCode);
            for (Map.Entry<String, Parameter> parameter : parameters.entrySet()) {
                os.writeString(parameter.getKey() + "=" + parameter.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initReceive() {
    }
}
