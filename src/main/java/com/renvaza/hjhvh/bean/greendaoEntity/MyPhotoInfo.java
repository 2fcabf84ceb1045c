/*
 * Holds one user's avatar as an int user id plus a local image path, both settable; MyPhotoInfoDao
 * stores the id as the primary key and the path as nullable text.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

/**
 * 用户头像（本地图片地址，按用户保存）
 */
public class MyPhotoInfo {
    private int mUserId;
    private String mPhotoPath;

    public MyPhotoInfo(int mUserId, String mPhotoPath) {
        this.mUserId = mUserId;
        this.mPhotoPath = mPhotoPath;
    }

    public int getMUserId() {
        return mUserId;
    }

    public void setMUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public String getMPhotoPath() {
        return mPhotoPath;
    }

    public void setMPhotoPath(String mPhotoPath) {
        this.mPhotoPath = mPhotoPath;
    }
}
