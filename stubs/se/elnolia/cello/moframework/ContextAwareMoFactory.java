/*
 * Stand-in for the managed-object framework's ContextAwareMoFactory: a factory that MoFactoryMgr
 * hands the MAO context when it is registered.
 */
package se.elnolia.cello.moframework;

public interface ContextAwareMoFactory extends MoFactory {

    void setMaoContext(InitialMaoContext initialMaoContext);
}
