/*
 * Decodes the get-attributes reply for a VP Cep Fro from an OSE signal stream into fields that
 * callers read through getters. The signal is only received, so initSend writes nothing, and
 * initReceive fills every field in the order the sender writes them.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * OSE signal.
 * Class representing Get Attributes Response code for VP Cep Fro. <br>
 */

public class AetVpCepMiGetAttrRsp extends UnlinkedSignal {

    /**
     * Starts as RESULT_NOT_OK, so a reply whose stream fails before the first read still reports
     * failure.
     */
    private int result = AetVpCepMiProxy.RESULT_NOT_OK;

    private int operState;

    private int alarmReport;

    private int continuityCheck;

    private int counterMode;

    private int nomPmBlkSize;

    private int availState;

    public final static int SIGNO = 718085;

    public int getSignalNumber() {
        return SIGNO;
    }

    public AetVpCepMiGetAttrRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public int getOperState() {
        return operState;
    }

    public int getAlarmReport() {
        return alarmReport;
    }

    public int getContinuityCheck() {
        return continuityCheck;
    }

    public int getCounterMode() {
        return counterMode;
    }

    public int getNomPmBlkSize() {
        return nomPmBlkSize;
    }

    public int getAvailabilityStatus() {
        return availState;
    }

    public void initReceive() {

        SignalInputStream signalInputStream = getSignalInputStream();
        try {
            // Order and widths must match the sender's layout: U32 result, U16 state, three U8
            // values, U32 block size, U16 availability. Reordering any read shifts every later
            // field.
            result = (int) signalInputStream.readU32();
            operState = signalInputStream.readU16();
            alarmReport = signalInputStream.readU8();
            continuityCheck = signalInputStream.readU8();
            counterMode = signalInputStream.readU8();
            nomPmBlkSize = (int) signalInputStream.readU32();
            availState = signalInputStream.readU16();
        } catch (IOException e) {
            MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
        }


        return;
    }

    public void initSend() {
        return;
    }

    /**
     * Sets counter mode to -1, which is outside the unsigned byte range that readU8 yields for
     * that field.
     */
    private void setPmCountersUnavailable()
    {
        counterMode = -1;
    }
}
