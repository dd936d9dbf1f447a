/*
 * Holds the element names, limits and defaults of the QoSProfileClassD struct and builds instances
 * of it. It matches the class C layout except that the delay-probability minimum is 1 and the
 * node-delay default is 50000. createStruct boxes its three ints and pairs them with ELEMENT_NAMES
 * by position.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public abstract class StructQoSProfileClassD {
    public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
    public static final int BOUND_ON_PROB_OF_DELAY_MIN = 1;
    public static final int BOUND_ON_PROB_OF_DELAY_MAX = 1000000000;
    public static final int BOUND_ON_PROB_OF_DELAY_DEFAULT = 1000000000;
    public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
    public static final int BOUND_ON_PROB_OF_LOSS_MIN = 0;
    public static final int BOUND_ON_PROB_OF_LOSS_MAX = 1000000000;
    public static final int BOUND_ON_PROB_OF_LOSS_DEFAULT = 1000000000;
    public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";
    public static final int BOUND_ON_NODE_DELAY_DEFAULT = 50000;

    public static final String TYPE_NAME = "QoSProfileClassD";
    public static String[] ELEMENT_NAMES = { BOUND_ON_PROB_OF_DELAY,
                                             BOUND_ON_PROB_OF_LOSS,
                                             BOUND_ON_NODE_DELAY
                                             };
    /**
     * Entry i is the default for ELEMENT_NAMES[i], so reordering one array without the other would
     * attach defaults to the wrong names.
     */
    public static Object[] ELEMENT_DEFAULTVALUES = new Object[] {new Integer(BOUND_ON_PROB_OF_DELAY_DEFAULT),
                                                                 new Integer(BOUND_ON_PROB_OF_LOSS_DEFAULT),
                                                                 new Integer(BOUND_ON_NODE_DELAY_DEFAULT)
                                                                 };

    /**
     * Values are not checked against MIN and MAX: createStruct(0, 0, 50000) keeps the delay of 0
     * even though BOUND_ON_PROB_OF_DELAY_MIN is 1.
     */
    public static Struct createStruct(int boundOnProbOfDelay, int boundOnProbOfLoss, int boundOnNodeDelay) {
        Object[] elementValues = {new Integer(boundOnProbOfDelay), new Integer(boundOnProbOfLoss), new Integer(boundOnNodeDelay)};
        return new StructImpl(ELEMENT_NAMES, elementValues);
    }

}
