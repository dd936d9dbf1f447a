/*
 * Exercises the AAL2 managed objects of a simulated node through text commands. It covers the
 * service point, access points, QoS and code point profiles, path endpoints, path distribution
 * units and routing cases. All tests share one NodeRunner, set up once in start, so objects
 * created by one test stay for the next. Each test therefore uses its own instance numbers and
 * VCIs so that no two tests collide. Each test checks the trace of requests a command sends, the
 * attributes read back, and the exception named when a command is refused.
 */
package se.elnolia.cello.atm.aal2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.TN;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class Aal2Test {

    /**
     * Only one Aal2Sp can be created under TN (a second create fails with
     * MaxNumberExceededException), so every access point in these tests hangs under this LDN.
     */
    private static final String SP = TN + ",Aal2Sp=1";
    /**
     * Ends with "=" so callers append the instance number, as in RPU + "1".
     */
    private static final String RPU = "ManagedElement=1,SwManagement=1,ReliableProgramUniter=";
    private static final String LINK = TN + ",UniSaalTp=1";
    /**
     * Shared by all tests and never reset, so no test may rely on running first or alone.
     */
    private static NodeRunner node;
    private static String td;
    private static String e1;
    /**
     * Holds only the trace of the Aal2Sp create, because start clears the trace just before that
     * command and reads it just after.
     */
    private static String spTrace;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
        td = node.td(1, 1000);
        e1 = node.e1(1);
        node.ok("create " + RPU + "1 reliableProgramLabel=\"rp\"", "create " + RPU + "2 reliableProgramLabel=\"rp\"",
                "create " + RPU + "3 reliableProgramLabel=\"other\"", "create " + RPU + "4 inUse=false",
                "create " + LINK, "create " + TN + ",UniSaalTp=2", "create " + TN + ",Mtp3bAp=1",
                "create " + TN + ",Aal2QosProfile=1", "create " + TN + ",Aal2QosProfile=2");
        node.clearTrace();
        node.ok("create " + SP + " afi=\"39\" a2ea=\"12ab\" userLabel=\"sp\"");
        spTrace = node.trace();
    }

    /** Creates Aal2Ap=n on the signalling link with program 1 and gives its LDN. */
    private static String ap(int n) {
        // Leaves allocationMode at its default, since a create with allocationMode=1 and an rpuId
        // is refused.
        node.ok("create " + SP + ",Aal2Ap=" + n + " sigLinkId=" + LINK + " rpuId=" + RPU + "1");
        return SP + ",Aal2Ap=" + n;
    }

    /** Creates Aal2PathVccTp=n on VclTp=n+31 with the path id and QoS profile 1, locked if asked. */
    private static String path(int n, int pathId, boolean locked) {
        // The VCI is n+31, so paths 1, 2, 3 and 11, 12, 13 take VCIs 32 to 34 and 42 to 44, clear
        // of the VCI 60 used by the path endpoint test.
        String vcl = node.vclTp(1, e1, 1, n + 31, td);
        // administrativeState 0 is the locked state here and 1 the unlocked one; the distribution
        // unit tests lean on this when removing paths.
        node.ok("create " + TN + ",Aal2PathVccTp=" + n + " vclTpId=" + vcl + " aal2QoSProfileId=" + TN
                + ",Aal2QosProfile=1 aal2PathId=" + pathId + " aal2PathOwner=false administrativeState="
                + (locked ? 0 : 1));
        return TN + ",Aal2PathVccTp=" + n;
    }

    /** Creates Aal2QosCodePointProfile=n with the code points n to n+3 and gives its LDN. */
    private static String cpp(int n) {
        // With n=10 the code points are 10, 11, 12 and 13, as the trace check in the code point
        // test expects.
        node.ok("create " + TN + ",Aal2QosCodePointProfile=" + n + " qualityOfServiceCodePointA=" + n
                + " qualityOfServiceCodePointB=" + (n + 1) + " qualityOfServiceCodePointC=" + (n + 2)
                + " qualityOfServiceCodePointD=" + (n + 3));
        return TN + ",Aal2QosCodePointProfile=" + n;
    }

    @Test
    void aal2QosProfileSendsItsProfileClasses() {
        String qp = TN + ",Aal2QosProfile=9";
        node.clearTrace();
        // Bounds are given in the order delay, loss, node delay, but get returns them sorted by
        // name, as the assertion below shows.
        node.ok("create " + qp + " userLabel=\"q\" profileClassA={boundOnProbOfDelay=5,boundOnProbOfLoss=6,boundOnNodeDelay=7}");
        // class A as delay, node delay, loss; class B by default
        node.assertTraced("AET_AAL2QOSPMI_SERVICE_NAME request 714240 \\[\\d+, 5, 7, 6, 500000, 15000, 500000, ");
        assertEquals("{boundOnNodeDelay=7, boundOnProbOfDelay=5, boundOnProbOfLoss=6}", node.get(qp, "profileClassA"));
        node.ok("set " + qp + " userLabel=\"r\"");
        assertEquals("\"r\"", node.get(qp, "userLabel"));
        // A node delay bound of 20001 is past the allowed range, so the create of instance 8 fails
        // and leaves nothing to delete.
        node.assertError("ValueOutOfRangeException", "create " + TN
                + ",Aal2QosProfile=8 profileClassB={boundOnProbOfDelay=5,boundOnProbOfLoss=6,boundOnNodeDelay=20001}");
        node.ok("delete " + qp);
    }

    @Test
    void aal2QosCodePointProfileSendsItsCodePoints() {
        node.clearTrace();
        String cpp = cpp(10);
        node.assertTraced("ANS_A2QOSCPMI_SERVICE_NAME request 329584 \\[\\d+, 10, 11, 12, 13\\]");
        assertEquals("12", node.get(cpp, "qualityOfServiceCodePointC"));
        node.ok("set " + cpp + " userLabel=\"d\"");
        assertEquals("\"d\"", node.get(cpp, "userLabel"));
        // Code point D is mandatory: leaving it out fails the create before any object exists.
        node.assertError("AttrMissingAtCreateException", "create " + TN + ",Aal2QosCodePointProfile=8"
                + " qualityOfServiceCodePointA=1 qualityOfServiceCodePointB=2 qualityOfServiceCodePointC=3");
        node.ok("delete " + cpp);
    }

    @Test
    void aal2SpSendsItsAddress() {
        // afi "39" and a2ea "12ab" as character codes
        assertTrue(spTrace.contains("ANS_A2SPMI_SERVICE_NAME_2 request 329280 ") && spTrace.contains(", 51, 57, 0, 49, 50, 97, 98, 0, "),
                spTrace);
        assertEquals("\"sp\"", node.get(SP, "userLabel"));
        node.ok("set " + SP + " userLabel=\"sp2\"");
        assertEquals("\"sp2\"", node.get(SP, "userLabel"));
        assertEquals("\"39\"", node.get(SP, "afi"));
        // a2ea is set before afi, so "77" is checked while afi is still "39"; the error below then
        // shows that under afi "45" a hex a2ea is refused.
        node.ok("set " + SP + " a2ea=\"77\"", "set " + SP + " afi=\"45\"");
        assertEquals("\"45\"", node.get(SP, "afi"));
        assertEquals("\"77\"", node.get(SP, "a2ea"));
        // the default afi 45 takes only a decimal a2ea
        node.assertError("ValueOutOfRangeException", "set " + SP + " a2ea=\"77ff\"");
        node.assertError("MaxNumberExceededException", "create " + TN + ",Aal2Sp=2 a2ea=\"1\"");
    }

    @Test
    void aal2ApSendsItsLinksProgramAndTimers() {
        String cpp = cpp(1);
        String ap = SP + ",Aal2Ap=1";
        node.clearTrace();
        node.ok("create " + ap + " sigLinkId=" + LINK + " secondarySigLinkId=" + TN + ",UniSaalTp=2 rpuId=" + RPU
                + "1 aal2QoSCodePointProfileId=" + cpp + " timerErq=6000 timerRel=3000 userLabel=\"ap\"");
        // Each reference attribute appears in the trace as a tag followed by the froId of the
        // object it points to, read back here with get.
        node.assertTraced("ANS_A2APMI_SERVICE_NAME request \\d+ \\[1, 0, 0, 170=" + node.get(RPU + "1", "froId") + ", 100="
                + node.get(LINK, "froId") + ", 180=" + node.get(cpp, "froId") + ", 110=" + node.get(TN + ",UniSaalTp=2", "froId")
                + ", 150=6000, 160=3000, 440=0\\]");
        assertEquals(RPU + "1", node.get(ap, "rpuId"));
        assertEquals(cpp, node.get(ap, "aal2QoSCodePointProfileId"));
        // Several access points reserve the same link, so only a substring is checked; ap followed
        // by "]" matches only when ap is the last entry, and a longer LDN such as Aal2Ap=10 never
        // counts as a match.
        assertTrue(node.get(LINK, "reservedBy").contains(ap + "]"));
        assertEquals("[]", node.get(ap, "currentPmRegister"));
        node.ok("set " + ap + " rpuId=" + RPU + "2", "set " + ap + " allocationMode=1");
        assertEquals(RPU + "2", node.get(ap, "rpuId"));
        assertEquals("1", node.get(ap, "allocationMode"));
        node.clearTrace();
        node.ok("action " + ap + " reallocate");
        node.assertTraced("ANS_A2APMI_SERVICE_NAME request \\d+ \\[5, " + node.get(ap, "froId") + ", 1\\]");
        // The profile stays reserved while the access point refers to it; pointing the access
        // point at cpp2 below moves the reservation, and deleting the access point releases it.
        node.assertError("MoReservedNotDeletableException", "delete " + cpp);
        String cpp2 = cpp(5);
        node.ok("set " + ap + " aal2QoSCodePointProfileId=" + cpp2);
        assertEquals("[]", node.get(cpp, "reservedBy"));
        assertEquals("[" + ap + "]", node.get(cpp2, "reservedBy"));
        node.ok("delete " + ap);
        assertTrue(!node.get(LINK, "reservedBy").contains(ap + "]"));
        assertEquals("[]", node.get(cpp2, "reservedBy"));
    }

    @Test
    void aal2ApChecksItsLinksAndProgram() {
        String ap = SP + ",Aal2Ap=20";
        // Aal2Ap=20 is refused each time, so its LDN can be reused by every later create in this
        // test. Without rpuId the create is refused, and allocationMode=1 with an rpuId is refused
        // too.
        node.assertError("IllegalAttributeValueException", "create " + ap + " sigLinkId=" + LINK);
        node.assertError("IllegalAttributeValueException", "create " + ap + " sigLinkId=" + LINK + " allocationMode=1 rpuId=" + RPU + "1");
        node.assertError("ConfigurationMismatchException", "create " + ap + " sigLinkId=" + TN + ",Mtp3bAp=1 allocationMode=1");
        // Program 4 was created with inUse=false.
        node.assertError("MoCanNotBeCreatedException", "create " + ap + " sigLinkId=" + LINK + " rpuId=" + RPU + "4");
        node.assertError("ValueOutOfRangeException", "create " + ap + " sigLinkId=" + LINK + " secondarySigLinkId=" + LINK
                + " rpuId=" + RPU + "1");
        node.clearTrace();
        node.ok("create " + ap + " sigLinkId=" + TN + ",Mtp3bAp=1 rpuId=" + RPU + "1");
        // With an Mtp3bAp as signalling link, its froId is sent under a different tag from the one
        // a UniSaalTp link uses.
        node.assertTraced("130=" + node.get(TN + ",Mtp3bAp=1", "froId") + ",");
        // a new program must have the label of the old one
        node.assertError("ConfigurationMismatchException", "set " + ap + " rpuId=" + RPU + "3");
    }

    @Test
    void aal2PathVccTpSendsItsVclTpAndProfile() {
        String vcl = node.vclTp(1, e1, 1, 60, td);
        String qp = TN + ",Aal2QosProfile=1";
        String p = TN + ",Aal2PathVccTp=60";
        node.clearTrace();
        node.ok("create " + p + " vclTpId=" + vcl + " aal2QoSProfileId=" + qp + " aal2PathId=60 aal2PathOwner=true"
                + " timerCu=20 aal2QoSAvailableProfiles=5 administrativeState=0 continuityCheck=true alarmReport=3"
                + " counterMode=2 nomPmBlockSize=128");
        // both FROs on the VclTp's FRO
        node.assertTraced("AET_VCCEPMI_SERVICE_NAME_1 request \\d+ \\[1, 0, 0, 106=(\\d+), 102=3, 103=1, 104=2, 105=128\\].*"
                + "AET_AAL2PEPMI_SERVICE_NAME_2 request \\d+ \\[1, 0, 0, 101=\\1, 102=\\d+, 103=20, 104=5, 105=0, 106="
                + node.get(qp, "froId") + ", 110=1800\\]");
        assertEquals(vcl, node.get(p, "vclTpId"));
        assertEquals(qp, node.get(p, "aal2QoSProfileId"));
        String atmInfo = node.get(p, "atmInfo");
        // The expected VCI 60, VPI 1 and board values come from the VclTp and the equipment that
        // NodeRunner set up.
        assertTrue(atmInfo.contains(" externalVci=60, externalVpi=1, pptType=\"E1PhysPathTerm\", lineNo=1, boardType=\"ET-MC1\","
                + " slotNumber=3"), atmInfo);
        node.ok("set " + p + " timerCu=30");
        assertEquals("30", node.get(p, "timerCu"));
        // 30 is accepted and 101 refused, so the upper limit of timerCu lies between them.
        node.assertError("ValueOutOfRangeException", "set " + p + " timerCu=101");
        // the counters sit on the two FROs: the path endpoint's and the VC endpoint's
        node.ok("set " + p + " counterActivation=true");
        assertEquals("0", node.get(p, "pmFwLostCells"));
        assertEquals("0", node.get(p, "pmEgressCpsPackets"));
        String aal2pep = node.get(p, "aal2pepFroId");
        // The trace is not cleared after the create, so the first part of the pattern finds the
        // create request again to capture the path endpoint's tag 102 value. The VC endpoint's PM
        // requests must then carry that same number, nested inside the path endpoint's PM
        // requests.
        node.assertTraced("AET_AAL2PEPMI_SERVICE_NAME_2 request \\d+ \\[1, 0, 0, 101=\\d+, 102=(\\d+), .*"
                + "AET_AAL2PEP_PM_SERVICE request \\d+ \\[5, " + aal2pep + ", 1\\].*AET_VCCEP_PM_SERVICE request \\d+ \\[5, \\1, 1\\]"
                + ".*AET_VCCEP_PM_SERVICE request \\d+ \\[6, \\1, 0\\].*AET_AAL2PEP_PM_SERVICE request \\d+ \\[6, " + aal2pep);
        node.clearTrace();
        node.ok("delete " + p);
        assertTrue(!node.get(qp, "reservedBy").contains(p));
        // the path endpoint goes before the VC endpoint it is built on
        node.assertTraced("AET_AAL2PEPMI_SERVICE_NAME_2 request \\d+ \\[4, " + aal2pep
                + ", 0\\].*AET_VCCEPMI_SERVICE_NAME_1 request \\d+ \\[4, ");
    }

    @Test
    void aal2PathDistributionUnitAddsAndRemovesPaths() {
        String ap = ap(30);
        String p1 = path(1, 1, true);
        String p2 = path(2, 2, false);
        String p3 = path(3, 3, false);
        String pdu = ap + ",Aal2PathDistributionUnit=1";
        node.clearTrace();
        // p1 is locked and p2 unlocked; both are accepted at create.
        node.ok("create " + pdu + " rpuId=" + RPU + "1 userLabel=\"pdu\" aal2PathVccTpList=[" + p1 + "," + p2 + "]");
        node.assertTraced("ANS_A2PDUMI_SERVICE_NAME request \\d+ \\[1, 0, 0, 120=\\[\\{aal2PathEpFroId=" + node.get(p1, "aal2pepFroId")
                + ", aal2PathId=1, aal2PathOwner=0\\}, \\{aal2PathEpFroId=\\d+, aal2PathId=2, aal2PathOwner=0\\}\\], 180="
                + node.get(RPU + "1", "froId") + ", 110=" + node.get(ap, "froId") + "\\]");
        assertEquals("[" + p1 + ", " + p2 + "]", node.get(pdu, "aal2PathVccTpList"));
        // Counts the paths on the access point's unit, here p1 and p2.
        assertEquals("2", node.get(ap, "nrOfConfiguredAal2Paths"));
        String fro = node.get(pdu, "froId");
        node.clearTrace();
        node.ok("action " + pdu + " addPath [" + p3 + "]");
        node.assertTraced("\\[5, " + fro + ", 1, 120=\\[\\{aal2PathEpFroId=" + node.get(p3, "aal2pepFroId") + ", aal2PathId=3, ");
        // A path endpoint's reservedBy holds a single LDN, not a list, and reads back as "null"
        // once released.
        assertEquals(pdu, node.get(p3, "reservedBy"));
        assertEquals("[" + p1 + ", " + p2 + ", " + p3 + "]", node.get(pdu, "aal2PathVccTpList"));
        // p2 is unlocked, so it cannot be removed, while the locked p1 can; p2 and p3 are locked
        // before the unit is deleted for this reason.
        node.assertError("OperationNotAllowedException", "action " + pdu + " removePath [" + p2 + "]");
        node.clearTrace();
        node.ok("action " + pdu + " removePath [" + p1 + "]");
        node.assertTraced("\\[5, " + fro + ", 2, 170=\\[" + node.get(p1, "aal2pepFroId") + "\\]\\]");
        assertEquals("null", node.get(p1, "reservedBy"));
        assertEquals("[" + p2 + ", " + p3 + "]", node.get(pdu, "aal2PathVccTpList"));
        node.ok("set " + p2 + " administrativeState=0", "set " + p3 + " administrativeState=0", "delete " + pdu);
        assertEquals("null", node.get(p3, "reservedBy"));
    }

    @Test
    void pathIdsAndPathReservationsAreChecked() {
        String ap = ap(40);
        String p1 = path(11, 1, true);
        String p2 = path(12, 1, true);
        String pdu = ap + ",Aal2PathDistributionUnit=1";
        // p1 and p2 both carry aal2PathId 1: listing the same LDN twice is a range error, while
        // two different paths with one id fail the uniqueness check.
        node.assertError("ValueOutOfRangeException", "create " + pdu + " aal2PathVccTpList=[" + p1 + "," + p1 + "]");
        node.assertError("Aal2PathIdNotUniqueException", "create " + pdu + " aal2PathVccTpList=[" + p1 + "," + p2 + "]");
        node.ok("create " + pdu + " rpuId=" + RPU + "1 aal2PathVccTpList=[" + p1 + "]");
        // path(13, 1, true) is built before the action runs, so Aal2PathVccTp=13 stays behind even
        // though the action is refused.
        node.assertError("Aal2PathIdNotUniqueException", "action " + pdu + " addPath [" + p2 + "," + path(13, 1, true) + "]");
        node.assertError("MoReservedByOtherUserException", "create " + ap + ",Aal2PathDistributionUnit=2 aal2PathVccTpList=[" + p1 + "]");
        // an aal2PathId is unique over all the units of the Aal2Ap
        node.assertError("Aal2PathIdNotUniqueException", "create " + ap + ",Aal2PathDistributionUnit=2 aal2PathVccTpList=[" + p2 + "]");
        node.assertError("Aal2PathIdNotUniqueException", "action " + pdu + " addPath [" + p2 + "]");
        // A refused addPath leaves no reservation on the path.
        assertEquals("null", node.get(p2, "reservedBy"));
        node.assertError("InvalidReferenceException", "action " + pdu + " removePath [" + p2 + "]");
        node.assertError("MoReservedNotDeletableException", "delete " + p1);
        // The id of a path that a unit holds cannot be changed.
        node.assertError("OperationNotAllowedException", "set " + p1 + " aal2PathId=5");
        // the owner is set only while the path is locked; the profile only by Aal2PathVccTps
        node.ok("set " + p2 + " administrativeState=1");
        node.assertError("OperationNotAllowedException", "set " + p2 + " aal2PathOwner=true");
        // The change to profile 2 succeeds on the unlocked p2 and moves its reservation there.
        node.ok("set " + p2 + " aal2QoSProfileId=" + TN + ",Aal2QosProfile=2");
        assertEquals("[" + p2 + "]", node.get(TN + ",Aal2QosProfile=2", "reservedBy"));
        node.assertError("MoReservedNotDeletableException", "delete " + TN + ",Aal2QosProfile=2");
    }

    @Test
    void aal2RoutingCaseAddsAndRemovesAal2Aps() {
        String a = ap(51);
        String b = ap(52);
        String c = ap(53);
        String rc = TN + ",Aal2RoutingCase=1";
        String aFro = node.get(a, "froId");
        String bFro = node.get(b, "froId");
        node.clearTrace();
        node.ok("create " + rc + " numberDirection=\"12ab\" routeList=[" + a + "," + b + "] routePriorityList=[2,1]");
        // The routes fill five slots, here a, b and three zeros, then five priority slots, 2, 1
        // and three zeros, then numberDirection as character codes ended by 0.
        node.assertTraced("ANS_A2RCMI_SERVICE_NAME_2 request 329312 \\[\\d+, " + aFro + ", " + bFro + ", 0, 0, 0, 2, 1, 0, 0, 0, 49, 50, 97, 98, 0, ");
        assertEquals("[" + a + ", " + b + "]", node.get(rc, "routeList"));
        assertEquals("[2, 1]", node.get(rc, "routePriorityList"));
        assertEquals("\"12ab\"", node.get(rc, "numberDirection"));
        String fro = node.get(rc, "routingCaseFroId");
        node.clearTrace();
        node.ok("action " + rc + " addAal2ApToRc 3 " + c);
        // Adding c with priority 3 fills the third route slot and the third priority slot.
        node.assertTraced("329318 \\[\\d+, " + fro + ", " + aFro + ", " + bFro + ", " + node.get(c, "froId") + ", 0, 0, 2, 1, 3, 0, 0\\]");
        assertEquals("[" + a + ", " + b + ", " + c + "]", node.get(rc, "routeList"));
        assertEquals("[" + rc + "]", node.get(c, "reservedBy"));
        node.assertError("MoReservedNotDeletableException", "delete " + c);
        node.ok("action " + rc + " removeAal2ApFromRc " + a);
        assertEquals("[" + b + ", " + c + "]", node.get(rc, "routeList"));
        // Removing a drops its priority 2 with it, so b keeps 1 and c keeps 3.
        assertEquals("[1, 3]", node.get(rc, "routePriorityList"));
        assertEquals("[]", node.get(a, "reservedBy"));
        node.assertError("ValueOutOfRangeException", "create " + TN + ",Aal2RoutingCase=2 numberDirection=\"0ab\"");
        node.clearTrace();
        node.ok("delete " + rc);
        // the transaction first, then the FRO id, as in the get request
        node.assertTraced("329314 \\[\\d+, " + fro + "\\]");
        assertEquals("[]", node.get(c, "reservedBy"));
    }

    @Test
    void routePrioritiesAndRouteListsAreChecked() {
        String a = ap(61);
        String rc = TN + ",Aal2RoutingCase=3";
        // Priority 6 is refused while 5 is accepted below, and 0 is refused in the action, so only
        // priorities from 1 to 5 are taken.
        node.assertError("ValueOutOfRangeException", "create " + rc + " numberDirection=\"1\" routeList=[" + a + "] routePriorityList=[6]");
        // The priority list must have as many entries as the route list.
        node.assertError("IllegalAttributeValueException", "create " + rc + " numberDirection=\"1\" routeList=[" + a + "] routePriorityList=[1,2]");
        node.assertError("ValueOutOfRangeException", "create " + rc + " numberDirection=\"1\" routeList=[" + a + "," + a + "] routePriorityList=[1,2]");
        node.ok("create " + rc + " numberDirection=\"1\" routeList=[" + a + "] routePriorityList=[5]");
        // ap(62) is created before the action is refused, so the loop below reuses its LDN for n =
        // 62 instead of creating it again.
        node.assertError("InvalidPriorityException", "action " + rc + " addAal2ApToRc 0 " + ap(62));
        node.assertError("IllegalAttributeValueException", "action " + rc + " addAal2ApToRc 1 " + a);
        node.assertError("IllegalAttributeValueException", "action " + rc + " removeAal2ApFromRc " + SP + ",Aal2Ap=62");
        // Adds 62 to 65 with a repeated priority 1, which is allowed, bringing the list to the
        // five route slots; the sixth, 66, is refused.
        for (int n = 62; n < 66; n++) {
            node.ok("action " + rc + " addAal2ApToRc 1 " + (n == 62 ? SP + ",Aal2Ap=62" : ap(n)));
        }
        node.assertError("IllegalAttributeValueException", "action " + rc + " addAal2ApToRc 1 " + ap(66));
    }
}
