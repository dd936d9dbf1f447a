/*
 * Tests Ds0Bundle creation on different terminations and the TdmCrossConnection that joins two
 * bundles, on a node of its own with only the equipment created at start. bundle always names the
 * new bundle Ds0Bundle=1, so each test uses its own E1 line numbers (1, 2, 10 to 13) and AtmPort
 * numbers to stay apart from the others. Tests check the request traced to the FRO side, the slot
 * ranges each parent type allows, the parents that are refused, and how reservations by AtmPorts
 * and cross connections block deletes and second users.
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

class Ds0BundleTest {

    private static NodeRunner node;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
    }

    /** Creates Ds0Bundle=1 with the time slots under the termination and gives its LDN. */
    private static String bundle(String parent, String slots, boolean tdmMode) {
        // Every bundle made here is Ds0Bundle=1, so a parent can get only one bundle through this
        // helper.
        node.ok("create " + parent + ",Ds0Bundle=1 listOfTimeSlots=[" + slots + "] tdmMode=" + tdmMode);
        return parent + ",Ds0Bundle=1";
    }

    @Test
    void ds0BundleTakesTimeSlotsOfItsTerminationAndCarriesAnAtmPort() {
        String e1 = node.e1(1);
        String ds0 = e1 + ",Ds0Bundle=1";
        node.clearTrace();
        node.ok("create " + ds0 + " listOfTimeSlots=[1,3,5] tdmMode=true userLabel=\"b one\"");
        // transaction, the slots as a bit map (2 + 8 + 32), the E1's FRO id, TDM mode
        node.assertTraced("AET_DS0BUNDLEMI_SERVICE_NAME request 711936 \\[\\d+, 42, \\d+, 1\\]");
        assertEquals("[1, 3, 5]", node.get(ds0, "listOfTimeSlots"));
        assertEquals("true", node.get(ds0, "tdmMode"));
        node.ok("set " + ds0 + " userLabel=\"b\"");
        assertEquals("\"b\"", node.get(ds0, "userLabel"));
        assertEquals("{userLabel=\"b\", operationalState=0, reservedBy=null, pptType=\"E1PhysPathTerm\", lineNo=1,"
                + " boardType=\"ET-MC1\", slotNumber=3, cabinetPosition=\"A1\", subrackPosition=\"B2\", sts1SpeTtpId=\"\"}",
                node.get(ds0, "atmInfo"));
        // Slot 5 is already in Ds0Bundle=1 on the same E1, so slots must be unique across bundles
        // of one termination and not only within a single list.
        node.assertError("ListOfTimeSlotsNotUniqueException", "create " + e1 + ",Ds0Bundle=2 listOfTimeSlots=[6,5] tdmMode=true");
        node.ok("create " + e1 + ",Ds0Bundle=2 listOfTimeSlots=[2,4] tdmMode=true");
        node.ok("create " + e1 + ",Ds0Bundle=3 listOfTimeSlots=[7]");
        assertEquals("true", node.get(e1 + ",Ds0Bundle=3", "tdmMode"));

        String port = TN + ",AtmPort=1";
        node.ok("create " + port + " uses=" + ds0);
        assertEquals(port, node.get(ds0, "reservedBy"));
        // A bundle used by an AtmPort cannot be deleted, so the port is deleted first.
        node.assertError("MoReservedNotDeletableException", "delete " + ds0);
        node.ok("delete " + port, "delete " + ds0);
        node.assertError("MoNotFoundException", "get " + ds0 + " userLabel");
    }

    @Test
    void timeSlotsAndParentsFollowTheTerminationType() {
        String e1 = node.e1(2);
        // On an E1 slot 0 is out of range.
        node.assertError("ValueOutOfRangeException", "create " + e1 + ",Ds0Bundle=1 listOfTimeSlots=[0] tdmMode=true");
        node.assertError("ListOfTimeSlotsNotUniqueException", "create " + e1 + ",Ds0Bundle=1 listOfTimeSlots=[4,4] tdmMode=true");
        node.ok("create " + ET + ",T1PhysPathTerm=1 lineNo=7", "create " + ET + ",E3PhysPathTerm=1 lineNo=8");
        // On a T1 slot 25 is refused and slot 24 is accepted on the next line.
        node.assertError("ValueOutOfRangeException", "create " + ET + ",T1PhysPathTerm=1,Ds0Bundle=1 listOfTimeSlots=[25] tdmMode=true");
        bundle(ET + ",T1PhysPathTerm=1", "24", true);
        // An E3 is not allowed as a bundle's parent.
        node.assertError("IllegalParentException", "create " + ET + ",E3PhysPathTerm=1,Ds0Bundle=1 listOfTimeSlots=[1] tdmMode=true");

        // an HgTtp in an optical line: its line number is the Os155SpiTtp's
        String hg = ET + ",Os155SpiTtp=1,Vc4Ttp=1,Vc12Ttp=1,HgTtp=1";
        node.ok("create " + ET + ",Os155SpiTtp=1 lineNo=9", "create " + ET + ",Os155SpiTtp=1,Vc4Ttp=1",
                "create " + ET + ",Os155SpiTtp=1,Vc4Ttp=1,Vc12Ttp=1", "create " + hg);
        // On an HgTtp slot 7 is refused and slot 6 is accepted just below.
        node.assertError("ValueOutOfRangeException", "create " + hg + ",Ds0Bundle=1 listOfTimeSlots=[7] tdmMode=true");
        String info = node.get(bundle(hg, "6", true), "atmInfo");
        assertTrue(info.contains("pptType=\"HgTtp\", lineNo=9, boardType=\"ET-MC1\", slotNumber=3"), info);
        // a VCC on an AtmPort over that bundle finds the same board
        String vcl = node.vclTp(3, hg + ",Ds0Bundle=1", 1, 32, node.td(1, 1000));
        node.ok("create " + TN + ",Aal0TpVccTp=1 vclTpId=" + vcl + " processorId=" + PIU);
        info = node.get(TN + ",Aal0TpVccTp=1", "atmInfo");
        // The TP reports pptType Ds0Bundle but carries the optical line's number 9 and the board.
        assertTrue(info.contains("pptType=\"Ds0Bundle\", lineNo=9, boardType=\"ET-MC1\", slotNumber=3"), info);

        // a bundle made on an E1 that an AtmPort uses takes the port over
        String port = TN + ",AtmPort=2";
        node.ok("create " + port + " uses=" + e1);
        // Creating the bundle moves the port's uses from the E1 to the bundle and clears the E1's
        // reservedByTraffic.
        String ds0 = bundle(e1, "1,2", false);
        assertEquals(ds0, node.get(port, "uses"));
        assertEquals("null", node.get(e1, "reservedByTraffic"));
    }

    @Test
    void tdmCrossConnectionJoinsTwoSingleSlotBundlesInTdmMode() {
        // Each bundle needs its own E1 because the helper always names it Ds0Bundle=1. a and b are
        // single-slot bundles in TDM mode, off is single-slot with TDM off, and two has two slots.
        String a = bundle(node.e1(10), "9", true);
        String b = bundle(node.e1(11), "9", true);
        String off = bundle(node.e1(12), "9", false);
        String two = bundle(node.e1(13), "1,2", true);
        String cc = TN + ",TdmCrossConnection=1";
        node.clearTrace();
        node.ok("create " + cc + " ds0BundleMoRefA=" + a + " ds0BundleMoRefB=" + b + " userLabel=\"tdm\"");
        node.assertTraced("AET_TDMCC_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 100=\\d+, 101=\\d+\\]");
        assertEquals(a, node.get(cc, "ds0BundleMoRefA"));
        assertEquals(b, node.get(cc, "ds0BundleMoRefB"));
        node.ok("set " + cc + " userLabel=\"t\"");
        assertEquals("\"t\"", node.get(cc, "userLabel"));
        assertEquals(cc, node.get(a, "reservedBy"));

        String cc2 = "create " + TN + ",TdmCrossConnection=2 ds0BundleMoRefA=";
        // Joining a bundle to itself is refused.
        node.assertError("OperationNotAllowedException", cc2 + a + " ds0BundleMoRefB=" + a);
        // A bundle with TDM off, or one with two slots, is refused as an end.
        node.assertError("OperationNotAllowedException", cc2 + off + " ds0BundleMoRefB=" + two);
        // The two-slot bundle cannot be reserved, even with a valid b.
        node.assertError("MoNotPossibleToReserveException", cc2 + two + " ds0BundleMoRefB=" + b);
        node.assertError("MoReservedByOtherUserException", cc2 + a + " ds0BundleMoRefB=" + b);
        node.assertError("MoReservedNotDeletableException", "delete " + a);
        node.ok("delete " + cc);
        assertEquals("null", node.get(a, "reservedBy"));
        // a can be deleted once cc is gone.
        node.ok("delete " + a);
    }
}
