/*
 * Stand-in for the managed-object framework's MoFactoryMgr: a working replacement that keeps one
 * factory per MO type and hands context-aware factories their MAO context.
 */
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoFactoryMgr {

    private static final MoFactoryMgr INSTANCE = new MoFactoryMgr();

    private final Map<String, MoFactory> factories = new LinkedHashMap<>();
    private final InitialMaoContext maoContext = new InitialMaoContext();

    public static MoFactoryMgr instance() {
        return INSTANCE;
    }

    public void register(MoFactory factory, String moType) {
        if (factory instanceof ContextAwareMoFactory) {
            ((ContextAwareMoFactory) factory).setMaoContext(maoContext);
        }
        factories.put(moType, factory);
    }

    /** The factory of the MO type, or null. */
    public MoFactory lookup(String moType) {
        return factories.get(moType);
    }


    /** The MO types in the order their factories were registered. */
    public Iterable<String> getMoTypes() {
        return factories.keySet();
    }
}
