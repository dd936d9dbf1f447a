package se.elnolia.cello.atm.atm.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd3;

/**
 * OSE signal. 
 * Class representing Alarm Indication code for VP Cep Fro. <br>
 */

public class AetVpCepMiAlarmInd extends FroFaultInd3
{

    /**
     * Creates AetVpCepMiAlarmInd with AET_VPCEPMI_ALARM_IND as signalNumber.
     */
    public AetVpCepMiAlarmInd() {
  // Only the signal number differs from other fault indications; the parent decodes the body.
  super(718090);

    }

}
