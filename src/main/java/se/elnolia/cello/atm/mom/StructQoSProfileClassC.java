/*
 * Defines the element names, value limits and defaults of the QoSProfileClassC struct, and builds
 * instances of it. createStruct boxes its three ints and hands them to StructImpl together with
 * ELEMENT_NAMES, matched by position, so argument order must follow the name order.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructQoSProfileClassC {
    public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
    public static final int BOUND_ON_PROB_OF_DELAY_MIN = 0;
    public static final int BOUND_ON_PROB_OF_DELAY_MAX = 1000000000;
    public static final int BOUND_ON_PROB_OF_DELAY_DEFAULT = 1000000000;
    public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
    public static final int BOUND_ON_PROB_OF_LOSS_MIN = 0;
    public static final int BOUND_ON_PROB_OF_LOSS_MAX = 1000000000;
    public static final int BOUND_ON_PROB_OF_LOSS_DEFAULT = 1000000000;
    public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";
    public static final int BOUND_ON_NODE_DELAY_DEFAULT = 25000;

    public static final String TYPE_NAME = "QoSProfileClassC";
    /**
     * The index order here (probability of delay, probability of loss, node delay) must also be
     * kept by ELEMENT_DEFAULTVALUES and by createStruct's value array.
     */
    public static String[] ELEMENT_NAMES = { BOUND_ON_PROB_OF_DELAY,
                                             BOUND_ON_PROB_OF_LOSS,
                                             BOUND_ON_NODE_DELAY
                                             };
    public static Object[] ELEMENT_DEFAULTVALUES = new Object[] {new Integer(BOUND_ON_PROB_OF_DELAY_DEFAULT),
                                                                 new Integer(BOUND_ON_PROB_OF_LOSS_DEFAULT),
                                                                 new Integer(BOUND_ON_NODE_DELAY_DEFAULT)
                                                                 };

    /**
     * No check against the MIN and MAX constants is made here, so for example createStruct(-5, 0,
     * 25000) passes -5 through unchanged.
     */
    public static Struct createStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) {
        Object[] elementValues = {new Integer(boundOnProbOfDelay), new Integer(boundOnProbOfLoss), new Integer(boundOnNodeDelay)};
        return new StructImpl(ELEMENT_NAMES, elementValues);
    }

}
