/*
 * Stand-in for the MAO concurrent transaction handler of a transactional container: transactions
 * change the container side by side. The node runs one transaction at a time, so there is nothing
 * to arbitrate; the container undoes a rolled back transaction's changes.
 */
package se.elnolia.cello.mao;

public class ConcurrentTransactionHandler {
}
