/*
 * Holds fixed key/value strings for a ListResourceBundle. Its full class name, also held in
 * AET_AAL1EP_IF, is the name TerminationsPackageMgr resolves when it fetches its Aal1TpVccTp
 * proxy.
 */
package se.elnolia.cello.atm.terminations;

import java.util.ListResourceBundle;

public class aet_aal1epmi extends ListResourceBundle {

	public static final String AET_AAL1EP_IF 	= "se.elnolia.cello.atm.terminations.aet_aal1epmi";

	public static final String DS0BUNDLE_FRO_ID = "ds0BundleId";
	public static final String VCCEP_FRO_ID 	= "vcCepFroId";
	public static final String VCCP_FRO_ID 		= "vcCpFroId";

	public static final String PARTIALFILL = "partialFill";
	public static final String CDVT 		= "cdvt";

	/**
	 * Each row pairs a key with its string value; rows keyed by the constants above can be looked
	 * up through them.
	 */
	static final Object[][] CONTENTS = {
		{"serviceName", "AET_AAL1EPMI_SERVICE_NAME_1"},
		{"pvFirstWanted", "R1A"},
		{"pvSecondWanted", "R1A"},
		{"pvThirdWanted", "R1A"},
		{"froType", "200"},
		{DS0BUNDLE_FRO_ID, "100"},
		{VCCEP_FRO_ID, "101"},
		{VCCP_FRO_ID, "102"},
		{PARTIALFILL, "103"},
		{CDVT, "104"},
		{"availabilityStatus", "105"},
		{"operationalState", "106"}};

		public aet_aal1epmi() { }

		public Object [][] getContents() {
			return CONTENTS;
		}
}
