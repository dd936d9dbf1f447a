package se.elnolia.cello.node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

/**
 * Starts the node in this JVM, as the start command does, and runs operator commands on it. The
 * node's trace (standard error) is kept so that a test can read what the FRO side received.
 */
public class NodeRunner {

    public static final String TN = "ManagedElement=1,TransportNetwork=1";
    /** The board in slot 3 of subrack 1. */
    public static final String PIU = "ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1";
    /** The exchange terminal on that board, which the test terminations sit on. */
    public static final String ET = PIU + ",ExchangeTerminal=1";

    private final ByteArrayOutputStream trace = new ByteArrayOutputStream();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Node node;

    public NodeRunner() throws IOException {
        // Each runner gets a new temporary directory, so mo.dat does not exist there when the node
        // starts.
        this(Files.createTempDirectory("node").resolve("mo.dat").toFile());
    }

    public NodeRunner(File dataFile) {
        // This replaces standard error for the whole JVM, not only for this node. The trace
        // therefore holds all later System.err output, and a newer runner takes it over from this
        // one.
        System.setErr(new PrintStream(trace, true));
        // What the node prints on its own goes to a separate buffer, so a command's answer comes
        // only from execute.
        node = new Node(dataFile, new PrintStream(printed, true));
        node.start();
    }

    /** Runs the command and gives what the node prints for it. */
    public String run(String command) {
        return node.execute(command);
    }

    /** What the node gives for the attribute of the MO. */
    public String get(String ldn, String attribute) {
        return run("get " + ldn + " " + attribute);
    }

    /** Runs the commands and fails on the first one refused. */
    public void ok(String... commands) {
        for (String command : commands) {
            String result = run(command);
            // Refusal is detected only by the "error" prefix, so any other answer counts as
            // success.
            if (result.startsWith("error")) {
                throw new AssertionError(command + " -> " + result);
            }
        }
    }

    /** Creates the subrack, slot and board of ET, with a PiuType of role 1 for the board. */
    public void equipment() {
        ok("create ManagedElement=1,SwManagement=1", "create ManagedElement=1,SwManagement=1,PiuType=1 role=1",
                "create ManagedElement=1,Equipment=1",
                "create ManagedElement=1,Equipment=1,Subrack=1 cabinetPosition=\"A1\" subrackPosition=\"B2\"",
                "create ManagedElement=1,Equipment=1,Subrack=1,Slot=3 slotNumber=3",
                "create " + PIU
                        + " piuType=ManagedElement=1,SwManagement=1,PiuType=1",
                "create " + ET + " description={etType=\"ET-MC1\"}");
    }

    /** Creates E1PhysPathTerm=n (line n) on the board and gives its LDN. */
    public String e1(int n) {
        String ldn = ET + ",E1PhysPathTerm=" + n;
        ok("create " + ldn + " lineNo=" + n);
        return ldn;
    }

    /** Creates a CBR AtmTrafficDescriptor of the peak cell rate and gives its LDN. */
    public String td(int n, int pcr) {
        String ldn = TN + ",AtmTrafficDescriptor=" + n;
        ok("create " + ldn + " serviceCategory=1 ingressAtmQos=1 egressAtmQos=1 ingressAtmPcr=" + pcr
                + " egressAtmPcr=" + pcr);
        return ldn;
    }

    /** Creates AtmPort=n on the termination, VplTp=vpi, VpcTp=1 and VclTp=vci with the descriptor. */
    public String vclTp(int n, String uses, int vpi, int vci, String td) {
        String port = TN + ",AtmPort=" + n;
        String vpc = port + ",VplTp=" + vpi + ",VpcTp=1";
        // An answer that starts with a quote is taken to mean the MO exists; anything else, such
        // as an error, means create it. Calls with the same n and vpi reuse the port and VplTp, so
        // only the VclTp is new, and a repeated vci fails in ok.
        if (!run("get " + port + " userLabel").startsWith("\"")) {
            ok("create " + port + " uses=" + uses);
        }
        if (!run("get " + vpc + " userLabel").startsWith("\"")) {
            ok("create " + port + ",VplTp=" + vpi + " externalVpi=" + vpi + " atmTrafficDescriptor=" + td,
                    "create " + vpc);
        }
        ok("create " + vpc + ",VclTp=" + vci + " externalVci=" + vci + " atmTrafficDescriptorId=" + td);
        return vpc + ",VclTp=" + vci;
    }

    /** Runs the node as the start command does, in a process of its own, on the commands; gives what it prints. */
    public static String runProcess(File dataFile, String... commands) throws IOException, InterruptedException {
        // The child finds its data file through cello.node.data. Its standard error is discarded,
        // so only standard output comes back.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-Dcello.node.data=" + dataFile, Node.class.getName())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing the stream when the try block ends lets the node see the end of its input.
        try (PrintStream in = new PrintStream(process.getOutputStream(), true)) {
            for (String command : commands) {
                in.println(command);
            }
        }
        // This waits until the child closes its output.
        String printed = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return printed;
    }

    /** Fails unless the command is refused with the exception. */
    public void assertError(String exception, String command) {
        String result = run(command);
        // This is a prefix match, so "error: Foo" also passes for an expected "Foo" when the
        // answer is "error: FooBar".
        if (!result.startsWith("error: " + exception)) {
            throw new AssertionError(command + " -> " + result);
        }
    }

    /** Fails unless the trace so far matches the regular expression somewhere. */
    public void assertTraced(String regex) {
        // (?s) lets . cross newlines, so the regex may match anywhere in the multi-line trace. The
        // regex is not quoted, so its metacharacters take effect.
        if (!trace().matches("(?s).*" + regex + ".*")) {
            throw new AssertionError(regex + " in " + trace());
        }
    }

    public String trace() {
        return trace.toString();
    }

    /** Forgets the trace so far. */
    public void clearTrace() {
        // Only what is traced after this point is kept.
        trace.reset();
    }

    /** What the node printed on its own (at start). */
    public String printed() {
        return printed.toString();
    }
}
