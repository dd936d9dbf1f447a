/*
 * Stand-in for the node's name server session: subscribes a proxy to a service, so that the
 * proxy is told when the service is added.
 */
package se.elnolia.cello.session;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.support.sigutil.OseNameServer;

public class NameServerWrapper {

    public NameServerWrapper(String serviceName, FroProxy proxy) {
        OseNameServer.subscribe(serviceName, proxy);
    }
}
