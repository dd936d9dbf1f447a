/*
 * Integer codes for three service categories, numbered 1 to 3 as constants.
 */
package se.elnolia.cello.atm.atm;

/**
 * Service category values.
 */

public class ServiceCategory {
    public static final int SERVICE_CATEGORY_CBR = 1;

    public static final int SERVICE_CATEGORY_UBR = 2;

    public static final int SERVICE_CATEGORY_UBR_PLUS = 3;
}
