/*
 * Stand-in for the MAO get request context of generated MO code: a working replacement that reads
 * the FRO's attributes once per request and keeps those asked for.
 */
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class GetRequestContextImpl implements GetRequestContext {

    private final Coordinator coordinator;
    private final Map<String, Parameter> parameters = new HashMap<>();

    public GetRequestContextImpl(String[] names, Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    public ParameterNames getParameterNames() {
        return new ParameterNames();
    }

    public void readAttributesFromProxy(FroProxy proxy, int froId, String[] froNames) throws MoAccessException {
        Map<String, Parameter> attributes = proxy.getAttributes(coordinator, froId);
        for (String name : froNames) {
            if (attributes.containsKey(name)) {
                parameters.put(name, attributes.get(name));
            }
        }
    }

    /** The parameter the FRO reported under the name, or null. */
    public Parameter getParameter(String name) {
        return parameters.get(name);
    }
}
