/*
 * Stand-in for the MAO base class of every managed object: a working replacement. It names the
 * MO and places it in the node's MO tree (MoRepository), removes it again on delete, answers
 * get and set of an attribute through the MO's own getter and setter (getUserLabel(Coordinator)
 * for userLabel), and reads the MO's PM counters through its PM handler.
 */
package se.elnolia.cello.mao;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public abstract class CelloMao implements ManagedObject {

    /** The PM value type of a counter read as an integer. */
    protected static final int INTEGER_PM_TYPE = 0;

    protected PmAppPortal myPmAppPortal = PmAppPortalImpl.create();

    private final String ldn;
    private final String type;
    private final InitialMaoContext maoContext;
    private MaoPmStrategyForReqContext pmHandler;

    protected CelloMao(ManagedObject parent, String type, String identity, Coordinator coordinator)
            throws MoAccessException {
        this(parent, type, identity, coordinator, null);
    }

    protected CelloMao(ManagedObject parent, String type, String identity, Coordinator coordinator,
            InitialMaoContext maoContext) throws MoAccessException {
        this.ldn = (parent == null ? "" : parent.getLocalDistinguishedName() + ",") + type + "=" + identity;
        this.type = type;
        this.maoContext = maoContext;
        MoRepository.instance().add(this, coordinator);
    }

    /** Recovery: the MO takes its place in the tree again under its stored name. */
    protected CelloMao(String ldn) throws MoNameAlreadyTakenException {
        this(ldn, null);
    }

    protected CelloMao(String ldn, InitialMaoContext maoContext) throws MoNameAlreadyTakenException {
        this(maoContext, ldn);
        MoRepository.instance().add(this, null);
    }

    /** An MO under its name, not yet in the tree: its factory puts it there once made. */
    protected CelloMao(InitialMaoContext maoContext, String ldn) {
        this.ldn = ldn;
        String rdn = ldn.substring(ldn.lastIndexOf(',') + 1);
        this.type = rdn.substring(0, rdn.indexOf('='));
        this.maoContext = maoContext;
    }

    protected InitialMaoContext getMaoContext() {
        return maoContext;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getLocalDistinguishedName() {
        return ldn;
    }

    @Override
    public String getNamingAttributeValue() {
        return ldn.substring(ldn.lastIndexOf('=') + 1);
    }

    @Override
    public ManagedObject getParent() {
        int comma = ldn.lastIndexOf(',');
        return comma < 0 ? null : MoRepository.instance().lookup(ldn.substring(0, comma));
    }

    @Override
    public MoIterator getChildren() {
        return MoRepository.instance().lookupChildren(this);
    }

    /** Takes the MO out of the tree. */
    @Override
    public void delete(Coordinator coordinator) throws MoAccessException {
        MoRepository.instance().remove(this, coordinator);
    }

    /** The id of the FRO the MO drives; an MO without one has none to tell. */
    public int getFroId(Coordinator coordinator) throws MoAccessException {
        throw new FroNotAccessibleException(getType(), "no FRO");
    }

    /** Answers the attributes one by one through getAttribute. */
    public Object[] getAttributes(String[] names, Coordinator coordinator) throws MoAccessException {
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = getAttribute(names[i], coordinator);
        }
        return values;
    }

    /** Sets the attributes one by one through setAttribute. */
    public void setAttributes(String[] names, Object[] values, Coordinator coordinator) throws MoAccessException {
        for (int i = 0; i < names.length; i++) {
            setAttribute(names[i], values[i], coordinator);
        }
    }

    /** Makes the reservations that the MO holds but does not store again; called once all MOs are recovered. */
    public void recoverReservations() throws MoAccessException {
    }

    /** Answers the attribute by the MO's getter, get&lt;Name&gt;(Coordinator). */
    @Override
    public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException {
        for (Method method : getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase("get" + name) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == Coordinator.class) {
                return invoke(method, coordinator);
            }
        }
        throw new NoSuchAttributeException(name, getType());
    }

    /** Sets the attribute by the MO's setter, set&lt;Name&gt;(value, Coordinator). */
    @Override
    public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
        boolean found = false;
        for (Method method : getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equalsIgnoreCase("set" + name) && types.length == 2 && types[1] == Coordinator.class) {
                found = true;
                if (accepts(types[0], value)) {
                    invoke(method, value, coordinator);
                    return;
                }
            }
        }
        if (found) {
            throw new WrongAttributeTypeException(name, getType());
        }
        throw new NoSuchAttributeException(name, getType());
    }

    private static boolean accepts(Class<?> type, Object value) {
        if (!type.isPrimitive()) {
            return value == null || type.isInstance(value);
        }
        return (type == int.class && value instanceof Integer) || (type == boolean.class && value instanceof Boolean)
                || (type == long.class && value instanceof Long);
    }

    private Object invoke(Method method, Object... arguments) throws MoAccessException {
        try {
            return method.invoke(this, arguments);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof MoAccessException) {
                throw (MoAccessException) e.getCause();
            }
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // PM handling

    protected void setPmHandler(MaoPmStrategyForReqContext pmHandler) {
        this.pmHandler = pmHandler;
    }

    /** The PM handler of the MO; a default one is made on first use. */
    MaoPmStrategyForReqContext getPmHandler() {
        if (pmHandler == null) {
            pmHandler = new MaoPmStrategyForReqContext(this, myPmAppPortal);
        }
        return pmHandler;
    }

    protected int getPmAttribute(String name, Coordinator coordinator) throws MoAccessException {
        return getPmHandler().getPmAttribute(name, coordinator);
    }

    protected String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException {
        return getPmHandler().getCurrentPmRegister(coordinator);
    }

    /** Whether the MO has a counter activation attribute for its PDF (distribution) counters. */
    public boolean hasPdfActivationAttribute() throws MoAccessException {
        return false;
    }

    protected int[] getPmIntArrayAttribute(String name, Coordinator coordinator) throws MoAccessException {
        return getPmHandler().getPmIntArrayAttribute(name, coordinator);
    }

    protected void setPdfCounterActivation(boolean active, Coordinator coordinator) throws MoAccessException {
        getPmHandler().setInstanceCounterActivation(active, coordinator);
    }

    protected void setInstanceCounterActivation(boolean active, Coordinator coordinator) throws MoAccessException {
        getPmHandler().setInstanceCounterActivation(active, coordinator);
    }
}
