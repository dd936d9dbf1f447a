/*
 * Provides a fixed key/value table through Java's ListResourceBundle: a service name, the same
 * protocol version for all three request attempts, a type code, an operational state and two more
 * numeric identifiers, all stored as strings.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ListResourceBundle;

public class aet_gentdmccmi extends ListResourceBundle
{
    static final Object[][] CONTENTS = {                                // attributes
                    { "serviceName",            "AET_TDMCC_SERVICE_NAME_1" } ,
                    { "pvFirstWanted",          "R1A" } ,               // Max PV, 1st request
                    { "pvSecondWanted",         "R1A" } ,               // Max PV, 2nd request
                    { "pvThirdWanted",          "R1A" } ,               // Max PV, 3rd request
                    { "froType",                "206" } ,
                    { "operationalState",       "102" } ,
                    { "ds0BundleFroIdA",        "100" } ,
                    { "ds0BundleFroIdB",        "101" } ,
            };
    /**
     * Returns the shared static array, not a copy.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
