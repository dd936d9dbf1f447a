/*
 * Stand-in for the MAO alarm handler: a working replacement. It keeps which alarm each FRO fault
 * maps to, and raises or ceases that alarm on an MO when its FRO's indication arrives.
 *
 * A mapping of an MO class names the alarm, the fault number, the signal numbers of the fault and
 * of the fault ceased indication, and the MO type. A generic mapping names the alarm, the fault
 * number and the fault type that a generic FRO indication carries.
 */
package se.elnolia.cello.mao;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.support.debug.MessageLog;

public class AlarmHandler {

    /** Alarm numbers by "type/fault signal/fault number"; the ceased signal maps to the fault signal. */
    private static final Map<String, Integer> alarms = new HashMap<>();
    private static final Map<String, Integer> ceasedToFault = new HashMap<>();
    /** Alarm numbers by "fault type/fault number". */
    private static final Map<String, Integer> genericAlarms = new HashMap<>();

    private AlarmHandler() {
    }

    public static synchronized void registerAlarmMapping(int alarmNo, int faultNo, int faultSigNo, int ceasedSigNo,
            String moType) {
        alarms.put(moType + "/" + faultSigNo + "/" + faultNo, alarmNo);
        ceasedToFault.put(moType + "/" + ceasedSigNo, faultSigNo);
    }

    public static synchronized void registerGenericAlarmMapping(int alarmNo, int faultNo, int faultType) {
        genericAlarms.put(faultType + "/" + faultNo, alarmNo);
    }

    /** The number of mappings registered, generic ones included. */
    public static synchronized int getMappingCount() {
        return alarms.size() + genericAlarms.size();
    }

    /** A fault or fault ceased indication of the MO's FRO. */
    public static void handleIndication(ManagedObject mo, int signo, int faultNo) {
        Integer faultSigNo;
        Integer alarmNo;
        synchronized (AlarmHandler.class) {
            faultSigNo = ceasedToFault.get(mo.getType() + "/" + signo);
            alarmNo = alarms.get(mo.getType() + "/" + (faultSigNo == null ? signo : faultSigNo) + "/" + faultNo);
        }
        update(mo, alarmNo, faultSigNo == null, "signal " + signo + " fault " + faultNo);
    }

    /** A generic FRO indication of the MO's FRO: a fault of the given type raised or ceased. */
    public static void handleGenericIndication(ManagedObject mo, int faultType, int faultNo, boolean raised) {
        Integer alarmNo;
        synchronized (AlarmHandler.class) {
            alarmNo = genericAlarms.get(faultType + "/" + faultNo);
        }
        update(mo, alarmNo, raised, "fault type " + faultType + " fault " + faultNo);
    }

    private static void update(ManagedObject mo, Integer alarmNo, boolean raise, String what) {
        if (alarmNo == null) {
            MessageLog.trace(5, AlarmHandler.class, "no alarm mapped for " + mo.getType() + " " + what);
        } else if (raise) {
            AlarmManager.raise(alarmNo, mo.getLocalDistinguishedName());
        } else {
            AlarmManager.cease(alarmNo, mo.getLocalDistinguishedName());
        }
    }
}
