package com.renvaza.hjhvh.notification.manager;

/**
 * Holds a single int result. It has only a getter, so the value is set from outside this class.
 */
public class ResultBean {

  @b.c.a.a.a_2
  @b.c.a.a.c_2("result")
  private int result;

  public int getResult() {
    return result;
  }

}
