/*
 * Stand-in for the generic FRO protocol's answer to a create: the new FRO's id.
 */
package se.elnolia.cello.maofro.framework;

public class FroData {

    private final int froId;

    public FroData(int froId) {
        this.froId = froId;
    }

    public int getFroId() {
        return froId;
    }
}
