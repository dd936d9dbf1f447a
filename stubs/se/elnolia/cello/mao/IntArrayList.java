/*
 * Stand-in for the MAO growable list of ints: a working replacement.
 */
package se.elnolia.cello.mao;

import java.util.Arrays;

public class IntArrayList {

    private int[] values;
    private int size = 0;

    public IntArrayList(int initialCapacity) {
        values = new int[Math.max(initialCapacity, 1)];
    }

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }

    public int[] toIntArray() {
        return Arrays.copyOf(values, size);
    }
}
