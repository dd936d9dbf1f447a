/*
 * Part of the node stand-in: what the FRO side keeps of the AAL2 routing case FROs (service
 * ANS_A2RCMI_SERVICE_NAME_2), so that a routing case reads back the routes its create and
 * change-data requests wrote. Per FRO id it keeps the number direction (39 U8), the Aal2Ap FRO ids
 * (5 S32) and their priorities (5 S32), and answers a get request with them.
 */
package se.elnolia.cello.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RoutingCaseFros implements Serializable {

    static final String SERVICE = "ANS_A2RCMI_SERVICE_NAME_2";
    private static final int CREATE = 0x50660;
    private static final int GET = 0x50664;
    private static final int CHANGE_DATA = 0x50666;

    /** Number direction, routes and priorities, per FRO id. */
    private final HashMap<Integer, List<Number>> kept = new HashMap<>();

    /**
     * Keeps what a create request (for the FRO id it gets) or a change-data request writes; gives
     * the values of the answer to a get request, or null.
     */
    List<Number> request(int signo, List<Object> values, int newFroId, int ok) {
        List<Number> numbers = new ArrayList<>();
        for (Object value : values) {
            numbers.add((Number) value);
        }
        if (signo == CREATE) { // transaction, routes, priorities, number direction
            List<Number> data = new ArrayList<>(numbers.subList(11, 50));
            data.addAll(numbers.subList(1, 11));
            kept.put(newFroId, data);
        } else if (signo == CHANGE_DATA && kept.containsKey(numbers.get(1).intValue())) {
            // transaction, FRO id, routes, priorities
            List<Number> data = kept.get(numbers.get(1).intValue());
            for (int i = 0; i < 10; i++) {
                data.set(39 + i, numbers.get(2 + i));
            }
        } else if (signo == GET && kept.containsKey(numbers.get(1).intValue())) { // transaction, FRO id
            List<Number> answer = new ArrayList<>(List.of(0, ok, 0));
            answer.addAll(kept.get(numbers.get(1).intValue()));
            return answer;
        }
        return null;
    }
}
