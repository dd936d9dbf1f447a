/*
 * Stand-in for the MAO reservation helper: a working replacement. A reservation is kept in the
 * reserved MO's MoData, as a reference attribute (one holder) or a sequence attribute (several
 * holders), so that it survives a restart and is undone with a rolled back transaction. A holder
 * reserves once; a single reservation held by another MO is refused, as is a release by an MO
 * that holds none.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.Attribute;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoRemovedException;
import se.elnolia.cello.moframework.ReferenceAttribute;
import se.elnolia.cello.moframework.SequenceAttribute;
import se.elnolia.cello.transaction.Coordinator;

public class ReservableImpl {

    private ReservableImpl() {
    }

    /** Reserves for the holder in the MoData attribute of the name, a reference or a sequence. */
    public static void reserve(ManagedObject reserver, Coordinator coordinator, MoData data, String attributeName)
            throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        Attribute attribute = data.getAttribute(attributeName);
        String moType = type(data);
        if (attribute instanceof SequenceAttribute) {
            addHolder(reserver, coordinator, (SequenceAttribute) attribute);
        } else {
            trafficReserve(reserver, coordinator, moType, data, (ReferenceAttribute) attribute);
        }
    }

    public static void release(ManagedObject reserver, Coordinator coordinator, MoData data, String attributeName)
            throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        Attribute attribute = data.getAttribute(attributeName);
        String moType = type(data);
        if (attribute instanceof SequenceAttribute) {
            removeHolder(reserver, coordinator, moType, (SequenceAttribute) attribute);
        } else {
            trafficRelease(reserver, coordinator, moType, data, (ReferenceAttribute) attribute);
        }
    }

    /** Reserves for a holder of one of the classes given. */
    public static SequenceAttribute reserve(ManagedObject reserver, Coordinator coordinator, String moType, MoData data,
            SequenceAttribute reservedBy, Class<?>[] reserverClasses) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        checkClass(reserver, moType, reserverClasses);
        addHolder(reserver, coordinator, reservedBy);
        return reservedBy;
    }

    public static SequenceAttribute release(ManagedObject reserver, Coordinator coordinator, String moType,
            MoData data, SequenceAttribute reservedBy, Class<?>[] reserverClasses) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        checkClass(reserver, moType, reserverClasses);
        removeHolder(reserver, coordinator, moType, reservedBy);
        return reservedBy;
    }

    /** A reservation of one holder at a time. */
    public static ReferenceAttribute trafficReserve(ManagedObject reserver, Coordinator coordinator, String moType,
            MoData data, ReferenceAttribute reservedBy) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        if (reserver == null) {
            throw new InvalidReferenceException(moType, "Null reference");
        }
        ManagedObject holder = reservedBy.getValue(coordinator);
        if (holder != null && holder != reserver) {
            throw new MoReservedByOtherUserException(reserver.getLocalDistinguishedName(),
                    holder.getLocalDistinguishedName());
        }
        reservedBy.setValue(reserver);
        return reservedBy;
    }

    public static ReferenceAttribute trafficRelease(ManagedObject reserver, Coordinator coordinator, String moType,
            MoData data, ReferenceAttribute reservedBy) throws MoAccessException {
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        if (reserver == null || reservedBy.getValue(coordinator) != reserver) {
            throw new MoNotReservedByUserException(reserver == null ? "null" : reserver.getLocalDistinguishedName(),
                    data.getLocalDistinguishedName());
        }
        reservedBy.setValue(null);
        return reservedBy;
    }

    public static ManagedObject[] retrieveRefArrayFromSequence(SequenceAttribute sequence, Coordinator coordinator)
            throws MoRemovedException {
        Attribute[] references = sequence.getValue(coordinator);
        ManagedObject[] mos = new ManagedObject[references.length];
        for (int i = 0; i < references.length; i++) {
            mos[i] = ((ReferenceAttribute) references[i]).getValue(coordinator);
        }
        return mos;
    }

    private static String type(MoData data) {
        return data.getType();
    }

    private static void checkClass(ManagedObject reserver, String moType, Class<?>[] reserverClasses)
            throws InvalidReferenceException {
        for (Class<?> reserverClass : reserverClasses) {
            if (reserverClass.isInstance(reserver)) {
                return;
            }
        }
        throw new InvalidReferenceException(moType, reserver);
    }

    private static boolean holds(ManagedObject reserver, SequenceAttribute reservedBy, Coordinator coordinator)
            throws MoRemovedException {
        for (ManagedObject holder : retrieveRefArrayFromSequence(reservedBy, coordinator)) {
            if (holder == reserver) {
                return true;
            }
        }
        return false;
    }

    private static void addHolder(ManagedObject reserver, Coordinator coordinator, SequenceAttribute reservedBy)
            throws MoRemovedException {
        if (!holds(reserver, reservedBy, coordinator)) {
            reservedBy.addElement(new ReferenceAttribute("", false, reserver));
        }
    }

    private static void removeHolder(ManagedObject reserver, Coordinator coordinator, String moType,
            SequenceAttribute reservedBy) throws MoAccessException {
        if (!holds(reserver, reservedBy, coordinator)) {
            throw new MoNotReservedByUserException(reserver.getLocalDistinguishedName(), moType);
        }
        reservedBy.removeElement(new ReferenceAttribute("", false, reserver));
    }
}
