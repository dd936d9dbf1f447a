/*
 * Provides a ListResourceBundle table of string codes, whose atmPortFroId, atmTdFroId and
 * externalVpi keys match the parameter names VplTpMoImpl sends on create.
 */
package se.elnolia.cello.atm.atm;

import java.util.ListResourceBundle;

public class aet_genvpcpmi extends ListResourceBundle {

	static final Object[][] CONTENTS = {
			{ "serviceName", "AET_VPCPMI_SERVICE_NAME_1" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },			
			{ "froType", "207" },
			{ "operationalState", "100" },
			{ "availabilityStatus", "101" },
			{ "atmPortFroId", "102" },
			{ "atmTdFroId", "103" },
			{ "externalVpi", "104" },
	};
    
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

}
