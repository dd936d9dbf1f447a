/*
 * Stand-in for the node's CMA signal port: proxies observe the indication classes they handle.
 */
package se.elnolia.cello.common.fropxy;

public interface CmaSignalPort {

    void addSignalObserver(FroProxy observer, Class<?> signalClass);
}
