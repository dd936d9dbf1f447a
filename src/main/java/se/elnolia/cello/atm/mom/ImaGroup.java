package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * View definition for managed object ImaGroup.
*/
public interface ImaGroup {

    /**
     * The attribute name for imaGroupId
     */
    public static final String IMA_GROUP_ID = "ImaGroupId";
    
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
     * The attribute name for physicalPortList
     */
    public static final String PHYSICAL_PORT_LIST = "physicalPortList";
    
    /**
     * The attribute name for requiredNumberOfLinks
     */
    public static final String REQUIRED_NUMBER_OF_LINKS = "requiredNumberOfLinks";
    
    /**
     * The minimum value of requiredNumberOfLinks
     */
    public static final int REQUIRED_NUMBER_OF_LINKS_MIN = 1;
    
    /**
     * The maximum value of requiredNumberOfLinks
     */
    public static final int REQUIRED_NUMBER_OF_LINKS_MAX = 28;
    
    /**
     * The default value of the requiredNumberOfLinks attribute
     */
    public static final int REQUIRED_NUMBER_OF_LINKS_DEFAULT = 1;
    
    /**
     * The attribute name for activeLinks
     */
    public static final String ACTIVE_LINKS = "activeLinks";
    
    /**
     * The attribute name for operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";
    
    /**
     * The attribute name for availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";
    
    /**
     * The attribute name for pmGrUasIma
     */
    public static final String PM_GR_UAS_IMA = "pmGrUasIma";
    
    /**
     * The attribute name for pmGrFc
     */
    public static final String PM_GR_FC = "pmGrFc";
    
    /**
     * The attribute name for pmGrFcFe
     */
    public static final String PM_GR_FC_FE = "pmGrFcFe";
    
    /**
     * The attribute name for reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";
    
    /**
     * The MO type name.
     */
    public static final String TYPE_NAME = "ImaGroup";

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
     * Method to get the attribute physicalPortList.
     *
     * @param txn the transaction
     * @return ManagedObject[]
     * @exception MoAccessException
     */
    ManagedObject[] getPhysicalPortList(Coordinator txn) throws MoAccessException;


    /**
     * Method to set the attribute physicalPortList.
     *
     * @param value the value to set
     * @param txn the transaction
     * @exception MoAccessException
     */
    void setPhysicalPortList(
            ManagedObject[] value,
            Coordinator txn)
            throws MoAccessException;


    /**
     * Method to get the attribute requiredNumberOfLinks.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getRequiredNumberOfLinks(Coordinator txn) throws MoAccessException;


    /**
     * Method to set the attribute requiredNumberOfLinks.
     *
     * @param value the value to set
     * @param txn the transaction
     * @exception MoAccessException
     */
    void setRequiredNumberOfLinks(
            int value,
            Coordinator txn)
            throws MoAccessException;


    /**
     * Method to get the attribute activeLinks.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getActiveLinks(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute operationalState.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getOperationalState(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute availabilityStatus.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getAvailabilityStatus(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmGrUasIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmGrUasIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmGrFc.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmGrFc(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmGrFcFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmGrFcFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute reservedBy.
     *
     * @param txn the transaction
     * @return ManagedObject
     * @exception MoAccessException
     */
    ManagedObject getReservedBy(Coordinator txn) throws MoAccessException;

}
