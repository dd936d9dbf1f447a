/*
 * Stand-in for the MAO PM request context: the PM values of one MO read in one request.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public interface PmRequestContext {

    Object getPmAttribute(String counter, int pmType) throws MoAccessException;

    String[] getCurrentPmRegister() throws MoAccessException;
}
