/*
 * Stand-in for the transmission subsystem's Vc4Ttp MO, an SDH or SONET path an AtmPort uses.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;

public interface Vc4TtpMo extends ManagedObject, TrafficReservable {
}
