/*
 * Holds three integer QoS bounds and checks them against fixed ranges. Both constructors set the
 * fields, from defaults or from arguments, and then call check(), which throws
 * ValueOutOfRangeException for the first bound out of range. getValue() packs the current values
 * into a Struct keyed by names. The fields are public, so a value written after construction is
 * checked only when check() runs again.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;

public class QoSProfileClassCStruct {

	public int boundOnProbOfDelay = 1000000000;	
	public int boundOnProbOfLoss = 1000000000;
	public int boundOnNodeDelay = 25000;

	public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
	public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
	public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";

	/**
	 * Must list the field names in the same order as the value array built in getValue(), because
	 * the two arrays are passed together.
	 */
	private static final String names[] = { "boundOnProbOfDelay", "boundOnProbOfLoss", "boundOnNodeDelay"};

	public QoSProfileClassCStruct() throws MoAccessException {
		check();
	}
	
	public QoSProfileClassCStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) throws MoAccessException {
		this.boundOnProbOfDelay = boundOnProbOfDelay;
		this.boundOnProbOfLoss = boundOnProbOfLoss;
		this.boundOnNodeDelay = boundOnNodeDelay;
		check();
	}
	
	public Struct getValue() {
		Object os[] = { new Integer(boundOnProbOfDelay), new Integer(boundOnProbOfLoss), new Integer(boundOnNodeDelay)};
		return new StructImpl(names, os);
	}
	
	/**
	 * Each bound must lie in 0 to 1000000000 inclusive, and the checks run in field order. For
	 * example, (5, -1, 2000000000) fails on boundOnProbOfLoss, and boundOnNodeDelay 1000000000
	 * passes.
	 */
	public void check() throws MoAccessException {
		if(boundOnProbOfDelay < 0) {
			throw new ValueOutOfRangeException("boundOnProbOfDelay","Aal2QosProfile");
		}
		if(boundOnProbOfDelay > 1000000000) {
			throw new ValueOutOfRangeException("boundOnProbOfDelay","Aal2QosProfile");
		}	
		if(boundOnProbOfLoss < 0) {
			throw new ValueOutOfRangeException("boundOnProbOfLoss","Aal2QosProfile");
		}
		if(boundOnProbOfLoss > 1000000000) {
			throw new ValueOutOfRangeException("boundOnProbOfLoss","Aal2QosProfile");
		}	
		if(boundOnNodeDelay < 0) {
			throw new ValueOutOfRangeException("boundOnNodeDelay","Aal2QosProfile");
		}
		if(boundOnNodeDelay > 1000000000) {
			throw new ValueOutOfRangeException("boundOnNodeDelay","Aal2QosProfile");
		}	
	}

}
