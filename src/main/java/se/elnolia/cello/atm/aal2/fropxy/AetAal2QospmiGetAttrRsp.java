/*
 * Incoming response carrying a result code and four QoS profiles. initReceive reads a U16 result
 * and then three U32 values for each of classes A to D. It wraps each triple in a Struct keyed by
 * PROFILE_CLASS_A_D, which the getters expose. Sending is not supported, and the getters return
 * null until initReceive has built the structs.
 */
package se.elnolia.cello.atm.aal2.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.support.debug.MessageLog;

public class AetAal2QospmiGetAttrRsp extends UnlinkedSignal
{

    private int result;
    
    /**
     * Member names in the order the value arrays use. The wire order differs, so the reads below
     * fill index 1 first.
     */
    private final String[] PROFILE_CLASS_A_D = {"boundOnNodeDelay",
                                                "boundOnProbOfDelay",
                                                "boundOnProbOfLoss"};

    
    /**
     * Must equal the length of PROFILE_CLASS_A_D so that each name has a value.
     */
    private static final int  MEMBERS_IN_STRUCT = 3;
	private Struct profileClassA;
	private Struct profileClassB;
	private Struct profileClassC;
	private Struct profileClassD;
    

    public final static int SIGNO = 714245;
    public int getSignalNumber()
    {
	return SIGNO;
    }
    
    public AetAal2QospmiGetAttrRsp()
    {
	super(SIGNO);
    }

    public Struct getProfileClassA()
    {
        return profileClassA;
    }

    
    public Struct getProfileClassB()
    {
        return profileClassB;
    }

    
    public Struct getProfileClassC()
    {
        return profileClassC;
    }

    
    public Struct getProfileClassD()
    {
        return profileClassD;
    }

    
    public int getResult()
    {
        return result;
    }

    public void initReceive()
    {
        SignalInputStream in = getSignalInputStream();
        try {
            // The result is a U16 on the wire, while every profile value is a U32.
            result = in.readU16();
            
            // The wire sends boundOnProbOfDelay, boundOnNodeDelay, boundOnProbOfLoss, so reads go
            // to indexes 1, 0, 2 to match the name array. For example, wire values 10, 20, 30 give
            // boundOnNodeDelay 20, boundOnProbOfDelay 10 and boundOnProbOfLoss 30.
            Integer[] classAMemberValues = new Integer[MEMBERS_IN_STRUCT];
            classAMemberValues[1] = new Integer((int) in.readU32());
            classAMemberValues[0] = new Integer((int) in.readU32());
            classAMemberValues[2] = new Integer((int) in.readU32());
            profileClassA = new StructImpl(PROFILE_CLASS_A_D, classAMemberValues);

            
            // Class B uses the same index order as class A.
            Integer[] classBMemberValues = new Integer[MEMBERS_IN_STRUCT];
            classBMemberValues[1] = new Integer((int) in.readU32());
            classBMemberValues[0] = new Integer((int) in.readU32());
            classBMemberValues[2] = new Integer((int) in.readU32());
            profileClassB = new StructImpl(PROFILE_CLASS_A_D, classBMemberValues);

            
            Integer[] classCMemberValues = new Integer[MEMBERS_IN_STRUCT];
            classCMemberValues[1] = new Integer((int) in.readU32());
            classCMemberValues[0] = new Integer((int) in.readU32());
            classCMemberValues[2] = new Integer((int) in.readU32());
            profileClassC = new StructImpl(PROFILE_CLASS_A_D, classCMemberValues);

            
            Integer[] classDMemberValues = new Integer[MEMBERS_IN_STRUCT];
            classDMemberValues[1] = new Integer((int) in.readU32());
            classDMemberValues[0] = new Integer((int) in.readU32());
            classDMemberValues[2] = new Integer((int) in.readU32());
            profileClassD = new StructImpl(PROFILE_CLASS_A_D, classDMemberValues);
            
        } catch (IOException e) {
            MessageLog.traceError(getClass(), "Not able to read signal from stream", e);
        }
    
    }

    public void initSend()
    {
    }

}
