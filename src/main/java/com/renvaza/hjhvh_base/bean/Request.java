package com.renvaza.hjhvh_base.bean;

import java.util.List;

/**
 * 请求封装，数据源请求
 */
public class Request extends BaseRequest<List<Object>>{
}
