/*
 * Stand-in for the managed-object framework's Attribute: a working replacement. An attribute is
 * a named value kept in an MO's MoData; a change made while the MoData takes part in a
 * transaction is undone if that transaction rolls back.
 */
package se.elnolia.cello.moframework;

import java.io.Serializable;

public abstract class Attribute implements Serializable {

    private final String name;
    private transient MoData owner;

    protected Attribute(String name, boolean modelAttribute) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void setOwner(MoData owner) {
        this.owner = owner;
    }

    /** Lets the owner's transaction undo a change; undo puts the old state back. */
    protected void changed(Runnable undo) {
        if (owner != null) {
            owner.changed(undo);
        }
    }
}
