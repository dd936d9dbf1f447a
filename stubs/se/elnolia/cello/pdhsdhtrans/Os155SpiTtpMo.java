/*
 * Stand-in for the transmission subsystem's Os155SpiTtp MO, an optical line that holds SDH or
 * SONET paths.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Os155SpiTtpMo extends ManagedObject {

    int getLineNo(Coordinator coordinator) throws MoAccessException;
}
