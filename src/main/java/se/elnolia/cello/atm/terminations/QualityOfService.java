package se.elnolia.cello.atm.terminations;

/**
 * This class represents different QualityOfService classes
 */
public class QualityOfService {
	/**
	 * Fixed set of four instances; compare with == or by getValue(), since no other instances can
	 * be made.
	 */
	public static final QualityOfService CLASS1 = new QualityOfService(0);
	public static final QualityOfService CLASS2 = new QualityOfService(1);
	public static final QualityOfService CLASS3 = new QualityOfService(2);
	public static final QualityOfService CLASS4 = new QualityOfService(3);

	int value;

	/**
	 * Retrieves and returns a QualityOfService object corresponding to a given
	 * integer value
	 * 
	 * @param aValue
	 *            A value to recover QualityOfService object for
	 * @return
	 *         QualityOfService
	 */
	public static QualityOfService getQualityOfService(int aValue) {
		// Any value outside 0..3 gives null, so callers must handle a null result.
		QualityOfService qos = null;
		if (aValue == CLASS1.getValue()) {
			qos = CLASS1;
		} else if (aValue == CLASS2.getValue()) {
			qos = CLASS2;
		} else if (aValue == CLASS3.getValue()) {
			qos = CLASS3;
		} else if (aValue == CLASS4.getValue()) {
			qos = CLASS4;
		}
		return qos;


	}

	/**
	 * Retrieves and returns a QualityOfService object value
	 * 
	 * @return
	 *         int QualityOfService
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Hidden QualityOfService constructor to avoid being called outside of
	 * class.
	 * 
	 * @param aValue
	 *            A QualityOfService value
	 */
	private QualityOfService(int aValue) {
		this.value = aValue;
	}
}
