/*
 * Stand-in for the MAO list of the attribute names a get request asks for.
 */
package se.elnolia.cello.mao;

public class ParameterNames {
}
