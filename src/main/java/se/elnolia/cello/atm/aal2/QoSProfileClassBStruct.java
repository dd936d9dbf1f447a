/*
 * Holds the three class B QoS bounds with defaults and checks them against inclusive ranges when
 * it is built. getValue exports the bounds as a framework Struct keyed by the name constants. Both
 * constructors call check, so an out-of-range value throws ValueOutOfRangeException, reported
 * against Aal2QosProfile. Unlike class A, the node delay may go up to 20000. Public fields written
 * directly are only validated when check runs again.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;

/*
 * Struct QoSProfileClassB
 * boundOnProbOfDelay (0..1000000000)
 * boundOnProbOfLoss (0..1000000000)
 * boundOnNodeDelay (0..20000)
 */

public class QoSProfileClassBStruct {

	public int boundOnProbOfDelay = 500000;
	public int boundOnProbOfLoss = 500000;
	/**
	 * The defaults 500000, 500000 and 15000 are within range, and 15000 would be rejected by the
	 * class A limit of 10000.
	 */
	public int boundOnNodeDelay = 15000;

	public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
	public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
	public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";

	/**
	 * getValue builds its values in this same order, so the names and values line up by index.
	 */
	private static final String[] names = { BOUND_ON_PROB_OF_DELAY, BOUND_ON_PROB_OF_LOSS, BOUND_ON_NODE_DELAY };

	public QoSProfileClassBStruct() throws MoAccessException {
		check();
	}

	public QoSProfileClassBStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) throws MoAccessException {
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
	 * Bounds are tested in field order and the first failure is thrown. The limits are inclusive:
	 * a node delay of 20000 passes and 20001 throws.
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
		if (boundOnNodeDelay > 20000) {
			throw new ValueOutOfRangeException("boundOnNodeDelay", "Aal2QosProfile");
		}
	}
}
