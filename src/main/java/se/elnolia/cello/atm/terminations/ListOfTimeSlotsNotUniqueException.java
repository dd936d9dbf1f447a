package se.elnolia.cello.atm.terminations;

import se.elnolia.cello.moframework.MoAccessException;

/**
 * ListOfTimeSlotsNotUnique exception is created when Ds0BundleMo attribute
 * timeSlotListId is not unique
 */
public class ListOfTimeSlotsNotUniqueException extends MoAccessException {

	/**
	 * The time slot is boxed so that it can be attached as a variable value next to the DN of the
	 * MO raising the error.
	 */
	public ListOfTimeSlotsNotUniqueException(
			long timeSlot, String moDn) {
		super("ListOfTimeSlotsNotUnique");
		addVariableValue("Not unique TimeSlotListId : ", 
				new Long(timeSlot));
		addVariableValue("MO issuing the exception : ", moDn);
	}
}
