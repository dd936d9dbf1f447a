/*
 * Stand-in for the managed-object framework's AttrList: the named values of a create request, in
 * order; the MO code takes out each one it handles.
 */
package se.elnolia.cello.moframework;

public interface AttrList {

    int size();

    /** The position of the named attribute, or -1. */
    int indexOf(String name);

    String getName(int index);

    Object getValue(int index) throws NotHandledAttributeTypeException, MoNotFoundException;

    void removeElementAt(int index);
}
