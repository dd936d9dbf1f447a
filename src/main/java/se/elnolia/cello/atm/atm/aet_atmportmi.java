/*
 * Supplies a fixed table of string entries through the standard ListResourceBundle mechanism: a
 * service name, three wanted-version entries, a type code, and numeric codes keyed by attribute
 * names such as operationalState and the PM cell counters.
 */
package se.elnolia.cello.atm.atm;

import java.util.ListResourceBundle;

/**
 * Instrumentation file for ATMPORT MO
 * AET_ATMPORTMI_SERVICE_NAME_1->Service name
 * R2A->Product version
 * 205 -> FRO type code
 * FRO Attributes Starts from 100 onwards
 */
public class aet_atmportmi extends ListResourceBundle {

	/**
	 * Each row pairs a key with a string value, and ListResourceBundle looks values up by exact
	 * key.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "AET_ATMPORTMI_SERVICE_NAME_1" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },
			{ "froType", "205" },
			{ "operationalState", "100" },
			{ "availabilityStatus", "101" },
			{ "usesFroId", "102" },
			{ "usesType", "103" },
			{ "hecCorrectionMode", "104" },
			{ "loopbackDetection", "105" },			
			{ "pmTransmittedAtmCells", "124" },
			{ "pmReceivedAtmCells", "125" },
			{ "pmSecondsWithUnexp", "126" },
			{ "valueOfLastCellWithUnexp", "127" },
			{ "vpi", "128" },
			{ "vci", "129" }, 
			{ "pti", "130" },
						
	};

	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy.
		return CONTENTS;
	}

}
