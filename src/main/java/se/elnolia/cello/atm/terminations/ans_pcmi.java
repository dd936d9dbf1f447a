/*
 * Holds the smallest of these bundles: only a service name, the same protocol version for three
 * successive requests and a type code, read through the standard ListResourceBundle lookup.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ListResourceBundle;

public class ans_pcmi extends ListResourceBundle
{
    static final Object[][] CONTENTS = {                                // attributes
                    { "serviceName",            "ANS_PCMI_SERVICE_NAME" } ,
                    { "pvFirstWanted",          "R1A" } ,               // Max PV, 1st request
                    { "pvSecondWanted",         "R1A" } ,               // Max PV, 2nd request
                    { "pvThirdWanted",          "R1A" } ,               // Max PV, 3rd request
                    { "froType",                "302" } ,
            };
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
