/*
 * Stand-in for the generic FRO protocol's parameter: a named value sent to or read from a FRO.
 */
package se.elnolia.cello.maofro.framework;

public abstract class Parameter implements java.io.Serializable {

    private final String name;

    protected Parameter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The same parameter under another name (the FRO side knows attributes by code). */
    public abstract Parameter rename(String newName);
}
