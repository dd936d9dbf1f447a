/*
 * Part of the node stand-in: the FRO side, the runtime objects on the node's boards that the MOs
 * drive. Every service that is asked for is present. Each request is written to the trace with
 * its signal number and values, and answered with the response class asked for: the service's OK
 * result (0 for the AET services, 1 for the others, as their proxies define OK), a fresh FRO id in
 * the answer to a create, and zeros for the rest. The generic attribute-map protocol keeps, per FRO
 * id, the attributes last written (actions add to and take from its arrays) and answers reads with
 * them. A FRO made by a create signal keeps that request's values; the read signals of
 * GET_FROM_CREATE answer with them, and the set signals of SET_OF_CREATE write them anew. A process that subscribes to a service's indications gets the
 * indications sent for that service. The FROs and the next FRO id are kept in a file, as FROs on
 * the boards outlive a restart of the node's MO process.
 */
package se.elnolia.cello.node;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;
import se.elnolia.cello.common.fropxy.FroRsp;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.GenericFroSignal;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.StructParameter;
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
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void initReceive() {
        }
    }

    /** In GET_FROM_CREATE: the answer's result, or a 0. */
    private static final int RESULT = -2;
    private static final int ZERO = -1;

    /**
     * The read signals (transaction, FRO id) answered from their FRO's create request: each value of
     * the answer, as the index of the create value it repeats, RESULT or ZERO.
     */
    private static final Map<Integer, int[]> GET_FROM_CREATE = Map.of(
            // AtmTrafficDescriptor: category, packet discard, then the ingress and egress rates and QoS
            715268, IntStream.concat(IntStream.of(RESULT), IntStream.rangeClosed(1, 12)).toArray(),
            // Ds0Bundle: time slot list, mode, states
            711940, new int[] { RESULT, 1, 3, ZERO, ZERO },
            // Aal5Cep: egress and ingress SDU size, state, processor
            267780, new int[] { RESULT, 4, 5, ZERO, 1, 2 },
            // Aal2Sp: afi, a2ea
            329284, IntStream.concat(IntStream.of(RESULT), IntStream.concat(IntStream.rangeClosed(1, 42),
                    IntStream.of(ZERO))).toArray(),
            // Aal2RoutingCase: number direction, then routes and their priorities
            0x50664, IntStream.concat(IntStream.of(ZERO, RESULT, ZERO),
                    IntStream.concat(IntStream.rangeClosed(11, 49), IntStream.rangeClosed(1, 10))).toArray(),
            // VpcTp: state, alarm report, continuity check, counter mode, block size, availability
            718084, new int[] { RESULT, ZERO, 2, 3, 4, 5, ZERO },
            // ImaGroup: active links, required links, links and their FRO ids, states
            0xAFE24, IntStream.concat(IntStream.of(RESULT, ZERO), IntStream.concat(IntStream.rangeClosed(1, 30),
                    IntStream.of(ZERO, ZERO))).toArray(),
            // Aal2QosProfile: the bounds of classes A to D
            714244, IntStream.concat(IntStream.of(RESULT), IntStream.rangeClosed(1, 12)).toArray(),
            // Aal2QosCodePointProfile: the code points A to D
            0x50774, new int[] { RESULT, ZERO, 1, 2, 3, 4 });

    /**
     * The set signals (transaction, FRO id, values) that write their FRO's create values anew: the
     * index of the create value each value after the FRO id writes, or ZERO for none.
     */
    private static final Map<Integer, int[]> SET_OF_CREATE = Map.of(
            329288, IntStream.rangeClosed(1, 42).toArray(), // Aal2Sp: afi, a2ea
            0x50666, IntStream.rangeClosed(1, 10).toArray(), // Aal2RoutingCase: routes, priorities
            // VpcTp: mask, alarm report, continuity check, counter mode, block size
            718088, new int[] { ZERO, 2, 3, 4, 5 },
            // ImaGroup: required links, links, attribute type, link FRO ids
            0xAFE26, IntStream.concat(IntStream.of(1, 2, ZERO), IntStream.rangeClosed(3, 30)).toArray());

    /**
     * The set signals of SET_OF_CREATE that write only what a mask among their values selects: the
     * index of the mask, then the bit that selects each value after the FRO id (0: always written).
     */
    private static final Map<Integer, int[]> SET_MASK = Map.of(
            718088, new int[] { 2, 0, 1, 2, 4, 8 },
            0xAFE26, IntStream.concat(IntStream.of(4, 1, 2, 0), IntStream.generate(() -> 2).limit(28)).toArray());

    private final File stateFile;
    private int nextFroId = 1;
    /** The create request values of each FRO made by a create signal. */
    private HashMap<Integer, List<Object>> created = new HashMap<>();
    /** Attributes by code, per FRO id, of the FROs of the generic protocol. */
    private HashMap<Integer, Map<String, Parameter>> genericFros = new HashMap<>();
    private final Map<String, List<OseProcess>> subscribers = new HashMap<>();

    /** The FRO side with the FROs kept in the file by an earlier run, if any. */
    @SuppressWarnings("unchecked")
    public FroSide(File stateFile) {
        this.stateFile = stateFile;
        if (stateFile.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(stateFile))) {
                nextFroId = in.readInt();
                genericFros = (HashMap<Integer, Map<String, Parameter>>) in.readObject();
                created = (HashMap<Integer, List<Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + stateFile, e);
            }
        }
    }

    /** Keeps the FROs in the file, for the next run. */
    public synchronized void save() throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(stateFile))) {
            out.writeInt(nextFroId);
            out.writeObject(genericFros);
            out.writeObject(created);
        }
    }

    /** The process of the service. */
    public OseProcess process(String service) {
        return new OseProcess((request, responseClass, sender) -> handle(service, request, responseClass, sender));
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
            return generic(service, (GenericFroSignal) request);
        }
        int ok = service.startsWith("AET") ? 0 : 1;
        UnlinkedSignal response;
        try {
            response = (UnlinkedSignal) responseClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (response instanceof FroRsp) {
            // a create request gets a fresh FRO id; other requests concern a FRO that exists
            int froId = request.getClass().getSimpleName().contains("Create") ? nextFroId++ : 0;
            if (froId != 0) {
                MessageLog.info(FroSide.class, service + " answers FRO id " + froId);
            }
            response.receive(List.of(ok, froId));
        } else {
            response.receive(List.of());
            setResult(response, ok);
        }
        fromCreate(request, values, response, ok);
        return response;
    }

    /**
     * Keeps the values of a create request, writes them anew for a set of SET_OF_CREATE, and answers
     * a read of GET_FROM_CREATE with them.
     */
    private void fromCreate(UnlinkedSignal request, List<Object> values, UnlinkedSignal response, int ok) {
        if (response instanceof FroRsp && ((FroRsp) response).getFroId() != 0) {
            created.put(((FroRsp) response).getFroId(), values);
            return;
        }
        List<Object> create = values.size() < 2 ? null : created.get(((Number) values.get(1)).intValue());
        int signo = request.getSignalNumber();
        if (create != null && SET_OF_CREATE.containsKey(signo)) {
            int[] written = SET_OF_CREATE.get(signo);
            int[] mask = SET_MASK.get(signo);
            for (int i = 0; i < written.length; i++) {
                if (written[i] != ZERO && (mask == null || mask[1 + i] == 0
                        || (((Number) values.get(mask[0])).intValue() & mask[1 + i]) != 0)) {
                    create.set(written[i], values.get(2 + i));
                }
            }
        } else if (create != null && GET_FROM_CREATE.containsKey(signo)) {
            List<Number> answer = new ArrayList<>();
            for (int field : GET_FROM_CREATE.get(signo)) {
                answer.add(field == RESULT ? ok : field == ZERO ? 0 : (Number) create.get(field));
            }
            response.receive(answer);
        }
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

    private GenericFroSignal generic(String service, GenericFroSignal request) {
        int froId = request.getFroId();
        Map<String, Parameter> stored = genericFros.get(froId);
        GenericFroSignal answer;
        switch (request.getOperation()) {
            case GenericFroSignal.CREATE:
                froId = nextFroId++;
                MessageLog.info(FroSide.class, service + " answers FRO id " + froId);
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
                if (stored != null) {
                    applyAction(stored, request);
                }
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

    /**
     * An action that carries arrays changes the FRO's arrays: action 1 adds their elements to the
     * FRO's array of the same code, action 2 takes out of the FRO's arrays the elements (structs,
     * each known by its first member) that the values of the arrays name.
     */
    private static void applyAction(Map<String, Parameter> stored, GenericFroSignal request) {
        for (Map.Entry<String, Parameter> given : request.getParameters().entrySet()) {
            if (!(given.getValue() instanceof ArrayParameter)) {
                continue;
            }
            ArrayParameter array = (ArrayParameter) given.getValue();
            if (request.getActionCode() == 1) {
                Parameter old = stored.get(given.getKey());
                ArrayParameter added = old instanceof ArrayParameter ? (ArrayParameter) old.rename(given.getKey())
                        : new ArrayParameter(given.getKey());
                for (int i = 0; i < array.size(); i++) {
                    added.add(array.get(i));
                }
                stored.put(given.getKey(), added);
            } else if (request.getActionCode() == 2) {
                Set<String> named = new HashSet<>();
                for (int i = 0; i < array.size(); i++) {
                    named.add(array.get(i).toString());
                }
                for (Map.Entry<String, Parameter> kept : stored.entrySet()) {
                    if (kept.getValue() instanceof ArrayParameter) {
                        ArrayParameter old = (ArrayParameter) kept.getValue();
                        ArrayParameter left = new ArrayParameter(kept.getKey());
                        for (int i = 0; i < old.size(); i++) {
                            Parameter element = old.get(i);
                            if (!(element instanceof StructParameter && named.contains(
                                    String.valueOf(((StructParameter) element).first())))) {
                                left.add(element);
                            }
                        }
                        kept.setValue(left);
                    }
                }
            }
        }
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
