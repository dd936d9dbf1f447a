/*
 * Declares a connection between two endpoints, A and B, each held as a ManagedObject reference
 * read through its own getter. Only the user label can be written. The references and the
 * operational state are read-only through this interface.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal5CrossConnection {
  public static final String AAL5_CROSS_CONNECTION_ID = "Aal5CrossConnectionId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String OPERATIONAL_STATE = "operationalState";

  /**
   * The A side and the B side use separate attribute names, "aal5TpVccTpARef" and
   * "aal5TpVccTpBRef".
   */
  public static final String AAL5_TP_VCC_TP_AREF = "aal5TpVccTpARef";

  public static final String AAL5_TP_VCC_TP_BREF = "aal5TpVccTpBRef";

  public static final String TYPE_NAME = "Aal5CrossConnection";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public int getOperationalState(Coordinator coordinator) throws MoAccessException;

  public ManagedObject getAal5TpVccTpARef(Coordinator coordinator)
      throws MoAccessException;

  public ManagedObject getAal5TpVccTpBRef(Coordinator coordinator)
      throws MoAccessException;

}
