package com.dalnevan.uae.model.enums;

/**
 * FAQ groups, each with an id, a priority and the parameter that identifies the group.
 */
public enum FaqGroup {
  /**
   * Priority follows neither id nor declaration order: BROADBAND has 6, the highest, and
   * LOGGED_OUT has 0, the lowest.
   */
  ID_EXPIRY(1, 5, "faq-group-id-expiry"),
  PLAN_RENEWAL_OR_PAYMENT_FAILED(2, 4, "faq-group-plan-renewal-failed"),
  MNP(3, 3, "faq-group-mnp"),
  SUSPENSION(4, 2, "faq-group-suspension"),
  PAUSE(5, 1, "faq-group-pause"),
  LOGGED_OUT(6, 0, "faq-group-logged-out"),
  BROADBAND(7, 6, "faq-group-home-internet");


  private int id;
  private String param;

  private int priority;

  FaqGroup(int grpId, int priority, String param) {
    this.id = grpId;
    this.priority = priority;
    this.param = param;
  }

  public int getId() {
    return id;
  }

  public String getParam() {
    return param;
  }

  public int getPriority() {
    return priority;
  }
}
