/*
 * Stand-in for the managed-object framework's StringAttribute: a working replacement.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class StringAttribute extends Attribute {

    private String value;

    public StringAttribute(String name, boolean modelAttribute) {
        this(name, modelAttribute, null);
    }

    public StringAttribute(String name, boolean modelAttribute, String value) {
        super(name, modelAttribute);
        this.value = value;
    }

    public String getValue(Coordinator coordinator) {
        return value;
    }

    public void setValue(String newValue) {
        String old = value;
        value = newValue;
        changed(() -> value = old);
    }
}
