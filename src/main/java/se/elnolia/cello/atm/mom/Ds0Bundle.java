package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * View definition for managed object Ds0Bundle.
*/
public interface Ds0Bundle {

    /**
     * The attribute name for ds0BundleId
     */
    public static final String DS0_BUNDLE_ID = "Ds0BundleId";
    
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
     * The attribute name for availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";
    
    /**
     * The attribute name for operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";
    
    /**
     * The attribute name for listOfTimeSlots
     */
    public static final String LIST_OF_TIME_SLOTS = "listOfTimeSlots";
    
    /**
     * The minimum value of listOfTimeSlots
     */
    public static final int LIST_OF_TIME_SLOTS_MIN = 0;
    
    /**
     * The maximum value of listOfTimeSlots
     */
    public static final int LIST_OF_TIME_SLOTS_MAX = 31;
    
    /**
     * The attribute name for tdmMode
     */
    public static final String TDM_MODE = "tdmMode";
    
    /**
     * The attribute name for reservedBy
     */
    public static final String RESERVED_BY = "reservedBy";
    
    /**
     * The MO type name.
     */
    public static final String TYPE_NAME = "Ds0Bundle";
    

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
            String value, Coordinator txn)
            throws MoAccessException;
    
    
    /**
     * Method to get the attribute availabilityStatus.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getAvailabilityStatus(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute operationalState.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getOperationalState(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute listOfTimeSlots.
     *
     * @param txn the transaction
     * @return int[]
     * @exception MoAccessException
     */
    int[] getListOfTimeSlots(Coordinator txn) throws MoAccessException;
   
    
    /**
     * Method to get the attribute tdmMode.
     *
     * @param txn the transaction
     * @return boolean
     * @exception MoAccessException
     */
    boolean getTdmMode(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute reservedBy.
     *
     * @param txn the transaction
     * @return ManagedObject
     * @exception MoAccessException
     */
    ManagedObject getReservedBy(Coordinator txn) throws MoAccessException;
    
    
}
