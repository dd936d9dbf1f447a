/*
 * Drives one shared NodeRunner through command strings to check two things: fault signals sent to
 * the FRO-side services raise and clear alarms on the MOs that own those FROs, and PM counter
 * reads and counter activation reach the FROs as requests. start builds the node with equipment,
 * an AtmPort and a VclTp once, and every test reuses them. Each test clears the trace and creates
 * its MOs. It then takes the FRO id that froId finds in the trace, sends signals carrying that id
 * and compares the text of the "alarms" command.
 */
package se.elnolia.cello.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.TN;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import se.elnolia.cello.node.NodeRunner;

class AlarmsAndPmTest {

    /**
     * Shared by every test and built only once in start, so MOs and alarms left by one test are
     * still there for the next.
     */
    private static NodeRunner node;
    private static String port;
    private static String vpc;
    private static String vcl;

    @BeforeAll
    static void start() throws Exception {
        node = new NodeRunner();
        node.equipment();
        port = TN + ",AtmPort=1";
        vcl = node.vclTp(1, node.e1(1), 5, 40, node.td(1, 1000));
        // Composed by hand rather than returned by a helper, so it must match the path under which
        // vclTp placed the VpcTp (AtmPort=1, VplTp=5).
        vpc = port + ",VplTp=5,VpcTp=1";
    }

    /** The FRO id the FRO side gave the last create of the service. */
    private static String froId(String service) {
        // The whole trace is scanned and the last match is kept, so if the service answered
        // several creates, the most recent id wins. With no match the method returns null, and the
        // caller would then put the text "null" into its signal command. The service name goes
        // into the regex unquoted, which works for names made only of letters, digits and
        // underscores, as here.
        Matcher m = Pattern.compile(service + " answers FRO id (\\d+)").matcher(node.trace());
        String id = null;
        while (m.find()) {
            id = m.group(1);
        }
        return id;
    }

    @Test
    void faultIndicationsRaiseAndCeaseTheMosAlarms() {
        // Clearing first limits the trace that froId scans to the creates made in this test.
        node.clearTrace();
        node.ok("create " + port + ",VplTp=6 externalVpi=6 atmTrafficDescriptor=" + TN + ",AtmTrafficDescriptor=1",
                "create " + port + ",VplTp=6,VpcTp=1");
        String vpcFro = froId("AET_VPCEPMI_SERVICE_NAME");
        assertEquals("no alarms", node.run("alarms"));
        // As used here, the signal carries the service, a code, the FRO id, fault number 3 and a
        // trailing 0; the next line checks that it raised alarm 163 on the VpcTp.
        node.ok("signal AET_VPCEPMI_SERVICE_NAME 718090 " + vpcFro + " 3 0");
        assertEquals(port + ",VplTp=6,VpcTp=1 163 VP ete Loss of Connectivity", node.run("alarms"));
        // an unknown FRO id and a fault number without a mapping raise nothing
        node.ok("signal AET_VPCEPMI_SERVICE_NAME 718090 9999 3 0", "signal AET_VPCEPMI_SERVICE_NAME 718090 "
                + vpcFro + " 9 0");
        // Counting lines rather than comparing text shows that the one alarm is still the only
        // one.
        assertEquals(1, node.run("alarms").split("\n").length);
        // The other code, with the same id and fault 3 and without the trailing 0, clears the
        // alarm again.
        node.ok("signal AET_VPCEPMI_SERVICE_NAME 718091 " + vpcFro + " 3");
        assertEquals("no alarms", node.run("alarms"));
    }

    @Test
    void imaGroupAndLinkFaultsRaiseTheirAlarms() {
        node.clearTrace();
        String group = TN + ",ImaGroup=1";
        node.ok("create " + group + " physicalPortList=[" + node.e1(30) + "]");
        // Creating the group over one E1 also made an ImaLink, so both the group service and the
        // link service answered with ids in this trace.
        String groupFro = froId("AET_IMAGROUPMI_SERVICE_NAME");
        String linkFro = froId("AET_IMALINKMI_SERVICE_NAME");
        node.ok("signal AET_IMAGROUPMI_SERVICE_NAME 720426 " + groupFro + " 7",
                "signal AET_IMALINKMI_SERVICE_NAME 720392 " + linkFro + " 2");
        String alarms = node.run("alarms");
        assertTrue(alarms.contains(group + " 37 IMA Group Timing Mismatch"), alarms);
        // The link's own name is not known here, so (?s) lets . run across the newline-separated
        // alarm lines and \S+ accepts any link id.
        assertTrue(alarms.matches("(?s).*" + group + ",ImaLink=\\S+ 50 Loss of IMA Frame.*"), alarms);
        node.ok("signal AET_IMAGROUPMI_SERVICE_NAME 720427 " + groupFro + " 7",
                "signal AET_IMALINKMI_SERVICE_NAME 720393 " + linkFro + " 2");
        assertEquals("no alarms", node.run("alarms"));
    }

    @Test
    void genericIndicationsReachTheMaoFroMos() {
        node.clearTrace();
        node.ok("create " + TN + ",AtmPort=2 uses=" + node.e1(2));
        // This port's service name carries the _1 suffix, and froId needs the exact name.
        String portFro = froId("AET_ATMPORTMI_SERVICE_NAME_1");
        node.ok("signal AET_ATMPORTMI_SERVICE_NAME_1 7208961 " + portFro + " 517 1");
        assertEquals(TN + ",AtmPort=2 47 Loss of Cell Delineation", node.run("alarms"));
        node.ok("signal AET_ATMPORTMI_SERVICE_NAME_1 7208962 " + portFro + " 517 1");
        assertEquals("no alarms", node.run("alarms"));
    }

    @Test
    void pmCountersAreReadFromTheFrosAndActivationReachesThem() {
        node.clearTrace();
        // Before any traffic a counter reads 0, and a value that was never set reads as the text
        // null.
        assertEquals("0", node.run("get " + port + " pmReceivedAtmCells"));
        assertEquals("null", node.run("get " + port + " valueOfLastCellWithUnexp"));
        assertEquals("0", node.run("get " + vcl + " pmTransmittedAtmCells"));
        // pmBwUtilizationTx comes back as a comma-separated list of 21 values.
        assertEquals(21, node.run("get " + vcl + " pmBwUtilizationTx").split(",").length);
        assertTrue(node.trace().contains("AET_VCCP_PM_SERVICE request"), node.trace());

        node.clearTrace();
        // The register is empty until counterActivation is set, and afterwards it names the
        // activated counters.
        assertEquals("[]", node.run("get " + vcl + " currentPmRegister"));
        node.ok("set " + vcl + " counterActivation=true");
        assertEquals("true", node.run("get " + vcl + " counterActivation"));
        assertTrue(node.run("get " + vcl + " currentPmRegister").contains("\"pmTransmittedAtmCells\""));
        assertTrue(node.trace().matches("(?s).*AET_VCCP_PM_SERVICE request \\d+ \\[5, \\d+, 1\\].*"), node.trace());

        node.clearTrace();
        // Setting counterMode on the VpcTp sends a request to the VpcTp's service, as the trace
        // check shows.
        node.ok("set " + vpc + " counterMode=1");
        assertEquals("1", node.run("get " + vpc + " counterMode"));
        assertTrue(node.trace().contains("AET_VPCEPMI_SERVICE_NAME request 718088"), node.trace());
    }
}
