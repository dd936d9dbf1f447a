/*
 * Stand-in for the managed-object framework's SequenceAttribute: a working replacement that keeps
 * an ordered list of reference attributes.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class SequenceAttribute extends Attribute {

    private List<ReferenceAttribute> elements = new ArrayList<>();

    public SequenceAttribute(String name, boolean modelAttribute) {
        super(name, modelAttribute);
    }

    public int size() {
        return elements.size();
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public Attribute[] getValue(Coordinator coordinator) {
        return elements.toArray(new Attribute[0]);
    }

    public void setValue(ReferenceAttribute[] newValue) {
        List<ReferenceAttribute> old = elements;
        elements = new ArrayList<>(Arrays.asList(newValue));
        changed(() -> elements = old);
    }

    public void addElement(ReferenceAttribute element) {
        List<ReferenceAttribute> old = new ArrayList<>(elements);
        elements.add(element);
        changed(() -> elements = old);
    }

    /** Removes the first element that refers to the same MO as the one given. */
    public void removeElement(ReferenceAttribute element) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).refersTo(element)) {
                List<ReferenceAttribute> old = new ArrayList<>(elements);
                elements.remove(i);
                changed(() -> elements = old);
                return;
            }
        }
    }
}
