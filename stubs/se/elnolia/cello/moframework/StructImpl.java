/*
 * Stand-in for the managed-object framework's StructImpl: a working replacement that pairs member
 * names and values by position.
 */
package se.elnolia.cello.moframework;

import java.io.Serializable;

public class StructImpl implements Struct, Serializable {

    private final String[] names;
    private final Object[] values;

    public StructImpl(String[] names, Object[] values) {
        this.names = names.clone();
        this.values = values.clone();
    }

    @Override
    public int size() {
        return names.length;
    }

    @Override
    public String[] getNames() {
        return names.clone();
    }

    @Override
    public Object[] getValues() {
        return values.clone();
    }

    @Override
    public Object getValue(String name) throws NoSuchFieldException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return values[i];
            }
        }
        throw new NoSuchFieldException(name);
    }
}
