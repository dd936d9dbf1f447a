/*
 * Checks what starting the node registers: the three identification lines of What, a factory and a
 * printed name for each ATM MO type, the alarm definitions and mappings, the started PM proxies
 * and the services the node subscribed to. The node is started once, and the checks read static
 * registries and NodeRunner's printed and trace buffers after that start.
 */
package se.elnolia.cello.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.support.sigutil.OseNameServer;

class NodeStartTest {

    private static NodeRunner node;

    @BeforeAll
    static void start() throws Exception {
        // The constructor starts the node, so the registries and buffers are filled before any
        // test runs.
        node = new NodeRunner();
    }

    @Test
    void whatPrintsItsThreeIdentificationLines() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped to capture What's output. It is restored in finally so that later
        // output is not lost even if the call throws.
        System.setOut(new PrintStream(out, true));
        try {
            // What is loaded by name from the default package. The cast to Object passes the empty
            // array as the single argument rather than spreading it as varargs.
            Class.forName("What").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(stdout);
        }
        String[] lines = out.toString().trim().split("\n");
        assertEquals(3, lines.length);
        for (String line : lines) {
            assertTrue(line.startsWith("@(#)"), line);
        }
    }

    @Test
    void everyAtmMoTypeHasAFactoryAndIsPrinted() {
        for (String type : List.of("Ds0Bundle", "Aal1TpVccTp", "TdmCrossConnection", "Aal5CrossConnection", "Aal5TpVccTp",
                "Aal0TpVccTp", "Aal2Ap", "Aal2PathDistributionUnit", "Aal2PathVccTp", "Aal2RoutingCase", "Aal2Sp",
                "Aal2QosCodePointProfile", "Aal2QosProfile", "AtmPort", "VplTp", "VclTp", "AtmCrossConnection", "VpcTp",
                "AtmTrafficDescriptor", "ImaLink", "ImaGroup", "AtmConfService")) {
            assertNotNull(MoFactoryMgr.instance().lookup(type), type);
            // The leading space stops a type from matching at the end of a longer name, such as
            // VpcTp inside another word.
            assertTrue(node.printed().contains(" " + type), type);
        }
    }

    @Test
    void alarmDefinitionsAndMappingsAreRegistered() {
        // Both counts are exact, so adding or removing an alarm changes them.
        assertEquals(22, AlarmManager.getDefinitionRepository().size());
        assertEquals("IMA Group Timing Mismatch", AlarmManager.getDefinitionRepository().getText(37));
        assertEquals(22, AlarmHandler.getMappingCount());
    }

    @Test
    void pmProxiesAreStartedAndSubscribedProxiesToldTheirServiceIsAdded() {
        assertEquals(java.util.Set.of("VclTp", "VplTp", "Aal2PathVccTp", "Aal2Ap", "Aal0TpVccTp", "Aal1TpVccTp",
                "Aal5TpVccTp"), PmAppPortalImpl.create().getStartedMoTypes());
        List<String> services = OseNameServer.getSubscribedServices();
        // Only a lower bound is set, so more subscribed services still pass.
        assertTrue(services.size() >= 20, services.toString());
        for (String service : services) {
            // Each subscribed service must have a matching serviceAdded line in the trace.
            assertTrue(node.trace().contains("serviceAdded(), serviceTag: " + service), service);
        }
    }
}
