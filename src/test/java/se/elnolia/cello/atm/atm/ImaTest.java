/*
 * Checks ImaGroup MOs. A group created over a list of E1 terminations gets one ImaLink per port,
 * and each link reserves its port; changes to physicalPortList add or remove links. The tests also
 * cover the rules on that list and the requests traced for create, set, get and delete. They show
 * how an AtmPort moves between a group, a plain E1 and a Ds0Bundle when a group or a bundle is
 * created over a port that the AtmPort already uses. All tests share one node with equipment and
 * use separate group ids and E1 lines.
 */
package se.elnolia.cello.atm.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.ET;
import static se.elnolia.cello.node.NodeRunner.TN;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class ImaTest {

    private static NodeRunner node;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
    }

    @Test
    void imaGroupOverE1sCarriesAnAtmPort() {
        String a = node.e1(1);
        String b = node.e1(2);
        String group = TN + ",ImaGroup=1";
        node.clearTrace();
        node.ok("create " + group + " physicalPortList=[" + a + "," + b + "] requiredNumberOfLinks=2 userLabel=\"g\"");
        // transaction, requiredNumberOfLinks 2, two links, their FRO ids, then zeros up to 28
        node.assertTraced("AET_IMAGROUPMI_SERVICE_NAME request 720416 \\[\\d+, 2, 2, \\d+, \\d+, 0, ");
        assertEquals("[" + a + ", " + b + "]", node.run("get " + group + " physicalPortList"));
        assertEquals("2", node.run("get " + group + " requiredNumberOfLinks"));
        // fewer ports than the required links
        node.assertError("ValueOutOfRangeException", "set " + group + " physicalPortList=[" + a + "]");
        // Links are numbered in list order, so ImaLink=2 uses b, the second port.
        assertEquals(b, node.run("get " + group + ",ImaLink=2 uses"));
        // Each get sends a request as well, so the trace checks below find the requests from these
        // reads alongside the one from the set.
        node.ok("set " + group + " userLabel=\"h\"", "get " + group + " activeLinks", "get " + group + " pmGrFc");
        assertEquals("\"h\"", node.run("get " + group + " userLabel"));
        node.assertTraced("AET_IMAGROUPMI_SERVICE_NAME request 720420 \\[\\d+, \\d+\\]");
        node.assertTraced("AET_IMAGROUPMI_SERVICE_NAME request 720424 \\[\\d+, \\d+\\]");
        node.clearTrace();
        node.ok("set " + group + " requiredNumberOfLinks=1");
        // requiredNumberOfLinks 1, no links, attribute type 1
        node.assertTraced("720422 \\[\\d+, \\d+, 1, 0, 1, 0, ");
        assertEquals("1", node.run("get " + group + " requiredNumberOfLinks"));
        // Lowering requiredNumberOfLinks keeps both links and the port list.
        assertEquals("[" + a + ", " + b + "]", node.run("get " + group + " physicalPortList"));

        String port = TN + ",AtmPort=1";
        node.clearTrace();
        node.ok("create " + port + " uses=" + group);
        // Compared with an AtmPort on an E1 (104=0, 103=1, 105=1 in the transport test), an
        // AtmPort on a group sends 104=1, 103=3 and 105=0.
        node.assertTraced("AET_ATMPORTMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 102=\\d+, 104=1, 103=3, 105=0\\]");
        assertEquals(group, node.run("get " + port + " uses"));
        assertEquals(port, node.run("get " + group + " reservedBy"));
        // The AtmPort reserves the group, so the group can be deleted only once the port is gone.
        node.assertError("MoReservedNotDeletableException", "delete " + group);
        node.ok("delete " + port);
        node.clearTrace();
        node.ok("delete " + group);
        // After the group's own delete request, 720386 follows twice, once for each of the two
        // links; the same code appears when a single link is removed later.
        node.assertTraced("720418 \\[\\d+, \\d+\\].*720386 .*720386 ");
        assertEquals("[]", node.run("get " + a + " reservedBy"));
        node.assertError("MoNotFoundException", "get " + group + ",ImaLink=1 uses");
    }

    @Test
    void imaLinkReservesItsTerminationUntilItGoes() {
        String a = node.e1(10);
        String b = node.e1(11);
        String group = TN + ",ImaGroup=10";
        String link = group + ",ImaLink=1";
        node.clearTrace();
        node.ok("create " + group + " physicalPortList=[" + a + "]");
        // The E1's own froId, read with get, must appear in the link's create request.
        node.assertTraced("AET_IMALINKMI_SERVICE_NAME request 720384 \\[\\d+, " + node.run("get " + a + " froId") + "\\]");
        assertEquals("[" + link + "]", node.run("get " + a + " reservedBy"));
        node.ok("set " + link + " userLabel=\"l\"", "get " + link + " operationalState", "get " + link + " pmIvIma");
        assertEquals("\"l\"", node.run("get " + link + " userLabel"));
        node.assertTraced("720388 \\[\\d+, \\d+\\].*720390 \\[\\d+, \\d+\\]");
        // Links cannot be deleted or created directly; only changes to physicalPortList add or
        // remove them.
        node.assertError("UndeletableMoException", "delete " + link);
        node.assertError("MoCanNotBeCreatedException", "create " + group + ",ImaLink=5 uses=" + b);

        node.clearTrace();
        node.ok("set " + group + " physicalPortList=[" + a + "," + b + "]");
        // no requiredNumberOfLinks, two links, attribute type 2
        node.assertTraced("720422 \\[\\d+, \\d+, 0, 2, 2, \\d+, \\d+, 0, ");
        assertEquals(b, node.run("get " + group + ",ImaLink=2 uses"));
        // Dropping a from the list removes ImaLink=1 and releases a, while ImaLink=2 keeps b.
        node.ok("set " + group + " physicalPortList=[" + b + "]");
        node.assertTraced("720386 ");
        assertEquals("[]", node.run("get " + a + " reservedBy"));
        node.assertError("MoNotFoundException", "get " + link + " uses");
        // a swap is neither a pure addition nor a pure removal
        node.assertError("ValueOutOfRangeException", "set " + group + " physicalPortList=[" + a + "]");
        // Two required links are more than the one port left.
        node.assertError("ValueOutOfRangeException", "set " + group + " requiredNumberOfLinks=2");
        // activeLinks can be read, as above, but cannot be set.
        node.assertError("NoSuchAttributeException", "set " + group + " activeLinks=1");
    }

    @Test
    void physicalPortListRules() {
        String a = node.e1(20);
        String b = node.e1(21);
        String g = "create " + TN + ",ImaGroup=20 ";
        node.ok("create " + ET + ",T1PhysPathTerm=20", "create " + ET + ",E3PhysPathTerm=20");
        // physicalPortList must be given at create.
        node.assertError("AttrMissingAtCreateException", g + "requiredNumberOfLinks=1");
        // All ports must be of one kind: mixing an E1 with a T1 is refused, and an E3 on its own
        // is refused too.
        node.assertError("WrongAttributeTypeException", g + "physicalPortList=[" + a + "," + ET + ",T1PhysPathTerm=20]");
        node.assertError("WrongAttributeTypeException", g + "physicalPortList=[" + ET + ",E3PhysPathTerm=20]");
        // The same port listed twice is refused.
        node.assertError("IllegalAttributeValueException", g + "physicalPortList=[" + a + "," + a + "]");
        node.assertError("ValueOutOfRangeException", g + "physicalPortList=[" + a + "] requiredNumberOfLinks=2");
        String other = "ManagedElement=1,Equipment=1,Subrack=1,Slot=4,PlugInUnit=1,ExchangeTerminal=1";
        node.ok("create ManagedElement=1,Equipment=1,Subrack=1,Slot=4",
                "create ManagedElement=1,Equipment=1,Subrack=1,Slot=4,PlugInUnit=1", "create " + other,
                "create " + other + ",E1PhysPathTerm=1");
        // A port under the ExchangeTerminal in Slot=4 cannot join a group with one under ET.
        node.assertError("ValueOutOfRangeException", g + "physicalPortList=[" + a + "," + other + ",E1PhysPathTerm=1]");

        // E1Ttps are grouped by the board four levels up
        String v1 = ET + ",Os155SpiTtp=1,Vc4Ttp=1,Vc12Ttp=1";
        String v2 = ET + ",Os155SpiTtp=2,Vc4Ttp=1,Vc12Ttp=1";
        for (String v : new String[] { v1, v2 }) {
            String os = v.substring(0, v.indexOf(",Vc4Ttp"));
            node.ok("create " + os, "create " + os + ",Vc4Ttp=1", "create " + v, "create " + v + ",E1Ttp=1");
        }
        // The two E1Ttps sit under different Os155SpiTtps, but four levels up both reach ET, so
        // they may share a group.
        node.ok("create " + TN + ",ImaGroup=21 physicalPortList=[" + v1 + ",E1Ttp=1," + v2 + ",E1Ttp=1]");

        // an AtmPort on one of the ports moves to the group; two AtmPorts cannot
        String p = TN + ",AtmPort=20";
        node.ok("create " + p + " uses=" + a, "create " + TN + ",AtmPort=21 uses=" + b);
        // Both a and b already carry an AtmPort, so the group cannot take both.
        node.assertError("IllegalAttributeValueException", g + "physicalPortList=[" + a + "," + b + "]");
        // With AtmPort=21 gone, the same create succeeds, and AtmPort=20 moves onto the new group.
        node.ok("delete " + TN + ",AtmPort=21", g + "physicalPortList=[" + a + "," + b + "]");
        assertEquals(TN + ",ImaGroup=20", node.run("get " + p + " uses"));
        assertEquals(p, node.run("get " + TN + ",ImaGroup=20 reservedBy"));
        // The E1 no longer has a traffic user of its own, because its AtmPort now uses the group.
        assertEquals("null", node.run("get " + a + " reservedByTraffic"));

        // an AtmPort on a Ds0Bundle of a port moves to the group, and the Ds0Bundle goes
        String c = node.e1(22);
        node.ok("create " + c + ",Ds0Bundle=1 listOfTimeSlots=[1,2] tdmMode=false",
                "create " + TN + ",AtmPort=22 uses=" + c + ",Ds0Bundle=1",
                "create " + TN + ",ImaGroup=22 physicalPortList=[" + c + "]");
        assertEquals(TN + ",ImaGroup=22", node.run("get " + TN + ",AtmPort=22 uses"));
        node.assertError("MoNotFoundException", "get " + c + ",Ds0Bundle=1 userLabel");

        // and back: a Ds0Bundle on a link's line takes the AtmPort of the group, and the group goes
        String d = node.e1(23);
        String e = node.e1(24);
        node.ok("create " + TN + ",ImaGroup=23 physicalPortList=[" + d + "," + e + "]",
                "create " + TN + ",AtmPort=23 uses=" + TN + ",ImaGroup=23",
                "create " + e + ",Ds0Bundle=1 listOfTimeSlots=[1,2] tdmMode=false");
        // The AtmPort now sits on the new bundle.
        assertEquals(e + ",Ds0Bundle=1", node.run("get " + TN + ",AtmPort=23 uses"));
        node.assertError("MoNotFoundException", "get " + TN + ",ImaGroup=23 userLabel");
        // Once the group is gone, neither E1 has any reservation left.
        assertEquals("[]", node.run("get " + d + " reservedBy"));
        assertEquals("[]", node.run("get " + e + " reservedBy"));
    }
}
