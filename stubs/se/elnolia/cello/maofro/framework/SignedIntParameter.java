/*
 * Stand-in for the generic FRO protocol's signed integer parameter; a boolean is sent as 1 or 0.
 */
package se.elnolia.cello.maofro.framework;

public class SignedIntParameter extends Parameter {

    private final int value;

    public SignedIntParameter(String name, int value) {
        super(name);
        this.value = value;
    }

    public SignedIntParameter(String name, boolean value) {
        this(name, value ? 1 : 0);
    }

    public int getValue() {
        return value;
    }

    public boolean getBoolean() {
        return value != 0;
    }

    @Override
    public Parameter rename(String newName) {
        return new SignedIntParameter(newName, value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
