/*
 * Stand-in for the node's port manager: the one signal port of the MO process. A signal sent to
 * the port is handed to the CMA port's observers.
 */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;
import se.elnolia.cello.common.fropxy.CmaPortManager;

public class PortManager implements SignalPort {

    private static final PortManager INSTANCE = new PortManager();

    private final OseProcess process = new OseProcess((signal, responseClass, sender) -> {
        CmaPortManager.instance().dispatch(signal);
        return null;
    });

    public static SignalPort instance() {
        return INSTANCE;
    }

    @Override
    public OseProcess getOseProcess() {
        return process;
    }
}
