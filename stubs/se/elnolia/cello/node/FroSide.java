/*
 * Part of the node stand-in: the FRO side, the runtime objects on the node's boards that the MOs
 * drive. Every service that is asked for is present. Each request is written to the trace with
 * its signal number and values, and answered with the response class asked for: the service's OK
 * result (0 for the AET services, 1 for the others, as their proxies define OK), a fresh FRO id
 * where the response carries one, and zeros for the rest. The generic attribute-map protocol keeps,
 * per FRO id, the attributes last written and answers reads with them; so do the AAL2 routing
 * cases with their routes (RoutingCaseFros). A process that subscribes
 * to a service's indications gets the indications sent for that service.
 */
package se.elnolia.cello.node;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;
import se.elnolia.cello.common.fropxy.FroRsp;
import se.elnolia.cello.maofro.framework.GenericFroSignal;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.support.debug.MessageLog;

public class FroSide {

    /** An indication the FRO side sends: a signal number and U32 values. */
    static class Indication extends UnlinkedSignal {

        private final long[] values;

        Indication(int signo, long[] values) {
            super(signo);
            this.values = values;
        }

        @Override
        public void initSend() {
            try {
                for (long value : values) {
                    getSignalOutputStream().writeU32((int) value);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void initReceive() {
        }
    }

    private int nextFroId = 1;
    /** Attributes by code, per FRO id, of the FROs of the generic protocol. */
    private final Map<Integer, Map<String, Parameter>> genericFros = new HashMap<>();
    private final Map<String, List<OseProcess>> subscribers = new HashMap<>();
    private final RoutingCaseFros routingCases = new RoutingCaseFros();

    /** The process of the service. */
    public OseProcess process(String service) {
        return new OseProcess(service, (request, responseClass, sender) -> handle(service, request, responseClass, sender));
    }

    private synchronized Signal handle(String service, UnlinkedSignal request, Class<?> responseClass,
            OseProcess sender) {
        List<Object> values = request.send();
        MessageLog.info(FroSide.class, service + " request " + request.getSignalNumber() + " " + values);
        if (responseClass == null) {
            if (sender != null) {
                subscribers.computeIfAbsent(service, s -> new ArrayList<>()).add(sender);
            }
            return null;
        }
        if (request instanceof GenericFroSignal) {
            return generic((GenericFroSignal) request);
        }
        int ok = service.startsWith("AET") ? 0 : 1;
        UnlinkedSignal response;
        try {
            response = (UnlinkedSignal) responseClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<Number> kept = service.equals(RoutingCaseFros.SERVICE)
                ? routingCases.request(request.getSignalNumber(), values, nextFroId, ok) : null;
        if (response instanceof FroRsp) {
            response.receive(List.of(ok, nextFroId++));
        } else {
            response.receive(kept != null ? kept : List.of());
            setResult(response, ok);
        }
        return response;
    }

    /** Sets the result of a response that is not read as 0 OK. */
    private static void setResult(UnlinkedSignal response, int ok) {
        for (Class<?> c = response.getClass(); c != UnlinkedSignal.class; c = c.getSuperclass()) {
            try {
                Field result = c.getDeclaredField("result");
                result.setAccessible(true);
                result.setInt(response, ok);
                return;
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private GenericFroSignal generic(GenericFroSignal request) {
        int froId = request.getFroId();
        Map<String, Parameter> stored = genericFros.get(froId);
        GenericFroSignal answer;
        switch (request.getOperation()) {
            case GenericFroSignal.CREATE:
                froId = nextFroId++;
                genericFros.put(froId, new LinkedHashMap<>(request.getParameters()));
                return new GenericFroSignal(request.getOperation(), froId, 0);
            case GenericFroSignal.DELETE:
                stored = genericFros.remove(froId);
                answer = new GenericFroSignal(request.getOperation(), froId, 0);
                break;
            case GenericFroSignal.SET:
                answer = new GenericFroSignal(request.getOperation(), froId, 0);
                if (stored != null) {
                    stored.putAll(request.getParameters());
                }
                break;
            case GenericFroSignal.ACTION:
                answer = new GenericFroSignal(request.getOperation(), froId, request.getActionCode());
                break;
            default:
                answer = new GenericFroSignal(request.getOperation(), froId, 0);
                if (stored != null) {
                    answer.getParameters().putAll(stored);
                }
        }
        if (stored == null) {
            answer.setResult(1);
        }
        return answer;
    }

    /** Sends the indication to the processes subscribed to the service; tells how many there were. */
    public int indicate(String service, int signo, long[] values) {
        List<OseProcess> to;
        synchronized (this) {
            to = new ArrayList<>(subscribers.getOrDefault(service, List.of()));
        }
        for (OseProcess process : to) {
            process.deliver(new Indication(signo, values), null, null);
        }
        return to.size();
    }
}
