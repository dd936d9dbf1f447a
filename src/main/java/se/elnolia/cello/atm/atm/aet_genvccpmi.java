/*
 * Provides a fixed ListResourceBundle table naming a service, its wanted versions, a type code and
 * per-attribute numeric codes.
 */
package se.elnolia.cello.atm.atm;

import java.util.ListResourceBundle;

public class aet_genvccpmi extends ListResourceBundle {

	static final Object[][] CONTENTS = {
			{ "serviceName", "AET_VCCPMI_SERVICE_NAME_1" },
			{ "pvFirstWanted", "R2A" },
			{ "pvSecondWanted", "R2A" },
			{ "pvThirdWanted", "R2A" },			
			{ "froType", "202" },
			{ "operationalState", "100" },	
			{ "availabilityStatus", "101" },
			{ "externalVci", "102" },
			{ "atmTDFroId", "103" },
			{ "vpCepFroId", "104" },
	};
    
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return CONTENTS;
	}

}
