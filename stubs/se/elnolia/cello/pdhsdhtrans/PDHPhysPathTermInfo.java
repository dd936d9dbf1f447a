/*
 * Stand-in for the transmission subsystem's mark of a PDH physical path termination, which sits
 * directly on its board.
 */
package se.elnolia.cello.pdhsdhtrans;

public interface PDHPhysPathTermInfo {
}
