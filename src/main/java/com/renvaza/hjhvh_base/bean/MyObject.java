/*
 * Pairs an integer status with an untyped object payload of any kind.
 */
package com.renvaza.hjhvh_base.bean;

/**
 * 自定义对象
 */
public class MyObject {
    public int status;
    public Object object;
}
