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

    private final ByteArrayOutputStream trace = new ByteArrayOutputStream();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Node node;

    public NodeRunner() throws IOException {
        this(Files.createTempDirectory("node").resolve("mo.dat").toFile());
    }

    public NodeRunner(File dataFile) {
        System.setErr(new PrintStream(trace, true));
        node = new Node(dataFile, new PrintStream(printed, true));
        node.start();
    }

    /** Runs the command and gives what the node prints for it. */
    public String run(String command) {
        return node.execute(command);
    }

    /** Runs the commands and fails on the first one refused. */
    public void ok(String... commands) {
        for (String command : commands) {
            String result = run(command);
            if (result.startsWith("error")) {
                throw new AssertionError(command + " -> " + result);
            }
        }
    }

    public String trace() {
        return trace.toString();
    }

    /** Forgets the trace so far. */
    public void clearTrace() {
        trace.reset();
    }

    /** What the node printed on its own (at start). */
    public String printed() {
        return printed.toString();
    }
}
