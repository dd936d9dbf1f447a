/*
 * Stand-in for the managed-object framework's MoIterator: a working replacement that walks a
 * fixed list of MOs.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public class MoIterator {

    private final List<ManagedObject> mos;
    private int position = 0;

    public MoIterator(Collection<? extends ManagedObject> mos) {
        this.mos = new ArrayList<>(mos);
    }

    public int size() {
        return mos.size();
    }

    public boolean hasMoreElements() {
        return position < mos.size();
    }

    public Object nextElement() {
        return nextMo();
    }

    public ManagedObject nextMo() {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        return mos.get(position++);
    }
}
