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
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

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
        ManagedElement(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        ManagedElement(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class TransportNetwork extends StandInMo implements TransportNetworkMo {
        TransportNetwork(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        TransportNetwork(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Equipment extends StandInMo {
        Equipment(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Equipment(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Subrack extends StandInMo implements SubrackMo {
        Subrack(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Subrack(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Slot extends StandInMo implements SlotMo {
        Slot(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Slot(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class PlugInUnit extends StandInMo implements PlugInUnitMo {
        PlugInUnit(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        PlugInUnit(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class PiuDevice extends StandInMo implements PiuDeviceMo {
        PiuDevice(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        PiuDevice(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class ExchangeTerminal extends StandInMo {
        ExchangeTerminal(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        ExchangeTerminal(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Cbu extends StandInMo {
        Cbu(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Cbu(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class E1PhysPathTerm extends StandInMo implements E1PhysPathTermMo {
        E1PhysPathTerm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        E1PhysPathTerm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class T1PhysPathTerm extends StandInMo implements T1PhysPathTermMo {
        T1PhysPathTerm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        T1PhysPathTerm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class J1PhysPathTerm extends StandInMo implements J1PhysPathTermMo {
        J1PhysPathTerm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        J1PhysPathTerm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class E3PhysPathTerm extends StandInMo implements E3PhysPathTermMo {
        E3PhysPathTerm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        E3PhysPathTerm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class T3PhysPathTerm extends StandInMo implements T3PhysPathTermMo {
        T3PhysPathTerm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        T3PhysPathTerm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Os155SpiTtp extends StandInMo implements Os155SpiTtpMo {
        Os155SpiTtp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Os155SpiTtp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Vc4Ttp extends StandInMo implements Vc4TtpMo {
        Vc4Ttp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Vc4Ttp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Sts3CspeTtp extends StandInMo implements Sts3CspeTtpMo {
        Sts3CspeTtp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Sts3CspeTtp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Vc12Ttp extends StandInMo {
        Vc12Ttp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Vc12Ttp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Sts1SpeTtp extends StandInMo {
        Sts1SpeTtp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Sts1SpeTtp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Vt15Ttp extends StandInMo {
        Vt15Ttp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Vt15Ttp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class E1Ttp extends StandInMo implements E1TtpMo {
        E1Ttp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        E1Ttp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class T1Ttp extends StandInMo implements T1TtpMo {
        T1Ttp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        T1Ttp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class HgTtp extends StandInMo implements HgTtpMo {
        HgTtp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        HgTtp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class SwManagement extends StandInMo {
        SwManagement(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        SwManagement(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class PiuType extends StandInMo implements PiuTypeMo {
        PiuType(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        PiuType(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class ReliableProgramUniter extends StandInMo implements ReliableProgramUniterMo, ReliableProgramUniterMoInternal {
        ReliableProgramUniter(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        ReliableProgramUniter(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Spm extends StandInMo implements SpmMo {
        Spm(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Spm(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class UniSaalTp extends StandInMo implements UniSaalTpBuildIF {
        UniSaalTp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        UniSaalTp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }

    static class Mtp3bAp extends StandInMo implements Mtp3bApBuildIF {
        Mtp3bAp(ManagedObject parent, String type, String identity, AttrList attrs, boolean persistent,
                Coordinator coordinator) throws MoAccessException {
            super(parent, type, identity, attrs, persistent, coordinator);
        }

        Mtp3bAp(MoData data) throws MoNameAlreadyTakenException {
            super(data);
        }
    }
}
