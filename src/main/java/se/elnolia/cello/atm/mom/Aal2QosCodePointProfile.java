/*
 * Declares a profile object holding four QoS code points, A to D, each an int with an inclusive
 * range of 0 to 255 and no default. Only the user label has a setter. The code points and
 * reservedBy are read through getters alone, each taking the caller's Coordinator and able to
 * throw MoAccessException.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal2QosCodePointProfile {
  public static final String AAL2_QOS_CODE_POINT_PROFILE_ID = "Aal2QosCodePointProfileId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String QUALITY_OF_SERVICE_CODE_POINT_A = "qualityOfServiceCodePointA";
  /**
   * The inclusive bounds 0 to 255 fit one unsigned byte, so 256 or -1 falls outside them. The same
   * range is declared for B, C and D.
   */
  public static final int QUALITY_OF_SERVICE_CODE_POINT_A_MIN = 0;
  public static final int QUALITY_OF_SERVICE_CODE_POINT_A_MAX = 255;

  public static final String QUALITY_OF_SERVICE_CODE_POINT_B = "qualityOfServiceCodePointB";
  public static final int QUALITY_OF_SERVICE_CODE_POINT_B_MIN = 0;
  public static final int QUALITY_OF_SERVICE_CODE_POINT_B_MAX = 255;

  public static final String QUALITY_OF_SERVICE_CODE_POINT_C = "qualityOfServiceCodePointC";
  public static final int QUALITY_OF_SERVICE_CODE_POINT_C_MIN = 0;
  public static final int QUALITY_OF_SERVICE_CODE_POINT_C_MAX = 255;

  public static final String QUALITY_OF_SERVICE_CODE_POINT_D = "qualityOfServiceCodePointD";
  public static final int QUALITY_OF_SERVICE_CODE_POINT_D_MIN = 0;
  public static final int QUALITY_OF_SERVICE_CODE_POINT_D_MAX = 255;

  public static final String RESERVED_BY = "reservedBy";

  public static final String TYPE_NAME = "Aal2QosCodePointProfile";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public int getQualityOfServiceCodePointA(Coordinator coordinator)
      throws MoAccessException;

  public int getQualityOfServiceCodePointB(Coordinator coordinator)
      throws MoAccessException;

  public int getQualityOfServiceCodePointC(Coordinator coordinator)
      throws MoAccessException;

  public int getQualityOfServiceCodePointD(Coordinator coordinator)
      throws MoAccessException;

  /**
   * Returns an array, so several objects can be listed as reserving one profile, whereas
   * Aal2PathVccTp returns a single reference.
   */
  public ManagedObject[] getReservedBy(Coordinator coordinator) throws MoAccessException;

}
