/*
 * Stand-in for the MAO get request context of generated MO code: what one get request read.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.maofro.framework.Parameter;

public interface GetRequestContext {

    /** The parameter the FRO reported under the name, or null. */
    Parameter getParameter(String name);
}
