/*
 * Describes the ValueOfUnex struct with vpi, vci and pti elements, each defaulting to 0, and
 * builds instances whose values pair with ELEMENT_NAMES by position.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructValueOfUnex {
    public static final String VPI = "vpi";
    public static final int VPI_DEFAULT = 0;
    public static final String VCI = "vci";
    public static final int VCI_DEFAULT = 0;
    public static final String PTI = "pti";
    public static final int PTI_DEFAULT = 0;

    public static final String TYPE_NAME = "ValueOfUnex";
    public static String[] ELEMENT_NAMES = { VPI,
                                             VCI,
                                             PTI
                                             };
    public static Object[] ELEMENT_DEFAULTVALUES = new Object[] {new Integer(VPI_DEFAULT),
                                                                 new Integer(VCI_DEFAULT),
                                                                 new Integer(PTI_DEFAULT)
                                                                 };

    /**
     * Arguments must come in vpi, vci, pti order to land under the right names. No range check is
     * made, so createStruct(1, 32, 0) stores exactly those three values.
     */
    public static Struct createStruct(int vpi, int vci, int pti) {
        Object[] elementValues = {new Integer(vpi), new Integer(vci), new Integer(pti)};
        return new StructImpl(ELEMENT_NAMES, elementValues);
    }
}
