package se.elnolia.cello.atm.atm;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory for creating Mo objects and recovering Mos from persistent
 * storage
 */
public class VclTpMoFactory extends MoFactoryBase {
    /**
     * Handed to every VclTp this factory creates or recovers; stays null until the constructor
     * sets it.
     */
    private FroProxy proxy = null;

    /*
     * Called when creating new Managed Object (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactoryBase#createMo(se.elnolia.
     * cello.moframework.ManagedObject, se.elnolia.cello.moframework.AttrList,
     * java.lang.String, se.elnolia.cello.moframework.ManagedObject,
     * se.elnolia.cello.transaction.Coordinator)
     */
    public ManagedObject createMo(ManagedObject parent, AttrList attrs,
            String identity, ManagedObject uses, Coordinator coordinator)
            throws MoAccessException {

        // The MAO context and proxy are passed along so that created and recovered MOs use the
        // same kernel proxy.
        return VclTpMoImpl.create(parent, attrs, identity, uses, coordinator,
                getMaoContext(), proxy);
    }

    /*
     * Called when recovering existing Managed Object from persistent storage
     * (non-Javadoc)
     * 
     * @see se.elnolia.cello.moframework.MoFactoryBase#recoverMo(se.elnolia.
     * cello.moframework.MoData)
     */
    public ManagedObject recoverMo(MoData moData)
            throws MoNameAlreadyTakenException {

        // Rebuilds an existing MO from stored data without a transaction.
        return new VclTpMoImpl(moData, getMaoContext(), proxy);
    }

    public String getMoTypeName() {
        return "VclTp";
    }

    public void registerFactory() {

        // Registers under "VclTp", so the type name must match what the framework uses to look up
        // the factory.
        MoFactoryMgr.instance().register(this, getMoTypeName());

    }

    protected VclTpMoFactory(FroProxy proxy) {
        this.proxy = proxy;
    }
}
