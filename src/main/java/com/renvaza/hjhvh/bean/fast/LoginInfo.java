/*
 * Holds login data in public mutable fields, with no accessors or logic.
 */
package com.renvaza.hjhvh.bean.fast;

/**
 * 登录信息
 *
 */
public class LoginInfo {

    public String ak; //ak

    public int userId; //用户id

    public String userName;

    public String email; //邮箱

    public String company;

    public String comId;

    public String rentSpName; //租赁服务商名称

}
