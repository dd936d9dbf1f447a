/*
 * Creates and recovers AtmTrafficDescriptor managed objects through a single shared factory
 * instance that MoFactoryMgr finds under the type name "AtmTrafficDescriptor". createMo counts the
 * existing descriptors in MoRepository before delegating to AtmTrafficDescriptorMoImpl.create.
 * recoverMo rebuilds an object from stored MoData and logs and returns null when that fails.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.mao.MaxNumberExceededException;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class AtmTrafficDescriptorMoFactory implements MoFactory {

    /**
     * Singleton.
     */
    private static AtmTrafficDescriptorMoFactory instance = null;

    /**
     * Singleton.
     */
    public synchronized static AtmTrafficDescriptorMoFactory instance() {
        // Created lazily on first call; the method is synchronized, so concurrent first calls get
        // the same instance.
        if (instance == null) {
            instance = new AtmTrafficDescriptorMoFactory();
        }
        return instance;
    }

    /**
     * Singleton, hide the constructor.
     */
    private AtmTrafficDescriptorMoFactory() {
    }

    public ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject uses, Coordinator coordinator)
            throws MoAccessException {
        MoIterator it = MoRepository.instance().lookupType("AtmTrafficDescriptor");

        // The limit checks the count before creating: with 1001 existing descriptors creation
        // throws MaxNumberExceededException, while with 1000 it proceeds. A null iterator means no
        // check is made.
        if (it != null && it.size() > 1000) {
            throw new MaxNumberExceededException("Number of AtmTrafficDescriptors is exceeded", "AtmTrafficDescriptor");
        }

        return AtmTrafficDescriptorMoImpl.create(parent, attrs, name, uses, coordinator);
    }

    /**
     * {@inheritDoc}
     */
    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        // A MoAccessException from the recovery constructor is logged and null is returned;
        // MoNameAlreadyTakenException is not caught and reaches the caller.
        AtmTrafficDescriptorMoImpl mo = null;
        try {
            mo = new AtmTrafficDescriptorMoImpl(data);
        } catch (MoAccessException e) {
            MessageLog.traceError(this.getClass(), "Recovery of AtmTrafficDescriptor MO failed!!!", e);
        }
        return mo;
    }

    /**
     * {@inheritDoc}
     */
    public String getMoTypeName() {
        return "AtmTrafficDescriptor";
    }

    /**
     * Registers this instance as a factory for all MO's of type AtmTrafficDescriptorMo
     */
    public void registerFactory() {
        // The registration key comes from getMoTypeName, so it always equals the type name used in
        // createMo's lookup.
        MoFactoryMgr.instance().register(this, this.getMoTypeName());
    }
}
