/*
 * Stand-in for the generic FRO protocol's unsigned 32-bit integer parameter.
 */
package se.elnolia.cello.maofro.framework;

public class UnsignedIntParameter extends Parameter {

    private final long value;

    public UnsignedIntParameter(String name, long value) {
        super(name);
        this.value = value & 0xFFFFFFFFL;
    }

    public long getValue() {
        return value;
    }

    @Override
    public Parameter rename(String newName) {
        return new UnsignedIntParameter(newName, value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
