package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2Ap;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Managed object for the management of an AAL2 Associated Signalling Application Part (AP) of a NETYPE in a node. Each Aal2Ap MO represents an AAL2 AP and it identifies the SSCOP instance used by the AP and a AAL2 signalling point to which the AP is connected.
 */
public interface Aal2ApMo extends ManagedObject, Aal2Ap, Aal2ApMaoi {
	/**
	 * The "SecondarySigLinkId" parameter defines the secondary SIG link used for signalling connections (conversions) between another session control and media gateway control gateway functions. The parameter only applies to the MGW function. The link itself is defined in the Aal2SignalingPoint MO instance. In the case the primary and secondary link is defined to the same LINKID there will be no secondary signalling link.
	 */
	String SECONDARY_SIGLINKID = "secondarySigLinkId";		
	
	/**
	 * The "reservedBy" parameter is used for reserving the Aal2Ap independent of other Aal2Ap MOs. Where the "reservedBy" parameter in all other MOs used in a subscriber connection can be used for exclusive control. It contains user supplied text aimed to be the reference to what has set the reservation.
	 */
	String RESERVED_BY = "reservedBy";				
	
	/**
	 * The operator enters the instance identifier of the "Aal2QoSCodePointProfile" to be used for this Aal2Ap as a reference to the corresponding MO. This is used for QoS code point mapping. In RNC used both for RAB and Iub ALCAP signaling.
	 */
	String AAL2_QOS_CPP_ID = "aal2QoSCodePointProfileId";
	
	/**
	 * Type : UnlimInt 
	 */
	String AAL2APID = "Aal2ApId";
	
	/**
	 * Number of reported unrecognized AAL2 SIG messages.
	 */
	String PM_UNREC_MESSAGES = "pmUnRecMessages";
	
	/**
	 * Number of reported unrecognized AAL2 SIG parameters.
	 */
	String PM_UNREC_PARAMS = "pmUnRecParams";
	
	/**
	 * Number of incoming successful AAL2 SIG connections for QoS class A.
	 */
	String PM_SUCC_IN_CONNS_REMOTE_QOS_CLASSA = "pmSuccInConnsRemoteQosClassA";
	
	/**
	 * Number of incoming successful AAL2 SIG connections for QoS class B.
	 */
	String PM_SUCC_IN_CONNS_REMOTE_QOS_CLASSB = "pmSuccInConnsRemoteQosClassB";
	
	/**
	 * Number of incoming successful AAL2 SIG connections for QoS class C.
	 */
	String PM_SUCC_IN_CONNS_REMOTE_QOS_CLASSC = "pmSuccInConnsRemoteQosClassC";
	
	/**
	 * Number of incoming successful AAL2 SIG connections for QoS class D.
	 */
	String PM_SUCC_IN_CONNS_REMOTE_QOS_CLASSD = "pmSuccInConnsRemoteQosClassD";
	
	/**
	 * Number of established AAL2 SIG connections originated on own node for QoS class A.
	 */
	String PM_SUCC_OUT_CONNS_REMOTE_QOS_CLASSA = "pmSuccOutConnsRemoteQosClassA";
	
	/**
	 * Number of established AAL2 SIG connections originated on own node for QoS class B.
	 */
	String PM_SUCC_OUT_CONNS_REMOTE_QOS_CLASSB = "pmSuccOutConnsRemoteQosClassB";
	
	/**
	 * Number of established AAL2 SIG connections originated on own node for QoS class C.
	 */
	String PM_SUCC_OUT_CONNS_REMOTE_QOS_CLASSC = "pmSuccOutConnsRemoteQosClassC";
	
	/**
	 * Number of established AAL2 SIG connections originated on own node for QoS class D.
	 */
	String PM_SUCC_OUT_CONNS_REMOTE_QOS_CLASSD = "pmSuccOutConnsRemoteQosClassD";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class A which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_LOCAL_QOS_CLASSA = "pmUnSuccInConnsLocalQosClassA";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class B which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_LOCAL_QOS_CLASSB = "pmUnSuccInConnsLocalQosClassB";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class C which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_LOCAL_QOS_CLASSC = "pmUnSuccInConnsLocalQosClassC";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class D which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_LOCAL_QOS_CLASSD = "pmUnSuccInConnsLocalQosClassD";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class A which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_REMOTE_QOS_CLASSA = "pmUnSuccInConnsRemoteQosClassA";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class B which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_REMOTE_QOS_CLASSB = "pmUnSuccInConnsRemoteQosClassB";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class C which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_REMOTE_QOS_CLASSC = "pmUnSuccInConnsRemoteQosClassC";
	
	/**
	 * Number of attempted incoming AAL2 SIG connections for QoS class D which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_IN_CONNS_REMOTE_QOS_CLASSD = "pmUnSuccInConnsRemoteQosClassD";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for QoS class A which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_LOCAL_QOS_CLASSA = "pmUnSuccOutConnsLocalQosClassA";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for QoS class B which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_LOCAL_QOS_CLASSB = "pmUnSuccOutConnsLocalQosClassB";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for QoS class C which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_LOCAL_QOS_CLASSC = "pmUnSuccOutConnsLocalQosClassC";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for QoS class D which cannot be established owing to local lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_LOCAL_QOS_CLASSD = "pmUnSuccOutConnsLocalQosClassD";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for service class A which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_REMOTE_QOS_CLASSA = "pmUnSuccOutConnsRemoteQosClassA";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for service class B which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_REMOTE_QOS_CLASSB = "pmUnSuccOutConnsRemoteQosClassB";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for service class C which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_REMOTE_QOS_CLASSC = "pmUnSuccOutConnsRemoteQosClassC";
	
	/**
	 * Number of attempted AAL2 SIG connections originated on this node for service class D which cannot be established owing to remote lack of resources.
	 */
	String PM_UNSUCC_OUT_CONNS_REMOTE_QOS_CLASSD = "pmUnSuccOutConnsRemoteQosClassD";
}
