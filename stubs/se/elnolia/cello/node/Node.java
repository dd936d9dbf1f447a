/*
 * The node stand-in: does the host's part and no more. It builds the root MOs, loads the Mopplet
 * se.elnolia.cello.atm.AtmMgr by name, calls init(), recovers the MOs stored by an earlier run
 * through the registered factories (parents first), calls start(), makes the FRO side's services
 * known, and then runs operator commands from standard input, each in its own transaction:
 *
 *   create LDN [name=value ...]   get LDN name   set LDN name=value   action LDN name [value ...]
 *   delete LDN   signal SERVICE SIGNO [u32 ...]   alarms   quit
 *
 * Values are integers, true/false, "text", the LDN of an existing MO, [v,v] arrays and
 * {name=v,...} structs. MO data is stored in the file the system property cello.node.data names
 * (cello-node.dat by default), and the FRO side's FROs beside it (the same name ending in .fro),
 * as FROs on the boards outlive a restart of the node's MO process.
 */
package se.elnolia.cello.node;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.managedelement.PhysPathTermRepository;
import se.elnolia.cello.managedelement.UniSaalTpRepository;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.swmanagement.ReliableProgramUniterRepository;
import se.elnolia.cello.transaction.Coordinator;

public class Node {

    public static final String MOPPLET = "se.elnolia.cello.atm.AtmMgr";

    private final File dataFile;
    private final PrintStream out;
    private final FroSide froSide;

    public Node(File dataFile, PrintStream out) {
        this.dataFile = dataFile;
        this.out = out;
        this.froSide = new FroSide(new File(dataFile.getPath() + ".fro"));
    }

    public static void main(String[] args) throws IOException {
        Node node = new Node(new File(System.getProperty("cello.node.data", "cello-node.dat")), System.out);
        node.start();
        node.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Starts the node: roots, the Mopplet, recovery, the FRO side's services. */
    public void start() {
        for (Class<?> type : StandInMos.TYPES) {
            new StandInMoFactory(type).registerFactory();
        }
        ServiceLocatorFacade.ServiceRepository services = ServiceLocatorFacade.getRepository();
        services.addService((PhysPathTermRepository) (froId, c) -> StandInMo.lookup(froId), PhysPathTermRepository.class, null);
        services.addService((UniSaalTpRepository) (froId, c) -> StandInMo.lookup(froId), UniSaalTpRepository.class, null);
        services.addService((ReliableProgramUniterRepository) (rpuId, c) -> StandInMo.lookup(rpuId),
                ReliableProgramUniterRepository.class, null);
        Coordinator roots = new Coordinator();
        try {
            ManagedObject me = ((StandInMoFactory) MoFactoryMgr.instance().lookup("ManagedElement"))
                    .create(null, null, "1", false, roots);
            ((StandInMoFactory) MoFactoryMgr.instance().lookup("TransportNetwork"))
                    .create(me, null, "1", false, roots);
        } catch (MoAccessException e) {
            throw new IllegalStateException(e);
        }
        roots.commit();

        Mopplet mopplet;
        try {
            mopplet = (Mopplet) Class.forName(MOPPLET).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + MOPPLET, e);
        }
        mopplet.init();
        List<ManagedObject> recovered = recover();
        mopplet.start();
        OseNameServer.publish(froSide::process);
        // the reservations an MO holds but does not store are made again once its FRO answers
        for (ManagedObject mo : recovered) {
            try {
                ((CelloMao) mo).recoverReservations();
            } catch (MoAccessException | RuntimeException e) {
                out.println("error: reservations not recovered for " + mo.getLocalDistinguishedName() + ": " + describe(e));
            }
        }
        out.println("MO types: " + String.join(" ", MoFactoryMgr.instance().getMoTypes()));
    }

    /** Rebuilds the stored MOs and gives them; an MO that cannot be rebuilt is reported and left out. */
    private List<ManagedObject> recover() {
        List<ManagedObject> recovered = new ArrayList<>();
        if (!dataFile.exists()) {
            return recovered;
        }
        List<MoData> stored;
        try {
            stored = MoData.load(dataFile);
        } catch (IOException | ClassNotFoundException e) {
            out.println("error: cannot read " + dataFile + ": " + e);
            return recovered;
        }
        for (MoData data : stored) {
            MoFactory factory = MoFactoryMgr.instance().lookup(data.getType());
            try {
                if (factory == null) {
                    throw new IllegalStateException("no factory for " + data.getType());
                }
                recovered.add(factory.recoverMo(data));
            } catch (MoAccessException | RuntimeException e) {
                out.println("error: not recovered " + data.getLocalDistinguishedName() + ": " + describe(e));
                ManagedObject half = MoRepository.instance().lookup(data.getLocalDistinguishedName());
                if (half != null) {
                    MoRepository.instance().remove(half, null);
                }
            }
        }
        return recovered;
    }

