/*
 * Stand-in for the MAO strict transaction handler of a transactional container: one transaction
 * changes the container at a time. The node runs one transaction at a time, so there is nothing
 * to arbitrate; the container undoes a rolled back transaction's changes.
 */
package se.elnolia.cello.mao;

public class StrictTransactionHandler {
}
