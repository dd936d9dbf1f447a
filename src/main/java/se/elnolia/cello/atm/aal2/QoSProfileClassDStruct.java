/*
 * Holds three integer QoS bounds with a default node delay of 50000, validated in the constructors
 * through check(). check() rejects a zero boundOnProbOfDelay. getValue() returns the current
 * values as a Struct that pairs them with the names array. Public fields can be changed after
 * construction without any check until check() is called again.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;

public class QoSProfileClassDStruct {

	public int boundOnProbOfDelay = 1000000000;	
	public int boundOnProbOfLoss = 1000000000;
	public int boundOnNodeDelay = 50000;

	public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
	public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
	public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";

	private static final String names[] = { "boundOnProbOfDelay", "boundOnProbOfLoss", "boundOnNodeDelay"};

	public QoSProfileClassDStruct() throws MoAccessException {
		check();
	}
	
	/**
	 * All three fields are assigned before check() runs, so a bad argument leaves a half-built
	 * object only inside the failed constructor call, and the caller never receives it.
	 */
	public QoSProfileClassDStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) throws MoAccessException {
		this.boundOnProbOfDelay = boundOnProbOfDelay;
		this.boundOnProbOfLoss = boundOnProbOfLoss;
		this.boundOnNodeDelay = boundOnNodeDelay;
		check();
	}
	
	public Struct getValue() {
		Object os[] = { new Integer(boundOnProbOfDelay), new Integer(boundOnProbOfLoss), new Integer(boundOnNodeDelay)};
		return new StructImpl(names, os);
	}
	
	public void check() throws MoAccessException {
		// Here the lower limit is 1, while the other two bounds accept 0. So new
		// QoSProfileClassDStruct(0, 0, 0) throws, naming boundOnProbOfDelay.
		if(boundOnProbOfDelay < 1) {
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
