/*
 * Stand-in for the MAO factory of a singleton MO (one instance in the node, such as
 * TransportNetwork): it hands out that instance.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoFactory;

public abstract class SingletonMoFactory implements MoFactory {

    /** The one MO of the factory's type, or null before it is made. */
    public abstract ManagedObject getMo();
}
