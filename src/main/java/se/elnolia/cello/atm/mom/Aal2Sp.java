/*
 * Declares a service-point object with a label, an a2ea string, an afi string and one read-only
 * counter, each reached through accessors that take the caller's Coordinator.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal2Sp {

  public static final String AAL2_SP_ID = "Aal2SpId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String A2EA = "a2ea";
  /**
   * The length range is 1 to 38, so unlike the user label, an empty a2ea is outside the bounds.
   */
  public static final int A2EA_MIN_LENGTH = 1;
  public static final int A2EA_MAX_LENGTH = 38;

  /**
   * Read-only int counter; this interface has no setter for it.
   */
  public static final String PM_UNSUCCESSFUL_CONNS_INTERNAL = "pmUnsuccessfulConnsInternal";

  public static final String AFI = "afi";
  public static final int AFI_MIN_LENGTH = 1;
  public static final int AFI_MAX_LENGTH = 2;
  /**
   * The default "45" is two characters long, exactly the declared maximum length.
   */
  public static final String AFI_DEFAULT = "45";

  public static final String TYPE_NAME = "Aal2Sp";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public String getA2ea(Coordinator coordinator) throws MoAccessException;

  public void setA2ea(String value, Coordinator coordinator) throws MoAccessException;

  public int getPmUnsuccessfulConnsInternal(Coordinator coordinator)
      throws MoAccessException;

  public String getAfi(Coordinator coordinator) throws MoAccessException;

  public void setAfi(String value, Coordinator coordinator) throws MoAccessException;

}
