/*
 * Stand-in for the generic FRO proxy: a working replacement. It speaks the generic attribute-map
 * protocol to the service its instrumentation bundle names: create, read, write and delete a FRO,
 * read its PM data and run its actions, with every attribute named by the MO and sent under the
 * code the bundle maps that name to. A FRO reports every attribute of the bundle; one it has no
 * value for reads as 0, of the integer kind the MO created the FRO with, or as an empty array if
 * its name ends in Array.
 */
package se.elnolia.cello.maofro.framework;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.FroRequestFailedException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.transaction.Coordinator;

public class FroProxy extends se.elnolia.cello.common.fropxy.FroProxy {

    private final String serviceName;
    private final String moType;
    /** Attribute codes by name, and names by code. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, String> names = new LinkedHashMap<>();
    private boolean unsigned = false;

    public FroProxy(ResourceBundle bundle, String moType) {
        this.serviceName = bundle.getString("serviceName");
        this.moType = moType;
        for (String key : bundle.keySet()) {
            String code = bundle.getString(key);
            if (code.matches("\\d+")) {
                codes.put(key, code);
                names.put(code, key);
            }
        }
    }

    public void subscribeService() {
        new NameServerWrapper(serviceName, this);
    }

    @Override
    public void serviceAdded() {
        MessageLog.trace(5, getClass(), "serviceAdded(), serviceTag: " + serviceName + " for " + moType);
    }

    @Override
    public void serviceRemoved() {
        serviceRemoved(serviceName);
    }

    /** The generic protocol's indications reach the MOs through MaoFroIndicationHandler. */
    @Override
    public void signalReceived(InSignal signal) {
    }

    public FroData create(Coordinator coordinator, List<?> parameters) throws MoAccessException {
        for (Object parameter : parameters) {
            if (parameter instanceof SignedIntParameter || parameter instanceof UnsignedIntParameter) {
                unsigned = parameter instanceof UnsignedIntParameter;
                break;
            }
        }
        return new FroData(send(GenericFroSignal.CREATE, 0, 0, parameters).getFroId());
    }

    public Map<String, Parameter> getAttributes(Coordinator coordinator, int froId) throws MoAccessException {
        Map<String, Parameter> attributes = read(send(GenericFroSignal.GET, froId, 0, null));
        for (String name : codes.keySet()) {
            if (!attributes.containsKey(name)) {
                attributes.put(name, name.endsWith("Array") ? new ArrayParameter(name)
                        : unsigned ? new UnsignedIntParameter(name, 0) : new SignedIntParameter(name, 0));
            }
        }
        return attributes;
    }

    public PmData getPmAttributes(Coordinator coordinator, int froId) throws MoAccessException {
        return new PmData(read(send(GenericFroSignal.GET_PM, froId, 0, null)));
    }

    public void setAttributes(Coordinator coordinator, int froId, List<?> parameters) throws MoAccessException {
        send(GenericFroSignal.SET, froId, 0, parameters);
    }

    public void delete(Coordinator coordinator, int froId, List<?> parameters) throws MoAccessException {
        send(GenericFroSignal.DELETE, froId, 0, parameters);
    }

    /** Runs the FRO's action of the code and gives the parameters it answers with. */
    public Map<String, Parameter> actionWithCfm(Coordinator coordinator, int froId, int actionCode, List<?> parameters)
            throws MoAccessException {
        return read(send(GenericFroSignal.ACTION, froId, actionCode, parameters));
    }

    private GenericFroSignal send(int operation, int froId, int actionCode, List<?> parameters)
            throws MoAccessException {
        GenericFroSignal request = new GenericFroSignal(operation, froId, actionCode);
        if (parameters != null) {
            for (Object object : parameters) {
                Parameter parameter = (Parameter) object;
                String code = codes.get(parameter.getName());
                if (code == null) {
                    throw new FroRequestFailedException(moType, serviceName, "no code for " + parameter.getName(), -1);
                }
                request.getParameters().put(code, parameter.rename(code));
            }
        }
        OseProcess process = OseNameServer.lookup(serviceName);
        GenericFroSignal answer = (GenericFroSignal) SignalHelper.sendAndReceive(process, request, GenericFroSignal.class);
        if (answer == null) {
            throw new FroNotAccessibleException(moType, serviceName);
        }
        if (answer.getResult() != 0) {
            throw new FroRequestFailedException(moType, serviceName, "operation " + operation, answer.getResult());
        }
        return answer;
    }

    private Map<String, Parameter> read(GenericFroSignal answer) {
        Map<String, Parameter> parameters = new LinkedHashMap<>();
        for (Map.Entry<String, Parameter> parameter : answer.getParameters().entrySet()) {
            String name = names.getOrDefault(parameter.getKey(), parameter.getKey());
            parameters.put(name, parameter.getValue().rename(name));
        }
        return parameters;
    }
}
