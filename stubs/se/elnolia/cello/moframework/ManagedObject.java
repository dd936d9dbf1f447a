/*
 * Stand-in for the managed-object framework's ManagedObject: what every MO of the node's tree
 * answers.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface ManagedObject {

    String getType();

    /** For instance ManagedElement=1,TransportNetwork=1,AtmPort=1. */
    String getLocalDistinguishedName();

    /** The value of the MO's own RDN, the 1 of AtmPort=1. */
    String getNamingAttributeValue();

    ManagedObject getParent();

    MoIterator getChildren();

    Object getAttribute(String name, Coordinator coordinator) throws MoAccessException;

    void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException;

    void delete(Coordinator coordinator) throws MoAccessException;
}
