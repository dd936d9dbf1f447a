/*
 * Stand-in for the managed-object framework's MoFactoryBase: a factory that keeps the MAO context
 * it is handed at registration.
 */
package se.elnolia.cello.moframework;

public abstract class MoFactoryBase implements ContextAwareMoFactory {

    private InitialMaoContext maoContext;

    @Override
    public void setMaoContext(InitialMaoContext initialMaoContext) {
        this.maoContext = initialMaoContext;
    }

    protected InitialMaoContext getMaoContext() {
        return maoContext;
    }
}
