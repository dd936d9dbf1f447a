/*
 * Lazily created singleton factory the MO framework uses for VpcTp objects: createMo forwards to
 * VpcTpMoImpl.create, recoverMo rebuilds an object from stored MoData, and registerFactory enrolls
 * this factory under the type name from getMoTypeName.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * 
 * MoFactory implementation for the VpcTp Managed Object type.
 * 
 */
public class VpcTpMoFactory implements MoFactory
{

    /**
     * Null until the first call to instance().
     */
    private static VpcTpMoFactory instance = null;

    /**
     * Gets the singleton instance.
     * 
     * @return VpcTpMoFactory
     */
    public static synchronized VpcTpMoFactory instance()
    {
        // The method is synchronized, so concurrent first callers cannot both construct an
        // instance.
        if (instance == null)
        {
            instance = new VpcTpMoFactory();
        }
        return instance;
    }

    /** {@inheritDoc} */
    @Override
    public ManagedObject createMo(ManagedObject parent, AttrList attrList, String distinguishedName, ManagedObject primaryReferencedMo, Coordinator coordinator)
            throws MoAccessException
    {
        return VpcTpMoImpl.create(parent, attrList, distinguishedName, primaryReferencedMo, coordinator);
    }

    /** {@inheritDoc} */
    @Override
    public ManagedObject recoverMo(MoData mod) throws MoNameAlreadyTakenException
    {
        // Recovery passes only the stored MoData; no coordinator or transaction is involved.
        return new VpcTpMoImpl(mod);
    }

    /** {@inheritDoc} */
    @Override
    public String getMoTypeName()
    {
        return "VpcTp";
    }

    /** {@inheritDoc} */
    @Override
    public void registerFactory()
    {
        // Registers under "VpcTp", the same string returned by getMoTypeName.
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }

    /**
     * Private so that instance() is the only way to obtain the factory.
     */
    private VpcTpMoFactory()
    {
    }

}
