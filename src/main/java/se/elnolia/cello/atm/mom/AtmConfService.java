/*
 * Declares a service object whose actions create and delete Aal2PathVccTp, Aal5TpVccTp and
 * AtmCrossConnection objects; besides the user label, it has no attributes. Each add action takes
 * a local distinguished name, a label, fromTp references and vpi and vci ints, and returns a
 * ManagedObject array. Each delete action takes the reference of the object to remove. Every
 * action takes the caller's Coordinator last and may throw MoAccessException.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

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
   * on Aal2PathVccTp.
   */
  public ManagedObject[] actionAddAal2PathVccTp(String localDistinguishedName,
      String userLabel, ManagedObject fromTpUsesTp,
      int vpi, int vci, ManagedObject aal2QoSProfileId,
      boolean continuityCheck, int aal2PathId, ManagedObject fromAtmTrafficDescriptor,
      ManagedObject toAtmTrafficDescriptor, boolean aal2PathOwner,
      Coordinator coordinator) throws MoAccessException;

  /**
   * fromUserMaxSduSize and toUserMaxSduSize are supplied here at creation, while Aal5TpVccTp
   * exposes them only through getters and declares both within 1 to 2048.
   */
  public ManagedObject[] actionAddAal5TpVccTp(String localDistinguishedName,
      String userLabel, ManagedObject fromTpUsesTp, int vpi,
      int vci, int fromUserMaxSduSize, int toUserMaxSduSize,
      boolean continuityCheck, ManagedObject processorId,
      ManagedObject fromAtmTrafficDescriptor, ManagedObject toAtmTrafficDescriptor,
      Coordinator coordinator) throws MoAccessException;

  /**
   * Creates an AtmCrossConnection between the A and B sides, each given by the termination its
   * AtmPort uses, its VPI and VCI, and the VP and VC traffic descriptors.
   */
  public ManagedObject[] actionAddAtmCrossConnection(String localDistinguishedName,
      String userLabel, ManagedObject fromTpAUsesTp,
      ManagedObject fromTpBUsesTp, int vpiSideA, int vpiSideB, int vciSideA,
      int vciSideB, ManagedObject vpTrafficDescriptorSideA, ManagedObject vpTrafficDescriptorSideB,
      ManagedObject vcTrafficDescriptorSideA, ManagedObject vcTrafficDescriptorSideB, Coordinator coordinator)
      throws MoAccessException;

  /**
   * Delete actions return nothing; each takes a single reference to the object to remove.
   */
  public void actionDeleteAal2PathVccTp(ManagedObject aal2PathVccTpId,
      Coordinator coordinator) throws MoAccessException;

  public void actionDeleteAal5TpVccTp(ManagedObject aal5TpVccTpId,
      Coordinator coordinator) throws MoAccessException;

  public void actionDeleteAtmCrossConnection(
      ManagedObject atmCrossConnectionId, Coordinator coordinator)
      throws MoAccessException;

  /**
   * Takes no argument besides the Coordinator and returns nothing.
   */
  public void actionReallocateAllAal2Aps(Coordinator coordinator)
      throws MoAccessException;

}
