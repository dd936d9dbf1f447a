/*
 * Declares a QoS profile whose four class attributes, A to D, are each a Struct from the
 * managed-object framework with a declared default of null. Apart from the user label, every
 * attribute is read-only through this interface.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal2QosProfile {
  public static final String AAL2_QOS_PROFILE_ID = "Aal2QosProfileId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String PROFILE_CLASS_A = "profileClassA";
  /**
   * All four class defaults are null rather than a Struct instance, so code that starts from these
   * defaults has no struct whose fields it can read.
   */
  public static final Struct PROFILE_CLASS_A_DEFAULT = null;

  public static final String PROFILE_CLASS_B = "profileClassB";
  public static final Struct PROFILE_CLASS_B_DEFAULT = null;

  public static final String PROFILE_CLASS_C = "profileClassC";
  public static final Struct PROFILE_CLASS_C_DEFAULT = null;

  public static final String PROFILE_CLASS_D = "profileClassD";
  public static final Struct PROFILE_CLASS_D_DEFAULT = null;

  public static final String RESERVED_BY = "reservedBy";

  public static final String TYPE_NAME = "Aal2QosProfile";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  /**
   * Getters only: none of the four class structs can be set through this interface.
   */
  public Struct getProfileClassA(Coordinator coordinator) throws MoAccessException;

  public Struct getProfileClassB(Coordinator coordinator) throws MoAccessException;

  public Struct getProfileClassC(Coordinator coordinator) throws MoAccessException;

  public Struct getProfileClassD(Coordinator coordinator) throws MoAccessException;

  /**
   * An array of reserving objects, the same shape as reservedBy on Aal2QosCodePointProfile.
   */
  public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;

}
