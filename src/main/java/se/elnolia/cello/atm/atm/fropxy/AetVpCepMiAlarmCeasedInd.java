package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

/**
 * OSE signal.
 * Class representing Alarm Ceased Indication code for VP Cep Fro. <br>
 */

public class AetVpCepMiAlarmCeasedInd extends FroFaultCeasedInd 
{

    /**
     * Creates AetVpCepMiAlarmCeasedInd with AET_VPCEPMI_ALARM_CEASED_IND as signalNumber.
 */
    public AetVpCepMiAlarmCeasedInd() 
    {
        // The signal number is fixed per class, and the parent class decodes the payload.
        super(718091);

    }

}
