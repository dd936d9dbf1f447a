package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * View definition for managed object AtmPort.
*/
public interface AtmPort {

    /**
     * The attribute name for AtmPortId
     */
    public static final String ATM_PORT_ID = "AtmPortId";
    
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
     * The attribute name for operationalState
     */
    public static final String OPERATIONAL_STATE = "operationalState";
    
    /**
     * The attribute name for availabilityStatus
     */
    public static final String AVAILABILITY_STATUS = "availabilityStatus";
    
    /**
     * The attribute name for pmTransmittedAtmCells
     */
    public static final String PM_TRANSMITTED_ATM_CELLS = "pmTransmittedAtmCells";
    
    /**
     * The attribute name for pmReceivedAtmCells
     */
    public static final String PM_RECEIVED_ATM_CELLS = "pmReceivedAtmCells";
    
    /**
     * The attribute name for valueOfLastCellWithUnexp
     */
    public static final String VALUE_OF_LAST_CELL_WITH_UNEXP = "valueOfLastCellWithUnexp";
    
    /**
     * The attribute name for uses
     */
    public static final String USES = "uses";
    
    /**
     * The attribute name for pmSecondsWithUnexp
     */
    public static final String PM_SECONDS_WITH_UNEXP = "pmSecondsWithUnexp";
    
    /**
     * The attribute name for hecCorrectionMode
     */
    public static final String HEC_CORRECTION_MODE = "hecCorrectionMode";
    
    /**
     * The default value of the hecCorrectionMode attribute
     */
    public static final boolean HEC_CORRECTION_MODE_DEFAULT = true;
    
    /**
     * The attribute name for loopbackDetection
     */
    public static final String LOOPBACK_DETECTION = "loopbackDetection";
    
    /**
     * The default value of the loopbackDetection attribute
     */
    public static final int LOOPBACK_DETECTION_DEFAULT = 0;
    
    /**
     * The MO type name.
     */
    public static final String TYPE_NAME = "AtmPort";
    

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
     * Method to get the attribute pmTransmittedAtmCells.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTransmittedAtmCells(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute pmReceivedAtmCells.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmReceivedAtmCells(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute valueOfLastCellWithUnexp.
     *
     * @param txn the transaction
     * @return Struct
     * @exception MoAccessException
     */
    Struct getValueOfLastCellWithUnexp(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute uses.
     *
     * @param txn the transaction
     * @return ManagedObject
     * @exception MoAccessException
     */
    ManagedObject getUses(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to set the attribute uses.
     *
     * @param value the value to set
     * @param txn the transaction
     * @exception MoAccessException
     */
    void setUses(
            ManagedObject value,
            Coordinator txn)
            throws MoAccessException;
    
    
    /**
     * Method to get the attribute pmSecondsWithUnexp.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmSecondsWithUnexp(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute hecCorrectionMode.
     *
     * @param txn the transaction
     * @return boolean
     * @exception MoAccessException
     */
    boolean getHecCorrectionMode(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to get the attribute loopbackDetection.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getLoopbackDetection(Coordinator txn) throws MoAccessException;
    
    
    /**
     * Method to set the attribute loopbackDetection.
     *
     * @param value the value to set
     * @param txn the transaction
     * @exception MoAccessException
     */
    void setLoopbackDetection(
            int value,
            Coordinator txn)
            throws MoAccessException;
    

}
