/*
 * Stand-in for the managed-object framework's InitialMaoContext: what a context-aware factory's
 * MOs reach the framework through: their MO data, the factories and the node's services.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

public class InitialMaoContext {

    public MoData createMoData(String ldn, String type, boolean persistent, Coordinator coordinator) {
        return new MoData(ldn, type, persistent, coordinator);
    }

    /** The MOs and their factories. */
    public static class MoAccessor {

        public MoFactory lookupFactory(String moType) {
            return MoFactoryMgr.instance().lookup(moType);
        }

        public MoIterator lookupType(String moType) {
            return MoRepository.instance().lookupType(moType);
        }
    }

    public MoAccessor getMoAccessor() {
        return new MoAccessor();
    }

    public ServiceLocatorFacade.ServiceRepository getServiceRepository() {
        return ServiceLocatorFacade.getRepository();
    }
}
