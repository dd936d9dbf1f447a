/*
 * Stand-in for the managed-object framework's BooleanAttribute: a working replacement.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class BooleanAttribute extends Attribute {

    private boolean value;

    public BooleanAttribute(String name, boolean modelAttribute, boolean value) {
        super(name, modelAttribute);
        this.value = value;
    }

    public boolean getValue(Coordinator coordinator) {
        return value;
    }

    public void setValue(boolean newValue) {
        boolean old = value;
        value = newValue;
        changed(() -> value = old);
    }
}
