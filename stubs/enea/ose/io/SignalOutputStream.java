/*
 * Stand-in for the OSE signal output stream of the node's Java runtime: a working replacement
 * that keeps each value written, with its width, so that the FRO side stand-in can trace a
 * request with its values.
 */
package enea.ose.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SignalOutputStream {

    private final List<Object> values = new ArrayList<>();

    public void writeU8(int value) throws IOException {
        values.add(value & 0xFF);
    }

    public void writeU16(int value) throws IOException {
        values.add(value & 0xFFFF);
    }

    public void writeU32(int value) throws IOException {
        values.add((long) value & 0xFFFFFFFFL);
    }

    public void writeU8Array(int[] array) throws IOException {
        for (int v : array) {
            writeU8(v);
        }
    }

    public void writeS32Array(int[] array) throws IOException {
        for (int v : array) {
            values.add(v);
        }
    }

    public void writeU32Array(long[] array) throws IOException {
        for (long v : array) {
            values.add(v & 0xFFFFFFFFL);
        }
    }

    public void writeString(String value) throws IOException {
        values.add(value);
    }

    /** Alignment only moves the write position on the wire; no value is written. */
    public void align(int boundary) throws IOException {
    }

    public void flush() throws IOException {
    }

    /** The values written so far, in order. */
    public List<Object> getValues() {
        return values;
    }
}
