/*
 * Stand-in for the node's signal port: the process that receives indications for its observers.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;

public interface SignalPort {

    OseProcess getOseProcess();
}
