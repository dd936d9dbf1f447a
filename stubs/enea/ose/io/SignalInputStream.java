/*
 * Stand-in for the OSE signal input stream of the node's Java runtime: a working replacement
 * that reads the values a sender put in, in order; a read past the end gives 0, as a signal
 * buffer filled with zeros would.
 */
package enea.ose.io;

import java.io.IOException;
import java.util.List;

public class SignalInputStream {

    private final List<? extends Number> values;
    private int position = 0;

    public SignalInputStream(List<? extends Number> values) {
        this.values = values;
    }

    private long next() {
        return position < values.size() ? values.get(position++).longValue() : 0;
    }

    public int readU8() throws IOException {
        return (int) (next() & 0xFF);
    }

    public int readU16() throws IOException {
        return (int) (next() & 0xFFFF);
    }

    public long readU32() throws IOException {
        return next() & 0xFFFFFFFFL;
    }

    public int[] readU8Array(int length) throws IOException {
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            array[i] = readU8();
        }
        return array;
    }

    public int[] readS32Array(int length) throws IOException {
        int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            array[i] = (int) next();
        }
        return array;
    }

    public long[] readU32Array(int length) throws IOException {
        long[] array = new long[length];
        for (int i = 0; i < length; i++) {
            array[i] = readU32();
        }
        return array;
    }
}
