/*
 * Stand-in for the MAO set request context of generated MO code: a working replacement. It checks
 * the request's attributes, collects the FRO parameters the MO adds for each proxy, sends them in
 * one create or set request, and sends the attribute value change notification of a set.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.transaction.Coordinator;

public class SetRequestContextImpl implements SetRequestContext {

    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final Coordinator coordinator;
    private final Map<FroProxy, List<Parameter>> parameters = new LinkedHashMap<>();

    public SetRequestContextImpl(AttrList attrs, Coordinator coordinator) throws MoAccessException {
        for (int i = 0; i < attrs.size(); i++) {
            names.add(attrs.getName(i));
            values.add(attrs.getValue(i));
        }
        this.coordinator = coordinator;
    }

    public SetRequestContextImpl(String[] names, Object[] values, Coordinator coordinator) {
        this.names.addAll(List.of(names));
        for (Object value : values) {
            this.values.add(value);
        }
        this.coordinator = coordinator;
    }

    public void assertNoDuplicateAttributes(String moType) throws MoAccessException {
        Set<String> seen = new HashSet<>();
        for (String name : names) {
            if (!seen.add(name.toLowerCase())) {
                throw new IllegalAttributeValueException("attribute " + name + " given twice", moType);
            }
        }
    }

    public void assertAllowedAttributes(String[] allowed, String moType) throws NoSuchAttributeException {
        for (String name : names) {
            boolean found = false;
            for (String a : allowed) {
                found |= a.equalsIgnoreCase(name);
            }
            if (!found) {
                throw new NoSuchAttributeException(name, moType);
            }
        }
    }

    @Override
    public Object getAttributeFromRequest(String name) {
        int index = names.indexOf(name);
        return index < 0 ? null : values.get(index);
    }

    public void addParameter(FroProxy proxy, Parameter parameter) {
        parameters.computeIfAbsent(proxy, p -> new ArrayList<>()).add(parameter);
    }

    public FroData sendCreateRequest(FroProxy proxy) throws MoAccessException {
        return proxy.create(coordinator, parameters.getOrDefault(proxy, List.of()));
    }

    /** Sends the parameters added for the proxy, if any. */
    public void sendSetRequest(FroProxy proxy, int froId) throws MoAccessException {
        List<Parameter> added = parameters.get(proxy);
        if (added != null && !added.isEmpty()) {
            proxy.setAttributes(coordinator, froId, added);
        }
    }

    public void sendAvcNotifications(ManagedObject mo) {
        NotificationSender.instance().pushAVC(mo, names.toArray(new String[0]), values.toArray(), coordinator);
    }
}
