/*
 * Part of the node stand-in: the factory of one neighbour subsystem MO type, so that the node can
 * create such MOs by command and rebuild them at a restart. TransportNetwork is a singleton.
 */
package se.elnolia.cello.node;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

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
        try {
            Constructor<?> constructor = moClass.getDeclaredConstructor(ManagedObject.class, String.class,
                    String.class, AttrList.class, boolean.class, Coordinator.class);
            return (ManagedObject) constructor.newInstance(parent, type, name, attrs, persistent, coordinator);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        try {
            return (ManagedObject) moClass.getDeclaredConstructor(MoData.class).newInstance(data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof MoNameAlreadyTakenException) {
                throw (MoNameAlreadyTakenException) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) throws MoAccessException {
        if (e.getCause() instanceof MoAccessException) {
            throw (MoAccessException) e.getCause();
        }
        if (e.getCause() instanceof RuntimeException) {
            throw (RuntimeException) e.getCause();
        }
        return new IllegalStateException(e.getCause());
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
