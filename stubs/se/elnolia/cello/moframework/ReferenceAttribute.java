/*
 * Stand-in for the managed-object framework's ReferenceAttribute: a working replacement. The
 * reference is stored as the MO's local distinguished name and found again in the MoRepository,
 * so that it survives a restart; a reference to an MO that is gone gives MoRemovedException.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class ReferenceAttribute extends Attribute {

    private String ldn;
    private transient ManagedObject value;

    public ReferenceAttribute(String name, boolean modelAttribute) {
        this(name, modelAttribute, null);
    }

    public ReferenceAttribute(String name, boolean modelAttribute, ManagedObject value) {
        super(name, modelAttribute);
        set(value);
    }

    private void set(ManagedObject mo) {
        value = mo;
        ldn = mo == null ? null : mo.getLocalDistinguishedName();
    }

    public ManagedObject getValue(Coordinator coordinator) throws MoRemovedException {
        if (ldn != null && MoRepository.instance().lookup(ldn) == null) {
            throw new MoRemovedException(ldn);
        }
        if (value == null && ldn != null) {
            value = MoRepository.instance().lookup(ldn);
        }
        return value;
    }

    public void setValue(ManagedObject newValue) {
        ManagedObject old = value;
        String oldLdn = ldn;
        set(newValue);
        changed(() -> {
            value = old;
            ldn = oldLdn;
        });
    }

    /** Whether this refers to the given MO. */
    boolean refersTo(ReferenceAttribute other) {
        return ldn == null ? other.ldn == null : ldn.equals(other.ldn);
    }
}
