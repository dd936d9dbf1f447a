/*
 * Stand-in for the MAO attribute list: a working replacement that keeps named values in order.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.AttrList;

public class AttrListImpl implements AttrList {

    private final List<String> names;
    private final List<Object> values;

    public AttrListImpl(int initialCapacity) {
        names = new ArrayList<>(initialCapacity);
        values = new ArrayList<>(initialCapacity);
    }

    public void addElement(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    @Override
    public int size() {
        return names.size();
    }

    @Override
    public int indexOf(String name) {
        return names.indexOf(name);
    }

    @Override
    public String getName(int index) {
        return names.get(index);
    }

    @Override
    public Object getValue(int index) {
        return values.get(index);
    }

    @Override
    public void removeElementAt(int index) {
        names.remove(index);
        values.remove(index);
    }
}
