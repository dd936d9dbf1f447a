/*
 * Stand-in for the transmission subsystem's view of an AtmPort.
 */
package se.elnolia.cello.pdhsdhtrans;

public interface AtmPortBuildIF {
}
