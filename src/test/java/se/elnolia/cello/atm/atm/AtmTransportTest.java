/*
 * Checks the ATM transport stack level by level: an AtmPort over an E1, then the VplTp, VpcTp and
 * VclTp under it with their traffic descriptor reservations, and an AtmCrossConnection joining two
 * VclTps. The tests share one node and descriptor but use their own E1 lines and port numbers.
 * After each create or delete, assertTraced matches the request that was sent against a regex.
 * Reservations are checked from both sides: reservedBy or reservedByTraffic on the used MO, and
 * refused creates and deletes while a reservation holds.
 */
package se.elnolia.cello.atm.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.TN;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class AtmTransportTest {

    private static NodeRunner node;
    private static String td;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
        td = node.td(1, 1000);
    }

    @Test
    void atmPortUsesAndReservesItsTermination() {
        String e1 = node.e1(1);
        String port = TN + ",AtmPort=1";
        node.clearTrace();
        // From here on the port holds e1, which is why the later create of AtmPort=3 on the same
        // E1 fails.
        node.ok("create " + port + " uses=" + e1 + " userLabel=\"port one\" hecCorrectionMode=false loopbackDetection=1");
        // usesFroId, hecCorrectionMode 0, usesType 1 (a physical port), loopbackDetection 1
        node.assertTraced("AET_ATMPORTMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 102=\\d+, 104=0, 103=1, 105=1\\]");
        assertEquals(port, node.run("get " + e1 + " reservedByTraffic"));
        assertEquals(e1, node.run("get " + port + " uses"));
        assertEquals("\"port one\"", node.run("get " + port + " userLabel"));
        assertEquals("false", node.run("get " + port + " hecCorrectionMode"));
        node.ok("set " + port + " loopbackDetection=0", "set " + port + " userLabel=\"p\"");
        assertEquals("0", node.run("get " + port + " loopbackDetection"));
        assertEquals("\"p\"", node.run("get " + port + " userLabel"));

        String e2 = node.e1(2);
        node.ok("create " + TN + ",AtmPort=2 uses=" + e2);
        node.assertError("MoReservedByOtherUserException", "create " + TN + ",AtmPort=3 uses=" + e1);
        // The refused create leaves no AtmPort=3 behind.
        node.assertError("MoNotFoundException", "get " + TN + ",AtmPort=3 userLabel");

        node.ok("delete " + port);
        // Deleting the port releases the E1, so reservedByTraffic reads null again.
        assertEquals("null", node.run("get " + e1 + " reservedByTraffic"));
        node.assertError("MoNotFoundException", "get " + port + " userLabel");
    }

    @Test
    void vplVpcAndVclTpsReserveTheirDescriptors() {
        String port = TN + ",AtmPort=10";
        node.ok("create " + port + " uses=" + node.e1(10));
        node.clearTrace();
        node.ok("create " + port + ",VplTp=5 externalVpi=5 atmTrafficDescriptor=" + td);
        node.assertTraced("AET_VPCPMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 102=\\d+, 103=\\d+, 104=5\\]");
        assertEquals("5", node.run("get " + port + ",VplTp=5 externalVpi"));
        // A new VplTp reads 0 for both operationalState and availabilityStatus.
        assertEquals("0", node.run("get " + port + ",VplTp=5 operationalState"));
        assertEquals("0", node.run("get " + port + ",VplTp=5 availabilityStatus"));
        node.ok("create " + port + ",VplTp=6 externalVpi=6 atmTrafficDescriptor=" + td);
        // The port still has VplTp children, so it cannot be deleted; that is why the test ends by
        // deleting the children first.
        node.assertError("MoHasChildrenException", "delete " + port);

        String vpc = port + ",VplTp=5,VpcTp=1";
        node.clearTrace();
        node.ok("create " + vpc + " userLabel=\"vpc\" continuityCheck=true alarmReport=3");
        node.assertTraced("AET_VPCEPMI_SERVICE_NAME request 718080");
        assertEquals("\"vpc\"", node.run("get " + vpc + " userLabel"));
        assertEquals("true", node.run("get " + vpc + " continuityCheck"));
        assertEquals("3", node.run("get " + vpc + " alarmReport"));
        node.ok("set " + vpc + " continuityCheck=false");
        assertEquals("false", node.run("get " + vpc + " continuityCheck"));
        assertEquals("3", node.run("get " + vpc + " alarmReport"));
        assertEquals("true", node.run("action " + vpc + " eteLoopBack"));
        // A VplTp takes at most one VpcTp.
        node.assertError("MaxNumberExceededException", "create " + port + ",VplTp=5,VpcTp=2");

        node.clearTrace();
        node.ok("create " + vpc + ",VclTp=40 externalVci=40 atmTrafficDescriptorId=" + td);
        node.assertTraced("AET_VCCPMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 102=40, 104=\\d+, 103=\\d+\\]");
        node.ok("create " + vpc + ",VclTp=41 externalVci=41 atmTrafficDescriptorId=" + td + " userLabel=\"b\"");
        assertEquals("40", node.run("get " + vpc + ",VclTp=40 externalVci"));
        assertEquals("\"b\"", node.run("get " + vpc + ",VclTp=41 userLabel"));
        // Vci 40 is already used under this VpcTp, so a second VclTp with it is refused.
        node.assertError("AttrValueNotUniqueException", "create " + vpc + ",VclTp=42 externalVci=40 atmTrafficDescriptorId=" + td);
        // Vci 31 is out of range, while 32 is accepted in the cross-connection test.
        node.assertError("ValueOutOfRangeException", "create " + vpc + ",VclTp=42 externalVci=31 atmTrafficDescriptorId=" + td);
        // A VclTp must sit under a VpcTp, not directly under the port.
        node.assertError("IllegalParentException", "create " + port + ",VclTp=42 externalVci=42 atmTrafficDescriptorId=" + td);

        String reservers = node.run("get " + td + " reservedBy");
        // The trailing comma makes the check match an MO under VplTp=5 or the list entry followed
        // by its separator, not just any name that begins with VplTp=5.
        assertTrue(reservers.contains(port + ",VplTp=5,") && reservers.contains(vpc + ",VclTp=40"), reservers);
        // A descriptor that is still reserved cannot be deleted.
        node.assertError("MoReservedNotDeletableException", "delete " + td);

        node.clearTrace();
        node.ok("delete " + vpc + ",VclTp=40");
        // The VclTp delete request starts with 4, where the create request started with 1.
        node.assertTraced("AET_VCCPMI_SERVICE_NAME_1 request \\d+ \\[4, ");
        assertTrue(!node.run("get " + td + " reservedBy").contains("VclTp=40"));
        node.ok("delete " + vpc + ",VclTp=41");
        node.clearTrace();
        node.ok("delete " + vpc);
        // the delete request carries the transaction, then the VpcTp's FRO id
        node.assertTraced("AET_VPCEPMI_SERVICE_NAME request 718082 \\[\\d+, \\d+\\]");
        // Deleting bottom-up, VplTps before the port, avoids the MoHasChildrenException seen
        // earlier.
        node.ok("delete " + port + ",VplTp=5", "delete " + port + ",VplTp=6", "delete " + port);
        // Once every user is gone, the descriptor has no reservations left.
        assertEquals("[]", node.run("get " + td + " reservedBy"));
    }

    @Test
    void atmCrossConnectionJoinsTwoVclTps() {
        String a = node.vclTp(20, node.e1(20), 1, 32, td);
        // Later calls pass null instead of an E1 with the same port number 20, relying on the port
        // the first call set up.
        String b = node.vclTp(20, null, 1, 33, td);
        String cc = TN + ",AtmCrossConnection=1";
        node.clearTrace();
        node.ok("create " + cc + " vclTpAId=" + a + " vclTpBId=" + b + " userLabel=\"cc\"");
        node.assertTraced("AET_ATMCCMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 101=\\d+, 102=\\d+\\]");
        assertEquals(a, node.run("get " + cc + " vclTpAId"));
        assertEquals(b, node.run("get " + cc + " vclTpBId"));
        assertEquals("\"cc\"", node.run("get " + cc + " userLabel"));
        // A connection from a VclTp to itself is refused.
        node.assertError("ValueOutOfRangeException", "create " + TN + ",AtmCrossConnection=2 vclTpAId=" + a + " vclTpBId=" + a);
        String c = node.vclTp(20, null, 1, 34, td);
        String d = node.vclTp(20, null, 1, 35, td);
        node.ok("create " + TN + ",AtmCrossConnection=2 vclTpAId=" + c + " vclTpBId=" + d);
        // Side A is held by the connection, so it can be deleted only after the connection, as the
        // next line does.
        node.assertError("MoReservedNotDeletableException", "delete " + a);
        node.ok("delete " + cc, "delete " + a);
    }
}
