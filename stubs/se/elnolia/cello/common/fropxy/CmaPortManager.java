/*
 * Stand-in for the node's CMA port manager: a working replacement. A signal that reaches the port
 * is read as the observed class with its signal number and handed to that class's observers.
 */
package se.elnolia.cello.common.fropxy;

import java.util.ArrayList;
import java.util.List;

import enea.ose.system.UnlinkedSignal;

public class CmaPortManager implements CmaSignalPort {

    private static final CmaPortManager INSTANCE = new CmaPortManager();

    private final List<Object[]> observers = new ArrayList<>();

    public static CmaPortManager instance() {
        return INSTANCE;
    }

    @Override
    public synchronized void addSignalObserver(FroProxy observer, Class<?> signalClass) {
        observers.add(new Object[] { observer, signalClass });
    }

    /** Hands the signal, read as each observed class of its number, to the observers. */
    public void dispatch(UnlinkedSignal signal) {
        List<Object[]> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        List<Object> values = signal.send();
        for (Object[] observer : current) {
            UnlinkedSignal received = newSignal((Class<?>) observer[1]);
            if (received.getSignalNumber() == signal.getSignalNumber()) {
                received.receive(numbers(values));
                ((FroProxy) observer[0]).signalReceived(received);
            }
        }
    }

    private static List<Number> numbers(List<Object> values) {
        List<Number> numbers = new ArrayList<>();
        for (Object value : values) {
            numbers.add((Number) value);
        }
        return numbers;
    }

    private static UnlinkedSignal newSignal(Class<?> signalClass) {
        try {
            return (UnlinkedSignal) signalClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
