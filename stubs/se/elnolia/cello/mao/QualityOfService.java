/*
 * Stand-in for the MAO ATM quality of service classes 1 to 4 that a traffic descriptor names; any
 * other number is no quality of service.
 */
package se.elnolia.cello.mao;

public class QualityOfService {

    private static final QualityOfService[] CLASSES = { new QualityOfService(1), new QualityOfService(2),
            new QualityOfService(3), new QualityOfService(4) };

    private final int value;

    private QualityOfService(int value) {
        this.value = value;
    }

    /** The class of the number, or null if there is none. */
    public static QualityOfService getQualityOfService(Integer value) {
        if (value == null || value < 1 || value > CLASSES.length) {
            return null;
        }
        return CLASSES[value - 1];
    }

    public int getValue() {
        return value;
    }
}
