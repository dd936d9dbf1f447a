/*
 * Checks that MOs stored in a data file by one node process come back in the next process started
 * on the same file, with their attributes, reservations, PM settings and FROs. It also checks that
 * an entry whose stored revision was changed is refused. The first process builds an equipment
 * chain, an ATM stack, a Ds0Bundle and an Aal2QosProfile, then quits. The second reads back and
 * changes values. The third starts after MoData has rewritten the file. The file sits in a fresh
 * temp directory, so the test always starts from an empty store.
 */
package se.elnolia.cello.atm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static se.elnolia.cello.node.NodeRunner.ET;
import static se.elnolia.cello.node.NodeRunner.PIU;
import static se.elnolia.cello.node.NodeRunner.TN;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.node.NodeRunner;

class RestartTest {

    private static final String TD = TN + ",AtmTrafficDescriptor=1";
    private static final String PORT = TN + ",AtmPort=1";
    private static final String VCL = PORT + ",VplTp=5,VpcTp=1,VclTp=40";
    private static final String BUNDLE = ET + ",E1PhysPathTerm=2,Ds0Bundle=1";

    @Test
    void storedMosAreRecoveredWithTheirAttributesReservationsAndFros() throws Exception {
        File data = Files.createTempDirectory("restart").resolve("mo.dat").toFile();
        // Order matters: each create needs its parent, and the VplTp and the VclTp need the
        // descriptor they name.
        String first = NodeRunner.runProcess(data, "create ManagedElement=1,Equipment=1",
                "create ManagedElement=1,Equipment=1,Subrack=1", "create ManagedElement=1,Equipment=1,Subrack=1,Slot=3",
                "create " + PIU, "create " + ET,
                "create " + ET + ",E1PhysPathTerm=1",
                "create " + TD + " serviceCategory=1 ingressAtmQos=1 egressAtmQos=1 ingressAtmPcr=9 egressAtmPcr=9"
                        + " userLabel=\"td\"",
                "create " + PORT + " uses=" + ET + ",E1PhysPathTerm=1 userLabel=\"port\"",
                "create " + PORT + ",VplTp=5 externalVpi=5 atmTrafficDescriptor=" + TD,
                "create " + PORT + ",VplTp=5,VpcTp=1 userLabel=\"vpc\" counterMode=1",
                "create " + VCL + " externalVci=40 atmTrafficDescriptorId=" + TD + " userLabel=\"vcl\" counterActivation=true",
                "create " + ET + ",E1PhysPathTerm=2", "create " + BUNDLE + " listOfTimeSlots=[3,4] tdmMode=false",
                "create " + TN + ",Aal2QosProfile=1 userLabel=\"qos\" profileClassA={boundOnProbOfDelay=5,boundOnProbOfLoss=6,boundOnNodeDelay=7}",
                "quit");
        // Splitting on "\nok" gives one more piece than there are matches, so subtracting one
        // counts the ok answers, which must equal the fourteen creates.
        assertEquals(14, first.split("\nok").length - 1, first);

        String second = NodeRunner.runProcess(data, "get " + TD + " userLabel", "get " + TD + " reservedBy",
                "get " + PORT + " uses", "get " + VCL + " userLabel", "get " + VCL + " externalVci",
                "get " + ET + ",E1PhysPathTerm=1 reservedByTraffic", "set " + VCL + " userLabel=\"again\"",
                "get " + VCL + " userLabel", "get " + VCL + " currentPmRegister", "get " + PORT + ",VplTp=5,VpcTp=1 counterMode",
                "delete " + VCL, "get " + TD + " reservedBy", "get " + BUNDLE + " listOfTimeSlots",
                "get " + TN + ",Aal2QosProfile=1 userLabel", "get " + TN + ",Aal2QosProfile=1 profileClassA",
                "delete " + BUNDLE, "delete " + TN + ",Aal2QosProfile=1");
        List<String> lines = List.of(second.split("\n"));
        // Only the last 17 lines are compared, one per command, so any earlier output lines are
        // ignored. The descriptor's reservedBy lists both the VplTp and the VclTp before the
        // delete and only the VplTp after it. The profile map reads back with its keys in
        // alphabetical order rather than in the order they were given at create.
        assertEquals(List.of("\"td\"", "[" + PORT + ",VplTp=5, " + VCL + "]", ET + ",E1PhysPathTerm=1", "\"vcl\"", "40",
                PORT, "ok", "\"again\"", "[\"pmTransmittedAtmCells\", \"pmReceivedAtmCells\", \"pmBwUtilizationRx\", \"pmBwUtilizationTx\"]",
                "1", "ok", "[" + PORT + ",VplTp=5]", "[3, 4]", "\"qos\"",
                "{boundOnNodeDelay=7, boundOnProbOfDelay=5, boundOnProbOfLoss=6}", "ok", "ok"),
                lines.subList(lines.size() - 17, lines.size()));

        // stored data of another revision is refused, and the MO is not recovered
        List<MoData> stored = MoData.load(data);
        // Only the descriptor's entry in the loaded list gets revision 3000, and save then writes
        // the file again.
        stored.stream().filter(d -> d.getLocalDistinguishedName().equals(TD)).findFirst().get().setRevision(3000);
        MoData.save(data);
        String third = NodeRunner.runProcess(data, "get " + TD + " userLabel");
        // The refusal shows up as an IllegalStateException during recovery, and the get that
        // follows then finds no such MO.
        assertTrue(third.contains("error: not recovered " + TD + ": IllegalStateException"), third);
        assertTrue(third.contains("error: MoNotFoundException"), third);
    }
}
