/*
 * Integer codes for a remote blocking state, with 0 meaning undefined.
 */
package se.elnolia.cello.atm.aal2;

public interface RemoteBlockingStates {
	int UNDEFINED = 0;
	int REMOTELY_UNBLOCKED = 1;
	int REMOTELY_BLOCKED = 2;
}
