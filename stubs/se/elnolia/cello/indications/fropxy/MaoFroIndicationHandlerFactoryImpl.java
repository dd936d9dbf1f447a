/*
 * Stand-in for the factory of generic indication handlers: one handler per call, for the service
 * of the instrumentation bundle given as a class.
 */
package se.elnolia.cello.indications.fropxy;

import java.util.ResourceBundle;

public class MaoFroIndicationHandlerFactoryImpl {

    private static final MaoFroIndicationHandlerFactoryImpl INSTANCE = new MaoFroIndicationHandlerFactoryImpl();

    public static MaoFroIndicationHandlerFactoryImpl instance() {
        return INSTANCE;
    }

    public MaoFroIndicationHandler create(Class<?> bundleClass) {
        return new MaoFroIndicationHandler(ResourceBundle.getBundle(bundleClass.getName()));
    }
}
