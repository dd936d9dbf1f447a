package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Service object whose actions create and delete Aal2PathVccTp, Aal5TpVccTp and AtmCrossConnection
 * objects.
 */
public interface AtmConfService {
  public static final String ATM_CONF_SERVICE_ID = "AtmConfServiceId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String TYPE_NAME = "AtmConfService";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  /**
   * Creates an Aal2PathVccTp from the given values; arguments should respect the bounds declared
   * on Aal2PathVccTp, such as timerCu in 1..100.
   */
  public ManagedObject[] actionAddAal2PathVccTp(String userLabel,
      String aal2PathOwnerName, ManagedObject vclTpId,
      int nomPmBlocksize, int timerCu, ManagedObject aal2QoSProfileId,
      boolean continuityCheck, int alarmReport, ManagedObject reservedBy,
      ManagedObject aal2PathId, boolean counterActivation,
      Coordinator coordinator) throws MoAccessException;

  /**
   * Creates an Aal5TpVccTp; SDU sizes should lie in 1..2048 as declared on Aal5TpVccTp.
   */
  public ManagedObject[] actionAddAal5TpVccTp(String userLabel,
      String aal5TpOwnerName, ManagedObject vclTpId, int fromUserMaxSduSize,
      int toUserMaxSduSize, int alarmReport, int nomPmBlkSize,
      boolean continuityCheck, ManagedObject processorId,
      ManagedObject reservedBy, ManagedObject aal5TpVccTpId,
      Coordinator coordinator) throws MoAccessException;

  /**
   * Creates an AtmCrossConnection between the A and B VCL termination points, with optional AAL5
   * and AAL2 references for each end.
   */
  public ManagedObject[] actionAddAtmCrossConnection(String userLabel,
      String atmCrossConnectionOwnerName, ManagedObject vclTpAId,
      ManagedObject vclTpBId, int operationalState, int valueB, int valueC,
      int valueD, ManagedObject aal5TpVccTpARef, ManagedObject aal5TpVccTpBRef,
      ManagedObject aal2PathIdA, ManagedObject aal2PathIdB, Coordinator coordinator)
      throws MoAccessException;

  /**
   * Deletes the object given by reference.
   */
  public void actionDeleteAal2PathVccTp(ManagedObject aal2PathVccTpId,
      Coordinator coordinator) throws MoAccessException;

  public void actionDeleteAal5TpVccTp(ManagedObject aal5TpVccTpId,
      Coordinator coordinator) throws MoAccessException;

  public void actionDeleteAtmCrossConnection(
      ManagedObject atmCrossConnectionId, Coordinator coordinator)
      throws MoAccessException;

  /**
   * Takes no arguments and acts on all Aal2 access points at once.
   */
  public void actionReallocateAllAal2Aps(Coordinator coordinator)
      throws MoAccessException;

}
