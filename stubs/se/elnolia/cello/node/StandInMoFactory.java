/*
 * Part of the node stand-in: the factory of one neighbour subsystem MO type, so that the node can
 * create such MOs by command and rebuild them at a restart. TransportNetwork is a singleton.
 */
package se.elnolia.cello.node;

import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

class StandInMoFactory extends SingletonMoFactory {

    private final Class<?> moClass;
    private final String type;

    StandInMoFactory(Class<?> moClass) {
        this.moClass = moClass;
        this.type = moClass.getSimpleName();
    }

    @Override
    public ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject uses,
            Coordinator coordinator) throws MoAccessException {
        return create(parent, attrs, name, true, coordinator);
    }

    ManagedObject create(ManagedObject parent, AttrList attrs, String name, boolean persistent,
            Coordinator coordinator) throws MoAccessException {
        StandInMo mo = make((parent == null ? "" : parent.getLocalDistinguishedName() + ",") + type + "=" + name,
                coordinator);
        mo.create(attrs, persistent, coordinator);
        return mo;
    }

    @Override
    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        StandInMo mo = make(data.getLocalDistinguishedName(), null);
        mo.recover(data);
        return mo;
    }

    /** An MO of the type, in its place in the tree (until a rollback), if the name is free. */
    private StandInMo make(String ldn, Coordinator coordinator) throws MoNameAlreadyTakenException {
        StandInMo mo;
        StandInMo.MAKING.set(ldn);
        try {
            mo = (StandInMo) moClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            StandInMo.MAKING.remove();
        }
        MoRepository.instance().add(mo, coordinator);
        return mo;
    }

    /** The first MO of the type, for a singleton such as TransportNetwork. */
    @Override
    public ManagedObject getMo() {
        var mos = MoRepository.instance().lookupType(type);
        return mos.hasMoreElements() ? mos.nextMo() : null;
    }

    @Override
    public String getMoTypeName() {
        return type;
    }

    @Override
    public void registerFactory() {
        MoFactoryMgr.instance().register(this, type);
    }
}
