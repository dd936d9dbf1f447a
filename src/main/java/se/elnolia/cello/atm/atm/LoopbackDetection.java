package se.elnolia.cello.atm.atm;

/**
 * MO Loopback detection
 * 
 * This is a place holder class for MO LoopbackDetection.
 */

public class LoopbackDetection {
    /**
     * Values for the loopback detection setting.
     */
    public static final int DISABLED = 0;

    public static final int ENABLED = 1;    
}
