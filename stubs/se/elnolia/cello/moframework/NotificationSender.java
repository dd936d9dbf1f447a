/*
 * Stand-in for the managed-object framework's NotificationSender: attribute value change
 * notifications go to the node's trace.
 */
package se.elnolia.cello.moframework;

import java.util.Arrays;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class NotificationSender {

    private static final NotificationSender INSTANCE = new NotificationSender();

    public static NotificationSender instance() {
        return INSTANCE;
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values, Coordinator coordinator) {
        pushAVC(mo, names, values);
    }

    public void pushAVC(ManagedObject mo, String[] names, Object[] values) {
        MessageLog.info(getClass(), "AVC " + mo.getLocalDistinguishedName() + " " + Arrays.toString(names) + " = "
                + Arrays.deepToString(values));
    }
}
