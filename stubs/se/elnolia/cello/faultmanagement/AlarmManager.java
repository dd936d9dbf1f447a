/*
 * Stand-in for the node's fault management: keeps the alarm definitions and the list of alarms
 * raised and not ceased.
 */
package se.elnolia.cello.faultmanagement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlarmManager {

    /** The alarm definitions, each under its alarm number. */
    public static class DefinitionRepository {

        private final Map<Integer, String> texts = new LinkedHashMap<>();

        public synchronized void registerAlarmDef(int alarmNo, String text, String code1, String code2, String code3) {
            texts.put(alarmNo, text);
        }

        public synchronized String getText(int alarmNo) {
            return texts.get(alarmNo);
        }

        public synchronized int size() {
            return texts.size();
        }
    }

    private static final DefinitionRepository DEFINITIONS = new DefinitionRepository();
    private static final List<String> raised = new ArrayList<>();

    private AlarmManager() {
    }

    public static DefinitionRepository getDefinitionRepository() {
        return DEFINITIONS;
    }

    private static String alarm(int alarmNo, String ldn) {
        return ldn + " " + alarmNo + " " + DEFINITIONS.getText(alarmNo);
    }

    /** Raises the alarm on the MO; an alarm raised already stays raised once. */
    public static synchronized void raise(int alarmNo, String ldn) {
        String alarm = alarm(alarmNo, ldn);
        if (!raised.contains(alarm)) {
            raised.add(alarm);
        }
    }

    public static synchronized void cease(int alarmNo, String ldn) {
        raised.remove(alarm(alarmNo, ldn));
    }

    /** The alarms raised and not ceased, each as "LDN number text". */
    public static synchronized List<String> getRaisedAlarms() {
        return new ArrayList<>(raised);
    }
}
