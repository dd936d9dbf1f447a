package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * <p>View definition for managed object ImaLink.</p>
 */
public interface ImaLink {

    /**
     * The attribute name for imaLinkId
     */
    public static final String IMA_LINK_ID = "ImaLinkId";
    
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
     * The attribute name for pmIvIma
     */
    public static final String PM_IV_IMA = "pmIvIma";
    
    /**
     * The attribute name for pmOifIma
     */
    public static final String PM_OIF_IMA = "pmOifIma";
    
    /**
     * The attribute name for pmSesIma
     */
    public static final String PM_SES_IMA = "pmSesIma";
    
    /**
     * The attribute name for pmSesImaFe
     */
    public static final String PM_SES_IMA_FE = "pmSesImaFe";
    
    /**
     * The attribute name for pmUasIma
     */
    public static final String PM_UAS_IMA = "pmUasIma";
    
    /**
     * The attribute name for pmUasImaFe
     */
    public static final String PM_UAS_IMA_FE = "pmUasImaFe";
    
    /**
     * The attribute name for pmTxUusIma
     */
    public static final String PM_TX_UUS_IMA = "pmTxUusIma";
    
    /**
     * The attribute name for pmRxUusIma
     */
    public static final String PM_RX_UUS_IMA = "pmRxUusIma";
    
    /**
     * The attribute name for pmTxUusImaFe
     */
    public static final String PM_TX_UUS_IMA_FE = "pmTxUusImaFe";
    
    /**
     * The attribute name for pmRxUusImaFe
     */
    public static final String PM_RX_UUS_IMA_FE = "pmRxUusImaFe";
    
    /**
     * The attribute name for pmTxFc
     */
    public static final String PM_TX_FC = "pmTxFc";
    
    /**
     * The attribute name for pmRxFc
     */
    public static final String PM_RX_FC = "pmRxFc";
    
    /**
     * The attribute name for pmTxFcFe
     */
    public static final String PM_TX_FC_FE = "pmTxFcFe";
    
    /**
     * The attribute name for pmRxFcFe
     */
    public static final String PM_RX_FC_FE = "pmRxFcFe";
    
    /**
     * The attribute name for pmTxStuffIma
     */
    public static final String PM_TX_STUFF_IMA = "pmTxStuffIma";
    
    /**
     * The attribute name for pmRxStuffIma
     */
    public static final String PM_RX_STUFF_IMA = "pmRxStuffIma";
    
    /**
     * The attribute name for uses
     */
    public static final String USES = "uses";
    
    /**
     * The MO type name.
     */
    public static final String TYPE_NAME = "ImaLink";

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
     * Method to get the attribute pmIvIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmIvIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmOifIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmOifIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmSesIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmSesIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmSesImaFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmSesImaFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmUasIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmUasIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmUasImaFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmUasImaFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmTxUusIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTxUusIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmRxUusIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmRxUusIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmTxUusImaFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTxUusImaFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmRxUusImaFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmRxUusImaFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmTxFc.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTxFc(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmRxFc.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmRxFc(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmTxFcFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTxFcFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmRxFcFe.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmRxFcFe(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmTxStuffIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmTxStuffIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute pmRxStuffIma.
     *
     * @param txn the transaction
     * @return int
     * @exception MoAccessException
     */
    int getPmRxStuffIma(Coordinator txn) throws MoAccessException;


    /**
     * Method to get the attribute uses.
     *
     * @param txn the transaction
     * @return ManagedObject
     * @exception MoAccessException
     */
    ManagedObject getUses(Coordinator txn) throws MoAccessException;

}
