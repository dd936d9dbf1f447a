/*
 * Validates a performance-monitoring block size against nine fixed constants, each a power of two
 * from 128 to 32768.
 */
package se.elnolia.cello.atm.atm;

public class AtmNomPmBlkSize {

  public static boolean inRange(final int value) {
    // Only exact matches pass: 1024 is accepted, while 1000 or 65536 is rejected, as is zero or
    // any negative value.
    return value == NOM_PM_BLKSIZE_2_7 || value == NOM_PM_BLKSIZE_2_8
        || value == NOM_PM_BLKSIZE_2_9
        || value == NOM_PM_BLKSIZE_2_10 || value == NOM_PM_BLKSIZE_2_11
        || value == NOM_PM_BLKSIZE_2_12
        || value == NOM_PM_BLKSIZE_2_13 || value == NOM_PM_BLKSIZE_2_14
        || value == NOM_PM_BLKSIZE_2_15;
  }

  /**
   * Allowed PM block sizes, powers of two from 2^7 to 2^15.
   */
  public static final int NOM_PM_BLKSIZE_2_7 = 128;
  public static final int NOM_PM_BLKSIZE_2_8 = 256;
  public static final int NOM_PM_BLKSIZE_2_9 = 512;
  public static final int NOM_PM_BLKSIZE_2_10 = 1024;
  public static final int NOM_PM_BLKSIZE_2_11 = 2048;
  public static final int NOM_PM_BLKSIZE_2_12 = 4096;
  public static final int NOM_PM_BLKSIZE_2_13 = 8192;
  public static final int NOM_PM_BLKSIZE_2_14 = 16384;
  public static final int NOM_PM_BLKSIZE_2_15 = 32768;
}
