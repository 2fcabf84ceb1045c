/*
 * The two request methods that BaseActivity.doRequest switches on.
 */
package app.network;

/**
 * 请求方法列表
 * 
 * 
 */
public enum HttpMethod {

	post, get;
}
