/*
 * Part of the node stand-in: an attribute of a neighbour subsystem's stand-in MO that keeps any
 * plain value (a number, a truth value, a text, a struct or an array).
 */
package se.elnolia.cello.node;

import java.io.Serializable;

import se.elnolia.cello.moframework.Attribute;

class ValueAttribute extends Attribute {

    private Serializable value;

    ValueAttribute(String name, Serializable value) {
        super(name, true);
        this.value = value;
    }

    Object getValue() {
        return value;
    }

    void setValue(Serializable newValue) {
        Serializable old = value;
        value = newValue;
        changed(() -> value = old);
    }
}
