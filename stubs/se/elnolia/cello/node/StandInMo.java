/*
 * Part of the node stand-in: a plain stand-in for an MO of a neighbour subsystem (equipment,
 * transmission, software management, signalling) that ATM objects sit on or use. It keeps the
 * attributes it is created or set with in its MoData, so that it survives a restart, and answers
 * what the ATM code asks of such an MO from them: its FRO id (given at creation), line and slot
 * numbers, positions, roles and labels. It can be reserved: for traffic by one MO at a time (an
 * AtmPort or an ImaGroup), and otherwise by any number of MOs (an ImaLink, an Aal0TpVccTp, an
 * Aal2Ap); deleting it releases nothing.
 */
package se.elnolia.cello.node;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.ReservableImpl;
import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IntegerAttribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoHasChildrenException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class StandInMo extends CelloMao {

    static final int REVISION = 1;
    private static final String FRO_ID = "froId";
    private static final String RESERVED_BY = "reservedBy";
    private static final String RESERVED_BY_TRAFFIC = "reservedByTraffic";

    private static final Map<Integer, StandInMo> byFroId = new HashMap<>();
    private static int nextFroId = 1;

    /** The name of the MO that the factory on this thread makes. */
    static final ThreadLocal<String> MAKING = new ThreadLocal<>();

    private MoData data;

    /** The MO of the name the factory on this thread gives; the factory puts it in the tree and fills it in. */
    protected StandInMo() {
        super(null, MAKING.get());
    }

    /** A created MO: the attributes of the list; persistent MOs are stored for a restart. */
    void create(AttrList attrs, boolean persistent, Coordinator coordinator) throws MoAccessException {
        data = new MoData(getLocalDistinguishedName(), getType(), persistent, coordinator);
        data.setRevision(REVISION);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        int froId;
        synchronized (StandInMo.class) {
            froId = nextFroId++;
        }
        data.registerPersistentAttr(new IntegerAttribute(FRO_ID, false, froId));
        data.registerPersistentAttr(new SequenceAttribute(RESERVED_BY, false));
        data.registerPersistentAttr(new ReferenceAttribute(RESERVED_BY_TRAFFIC, false));
        for (int i = 0; attrs != null && i < attrs.size(); i++) {
            data.registerPersistentAttr(attribute(attrs.getName(i), attrs.getValue(i)));
        }
        register(froId);
        coordinator.onRollback(() -> unregister(froId));
    }

    /** A recovered MO: its stored data. */
    void recover(MoData data) {
        this.data = data;
        int froId = ((IntegerAttribute) data.getAttribute(FRO_ID)).getValue(null);
        register(froId);
        synchronized (StandInMo.class) {
            nextFroId = Math.max(nextFroId, froId + 1);
        }
    }

    private void register(int froId) {
        synchronized (byFroId) {
            byFroId.put(froId, this);
        }
    }

    private static void unregister(int froId) {
        synchronized (byFroId) {
            byFroId.remove(froId);
        }
    }

    /** The stand-in of the FRO id, or null. */
    static StandInMo lookup(int froId) {
        synchronized (byFroId) {
            return byFroId.get(froId);
        }
    }

    private static Attribute attribute(String name, Object value) throws MoAccessException {
        if (value instanceof ManagedObject) {
            return new ReferenceAttribute(name, true, (ManagedObject) value);
        }
        if (value instanceof Serializable) {
            return new ValueAttribute(name, (Serializable) value);
        }
        throw new WrongAttributeTypeException(name, "stand-in MO");
    }

    @Override
    public Object getAttribute(String name, Coordinator coordinator) throws MoAccessException {
        Attribute attribute = data.getAttribute(name);
        if (attribute instanceof ValueAttribute) {
            return ((ValueAttribute) attribute).getValue();
        }
        if (attribute instanceof ReferenceAttribute) {
            return ((ReferenceAttribute) attribute).getValue(coordinator);
        }
        if (attribute instanceof IntegerAttribute) {
            return ((IntegerAttribute) attribute).getValue(coordinator);
        }
        if (attribute instanceof SequenceAttribute) {
            return ReservableImpl.retrieveRefArrayFromSequence((SequenceAttribute) attribute, coordinator);
        }
        return super.getAttribute(name, coordinator);
    }

    @Override
    public void setAttribute(String name, Object value, Coordinator coordinator) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        Attribute attribute = data.getAttribute(name);
        if (attribute == null) {
            data.registerPersistentAttr(attribute(name, value));
        } else if (attribute instanceof ValueAttribute && value instanceof Serializable
                && !(value instanceof ManagedObject)) {
            ((ValueAttribute) attribute).setValue((Serializable) value);
        } else if (attribute instanceof ReferenceAttribute && (value == null || value instanceof ManagedObject)
                && !name.equals(RESERVED_BY_TRAFFIC)) {
            ((ReferenceAttribute) attribute).setValue((ManagedObject) value);
        } else {
            throw new WrongAttributeTypeException(name, getType());
        }
    }

    @Override
    public void delete(Coordinator coordinator) throws MoAccessException {
        if (getChildren().size() > 0) {
            throw new MoHasChildrenException(this);
        }
        data.delete(coordinator);
        super.delete(coordinator);
        int froId = getFroId(coordinator);
        unregister(froId);
        coordinator.onRollback(() -> register(froId));
    }

    private Object value(String name, Object defaultValue) {
        Attribute attribute = data.getAttribute(name);
        return attribute instanceof ValueAttribute ? ((ValueAttribute) attribute).getValue() : defaultValue;
    }

    // What the ATM code asks of neighbour MOs

    public int getFroId(Coordinator coordinator) {
        return ((IntegerAttribute) data.getAttribute(FRO_ID)).getValue(coordinator);
    }

    public int getLineNo(Coordinator coordinator) {
        return (Integer) value("lineNo", 0);
    }

    public int getSlotNumber(Coordinator coordinator) {
        return (Integer) value("slotNumber", 0);
    }

    public String getCabinetPosition(Coordinator coordinator) {
        return (String) value("cabinetPosition", "");
    }

    public String getSubrackPosition(Coordinator coordinator) {
        return (String) value("subrackPosition", "");
    }

    public int getRole(Coordinator coordinator) {
        return (Integer) value("role", 0);
    }

    public ManagedObject getPiuType(Coordinator coordinator) throws MoAccessException {
        return (ManagedObject) getAttribute("piuType", coordinator);
    }

    /** The id of a program, signal processor or signalling link is its FRO id. */
    public long getRpuId(Coordinator coordinator) {
        return getFroId(coordinator);
    }

    public int getSpmInstanceId(Coordinator coordinator) {
        return getFroId(coordinator);
    }

    public int getMtp3bApFroId(Coordinator coordinator) {
        return getFroId(coordinator);
    }

    public String getReliableProgramLabel(Coordinator coordinator) {
        return (String) value("reliableProgramLabel", "");
    }

    /** A program is in use unless it is created with inUse=false. */
    public boolean checkRpuUsage(Coordinator coordinator) {
        return (Boolean) value("inUse", Boolean.TRUE);
    }

    // Reservations

    public void reserve(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        ReservableImpl.reserve(reserver, coordinator, data, RESERVED_BY);
    }

    /** A release by an MO that no longer holds this one leaves it as it is. */
    public void release(ManagedObject reserver, Coordinator coordinator) throws MoAccessException {
        if (Arrays.asList((ManagedObject[]) getAttribute(RESERVED_BY, coordinator)).contains(reserver)) {
            ReservableImpl.release(reserver, coordinator, data, RESERVED_BY);
        }
    }

    /** The first ImaLink among the MOs that reserve this one, or null. */
    public ManagedObject getReservedByImaLink(Coordinator coordinator) throws MoAccessException {
        for (ManagedObject holder : (ManagedObject[]) getAttribute(RESERVED_BY, coordinator)) {
            if (holder.getType().equals("ImaLink")) {
                return holder;
            }
        }
        return null;
    }

    public ManagedObject getReservedByTraffic(Coordinator coordinator) throws MoAccessException {
        return ((ReferenceAttribute) data.getAttribute(RESERVED_BY_TRAFFIC)).getValue(coordinator);
    }

    public void trafficReserve(Coordinator coordinator, ManagedObject reserver) throws MoAccessException {
        ReservableImpl.reserve(reserver, coordinator, data, RESERVED_BY_TRAFFIC);
    }

    /** A release by an MO that does not carry traffic over this one leaves it as it is. */
    public void trafficRelease(Coordinator coordinator, ManagedObject reserver) throws MoAccessException {
        if (getReservedByTraffic(coordinator) == reserver) {
            ReservableImpl.release(reserver, coordinator, data, RESERVED_BY_TRAFFIC);
        }
    }
}
