/*
 * Part of the node stand-in: the neighbour subsystems' MO types that the node can create, each a
 * plain StandInMo that stands for its subsystem's MO interface.
 */
package se.elnolia.cello.node;

import se.elnolia.cello.atm.aal2.UniSaalTpBuildIF;
import se.elnolia.cello.equipment.PiuDeviceMo;
import se.elnolia.cello.equipment.PlugInUnitMo;
import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.equipment.SubrackMo;
import se.elnolia.cello.managedelement.TransportNetworkMo;
import se.elnolia.cello.mao.Mtp3bApBuildIF;
import se.elnolia.cello.pdhsdhtrans.E1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.E1TtpMo;
import se.elnolia.cello.pdhsdhtrans.E3PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.HgTtpMo;
import se.elnolia.cello.pdhsdhtrans.J1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.Os155SpiTtpMo;
import se.elnolia.cello.pdhsdhtrans.Sts3CspeTtpMo;
import se.elnolia.cello.pdhsdhtrans.T1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T1TtpMo;
import se.elnolia.cello.pdhsdhtrans.T3PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.Vc4TtpMo;
import se.elnolia.cello.spu.SpmMo;
import se.elnolia.cello.swmanagement.PiuTypeMo;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMo;
import se.elnolia.cello.swmanagement.ReliableProgramUniterMoInternal;

final class StandInMos {

    private StandInMos() {
    }

    /** The stand-in MO types, each with its class. */
    static final Class<?>[] TYPES = {
        ManagedElement.class,
        TransportNetwork.class,
        Equipment.class,
        Subrack.class,
        Slot.class,
        PlugInUnit.class,
        PiuDevice.class,
        ExchangeTerminal.class,
        Cbu.class,
        E1PhysPathTerm.class,
        T1PhysPathTerm.class,
        J1PhysPathTerm.class,
        E3PhysPathTerm.class,
        T3PhysPathTerm.class,
        Os155SpiTtp.class,
        Vc4Ttp.class,
        Sts3CspeTtp.class,
        Vc12Ttp.class,
        Sts1SpeTtp.class,
        Vt15Ttp.class,
        E1Ttp.class,
        T1Ttp.class,
        HgTtp.class,
        SwManagement.class,
        PiuType.class,
        ReliableProgramUniter.class,
        Spm.class,
        UniSaalTp.class,
        Mtp3bAp.class,
    };

    static class ManagedElement extends StandInMo {
    }

    static class TransportNetwork extends StandInMo implements TransportNetworkMo {
    }

    static class Equipment extends StandInMo {
    }

    static class Subrack extends StandInMo implements SubrackMo {
    }

    static class Slot extends StandInMo implements SlotMo {
    }

    static class PlugInUnit extends StandInMo implements PlugInUnitMo {
    }

    static class PiuDevice extends StandInMo implements PiuDeviceMo {
    }

    static class ExchangeTerminal extends StandInMo {
    }

    static class Cbu extends StandInMo {
    }

    static class E1PhysPathTerm extends StandInMo implements E1PhysPathTermMo {
    }

    static class T1PhysPathTerm extends StandInMo implements T1PhysPathTermMo {
    }

    static class J1PhysPathTerm extends StandInMo implements J1PhysPathTermMo {
    }

    static class E3PhysPathTerm extends StandInMo implements E3PhysPathTermMo {
    }

    static class T3PhysPathTerm extends StandInMo implements T3PhysPathTermMo {
    }

    static class Os155SpiTtp extends StandInMo implements Os155SpiTtpMo {
    }

    static class Vc4Ttp extends StandInMo implements Vc4TtpMo {
    }

    static class Sts3CspeTtp extends StandInMo implements Sts3CspeTtpMo {
    }

    static class Vc12Ttp extends StandInMo {
    }

    static class Sts1SpeTtp extends StandInMo {
    }

    static class Vt15Ttp extends StandInMo {
    }

    static class E1Ttp extends StandInMo implements E1TtpMo {
    }

    static class T1Ttp extends StandInMo implements T1TtpMo {
    }

    static class HgTtp extends StandInMo implements HgTtpMo {
    }

    static class SwManagement extends StandInMo {
    }

    static class PiuType extends StandInMo implements PiuTypeMo {
    }

    static class ReliableProgramUniter extends StandInMo implements ReliableProgramUniterMo, ReliableProgramUniterMoInternal {
    }

    static class Spm extends StandInMo implements SpmMo {
    }

    static class UniSaalTp extends StandInMo implements UniSaalTpBuildIF {
    }

    static class Mtp3bAp extends StandInMo implements Mtp3bApBuildIF {
    }
}
