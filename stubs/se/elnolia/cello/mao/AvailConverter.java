/*
 * Stand-in for the MAO availability status converter. The FRO side stand-in reports the status in
 * the model's own encoding, so the value is passed on as it is.
 */
package se.elnolia.cello.mao;

public class AvailConverter {

    private AvailConverter() {
    }

    public static int convert(int froAvailabilityStatus) {
        return froAvailabilityStatus;
    }
}
