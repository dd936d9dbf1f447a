/*
 * Stand-in for the MAO ProcessorInfo: an MO that runs on a processor.
 */
package se.elnolia.cello.mao;

public interface ProcessorInfo {
}
