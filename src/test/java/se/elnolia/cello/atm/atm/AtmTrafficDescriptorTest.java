/*
 * Checks create, get, set and delete of AtmTrafficDescriptor MOs on a NodeRunner without
 * equipment, using the request codes seen in the trace. It also checks that each wrong create or
 * set is refused with a named exception and leaves nothing behind. Both tests share the node, so
 * they use separate descriptor ids (1 and 2, then 5 and 9).
 */
package se.elnolia.cello.atm.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class AtmTrafficDescriptorTest {

    private static final String TN = "ManagedElement=1,TransportNetwork=1";
    /**
     * Descriptor names are this prefix followed by the id, so an empty id can be tried in the
     * mistakes test.
     */
    private static final String TD = TN + ",AtmTrafficDescriptor=";
    private static NodeRunner node;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
    }

    @Test
    void createReadSetAndDelete() {
        node.clearTrace();
        // Descriptor 2 has category 3 and gives both Mcr values; the mistakes test shows that
        // category 3 with only one of them is refused.
        node.ok("create " + TD + "1 serviceCategory=1 ingressAtmQos=1 egressAtmQos=1 ingressAtmPcr=1000"
                + " egressAtmPcr=2000 userLabel=\"td one\"",
                "create " + TD + "2 serviceCategory=3 ingressAtmQos=3 egressAtmQos=3 ingressAtmMcr=10 egressAtmMcr=20");
        // the create request: tx, category 1, packet discard 0, Scr, Pcr 1000, Mcr, Mbs, QoS 1, then egress
        assertTrue(node.trace().matches("(?s).*request 715264 \\[\\d+, 1, 0, 0, 1000, 0, 0, 1, 0, 2000, 0, 0, 1\\].*"),
                node.trace());
        assertEquals("\"td one\"", node.run("get " + TD + "1 userLabel"));
        assertEquals("ok", node.run("set " + TD + "1 userLabel=\"x\""));
        assertEquals("\"x\"", node.run("get " + TD + "1 userLabel"));
        // A userLabel left out at create reads back as an empty string, not null.
        assertEquals("\"\"", node.run("get " + TD + "2 userLabel"));

        node.clearTrace();
        // Reading an attribute sends a request to the descriptor's service, which the trace check
        // below confirms.
        assertEquals("1000", node.run("get " + TD + "1 ingressAtmPcr"));
        assertEquals("1", node.run("get " + TD + "1 egressAtmQos"));
        assertTrue(node.trace().contains("AET_ATMTDMI_SERVICE_NAME request 715268"), node.trace());

        node.clearTrace();
        assertEquals("ok", node.run("delete " + TD + "1"));
        assertTrue(node.trace().contains("AET_ATMTDMI_SERVICE_NAME request 715266"), node.trace());
        assertTrue(node.run("get " + TD + "1 userLabel").startsWith("error: MoNotFoundException"));
        // Deleting descriptor 1 leaves descriptor 2 untouched.
        assertEquals("\"\"", node.run("get " + TD + "2 userLabel"));
    }

    @Test
    void checkedMistakesAreRefusedAndCreateNothing() {
        // Category 2 with QoS 4 needs no rate attributes, so this is the valid baseline the other
        // creates vary.
        node.ok("create " + TD + "5 serviceCategory=2 ingressAtmQos=4 egressAtmQos=4");
        String qos = " ingressAtmQos=1 egressAtmQos=1";
        // Category 1 needs both Pcr values, and only the egress one is given.
        node.assertError("AttrMissingAtCreateException", "create " + TD + "9 serviceCategory=1" + qos + " egressAtmPcr=5");
        node.assertError("AttrMissingAtCreateException", "create " + TD + "9 serviceCategory=3 ingressAtmQos=3"
                + " egressAtmQos=3 ingressAtmMcr=1");
        // Category 2 with QoS 1 is out of range, so the allowed QoS depends on the category.
        node.assertError("ValueOutOfRangeException", "create " + TD + "9 serviceCategory=2" + qos);
        // With category 1, an ingress QoS of 3 is refused even though both Pcr values are given.
        node.assertError("ValueOutOfRangeException", "create " + TD + "9 serviceCategory=1 ingressAtmQos=3 egressAtmQos=1"
                + " ingressAtmPcr=1 egressAtmPcr=1");
        // Category 4 is beyond the accepted categories.
        node.assertError("ValueOutOfRangeException", "create " + TD + "9 serviceCategory=4" + qos);
        node.assertError("ValueOutOfRangeException", "create " + TD + "9 serviceCategory=1" + qos
                + " ingressAtmPcr=-1 egressAtmPcr=1");
        node.assertError("NoSuchAttributeException", "create " + TD + "9 serviceCategory=2 ingressAtmQos=4"
                + " egressAtmQos=4 colour=1");
        node.assertError("WrongAttributeTypeException", "create " + TD + "9 serviceCategory=2 ingressAtmQos=4"
                + " egressAtmQos=\"4\"");
        node.assertError("IllegalParentException", "create ManagedElement=1,AtmTrafficDescriptor=9 serviceCategory=2"
                + " ingressAtmQos=4 egressAtmQos=4");
        // A name with nothing after the equals sign counts as an out-of-range id.
        node.assertError("ValueOutOfRangeException", "create " + TD + " serviceCategory=2 ingressAtmQos=4 egressAtmQos=4");
        node.assertError("MoNameAlreadyTakenException", "create " + TD + "5 serviceCategory=2 ingressAtmQos=4"
                + " egressAtmQos=4");
        node.assertError("MoNotFoundException", "get " + TD + "9 userLabel");
        // 129 characters are over the userLabel limit, and the failed set leaves the label empty.
        node.assertError("ValueOutOfRangeException", "set " + TD + "5 userLabel=\"" + "x".repeat(129) + "\"");
        assertEquals("\"\"", node.run("get " + TD + "5 userLabel"));
    }
}
