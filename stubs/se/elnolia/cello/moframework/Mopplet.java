/*
 * Stand-in for the managed-object framework's Mopplet: a plug-in that the node loads by name and
 * then initialises and starts.
 */
package se.elnolia.cello.moframework;

public interface Mopplet {

    void init();

    void start();
}
