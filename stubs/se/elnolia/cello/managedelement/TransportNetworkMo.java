/*
 * Stand-in for the managed element's TransportNetwork MO, the parent of the transport MOs.
 */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;

public interface TransportNetworkMo extends ManagedObject {
}
