package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration AtmQos.</p>
 */
public class EnumAtmQosCheck {
    /**
     * Valid classes are 1 to 4, so 0 is not valid for AtmQos.
     */
    public static final int[] VALUES_ARRAY = {
            EnumAtmQos.CLASS_ONE,
            EnumAtmQos.CLASS_TWO,
            EnumAtmQos.CLASS_THREE,
            EnumAtmQos.CLASS_FOUR
        };
   
}
