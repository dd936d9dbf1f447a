/*
 * Declares a routing case holding a list of route references and a list of route priorities, each
 * with at most five entries, plus a number direction string. Neither list has a setter, so through
 * this interface entries change only via the two action methods. Like every accessor, those
 * methods take the caller's Coordinator.
 */
package se.elnolia.cello.atm.mom;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface Aal2RoutingCase {
  public static final String AAL2_ROUTING_CASE_ID = "Aal2RoutingCaseId";

  public static final String USER_LABEL = "userLabel";
  public static final int USER_LABEL_MIN_LENGTH = 0;
  public static final int USER_LABEL_MAX_LENGTH = 128;
  public static final String USER_LABEL_DEFAULT = "";

  public static final String ROUTE_LIST = "routeList";
  public static final int ROUTE_LIST_SEQ_MIN_LENGTH = 0;
  public static final int ROUTE_LIST_SEQ_MAX_LENGTH = 5;
  /**
   * The empty array defaults meet the minimum length of 0, so a new routing case may have no
   * routes at all.
   */
  public static final ManagedObject[] ROUTE_LIST_DEFAULT = new ManagedObject[] {};

  public static final String ROUTE_PRIORITY_LIST = "routePriorityList";
  /**
   * These bounds, 1 to 5, apply to each priority value. They are separate from the list length
   * bounds below, which allow 0 to 5 entries.
   */
  public static final int ROUTE_PRIORITY_LIST_MIN = 1;
  public static final int ROUTE_PRIORITY_LIST_MAX = 5;
  public static final int ROUTE_PRIORITY_LIST_SEQ_MIN_LENGTH = 0;
  public static final int ROUTE_PRIORITY_LIST_SEQ_MAX_LENGTH = 5;
  public static final int[] ROUTE_PRIORITY_LIST_DEFAULT = new int[] {};

  public static final String NUMBER_DIRECTION = "numberDirection";
  public static final int NUMBER_DIRECTION_MIN_LENGTH = 1;
  public static final int NUMBER_DIRECTION_MAX_LENGTH = 38;

  public static final String TYPE_NAME = "Aal2RoutingCase";

  public String getUserLabel(Coordinator coordinator) throws MoAccessException;

  public void setUserLabel(String value, Coordinator coordinator) throws MoAccessException;

  public ManagedObject[] getRouteList(Coordinator coordinator) throws MoAccessException;

  public int[] getRoutePriorityList(Coordinator coordinator)
      throws MoAccessException;

  public String getNumberDirection(Coordinator coordinator) throws MoAccessException;

  /**
   * routePriority is expected within the 1 to 5 range declared for routePriorityList. Removal
   * takes only the reference, not a priority.
   */
  public void actionAddAal2ApToRc(int routePriority, ManagedObject aal2Ap,
      Coordinator coordinator) throws MoAccessException;

  public void actionRemoveAal2ApFromRc(ManagedObject aal2Ap,
      Coordinator coordinator) throws MoAccessException;

}
