/*
 * Stand-in for the transmission subsystem's T1Ttp MO, a path in an SDH or SONET line that an
 * AtmPort, an IMA link or a Ds0Bundle uses.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;

public interface T1TtpMo extends ManagedObject, TrafficReservable, ImaReservable {
}
