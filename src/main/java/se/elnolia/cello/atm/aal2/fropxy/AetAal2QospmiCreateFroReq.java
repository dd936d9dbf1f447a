/*
 * Outgoing signal that carries a transaction id and four QoS profile structs, classes A to D.
 * initSend writes thirteen U32 values: the transaction id, then, for each class in turn,
 * boundOnProbOfDelay, boundOnNodeDelay and boundOnProbOfLoss. Receiving is not supported.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;

public class AetAal2QospmiCreateFroReq extends UnlinkedSignal {

    private int transactionId;
    private Struct profileClassA;
    private Struct profileClassB;
    private Struct profileClassC;
    private Struct profileClassD;

    /**
     * The matching create response uses the next signal number, 714241.
     */
    private final static int SIGNO = 714240;
    
    public int getSignalNumber() {
        return SIGNO;
    }

    public AetAal2QospmiCreateFroReq(final int transactionId, final Struct profileClassA, final Struct profileClassB, final Struct profileClassC, final Struct profileClassD) {
        super(SIGNO);
        this.transactionId = transactionId;
        this.profileClassA = profileClassA;
        this.profileClassB = profileClassB;
        this.profileClassC = profileClassC;
        this.profileClassD = profileClassD;
    }

    /**
     * Empty because this signal is only sent, never received.
     */
    public void initReceive() {
        // this signal is send only...
    }

    public void initSend() {
        final SignalOutputStream out = getSignalOutputStream();
        try {
            out.writeU32(transactionId);
            // This per-class order (delay probability, node delay, loss probability) is the same
            // wire order that AetAal2QospmiGetAttrRsp reads back. Each member must hold an
            // Integer; any other type raises a ClassCastException, which the catches below do not
            // handle.
            out.writeU32(((Integer) profileClassA.getValue("boundOnProbOfDelay")).intValue());
            out.writeU32(((Integer) profileClassA.getValue("boundOnNodeDelay")).intValue());
            out.writeU32(((Integer) profileClassA.getValue("boundOnProbOfLoss")).intValue());
            out.writeU32(((Integer) profileClassB.getValue("boundOnProbOfDelay")).intValue());
            out.writeU32(((Integer) profileClassB.getValue("boundOnNodeDelay")).intValue());
            out.writeU32(((Integer) profileClassB.getValue("boundOnProbOfLoss")).intValue());
            out.writeU32(((Integer) profileClassC.getValue("boundOnProbOfDelay")).intValue());
            out.writeU32(((Integer) profileClassC.getValue("boundOnNodeDelay")).intValue());
            out.writeU32(((Integer) profileClassC.getValue("boundOnProbOfLoss")).intValue());
            out.writeU32(((Integer) profileClassD.getValue("boundOnProbOfDelay")).intValue());
            out.writeU32(((Integer) profileClassD.getValue("boundOnNodeDelay")).intValue());
            out.writeU32(((Integer) profileClassD.getValue("boundOnProbOfLoss")).intValue());
            // Flushed only after all thirteen values are written.
            out.flush();
        } catch (IOException e) {
            // Failures are only logged and initSend returns normally. Values written before the
            // failure stay in the stream, and the caller gets no exception. A null struct also
            // escapes these catches as a NullPointerException.
            MessageLog.traceError(getClass(), "Not able to write signal to stream", e);
        } catch (NotHandledAttributeTypeException e) {
            MessageLog.traceError(getClass(), "Struct handling is not correct.", e);
        }catch (se.elnolia.cello.moframework.NoSuchFieldException e) {
            MessageLog.traceError(getClass(), "Struct handling is not correct.", e);
        }catch (MoNotFoundException e) {
            MessageLog.traceError(getClass(), "Struct handling is not correct.", e);
        }
        
    }

}
