package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

/**
 * StructQoSProfileClassB.

*/
public abstract class StructQoSProfileClassB {

    /**
     * The element name for boundOnProbOfDelay
     */
    public static final String BOUND_ON_PROB_OF_DELAY = "boundOnProbOfDelay";
    
    /**
     * The minimum allowed value for boundOnProbOfDelay
     */
    public static final int BOUND_ON_PROB_OF_DELAY_MIN = 0;
    
    /**
     * The maximum allowed value for boundOnProbOfDelay
     */
    public static final int BOUND_ON_PROB_OF_DELAY_MAX = 1000000000;
    
    /**
     * The default value for boundOnProbOfDelay
     */
    public static final int BOUND_ON_PROB_OF_DELAY_DEFAULT = 500000;
    
    /**
     * The element name for boundOnProbOfLoss
     */
    public static final String BOUND_ON_PROB_OF_LOSS = "boundOnProbOfLoss";
    
    /**
     * The minimum allowed value for boundOnProbOfLoss
     */
    public static final int BOUND_ON_PROB_OF_LOSS_MIN = 0;
    
    /**
     * The maximum allowed value for boundOnProbOfLoss
     */
    public static final int BOUND_ON_PROB_OF_LOSS_MAX = 1000000000;
    
    /**
     * The default value for boundOnProbOfLoss
     */
    public static final int BOUND_ON_PROB_OF_LOSS_DEFAULT = 500000;
    
    /**
     * The element name for boundOnNodeDelay
     */
    public static final String BOUND_ON_NODE_DELAY = "boundOnNodeDelay";
    
    /**
     * The minimum allowed value for boundOnNodeDelay
     */
    public static final int BOUND_ON_NODE_DELAY_MIN = 0;
    
    /**
     * The maximum allowed value for boundOnNodeDelay
     */
    public static final int BOUND_ON_NODE_DELAY_MAX = 20000;
    
    /**
     * The default value for boundOnNodeDelay
     */
    public static final int BOUND_ON_NODE_DELAY_DEFAULT = 15000;
    
    
    /**
     * The struct type name.
     */
    public static final String TYPE_NAME = "QoSProfileClassB";

    
    /** The name of all elements in the structure */
    public static String[] ELEMENT_NAMES = 
    {BOUND_ON_PROB_OF_DELAY,BOUND_ON_PROB_OF_LOSS,BOUND_ON_NODE_DELAY};
    
    /** The default values for all elements */
    public static Object[] ELEMENT_DEFAULTVALUES = {
        new Integer(BOUND_ON_PROB_OF_DELAY_DEFAULT),
        new Integer(BOUND_ON_PROB_OF_LOSS_DEFAULT),
        new Integer(BOUND_ON_NODE_DELAY_DEFAULT)
    };

    
    /**
     * Static method to create a Struct of class 
     * StructQoSProfileClassB
     * with the given parameter
     * values.
     *
     * @param aBoundOnProbOfDelay the value for boundOnProbOfDelay
     * @param aBoundOnProbOfLoss the value for boundOnProbOfLoss
     * @param aBoundOnNodeDelay the value for boundOnNodeDelay
     * @return the struct with values set
     */
    public static Struct createStruct(
            int aBoundOnProbOfDelay,
            int aBoundOnProbOfLoss,
            int aBoundOnNodeDelay
            ) {        
    	// The order of values must match ELEMENT_NAMES, because StructImpl receives the two arrays
    	// side by side. Class B has the same element names as class A but allows a larger node
    	// delay: the maximum is 20000 and the default is 15000, against 10000 and 5000 in class A.
    	// createStruct(500000, 500000, 15000) gives the class B defaults.
    	Object[] values = {
            new Integer(aBoundOnProbOfDelay),
            new Integer(aBoundOnProbOfLoss),
            new Integer(aBoundOnNodeDelay)
        };
    	// The arguments are not checked against the _MIN and _MAX constants, so values outside the
    	// documented range still produce a struct. ELEMENT_NAMES is a public static array that is
    	// not final, so any change made to it elsewhere changes the names of every struct created
    	// after that.
    	return new StructImpl(
           ELEMENT_NAMES, values);
    }

}
