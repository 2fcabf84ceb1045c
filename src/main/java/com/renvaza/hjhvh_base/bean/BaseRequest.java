/*
 * Generic request holder: a context, an int requestUrl and a typed payload.
 */
package com.renvaza.hjhvh_base.bean;

import android.content.Context;

public class BaseRequest<T> {
    public Context context;
    public int requestUrl;
    public T requestData;
}
