package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * OSE signal.
 * Class representing Create request code (OSE signal number AET_VPCEPMI_CREATE_REQ)
 * for VP Cep Fro. <br>
 */

public class AetVpCepMiCreateFroReq extends UnlinkedSignal {

    private int transactionId;

    private int vpCpFroId;

    private int alarmReport;

    private int continuityCheck;

    private int pmMode;

    private int nomPmBlkSize;

    /**
     * Signal number sent to the service; getSignalNumber must return the same value as super.
     */
    private final static int SIGNO = 718080;

    public int getSignalNumber() {
        return SIGNO;
    }

    /**
     * Constructs an AetVpCepMiCreateFroReq object. <br>
     * This is an OSE signal. It holds an OSE signal number
     * with the corresponding data.
     * @param transactionId
     *            Transaction Id.
     * @param vpCpFroId
     *            FroId.
     * @param alarmReport
     *           Indicates whether Alarm Report is Enabled.
     * @param continuityCheck
     *            Indicates whether Continuity Check is Enabled.
     * @param pmMode
     *            PerformanceMonitoring Mode.
     * @param nomPmBlkSize
     *            Nominal performance block size.
     */
    public AetVpCepMiCreateFroReq(int transactionId,
                            int vpCpFroId,
                            int alarmReport,
                            int continuityCheck,
                            int pmMode,
                            int nomPmBlkSize) {
        // Fields are only stored here; serialization waits until initSend is called at send time.
        super(SIGNO);

        // The data used when writing this signal
        this.transactionId = transactionId;

        this.vpCpFroId = vpCpFroId;

        this.alarmReport = alarmReport;
  
        this.continuityCheck = continuityCheck;
        
        this.pmMode = pmMode;
        
        this.nomPmBlkSize = nomPmBlkSize;

    }

    public void initReceive() {
    }

    public void initSend() {
        SignalOutputStream signalOutputStream = getSignalOutputStream();
        try {
            signalOutputStream.writeU32(transactionId);
            signalOutputStream.writeU32(vpCpFroId);
            // These three flags go out as single bytes, so only the low 8 bits of each int are
            // sent; the field order and widths must match the service's layout.
            signalOutputStream.writeU8(alarmReport);
            signalOutputStream.writeU8(continuityCheck);
            signalOutputStream.writeU8(pmMode);
            signalOutputStream.writeU32(nomPmBlkSize);
            signalOutputStream.flush();
        }
        catch (IOException e) {
            // A write failure is only logged, so the signal may still be sent with an incomplete
            // body.
            MessageLog.traceError(this.getClass(), "Not able to write signal to stream", e);
        }
    }
}
