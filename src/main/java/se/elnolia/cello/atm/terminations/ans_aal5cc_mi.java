/*
 * Exposes through ListResourceBundle a service name, a single protocol version repeated for the
 * first, second and third request, a type code, an operational state and two reference entries,
 * every value held as a string.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ListResourceBundle;

public class ans_aal5cc_mi extends ListResourceBundle
{
    static final Object[][] CONTENTS = {                                // attributes
                    { "serviceName",            "ANS_AAL5CC_SERVICE_NAME" } ,
                    { "pvFirstWanted",          "R1A" } ,               // Max PV, 1st request
                    { "pvSecondWanted",         "R1A" } ,               // Max PV, 2nd request
                    { "pvThirdWanted",          "R1A" } ,               // Max PV, 3rd request
                    { "froType",                "208" } ,
                    { "operationalState",       "2" } ,
                    { "aal5TpVccTpARef",        "100" } ,
                    { "aal5TpVccTpBRef",        "101" } ,
            };
    /**
     * Hands back the static table itself rather than a copy.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
