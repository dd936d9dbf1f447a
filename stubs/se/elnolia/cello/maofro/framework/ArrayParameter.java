/*
 * Stand-in for the generic FRO protocol's array parameter: parameters in order.
 */
package se.elnolia.cello.maofro.framework;

import java.util.ArrayList;
import java.util.List;

public class ArrayParameter extends Parameter {

    private final List<Parameter> elements = new ArrayList<>();

    public ArrayParameter(String name) {
        super(name);
    }

    public void add(Parameter element) {
        elements.add(element);
    }

    public Parameter get(int index) {
        return elements.get(index);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public Parameter rename(String newName) {
        ArrayParameter copy = new ArrayParameter(newName);
        copy.elements.addAll(elements);
        return copy;
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
