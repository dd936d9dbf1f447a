/*
 * Stand-in for the node's trace log: every trace line goes to standard error.
 */
package se.elnolia.cello.support.debug;

public class MessageLog {

    private MessageLog() {
    }

    public static void trace(int level, Class<?> source, String text) {
        write("TRACE" + level, source, text);
    }

    public static void info(Class<?> source, String text) {
        write("INFO", source, text);
    }

    public static void traceError(Class<?> source, String text) {
        write("ERROR", source, text);
    }

    public static void traceError(Class<?> source, String text, Throwable cause) {
        write("ERROR", source, cause == null ? text : text + ": " + cause);
    }

    private static void write(String kind, Class<?> source, String text) {
        System.err.println(kind + " " + source.getSimpleName() + ": " + text);
    }
}
