/*
 * Stand-in for the MAO attribute validator: a working replacement of the checks that every MO's
 * create and set run. Each check throws the exception its name says: a missing transaction
 * TransactionRequiredException, a parent of another type IllegalParentException, a bad identity
 * ValueOutOfRangeException, a missing mandatory attribute AttrMissingAtCreateException, a value of
 * another type WrongAttributeTypeException, a value outside its range or length
 * ValueOutOfRangeException, too many MOs MaxNumberExceededException, and an attribute left over
 * NoSuchAttributeException. An attribute taken from a create request's list is removed from it,
 * so that what is left over is what no check took; an optional attribute not given gets its
 * default.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.AttrMissingAtCreateException;
import se.elnolia.cello.moframework.IllegalParentException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class MoAttributeValidator {

    private MoAttributeValidator() {
    }

    public static void checkTransaction(Coordinator coordinator) throws TransactionRequiredException {
        if (coordinator == null) {
            throw new TransactionRequiredException("this request");
        }
    }

    public static int getTransactionId(Coordinator coordinator) throws TransactionRequiredException {
        checkTransaction(coordinator);
        return coordinator.getTransactionID();
    }

    public static void checkParent(ManagedObject parent, String parentType) throws IllegalParentException {
        if (parent == null || !parent.getType().equals(parentType)) {
            throw new IllegalParentException("a parent of type " + parentType + " is needed, not "
                    + (parent == null ? "none" : parent.getLocalDistinguishedName()));
        }
    }

    /** An identity is a non-empty name without the separators of a distinguished name. */
    public static void checkIdentity(String moType, String identity) throws ValueOutOfRangeException {
        if (identity == null || identity.isEmpty() || identity.indexOf(',') >= 0 || identity.indexOf('=') >= 0) {
            throw new ValueOutOfRangeException(moType + "Id", moType);
        }
    }

    /** Creating one more MO of the type is refused once max of them exist in the node. */
    public static void checkCardinality(String moType, int max) throws MaxNumberExceededException {
        MoIterator mos = MoRepository.instance().lookupType(moType);
        if (mos.size() >= max) {
            throw new MaxNumberExceededException("at most " + max + " allowed", moType);
        }
    }

    /** Creating one more MO of the type under the parent is refused once max of them are there. */
    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MaxNumberExceededException {
        MoIterator children = parent.getChildren();
        int count = 0;
        while (children.hasMoreElements()) {
            if (children.nextMo().getType().equals(moType)) {
                count++;
            }
        }
        if (count >= max) {
            throw new MaxNumberExceededException("at most " + max + " allowed under "
                    + parent.getLocalDistinguishedName(), moType);
        }
    }

    public static void checkOtherAttributes(AttrList list, String moType) throws NoSuchAttributeException {
        if (list != null && list.size() > 0) {
            throw new NoSuchAttributeException(list.getName(0), moType);
        }
    }

    public static void checkIntegerAttribute(String name, int value, int min, int max, String moType)
            throws ValueOutOfRangeException {
        if (value < min || value > max) {
            throw new ValueOutOfRangeException(name, moType);
        }
    }

    public static void checkStringWithLength(String value, String name, String moType, int maxLength, int minLength)
            throws MoAccessException {
        if (value == null) {
            throw new WrongAttributeTypeException(name, moType);
        }
        if (value.length() < minLength || value.length() > maxLength) {
            throw new ValueOutOfRangeException(name, moType);
        }
    }

    /**
     * Takes the attribute out of the list: the value given, which must be of the type asked for, or
     * null if it is not given; a mandatory attribute must be given.
     */
    private static Object take(String name, AttrList list, boolean mandatory, Class<?> type, String moType)
            throws MoAccessException {
        int index = list.indexOf(name);
        if (index == -1) {
            if (mandatory) {
                throw new AttrMissingAtCreateException(name, moType);
            }
            return null;
        }
        Object value = list.getValue(index);
        if (value == null ? type != ManagedObject.class : !type.isInstance(value)) {
            throw new WrongAttributeTypeException(name, moType);
        }
        list.removeElementAt(index);
        if (value == null && mandatory) {
            throw new AttrMissingAtCreateException(name, moType);
        }
        return value;
    }

    public static int checkAndGetIntegerAttribute(String name, AttrList list, boolean mandatory, int defaultValue,
            int min, int max, String moType) throws MoAccessException {
        Integer value = (Integer) take(name, list, mandatory, Integer.class, moType);
        if (value == null) {
            return defaultValue;
        }
        checkIntegerAttribute(name, value, min, max, moType);
        return value;
    }

    public static boolean checkAndGetBooleanAttribute(String name, AttrList list, boolean mandatory,
            boolean defaultValue, String moType) throws MoAccessException {
        Boolean value = (Boolean) take(name, list, mandatory, Boolean.class, moType);
        return value == null ? defaultValue : value;
    }

    public static String checkAndGetStringAttribute(String name, AttrList list, boolean mandatory,
            String defaultValue, String moType) throws MoAccessException {
        String value = (String) take(name, list, mandatory, String.class, moType);
        return value == null ? defaultValue : value;
    }

    public static String checkAndGetStringAttributeWithLength(String name, AttrList list, boolean mandatory,
            String defaultValue, String moType, int maxLength, int minLength) throws MoAccessException {
        String value = (String) take(name, list, mandatory, String.class, moType);
        if (value == null) {
            return defaultValue;
        }
        checkStringWithLength(value, name, moType, maxLength, minLength);
        return value;
    }

    /** A reference to an MO of the class given. */
    public static ManagedObject checkAndGetReferenceAttribute(String name, AttrList list, boolean mandatory,
            Class<?> moClass, String moType) throws MoAccessException {
        return checkAndGetReferenceAttribute(name, list, mandatory, new Class<?>[] { moClass }, moType);
    }

    /** A reference to an MO of one of the classes given. */
    public static ManagedObject checkAndGetReferenceAttribute(String name, AttrList list, boolean mandatory,
            Class<?>[] moClasses, String moType) throws MoAccessException {
        ManagedObject value = (ManagedObject) take(name, list, mandatory, ManagedObject.class, moType);
        if (value == null) {
            return null;
        }
        for (Class<?> moClass : moClasses) {
            if (moClass.isInstance(value)) {
                return value;
            }
        }
        throw new WrongAttributeTypeException(name, moType);
    }

    /** A reference to an MO of one of the MO types given. */
    public static ManagedObject checkAndGetReferenceAttribute2(String name, AttrList list, boolean mandatory,
            String[] moTypes, String moType) throws MoAccessException {
        ManagedObject value = (ManagedObject) take(name, list, mandatory, ManagedObject.class, moType);
        if (value == null) {
            return null;
        }
        for (String type : moTypes) {
            if (type.equals(value.getType())) {
                return value;
            }
        }
        throw new WrongAttributeTypeException(name, moType);
    }
}
