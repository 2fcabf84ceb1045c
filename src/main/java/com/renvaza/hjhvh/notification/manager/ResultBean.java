/*
 * Holds one integer, which Gson reads from the JSON field "result".
 */
package com.renvaza.hjhvh.notification.manager;

public class ResultBean {

  @com.google.gson.annotations.Expose
  @com.google.gson.annotations.SerializedName("result")
  private int result;

  public int getResult() {
    return result;
  }

}
