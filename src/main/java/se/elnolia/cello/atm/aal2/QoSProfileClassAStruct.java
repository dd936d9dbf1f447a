/*
 * Holds the three class A QoS bounds with defaults and checks them against inclusive ranges when
 * it is built. getValue exports the bounds as a framework Struct keyed by the name constants. Both
 * constructors call check, so an out-of-range value throws ValueOutOfRangeException, reported
 * against Aal2QosProfile. The fields are public, so later direct writes are only validated if
 * check is called again.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;

/*
 * Struct QoSProfileClassA
 * boundOnProbOfDelay (0..1000000000)
 * boundOnProbOfLoss (0..1000000000)
 * boundOnNodeDelay (0..10000)
 */

public class QoSProfileClassAStruct {

	/**
	 * The defaults 500000, 500000 and 5000 are all in range, so the no-argument constructor's
	 * check passes.
	 */
	public int boundOnProbOfDelay = 500000;
	public int boundOnProbOfLoss = 500000;
	public int boundOnNodeDelay = 5000;

	public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
	public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
	public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";

	/**
	 * getValue builds its values in this same order, so the names and values line up by index.
	 */
	private static final String[] names = { BOUND_ON_PROB_OF_DELAY, BOUND_ON_PROB_OF_LOSS, BOUND_ON_NODE_DELAY };

	public QoSProfileClassAStruct() throws MoAccessException {
		check();
	}

	public QoSProfileClassAStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) throws MoAccessException {
		this.boundOnProbOfDelay = boundOnProbOfDelay;
		this.boundOnProbOfLoss = boundOnProbOfLoss;
		this.boundOnNodeDelay = boundOnNodeDelay;
		check();
	}

	public Struct getValue() {
		Object[] values = { new Integer(boundOnProbOfDelay), new Integer(boundOnProbOfLoss), new Integer(boundOnNodeDelay) };
		return new StructImpl(names, values);
	}

	/**
	 * Bounds are tested in field order and the first failure is thrown. For example, a delay of -1
	 * throws before a loss of 2000000000 is looked at. The limits are inclusive: a node delay of
	 * exactly 10000 passes.
	 */
	public void check() throws MoAccessException {

		if (boundOnProbOfDelay < 0) {
			throw new ValueOutOfRangeException("boundOnProbOfDelay", "Aal2QosProfile");
		}
		if (boundOnProbOfDelay > 1000000000) {
			throw new ValueOutOfRangeException("boundOnProbOfDelay", "Aal2QosProfile");
		}

		if (boundOnProbOfLoss < 0) {
			throw new ValueOutOfRangeException("boundOnProbOfLoss", "Aal2QosProfile");
		}
		if (boundOnProbOfLoss > 1000000000) {
			throw new ValueOutOfRangeException("boundOnProbOfLoss", "Aal2QosProfile");
		}

		if (boundOnNodeDelay < 0) {
			throw new ValueOutOfRangeException("boundOnNodeDelay", "Aal2QosProfile");
		}
		if (boundOnNodeDelay > 10000) {
			throw new ValueOutOfRangeException("boundOnNodeDelay", "Aal2QosProfile");
		}
	}
}
