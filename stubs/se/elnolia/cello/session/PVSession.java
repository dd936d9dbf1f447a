/*
 * Stand-in for the node's protocol-version session to a FRO service: the session finds the
 * service's process through the name server.
 */
package se.elnolia.cello.session;

import enea.ose.system.OseProcess;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.support.sigutil.OseNameServer;

public class PVSession {

    private final String serviceName;
    private final String moType;
    private OseProcess froProcess;

    public PVSession(String serviceName, String pvFirstWanted, String pvSecondWanted, String pvThirdWanted,
            String moType, int froType) {
        this.serviceName = serviceName;
        this.moType = moType;
    }

    /** The session to the service, set up on first use. */
    public PVSession obtainSession() throws FroNotAccessibleException {
        if (froProcess == null) {
            froProcess = OseNameServer.lookup(serviceName);
            if (froProcess == null) {
                throw new FroNotAccessibleException(moType, serviceName);
            }
        }
        return this;
    }

    public OseProcess getFroProcess() {
        return froProcess;
    }
}
