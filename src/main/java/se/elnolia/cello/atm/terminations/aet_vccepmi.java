/*
 * Publishes string settings as a ListResourceBundle: a service name, three protocol-version
 * attempts, a type code and five numeric identifiers whose keys are also exposed as public
 * constants, so callers can look entries up without retyping the key text.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ListResourceBundle;

public class aet_vccepmi extends ListResourceBundle
{
    /**
     * These constants serve both as the bundle keys below and as names callers can pass to
     * getString, keeping the two spellings in step.
     */
    static public final String ALARM_REPORT = "alarmReport";
    static public final String CONTINUITY_CHECK = "continuityCheck";
    static public final String COUNTER_MODE = "counterMode";
    static public final String NOM_PM_BLOCKSIZE = "nomPmBlockSize";
    static public final String VCCP_FRO_ID = "vcCpFroId";

    static final Object[][] CONTENTS = {                                // attributes
                    { "serviceName",            "AET_VCCEPMI_SERVICE_NAME_1" } ,
                    { "pvFirstWanted",          "R1A" } ,               // Max PV, 1st request
                    { "pvSecondWanted",         "R1A" } ,               // Max PV, 2nd request
                    { "pvThirdWanted",          "R1A" } ,               // Max PV, 3rd request
                    { "froType",                "203" } ,
                    { ALARM_REPORT,             "102" } ,
                    { CONTINUITY_CHECK,         "103" } ,
                    { COUNTER_MODE,             "104" } ,
                    { NOM_PM_BLOCKSIZE,         "105" } ,
                    { VCCP_FRO_ID,              "106" } ,
            };
            
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
