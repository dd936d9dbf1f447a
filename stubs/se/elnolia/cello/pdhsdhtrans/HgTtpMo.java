/*
 * Stand-in for the transmission subsystem's HgTtp MO, a path that holds Ds0Bundles.
 */
package se.elnolia.cello.pdhsdhtrans;

import se.elnolia.cello.moframework.ManagedObject;

public interface HgTtpMo extends ManagedObject, TrafficReservable {
}
