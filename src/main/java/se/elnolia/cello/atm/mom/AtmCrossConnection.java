/*
 * Declares a cross connection between two points, A and B, each held as a ManagedObject reference
 * with only a getter; only the user label can be set. Unlike the other types here, it also
 * declares a getter for its own identity, which it returns as a String.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface AtmCrossConnection {
  public static final String ATM_CROSS_CONNECTION_ID = "AtmCrossConnectionId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String OPERATIONAL_STATE = "operationalState";

  public static final String VCL_TP_AID = "vclTpAId";

  public static final String VCL_TP_BID = "vclTpBId";

  public static final String TYPE_NAME = "AtmCrossConnection";

  /**
   * Reads the value named by ATM_CROSS_CONNECTION_ID as a String rather than as a ManagedObject.
   */
  public String getAtmCrossConnectionId(Coordinator coordinator) throws MoAccessException;

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public int getOperationalState(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getVclTpAId(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getVclTpBId(Coordinator coordinator) throws MoAccessException;

}
