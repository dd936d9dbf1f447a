package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * View definition for managed object AtmTrafficDescriptor.
*/
public interface AtmTrafficDescriptor {

    /**
     * The attribute name for atmTrafficDescriptorId
     */
    public static final String ATM_TRAFFIC_DESCRIPTOR_ID = "AtmTrafficDescriptorId";
    
    /**
     * The attribute name for userLabel
     */
    public static final String USER_LABEL = "userLabel";
    
    /**
     * The minimum allowed length of userLabel
     */
    public static final int USER_LABEL_MIN_LENGTH = 0;
    
    /**
     * The maximum allowed length of userLabel
     */
    public static final int USER_LABEL_MAX_LENGTH = 128;
    
    /**
     * The default value of the userLabel attribute
     */
    public static final String USER_LABEL_DEFAULT = "";
    
    /**
     * The attribute name for ingressAtmPcr
     */
    public static final String INGRESS_ATM_PCR = "ingressAtmPcr";
    
    /**
     * The default value of the ingressAtmPcr attribute
     */
    public static final int INGRESS_ATM_PCR_DEFAULT = 0;
    
    /**
     * The attribute name for ingressAtmQos
     */
    public static final String INGRESS_ATM_QOS = "ingressAtmQos";
    
    /**
     * The attribute name for egressAtmPcr
     */
    public static final String EGRESS_ATM_PCR = "egressAtmPcr";
    
    /**
     * The default value of the egressAtmPcr attribute
     */
    public static final int EGRESS_ATM_PCR_DEFAULT = 0;
    
    /**
     * The attribute name for egressAtmQos
     */
    public static final String EGRESS_ATM_QOS = "egressAtmQos";
    
    /**
     * The attribute name for reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";
    
    /**
     * The attribute name for egressAtmMcr
     */
    public static final String EGRESS_ATM_MCR = "egressAtmMcr";
    
    /**
     * The default value of the egressAtmMcr attribute
     */
    public static final int EGRESS_ATM_MCR_DEFAULT = 0;
    
    /**
     * The attribute name for ingressAtmMcr
     */
    public static final String INGRESS_ATM_MCR = "ingressAtmMcr";
    
    /**
     * The default value of the ingressAtmMcr attribute
     */
    public static final int INGRESS_ATM_MCR_DEFAULT = 0;
    
    /**
     * The attribute name for serviceCategory
     */
    public static final String SERVICE_CATEGORY = "serviceCategory";
    
    /**
     * The attribute name for packetDiscard
     */
    public static final String PACKET_DISCARD = "packetDiscard";
    
    /**
     * The default value of the packetDiscard attribute
     */
    public static final boolean PACKET_DISCARD_DEFAULT = false;
    
    /**
     * The MO type name.
     */
    public static final String TYPE_NAME = "AtmTrafficDescriptor";
    
    /**
     * Method to get the attribute userLabel.
     *
     * @param txn the transaction
     * @return String
     * @exception MoAccessException
     */
    String getUserLabel(Coordinator txn) throws MoAccessException;


    /**
     * Method to set the attribute userLabel.
     *
     * @param value the value to set
     * @param txn the transaction
     * @exception MoAccessException
     */
    void setUserLabel(
            String value,
            Coordinator txn)
            throws MoAccessException;


    /**
     * Method to get the attribute ingressAtmPcr.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getIngressAtmPcr(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute ingressAtmQos.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getIngressAtmQos(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute egressAtmPcr.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getEgressAtmPcr(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute egressAtmQos.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getEgressAtmQos(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute reservedBy.
     *
     * @param txn the transaction
     * @return ManagedObject[]
     * @exception MoAccessException
     */
    ManagedObject[] getReservedBy(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute egressAtmMcr.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getEgressAtmMcr(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute ingressAtmMcr.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getIngressAtmMcr(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute serviceCategory.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getServiceCategory(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute packetDiscard.
     *
     * @param txn the transaction
     * @return boolean
     * @exception MoAccessException
     */
    boolean getPacketDiscard(Coordinator txn) throws MoAccessException;

}
