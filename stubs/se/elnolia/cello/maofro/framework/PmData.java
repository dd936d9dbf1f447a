/*
 * Stand-in for the generic FRO protocol's PM data of a FRO: its counters by name; a counter the
 * FRO does not report reads 0.
 */
package se.elnolia.cello.maofro.framework;

import java.util.Map;

public class PmData {

    private final Map<String, Parameter> counters;

    public PmData(Map<String, Parameter> counters) {
        this.counters = counters;
    }

    /** The counter parameter of the name, or null. */
    public Parameter get(String name) {
        return counters.get(name);
    }

    public int getValue(String name) {
        Parameter counter = counters.get(name);
        if (counter instanceof SignedIntParameter) {
            return ((SignedIntParameter) counter).getValue();
        }
        if (counter instanceof UnsignedIntParameter) {
            return (int) ((UnsignedIntParameter) counter).getValue();
        }
        return 0;
    }
}
