/*
 * Stand-in for the equipment subsystem's processor types: a signal processor (SP), a main or a
 * board processor (MP, BP, the roles a PiuType gives), or none defined (ND).
 */
package se.elnolia.cello.equipment;

public enum ProcessorType {
    SP(0), MP(1), BP(2), ND(3);

    private final int value;

    ProcessorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
