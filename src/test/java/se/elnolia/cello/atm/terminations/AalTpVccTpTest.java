/*
 * Exercises the AAL0, AAL1 and AAL5 termination points and the AAL5 cross connection on one node
 * that is started once for the whole class. Each test builds its VclTps through vcl on its own
 * AtmPort and E1, numbered 1 to 4, so that tests sharing the node do not collide whatever order
 * they run in. A test calls clearTrace before a create so that assertTraced matches only the
 * requests that create sent to the FRO side. It then reads attributes back, follows reservedBy as
 * TPs take and release VclTps, processors and bundles, and checks which commands are refused.
 */
package se.elnolia.cello.atm.terminations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.ET;
import static se.elnolia.cello.node.NodeRunner.PIU;
import static se.elnolia.cello.node.NodeRunner.TN;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class AalTpVccTpTest {

    private static NodeRunner node;
    /**
     * LDN of AtmTrafficDescriptor=1. vcl uses it for each VplTp and VclTp it creates.
     */
    private static String td;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
        td = node.td(1, 1000);
        // Creates E1PhysPathTerm 1 to 4, one per test. vcl(n, ...) points AtmPort=n at
        // E1PhysPathTerm=n, so that line must exist before the port is created.
        for (int n = 1; n <= 4; n++) {
            node.e1(n);
        }
        // Adds a second processor under the board, so that a TP can be given the device instead of
        // the board as processorId.
        node.ok("create " + PIU + ",PiuDevice=1");
    }

    /** VclTp=vci on VplTp=1 of AtmPort=n, which uses E1PhysPathTerm=n. */
    private static String vcl(int n, int vci) {
        // vclTp creates AtmPort=n and VplTp=1 with VpcTp=1 only when they do not exist yet. For
        // example, vcl(1, 32) followed by vcl(1, 33) gives VclTp=32 and VclTp=33 on the same
        // VpcTp.
        return node.vclTp(n, ET + ",E1PhysPathTerm=" + n, 1, vci, td);
    }

    /** What atmInfo tells of the VclTp with VCI 32 of AtmPort=n. */
    private static String onE1(int n) {
        // The board fields come from equipment(): slot 3, cabinet A1, subrack B2 and etType
        // ET-MC1. Because externalVci is fixed at 32, this matches only a VclTp made with VCI 32.
        // The string ends the map whose opening the caller writes.
        return "externalVci=32, externalVpi=1, pptType=\"E1PhysPathTerm\", lineNo=" + n + ", boardType=\"ET-MC1\","
                + " slotNumber=3, cabinetPosition=\"A1\", subrackPosition=\"B2\", sts1SpeTtpId=\"\", ds0BundleId=\"\", vc12TpId=\"\"}";
    }

    @Test
    void aal0TpVccTpRunsOnAVclTpAndAProcessor() {
        String vcl = vcl(1, 32);
        String aal0 = TN + ",Aal0TpVccTp=1";
        node.clearTrace();
        node.ok("create " + aal0 + " vclTpId=" + vcl + " processorId=" + PIU + " userLabel=\"aal0 one\" alarmReport=3"
                + " nomPmBlkSize=512 counterActivation=true");
        // Fields given as \d+ hold ids or transaction numbers assigned at run time, so the pattern
        // pins only the fixed values.
        node.assertTraced("AET_VCCEPMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 106=\\d+, 102=3, 103=0, 104=6, 105=512\\]");
        // Only checks that the register reads as a quoted value that begins with pm, not the exact
        // value.
        assertTrue(node.get(aal0, "currentPmRegister").contains("\"pm"));
        // the board's FRO id, its PiuType's role, the VcCep FRO
        node.assertTraced("ActAal0CepMgmt_FroFactory request 288256 \\[\\d+, \\d+, 1, \\d+\\]");
        node.assertTraced("ANS_PCMI_SERVICE_NAME request 328224 \\[\\d+, AAL0_CONN, \\d+, \\d+\\]");
        assertEquals("\"aal0 one\"", node.get(aal0, "userLabel"));
        assertEquals(vcl, node.get(aal0, "vclTpId"));
        assertEquals(PIU, node.get(aal0, "processorId"));
        assertEquals("{userLabel=\"aal0 one\", operationalState=0, reservedBy=null, " + onE1(1),
                node.get(aal0, "atmInfo"));
        // A processor's reservedBy is a list, so one board can serve several TPs, while a VclTp
        // holds a single reserver.
        assertEquals("[" + aal0 + "]", node.get(PIU, "reservedBy"));
        node.ok("set " + aal0 + " alarmReport=7");
        assertEquals("7", node.get(aal0, "alarmReport"));
        // 4 is refused although 3 and 7 are accepted, so accepted values do not form a plain
        // range.
        node.assertError("ValueOutOfRangeException", "set " + aal0 + " alarmReport=4");

        String other = vcl(1, 33);
        node.clearTrace();
        // Moving vclTpId sends a different request (328228, three fields). It also moves the
        // reservation: the old VclTp reads null and the new one names the TP.
        node.ok("set " + aal0 + " vclTpId=" + other);
        node.assertTraced("ANS_PCMI_SERVICE_NAME request 328228 \\[\\d+, \\d+, \\d+\\]");
        assertEquals("null", node.get(vcl, "reservedBy"));
        assertEquals(aal0, node.get(other, "reservedBy"));
        node.clearTrace();
        // Reuses the VclTp released at the move above. Had that release not happened, this create
        // would fail with MoReservedByOtherUserException.
        node.ok("create " + TN + ",Aal0TpVccTp=2 vclTpId=" + vcl + " processorId=" + PIU + ",PiuDevice=1");
        // With the PiuDevice as processor, the position that held the board's role 1 carries 0.
        node.assertTraced("ActAal0CepMgmt_FroFactory request 288256 \\[\\d+, \\d+, 0, \\d+\\]");
        // Deleting frees the VclTp and the board, but Aal0TpVccTp=2 keeps the device.
        node.ok("delete " + aal0);
        assertEquals("null", node.get(other, "reservedBy"));
        assertEquals("[]", node.get(PIU, "reservedBy"));
        assertEquals("[" + TN + ",Aal0TpVccTp=2]", node.get(PIU + ",PiuDevice=1", "reservedBy"));
    }

    @Test
    void aal1TpVccTpJoinsAVclTpToADs0Bundle() {
        String vcl = vcl(2, 32);
        String e1 = node.e1(20);
        // Bundle 1 is for the AAL1 TP and bundle 2 for an AtmPort further down.
        node.ok("create " + e1 + ",Ds0Bundle=1 listOfTimeSlots=[1,2] tdmMode=false",
                "create " + e1 + ",Ds0Bundle=2 listOfTimeSlots=[3] tdmMode=false");
        String ds0 = e1 + ",Ds0Bundle=1";
        String aal1 = TN + ",Aal1TpVccTp=1";
        node.clearTrace();
        node.ok("create " + aal1 + " vclTpId=" + vcl + " ds0BundleId=" + ds0 + " partialFill=30 cdvt=2000 userLabel=\"one\"");
        // the Ds0Bundle's, the VcCep's and the VclTp's FRO ids, partial fill, CDVT
        node.assertTraced("AET_AAL1EPMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 100=\\d+, 101=\\d+, 102=\\d+, 103=30, 104=2000\\]");
        assertEquals(ds0, node.get(aal1, "ds0BundleId"));
        assertEquals(vcl, node.get(aal1, "vclTpId"));
        assertEquals("30", node.get(aal1, "partialFill"));
        node.ok("set " + aal1 + " continuityCheck=true");
        assertEquals("true", node.get(aal1, "continuityCheck"));
        String info = node.get(aal1, "atmInfo");
        assertTrue(info.contains("pptType_Ds0=\"E1PhysPathTerm\", lineNo_Ds0=20, boardType_Ds0=\"ET-MC1\", slotNumber_Ds0=3")
                && info.contains("ds0BundleId_Ds0=\"1\""), info);

        // partialFill 22 is refused where 30 was accepted.
        node.assertError("ValueOutOfRangeException", "create " + TN + ",Aal1TpVccTp=2 vclTpId=" + vcl + " ds0BundleId=" + ds0
                + " partialFill=22");
        // A free VclTp, so that the refusal that follows can only come from the bundle already
        // held by aal1.
        String free = vcl(2, 33);
        node.assertError("MoReservedByOtherUserException", "create " + TN + ",Aal1TpVccTp=2 vclTpId=" + free
                + " ds0BundleId=" + ds0);
        // An AtmPort cannot take a bundle that an AAL1 TP holds.
        node.assertError("MoReservedByOtherUserException", "create " + TN + ",AtmPort=21 uses=" + ds0);
        node.ok("create " + TN + ",AtmPort=21 uses=" + e1 + ",Ds0Bundle=2");
        // Reservation also works the other way: a bundle that an AtmPort uses cannot go to an AAL1
        // TP.
        node.assertError("MoReservedByOtherUserException", "create " + TN + ",Aal1TpVccTp=2 vclTpId=" + free
                + " ds0BundleId=" + e1 + ",Ds0Bundle=2");
        // Deleting the TP releases both the bundle and the VclTp.
        node.ok("delete " + aal1);
        assertEquals("null", node.get(ds0, "reservedBy"));
        assertEquals("null", node.get(vcl, "reservedBy"));
    }

    @Test
    void aal5TpVccTpCarriesItsSduSizesAndProcessor() {
        String vcl = vcl(3, 32);
        String aal5 = TN + ",Aal5TpVccTp=1";
        node.clearTrace();
        node.ok("create " + aal5 + " vclTpId=" + vcl + " processorId=" + PIU + " fromUserMaxSduSize=1500"
                + " toUserMaxSduSize=9000 userLabel=\"five\"");
        // the board's FRO id, its role, the VcCep FRO, the egress (to user) and ingress sizes
        node.assertTraced("ActAal5CepMgmt_FroFactory request 267776 \\[\\d+, \\d+, 1, \\d+, 9000, 1500\\]");
        node.assertTraced("ANS_PCMI_SERVICE_NAME request 328224 \\[\\d+, AAL5_CONN, \\d+, \\d+\\]");
        assertEquals("1500", node.get(aal5, "fromUserMaxSduSize"));
        assertEquals("9000", node.get(aal5, "toUserMaxSduSize"));
        assertEquals(PIU, node.get(aal5, "processorId"));
        assertEquals("{userLabel=\"five\", operationalState=0, reservedBy=null, " + onE1(3),
                node.get(aal5, "atmInfo"));
        node.ok("set " + aal5 + " userLabel=\"5\"");
        assertEquals("\"5\"", node.get(aal5, "userLabel"));

        String create = "create " + TN + ",Aal5TpVccTp=2 vclTpId=" + vcl(3, 33);
        // A negative SDU size is refused.
        node.assertError("ValueOutOfRangeException", create + " fromUserMaxSduSize=-1 toUserMaxSduSize=1");
        // vcl is still held by aal5, so a second TP cannot use it.
        node.assertError("MoReservedByOtherUserException", "create " + TN + ",Aal5TpVccTp=2 vclTpId=" + vcl
                + " fromUserMaxSduSize=1 toUserMaxSduSize=1");
        node.ok(create + " fromUserMaxSduSize=1 toUserMaxSduSize=1");
        // With no processorId given, the attribute reads null.
        assertEquals("null", node.get(TN + ",Aal5TpVccTp=2", "processorId"));
        node.ok("create " + TN + ",Aal5TpVccTp=3 vclTpId=" + vcl(3, 34) + " processorId=" + PIU + ",PiuDevice=1"
                + " fromUserMaxSduSize=1 toUserMaxSduSize=1");
        assertEquals(PIU + ",PiuDevice=1", node.get(TN + ",Aal5TpVccTp=3", "processorId"));
        node.ok("delete " + aal5);
        assertEquals("null", node.get(vcl, "reservedBy"));
    }

    @Test
    void aal5CrossConnectionJoinsTwoAal5TpVccTps() {
        String a = TN + ",Aal5TpVccTp=10";
        String b = TN + ",Aal5TpVccTp=11";
        // Both TPs sit on AtmPort=4, VCI 32 and 33, with no processor.
        node.ok("create " + a + " vclTpId=" + vcl(4, 32) + " fromUserMaxSduSize=64 toUserMaxSduSize=64",
                "create " + b + " vclTpId=" + vcl(4, 33) + " fromUserMaxSduSize=64 toUserMaxSduSize=64");
        String cc = TN + ",Aal5CrossConnection=1";
        node.clearTrace();
        node.ok("create " + cc + " aal5TpVccTpARef=" + a + " aal5TpVccTpBRef=" + b + " userLabel=\"cc\"");
        // the two Aal5Cep FRO ids
        node.assertTraced("ANS_AAL5CC_SERVICE_NAME request \\d+ \\[1, 0, 0, 100=\\d+, 101=\\d+\\]");
        assertEquals(a, node.get(cc, "aal5TpVccTpARef"));
        assertEquals(b, node.get(cc, "aal5TpVccTpBRef"));
        node.ok("set " + cc + " userLabel=\"c\"");
        assertEquals("\"c\"", node.get(cc, "userLabel"));
        assertEquals(cc, node.get(a, "reservedBy"));

        String cc2 = "create " + TN + ",Aal5CrossConnection=2 aal5TpVccTpARef=";
        // A cross connection cannot join a TP to itself.
        node.assertError("OperationNotAllowedException", cc2 + a + " aal5TpVccTpBRef=" + a);
        // a is already reserved by cc, so it cannot be used as an end again.
        node.assertError("MoReservedByOtherUserException", cc2 + a + " aal5TpVccTpBRef=" + b);
        node.assertError("MoReservedNotDeletableException", "delete " + a);
        // The order matters: a can be deleted only after cc has released it.
        node.ok("delete " + cc, "delete " + a);
        assertEquals("null", node.get(b, "reservedBy"));
    }
}
