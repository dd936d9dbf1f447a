/*
 * Stand-in for the handler of the generic FRO protocol's indications: a working replacement. It
 * subscribes to the indications of its bundle's service and hands each one to the MO registered
 * for the indication's FRO id: a fault or fault ceased indication (FRO id, fault type, fault
 * number, all U32) raises or ceases the MO's alarm through AlarmHandler, and a parameter changed
 * indication goes to the MO's parameterChanged. An indication for an unknown FRO id is only
 * traced.
 */
package se.elnolia.cello.indications.fropxy;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.UnlinkedSignal;
import se.elnolia.cello.common.fropxy.FroEmptySignal;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.session.NameServerWrapper;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.OseNameServer;
import se.elnolia.cello.support.sigutil.SignalHelper;

public class MaoFroIndicationHandler extends FroProxy {

    public static final int GENERIC_FAULT_IND = 0x6E0001;
    public static final int GENERIC_FAULT_CEASED_IND = 0x6E0002;
    public static final int GENERIC_NOTIF_SUBSCRIBE_REQ = 0x6E0003;

    private final String serviceName;
    private final OseProcess port;

    MaoFroIndicationHandler(ResourceBundle bundle) {
        serviceName = bundle.getString("serviceName");
        port = new OseProcess((signal, responseClass, sender) -> {
            List<Number> values = new ArrayList<>();
            for (Object value : signal.send()) {
                values.add((Number) value);
            }
            UnlinkedSignal received = signal.getSignalNumber() == MaoFroGenericParameterChdInd.SIGNO
                    ? new MaoFroGenericParameterChdInd() : new FroEmptySignal(signal.getSignalNumber());
            received.receive(values);
            handle(received, values);
            return null;
        });
        subscribeService();
    }

    public void subscribeService() {
        new NameServerWrapper(serviceName, this);
    }

    /** Asks the service for its indications. */
    @Override
    public void serviceAdded() {
        MessageLog.trace(5, getClass(), "serviceAdded(), serviceTag: " + serviceName);
        SignalHelper.sendWithSender(OseNameServer.lookup(serviceName), port,
                new FroEmptySignal(GENERIC_NOTIF_SUBSCRIBE_REQ));
    }

    @Override
    public void serviceRemoved() {
        serviceRemoved(serviceName);
    }

    @Override
    public void signalReceived(InSignal signal) {
    }

    private void handle(UnlinkedSignal signal, List<Number> values) {
        int froId = values.isEmpty() ? 0 : values.get(0).intValue();
        ManagedObject mo;
        synchronized (subscriptions) {
            mo = subscriptions.get(froId);
        }
        if (mo == null) {
            MessageLog.trace(5, getClass(), "indication " + signal.getSignalNumber() + " for unknown FRO id " + froId);
        } else if (signal instanceof MaoFroGenericParameterChdInd) {
            parameterChanged(mo, (MaoFroGenericParameterChdInd) signal);
        } else if (values.size() >= 3 && (signal.getSignalNumber() == GENERIC_FAULT_IND
                || signal.getSignalNumber() == GENERIC_FAULT_CEASED_IND)) {
            AlarmHandler.handleGenericIndication(mo, values.get(1).intValue(), values.get(2).intValue(),
                    signal.getSignalNumber() == GENERIC_FAULT_IND);
        } else {
            MessageLog.trace(5, getClass(), "signal " + signal.getSignalNumber() + " not handled");
        }
    }

    private void parameterChanged(ManagedObject mo, MaoFroGenericParameterChdInd indication) {
        try {
            mo.getClass().getMethod("parameterChanged", MaoFroGenericParameterChdInd.class).invoke(mo, indication);
        } catch (NoSuchMethodException e) {
            MessageLog.trace(5, getClass(), mo.getType() + " takes no parameter changes");
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
