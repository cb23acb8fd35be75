/*
 * Extends HttpResponseResult with the body already decoded as text, so callers read it through
 * getResponseStr rather than from the drained response entity.
 */
package com.obtaza.util.http.response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 响应内容为文本的HTTP请求结果
 */
public class StringHttpResponseResult extends HttpResponseResult {

	private final String responseStr;

	/**
	 * 由请求、响应和响应文本创建结果
	 * 
	 * @param httpUriRequest 请求
	 * @param httpResponse   响应
	 * @param responseStr    响应文本
	 */
	public StringHttpResponseResult(HttpUriRequest httpUriRequest, HttpResponse httpResponse, String responseStr) {
		super(httpUriRequest, httpResponse);
		this.responseStr = responseStr;
	}

	/**
	 * 复制另一个结果
	 * 
	 * @param stringHttpResponseResult 被复制的结果
	 */
	public StringHttpResponseResult(StringHttpResponseResult stringHttpResponseResult) {
		// The copy shares the request, the response and the immutable body string.
		super(stringHttpResponseResult);
		this.responseStr = stringHttpResponseResult.getResponseStr();
	}

	public String getResponseStr() {
		return responseStr;
	}

}
