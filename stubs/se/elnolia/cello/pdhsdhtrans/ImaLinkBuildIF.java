/*
 * Stand-in for the transmission subsystem's view of an ImaLink.
 */
package se.elnolia.cello.pdhsdhtrans;

public interface ImaLinkBuildIF {
}
