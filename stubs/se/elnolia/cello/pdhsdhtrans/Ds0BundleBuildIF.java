/*
 * Stand-in for the transmission subsystem's view of a Ds0Bundle.
 */
package se.elnolia.cello.pdhsdhtrans;

public interface Ds0BundleBuildIF {
}
