/*
 * Stand-in for the managed-object framework's IntegerAttribute: a working replacement.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class IntegerAttribute extends Attribute {

    private int value;

    public IntegerAttribute(String name, boolean modelAttribute) {
        this(name, modelAttribute, 0);
    }

    public IntegerAttribute(String name, boolean modelAttribute, int value) {
        super(name, modelAttribute);
        this.value = value;
    }

    public int getValue(Coordinator coordinator) {
        return value;
    }

    public void setValue(int newValue) {
        int old = value;
        value = newValue;
        changed(() -> value = old);
    }
}
