package se.elnolia.cello.atm.mom;

/**
 * <p>Description of the enumeration AtmNomPmBlkSize</p>
 */
public interface EnumAtmNomPmBlkSize {

    /**
     * Constant for the NOM_PM_BLKSIZE_2_7 value.
     */
    public static final int NOM_PM_BLKSIZE_2_7 = 128; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_8 value.
     */
    public static final int NOM_PM_BLKSIZE_2_8 = 256; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_9 value.
     */
    public static final int NOM_PM_BLKSIZE_2_9 = 512; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_10 value.
     */
    public static final int NOM_PM_BLKSIZE_2_10 = 1024; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_11 value.
     */
    public static final int NOM_PM_BLKSIZE_2_11 = 2048; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_12 value.
     */
    public static final int NOM_PM_BLKSIZE_2_12 = 4096; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_13 value.
     */
    public static final int NOM_PM_BLKSIZE_2_13 = 8192; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_14 value.
     */
    public static final int NOM_PM_BLKSIZE_2_14 = 16384; 
    
    /**
     * Constant for the NOM_PM_BLKSIZE_2_15 value.
     */
    public static final int NOM_PM_BLKSIZE_2_15 = 32768; 
    
    /**
     * Integer array of all valid values for this enum type.
     */
    public static final int[] VALUES_ARRAY = {
       NOM_PM_BLKSIZE_2_7,
       NOM_PM_BLKSIZE_2_8,
       NOM_PM_BLKSIZE_2_9,
       NOM_PM_BLKSIZE_2_10,
       NOM_PM_BLKSIZE_2_11,
       NOM_PM_BLKSIZE_2_12,
       NOM_PM_BLKSIZE_2_13,
       NOM_PM_BLKSIZE_2_14,
       NOM_PM_BLKSIZE_2_15
    };

}
