/*
 * Repeats EnumAtmNomPmBlkSize's nine valid block sizes in a class, in the same ascending order.
 */
package se.elnolia.cello.atm.mom;

/**
 * <p>All valid values of the enumeration AtmNomPmBlkSize.</p>
 */
public class EnumAtmNomPmBlkSizeCheck {
    /**
     * Each value is the power of two named by its suffix, so NOM_PM_BLKSIZE_2_10 is 2^10 = 1024;
     * every exponent from 7 (128) to 15 (32768) appears once.
     */
    public static final int[] VALUES_ARRAY = {
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_7,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_8,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_9,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_10,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_11,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_12,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_13,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_14,
            EnumAtmNomPmBlkSize.NOM_PM_BLKSIZE_2_15
        };
   
}
