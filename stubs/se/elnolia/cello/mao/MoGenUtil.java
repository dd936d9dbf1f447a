/*
 * Stand-in for the MAO helpers of generated MO code: the validator's checks with the argument
 * order the generated code uses. Attributes are read from a create request without taking them
 * out, since the generated code checks the whole request against its allowed attributes.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;
import se.elnolia.cello.transaction.Coordinator;

public class MoGenUtil {

    private MoGenUtil() {
    }

    public static void checkTransaction(Coordinator coordinator) throws MoAccessException {
        MoAttributeValidator.checkTransaction(coordinator);
    }

    public static void checkParent(ManagedObject parent, String parentType) throws MoAccessException {
        MoAttributeValidator.checkParent(parent, parentType);
    }

    public static void checkIdentity(String moType, String identity) throws MoAccessException {
        MoAttributeValidator.checkIdentity(moType, identity);
    }

    public static void checkNoOfSiblings(ManagedObject parent, String moType, int max) throws MoAccessException {
        MoAttributeValidator.checkNoOfSiblings(parent, moType, max);
    }

    public static void checkStringWithLength(String value, String name, int maxLength, int minLength, String moType)
            throws MoAccessException {
        MoAttributeValidator.checkStringWithLength(value, name, moType, maxLength, minLength);
    }

    public static void checkEnumAttribute(String name, int value, int[] allowed, String moType)
            throws ValueOutOfRangeException {
        for (int v : allowed) {
            if (v == value) {
                return;
            }
        }
        throw new ValueOutOfRangeException(name, moType);
    }

    /** The value of the attribute in the request, which must be of the type given, or null. */
    public static Object checkAndGetAttributeType(String name, AttrList list, Class<?> type, String moType)
            throws MoAccessException {
        int index = list.indexOf(name);
        if (index == -1) {
            return null;
        }
        Object value = list.getValue(index);
        if (value != null && !type.isInstance(value)) {
            throw new WrongAttributeTypeException(name, moType);
        }
        return value;
    }
}
