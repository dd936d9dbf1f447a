package se.elnolia.cello.atm.atm;

import java.util.ListResourceBundle;

/** Instrumentation file for ATMCC MO
 * AET_ATMCCMI_SERVICE_NAME_1->Service name
 * R1A->Product version
 * 201 -> FRO type code
 * FRO Attributes Starts from 100 onwards
 */
public class aet_genatmccmi extends ListResourceBundle {

	/**
	 * FRO type 201 has only three attribute codes, 100 to 102.
	 */
	static final Object[][] CONTENTS = {
			{ "serviceName", "AET_ATMCCMI_SERVICE_NAME_1" },
			{ "pvFirstWanted", "R1A" },
			{ "pvSecondWanted", "R1A" },
			{ "pvThirdWanted", "R1A" },
			{ "froType", "201" },
			{ "operationalState", "100" },	 
			{ "vcCpFroIdA", "101" },//atmOrSdhVcCpFroIdA
			{ "vcCpFroIdB", "102" },//atmOrSdhVcCpFroIdB
	};
    
	/**
	 * Returns the shared array itself.
	 */
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}

}
