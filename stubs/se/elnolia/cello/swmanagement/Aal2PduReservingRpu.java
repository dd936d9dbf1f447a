/*
 * Stand-in for the software management subsystem's view of an Aal2PathDistributionUnit that
 * reserves an RPU.
 */
package se.elnolia.cello.swmanagement;

public interface Aal2PduReservingRpu {
}
