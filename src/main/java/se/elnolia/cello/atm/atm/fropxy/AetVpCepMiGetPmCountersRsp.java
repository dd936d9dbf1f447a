/*
 * Decodes the PM counters reply for a VP Cep Fro: initReceive reads a result code and then eight
 * 32-bit counters in wire order, forward counters before backward ones, and the getters return
 * them. setPmCountersUnavailable lets a caller overwrite every counter with -1 to mark the counts
 * as unavailable, leaving the result unchanged. initSend writes nothing, since the signal is only
 * received.
 */
package se.elnolia.cello.atm.atm.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * OSE signal.
 * Class representing Get PM Counters Response code for VP Cep Fro. <br>
 */

public class AetVpCepMiGetPmCountersRsp extends UnlinkedSignal {

    /**
     * Keeps RESULT_NOT_OK if reading fails before the first field.
     */
    private int result = AetVpCepMiProxy.RESULT_NOT_OK;

    private int fwLostCells;

    private int fwMissinsCells;

    private int fwErrBlocks;
    
    private int lostFpmCells;
    
    private int bwLostCells;
    
    private int bwMissinsCells;
    
    private int bwErrBlocks;
    
    private int lostBrCells;

    public final static int SIGNO = 718087;

    public int getSignalNumber() {
        return SIGNO;
    }

    public AetVpCepMiGetPmCountersRsp() {
        super(SIGNO);
    }

    public int getResult() {
        return result;
    }

    public int getFwLostCells() {
        return fwLostCells;
    }

    public int getFwMissinsCells() {
        return fwMissinsCells;
    }

    public int getFwErrBlocks() {
        return fwErrBlocks;
    }

    public int getLostFpmCells() {
        return lostFpmCells;
    }

    public int getBwLostCells() {
        return bwLostCells;
    }

    public int getBwMissinsCells() {
        return bwMissinsCells;
    }

    public int getBwErrBlocks() {
        return bwErrBlocks;
    }

    public int getLostBrCells() {
        return lostBrCells;
    }

    public void initReceive() {

        SignalInputStream signalInputStream = getSignalInputStream();
        try {
            // Each readU32 value is cast to int, so a count above 2147483647 wraps to a negative
            // number; for example, 4294967295 is returned as -1.
            result = (int) signalInputStream.readU32();
            fwLostCells = (int) signalInputStream.readU32();
            fwMissinsCells = (int) signalInputStream.readU32();
            fwErrBlocks = (int) signalInputStream.readU32();
            lostFpmCells = (int) signalInputStream.readU32();
            bwLostCells = (int) signalInputStream.readU32();
            bwMissinsCells = (int) signalInputStream.readU32();
            bwErrBlocks = (int) signalInputStream.readU32();
            lostBrCells = (int) signalInputStream.readU32();
        } catch (IOException e) {
            // On failure, the fields read so far keep their values and the rest stay at 0. The
            // error is only logged.
            MessageLog.traceError(this.getClass(), "Not able to read signal from stream", e);
        }


        return;
    }
    
    public void setPmCountersUnavailable()
    {
        fwLostCells     = -1;
        fwMissinsCells  = -1;
        fwErrBlocks     = -1;
        lostFpmCells    = -1;
        bwLostCells     = -1;
        bwMissinsCells  = -1;
        bwErrBlocks     = -1;
        lostBrCells     = -1;
    }

    public void initSend() {
        return;
    }
}
