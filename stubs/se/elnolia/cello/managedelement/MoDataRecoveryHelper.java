/*
 * Stand-in for the managed element's MO data recovery helper: a working replacement. An MO
 * rebuilt at a restart asserts that its stored data has the layout it was written with; stored
 * data of another revision, or without an attribute the MO needs, is refused with an
 * IllegalStateException that names the MO, and the MO is not recovered.
 */
package se.elnolia.cello.managedelement;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;

public class MoDataRecoveryHelper {

    private final MoData data;

    public MoDataRecoveryHelper(MoData data, ManagedObject mo) {
        this.data = data;
    }

    public void assertMoDataRevision(int revision) {
        if (data.getRevision() != revision) {
            throw new IllegalStateException("stored data of " + data.getLocalDistinguishedName() + " has revision "
                    + data.getRevision() + ", not " + revision);
        }
    }

    public void assertAttribute(String name) {
        if (data.getAttribute(name) == null) {
            throw new IllegalStateException("stored data of " + data.getLocalDistinguishedName() + " has no " + name);
        }
    }
}
