/*
 * Stand-in for the MAO get request context of generated MO code: what one get request read.
 */
package se.elnolia.cello.mao;

public interface GetRequestContext {
}
