/*
 * Stand-in for the managed-object framework's Struct: a struct attribute value, named members in
 * order.
 */
package se.elnolia.cello.moframework;

public interface Struct {

    int size();

    String[] getNames();

    Object[] getValues();

    Object getValue(String name) throws NotHandledAttributeTypeException, NoSuchFieldException, MoNotFoundException;
}
