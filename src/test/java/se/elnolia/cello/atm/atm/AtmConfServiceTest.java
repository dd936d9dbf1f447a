package se.elnolia.cello.atm.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.TN;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class AtmConfServiceTest {

    private static final String CONF = TN + ",AtmConfService=1";
    private static NodeRunner node;
    private static String td;
    /**
     * A second descriptor with other values, used only to make two requests for the same vpi
     * disagree in the mistakes test.
     */
    private static String td2;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
        td = node.td(1, 1000);
        td2 = node.td(2, 500);
        // The service allows only one instance, as the last check of the mistakes test shows, so
        // it is made once here together with the QoS profile that the Aal2 path action names.
        node.ok("create " + CONF + " userLabel=\"conf\"", "create " + TN + ",Aal2QosProfile=1");
    }

    private static String port(int line) {
        return TN + ",AtmPort=1-3-" + line;
    }

    @Test
    void addAndDeleteAal2PathVccTp() {
        String e1 = node.e1(1);
        // The value 7 becomes aal2PathId. The result lists every MO the action created: the path
        // first, then the stack from the port down to the VclTp.
        String added = node.run("action " + CONF + " addAal2PathVccTp \"MgwDefault\" \"path\" " + e1 + " 5 40 " + TN
                + ",Aal2QosProfile=1 true 7 " + td + " " + td + " false");
        String path = TN + ",Aal2PathVccTp=1-3-1-vp5-vc40";
        String vcl = port(1) + ",VplTp=vp5,VpcTp=1,VclTp=vc40";
        assertEquals("[" + path + ", " + port(1) + ", " + port(1) + ",VplTp=vp5, " + port(1) + ",VplTp=vp5,VpcTp=1, "
                + vcl + "]", added);
        assertEquals("7", node.run("get " + path + " aal2PathId"));
        assertEquals(vcl, node.run("get " + path + " vclTpId"));
        assertEquals(port(1), node.run("get " + e1 + " reservedByTraffic"));

        // a second path on the same port and VP reuses the stack
        node.ok("action " + CONF + " addAal2PathVccTp \"p2\" \"path\" " + e1 + " 5 41 " + TN
                + ",Aal2QosProfile=1 true 8 " + td + " " + td + " false");
        // Deleting the first path removes its VclTp, but VplTp vp5 stays because the second path's
        // VclTp 41 still sits under it.
        node.ok("action " + CONF + " deleteAal2PathVccTp " + path);
        assertTrue(node.run("get " + vcl + " userLabel").startsWith("error: MoNotFoundException"));
        assertEquals("\"vp5\"", node.run("get " + port(1) + ",VplTp=vp5 userLabel"));
        // With the last path gone, the whole stack down to the port is removed and the E1's
        // reservation is released.
        node.ok("action " + CONF + " deleteAal2PathVccTp " + TN + ",Aal2PathVccTp=p2");
        assertTrue(node.run("get " + port(1) + " userLabel").startsWith("error: MoNotFoundException"));
        assertEquals("null", node.run("get " + e1 + " reservedByTraffic"));
    }

    @Test
    void addAndDeleteAal5TpVccTp() {
        String e1 = node.e1(2);
        node.ok("action " + CONF + " addAal5TpVccTp \"five\" \"aal5\" " + e1 + " 6 50 100 200 false "
                + "ManagedElement=1,Equipment=1,Subrack=1,Slot=3,PlugInUnit=1 " + td + " " + td);
        String aal5 = TN + ",Aal5TpVccTp=five";
        assertEquals(port(2) + ",VplTp=vp6,VpcTp=1,VclTp=vc50", node.run("get " + aal5 + " vclTpId"));
        assertEquals("100", node.run("get " + aal5 + " fromUserMaxSduSize"));
        node.ok("action " + CONF + " deleteAal5TpVccTp " + aal5);
        assertTrue(node.run("get " + port(2) + " userLabel").startsWith("error: MoNotFoundException"));
        // The delete must release the descriptor reservations that the Aal5 stack held on td.
        assertEquals("[]", node.run("get " + td + " reservedBy"));
    }

    @Test
    void addAndDeleteAtmCrossConnection() {
        String a = node.e1(3);
        String b = node.e1(4);
        node.ok("action " + CONF + " addAtmCrossConnection \"MgwDefault\" \"cc\" " + a + " " + b + " 1 2 40 41 "
                + td + " " + td + " " + td + " " + td);
        // The connection's name joins the two sides' stack names with an underscore, side A first.
        String cc = TN + ",AtmCrossConnection=1-3-3-vp1-vc40_1-3-4-vp2-vc41";
        assertEquals(port(3) + ",VplTp=vp1,VpcTp=1,VclTp=vc40", node.run("get " + cc + " vclTpAId"));
        assertEquals(port(4) + ",VplTp=vp2,VpcTp=1,VclTp=vc41", node.run("get " + cc + " vclTpBId"));
        node.ok("action " + CONF + " deleteAtmCrossConnection " + cc);
        assertTrue(node.run("get " + port(3) + " userLabel").startsWith("error: MoNotFoundException"));
        assertTrue(node.run("get " + port(4) + " userLabel").startsWith("error: MoNotFoundException"));
    }

    @Test
    void reallocateAllAal2ApsRunsReallocateOnEach() {
        // Run first with no Aal2Ap present; the action still succeeds.
        node.ok("action " + CONF + " reallocateAllAal2Aps");
        String sp = TN + ",Aal2Sp=1";
        // An Aal2Ap needs a UniSaalTp for sigLinkId and a ReliableProgramUniter for rpuId, so both
        // are created before the parent Aal2Sp.
        node.ok("create ManagedElement=1,SwManagement=1,ReliableProgramUniter=1", "create " + TN + ",UniSaalTp=1",
                "create " + sp + " a2ea=\"12\"");
        for (int n = 1; n <= 2; n++) {
            node.ok("create " + sp + ",Aal2Ap=" + n + " sigLinkId=" + TN + ",UniSaalTp=1"
                    + " rpuId=ManagedElement=1,SwManagement=1,ReliableProgramUniter=1");
        }
        node.clearTrace();
        node.ok("action " + CONF + " reallocateAllAal2Aps");
        // generic action 5 with code 3 (reallocate all) on each Aal2Ap's FRO
        assertEquals(2, node.trace().split("ANS_A2APMI_SERVICE_NAME request \\d+ \\[5, \\d+, 3\\]").length - 1,
                node.trace());
    }

    @Test
    void checkedMistakesAreRefusedAndLeaveNothingBehind() {
        String e1 = node.e1(5);
        // A traffic descriptor given where the E1 belongs is refused.
        node.assertError("ActionNotAllowedException", "action " + CONF + " addAal5TpVccTp \"x\" \"x\" " + td
                + " 6 50 100 200 false null " + td + " " + td);
        node.ok("action " + CONF + " addAal5TpVccTp \"x\" \"x\" " + e1 + " 6 50 100 200 false null " + td + " " + td);
        // vpi 6 is taken with another descriptor: side B fails after side A is built
        String b = node.e1(6);
        node.assertError("ActionNotAllowedException", "action " + CONF + " addAtmCrossConnection \"y\" \"y\" " + b + " "
                + e1 + " 7 6 40 51 " + td + " " + td2 + " " + td + " " + td);
        assertTrue(node.run("get " + port(6) + " userLabel").startsWith("error: MoNotFoundException"));
        assertEquals("null", node.run("get " + b + " reservedByTraffic"));
        // Two sides on the same E1, vpi and vci are refused.
        node.assertError("ActionNotAllowedException", "action " + CONF + " addAtmCrossConnection \"z\" \"z\" " + e1 + " "
                + e1 + " 6 6 50 50 " + td + " " + td + " " + td + " " + td);
        // A second AtmConfService is over the limit of one.
        node.assertError("MaxNumberExceededException", "create " + TN + ",AtmConfService=2");
    }
}
