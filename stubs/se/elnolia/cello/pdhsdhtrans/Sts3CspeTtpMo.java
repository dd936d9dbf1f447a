/*
 * Stand-in for the transmission subsystem's Sts3CspeTtp MO, an SDH or SONET path an AtmPort uses.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;

public interface Sts3CspeTtpMo extends ManagedObject, TrafficReservable {
}