    /** Runs commands until quit or the end of input. */
    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.equals("quit")) {
                return;
            }
            if (!line.isEmpty() && !line.startsWith("#")) {
                out.println(execute(line));
            }
        }
    }

    /** Runs one command in its own transaction and gives what it prints. */
    public String execute(String line) {
        Coordinator coordinator = new Coordinator();
        try {
            String result = command(Values.split(line), coordinator);
            coordinator.commit();
            MoData.save(dataFile);
            froSide.save();
            return result;
        } catch (Exception e) {
            coordinator.rollback();
            return "error: " + describe(e);
        }
    }

    private static String describe(Throwable e) {
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }

    private String command(List<String> words, Coordinator coordinator) throws Exception {
        String verb = words.get(0);
        switch (verb) {
            case "alarms":
                List<String> alarms = AlarmManager.getRaisedAlarms();
                return alarms.isEmpty() ? "no alarms" : String.join("\n", alarms);
            case "signal":
                long[] values = new long[words.size() - 3];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Long.parseLong(words.get(i + 3));
                }
                return "sent to " + froSide.indicate(words.get(1), Integer.parseInt(words.get(2)), values);
            case "create":
                return create(words, coordinator);
            case "get":
                return Values.format(lookup(words.get(1)).getAttribute(words.get(2), coordinator));
            case "set":
                String[] assignment = Values.assignment(words.get(2));
                lookup(words.get(1)).setAttribute(assignment[0], Values.parse(assignment[1]), coordinator);
                return "ok";
            case "action":
                return action(lookup(words.get(1)), words.get(2), words.subList(3, words.size()), coordinator);
            case "delete":
                lookup(words.get(1)).delete(coordinator);
                return "ok";
            default:
                throw new IllegalArgumentException("unknown command " + verb);
        }
    }

    static ManagedObject lookup(String ldn) throws MoNotFoundException {
        ManagedObject mo = MoRepository.instance().lookup(ldn);
        if (mo == null) {
            throw new MoNotFoundException(ldn);
        }
        return mo;
    }

    private String create(List<String> words, Coordinator coordinator) throws Exception {
        String ldn = words.get(1);
        int comma = ldn.lastIndexOf(',');
        String rdn = ldn.substring(comma + 1);
        String type = rdn.substring(0, rdn.indexOf('='));
        MoFactory factory = MoFactoryMgr.instance().lookup(type);
        if (factory == null) {
            throw new IllegalArgumentException("no factory for " + type);
        }
        AttrListImpl attrs = new AttrListImpl(words.size());
        for (String word : words.subList(2, words.size())) {
            String[] assignment = Values.assignment(word);
            attrs.addElement(assignment[0], Values.parse(assignment[1]));
        }
        ManagedObject parent = comma < 0 ? null : lookup(ldn.substring(0, comma));
        factory.createMo(parent, attrs, rdn.substring(rdn.indexOf('=') + 1), null, coordinator);
        return "ok";
    }

    /** Calls action&lt;Name&gt;(values..., Coordinator) of the MO. */
    private static String action(ManagedObject mo, String name, List<String> words, Coordinator coordinator)
            throws Exception {
        List<Object> arguments = new ArrayList<>();
        for (String word : words) {
            arguments.add(Values.parse(word));
        }
        for (Method method : mo.getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase("action" + name)
                    && method.getParameterCount() == arguments.size() + 1) {
                arguments.add(coordinator);
                Object[] converted = Values.convert(arguments.toArray(), method.getParameterTypes());
                try {
                    Object result = method.invoke(mo, converted);
                    return method.getReturnType() == void.class ? "ok" : Values.format(result);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new IllegalArgumentException("no action " + name + " with " + words.size() + " values on " + mo.getType());
    }

    /** The values of commands: parsing, conversion to parameter types and printing. */
    static final class Values {

        private Values() {
        }

        /** Splits at spaces outside "..." and brackets. */
        static List<String> split(String line) {
            return splitOutside(line, Character::isWhitespace);
        }

        /** The non-empty, trimmed parts of the text between separators outside "..." and brackets. */
        private static List<String> splitOutside(String text, Predicate<Character> separator) {
            List<String> parts = new ArrayList<>();
            int depth = 0;
            boolean quoted = false;
            int start = 0;
            for (int i = 0; i <= text.length(); i++) {
                char c = i < text.length() ? text.charAt(i) : ' ';
                if (c == '"') {
                    quoted = !quoted;
                } else if (!quoted && (c == '[' || c == '{')) {
                    depth++;
                } else if (!quoted && (c == ']' || c == '}')) {
                    depth--;
                } else if (i == text.length() || !quoted && depth == 0 && separator.test(c)) {
                    String part = text.substring(start, i).trim();
                    if (!part.isEmpty()) {
                        parts.add(part);
                    }
                    start = i + 1;
                }
            }
            return parts;
        }

        /** Splits name=value at the first '='. */
        static String[] assignment(String word) {
            int equals = word.indexOf('=');
            if (equals < 0) {
                throw new IllegalArgumentException("name=value expected: " + word);
            }
            return new String[] { word.substring(0, equals), word.substring(equals + 1) };
        }

        /**
         * Splits a list of values at commas outside "..." and brackets; the RDNs of an LDN
         * (ManagedElement=1,TransportNetwork=1,...) stay one value.
         */
        private static List<String> elements(String text) {
            List<String> elements = new ArrayList<>();
            for (String element : splitOutside(text, c -> c == ',')) {
                int last = elements.size() - 1;
                if (last >= 0 && element.matches("[A-Z]\\w*=[^=]*") && !element.startsWith("ManagedElement=")
                        && elements.get(last).contains("ManagedElement=")) {
                    elements.set(last, elements.get(last) + "," + element);
                } else {
                    elements.add(element);
                }
            }
            return elements;
        }

        static Object parse(String text) throws MoNotFoundException {
            text = text.trim();
            if (text.startsWith("\"") && text.endsWith("\"") && text.length() >= 2) {
                return text.substring(1, text.length() - 1);
            }
            if (text.equals("true") || text.equals("false")) {
                return Boolean.valueOf(text);
            }
            if (text.matches("-?\\d+")) {
                return Integer.valueOf(text);
            }
            if (text.equals("null")) {
                return null;
            }
            if (text.startsWith("[") && text.endsWith("]")) {
                return array(elements(text.substring(1, text.length() - 1)));
            }
            if (text.startsWith("{") && text.endsWith("}")) {
                List<String> members = elements(text.substring(1, text.length() - 1));
                String[] names = new String[members.size()];
                Object[] values = new Object[members.size()];
                for (int i = 0; i < names.length; i++) {
                    String[] member = assignment(members.get(i));
                    names[i] = member[0].trim();
                    values[i] = parse(member[1]);
                }
                return new StructImpl(names, values);
            }
            if (text.contains("=")) {
                return lookup(text);
            }
            return text;
        }

        /** An array of the Java type the MO code reads: int[], ManagedObject[] or String[]. */
        private static Object array(List<String> texts) throws MoNotFoundException {
            List<Object> values = new ArrayList<>();
            for (String text : texts) {
                values.add(parse(text));
            }
            if (!values.isEmpty() && values.stream().allMatch(v -> v instanceof Integer)) {
                return values.stream().mapToInt(v -> (Integer) v).toArray();
            }
            if (!values.isEmpty() && values.stream().allMatch(v -> v instanceof String)) {
                return values.toArray(new String[0]);
            }
            return values.toArray(new ManagedObject[0]);
        }

        /** The values as the parameter types need them (an int[] for a long[] parameter, say). */
        static Object[] convert(Object[] values, Class<?>[] types) {
            Object[] converted = values.clone();
            for (int i = 0; i < values.length; i++) {
                if (types[i] == long.class && values[i] instanceof Integer) {
                    converted[i] = Long.valueOf((Integer) values[i]);
                } else if (types[i] == ManagedObject[].class && values[i] instanceof int[]
                        && ((int[]) values[i]).length == 0) {
                    converted[i] = new ManagedObject[0];
                }
            }
            return converted;
        }

        static String format(Object value) {
            if (value == null) {
                return "null";
            }
            if (value instanceof String) {
                return "\"" + value + "\"";
            }
            if (value instanceof ManagedObject) {
                return ((ManagedObject) value).getLocalDistinguishedName();
            }
            if (value instanceof Struct) {
                Struct struct = (Struct) value;
                List<String> members = new ArrayList<>();
                for (int i = 0; i < struct.size(); i++) {
                    members.add(struct.getNames()[i] + "=" + format(struct.getValues()[i]));
                }
                return "{" + String.join(", ", members) + "}";
            }
            if (value.getClass().isArray()) {
                List<String> elements = new ArrayList<>();
                for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                    elements.add(format(java.lang.reflect.Array.get(value, i)));
                }
                return "[" + String.join(", ", elements) + "]";
            }
            return value.toString();
        }
    }
}
