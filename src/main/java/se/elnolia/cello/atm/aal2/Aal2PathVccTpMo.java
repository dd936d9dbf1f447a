package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2PathVccTp;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * This MO represents a narrowband AAL2 path that uses CPS-packets carried by the underlying ATM VCC. AAL2 path is bi-directional and has the same identity in both directions. The path is identified by SAP ID for the endpoint and the AAL2 path ID. The path does not contain any selectors. 
 * 
 * The narrowband AAL2 signalling related to an Aal2PathVccEtp object requires an application protocol entity (Aal2Ap). The routing of the AAL2 signalling to/from the Aal2PathVccEtp is controlled by the Aal2SpRoutingCase MO.
 */
public interface Aal2PathVccTpMo extends ManagedObject, Aal2PathVccTp {
	/**
	 * PATHID which is unique within the Ap
	 */
	final static String AAL2PATHVCCTPID = "Aal2PathVccTpId";			
	
	/**
	 * Specifies the QoS parameters used for dynamic SVC connections (the FRA level). 
	 */
	final static String AAL2_QO_S_PROFILE_ID = "aal2QoSProfileId";	
	
	/**
	 * Specifies the CAC table used for dynamic SVC connections (the FRA level). By default the parameter is left for FRA to define. 
	 */
	final static String AAL2_QO_S_AVAILABLE_PROFILES = "aal2QoSAvailableProfiles";	
	
	/**
	 * Type : VcTpInfoStruct
	 */
	final static String ATM_INFO = "atmInfo";
}
