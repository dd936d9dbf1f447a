/*
 * Stand-in for the MAO converter between MO and FRO value types: a working replacement. The FRO
 * side knows no booleans: true is 1, false is 0, and any value other than 0 is true.
 */
package se.elnolia.cello.mao;

import java.util.Collection;

import se.elnolia.cello.moframework.ManagedObject;

public class MaoFroTypeConverter {

    private MaoFroTypeConverter() {
    }

    public static int boolean2int(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean int2boolean(int value) {
        return value != 0;
    }

    public static ManagedObject[] convertCollToMOArr(Collection<?> mos) {
        return mos.toArray(new ManagedObject[0]);
    }
}
