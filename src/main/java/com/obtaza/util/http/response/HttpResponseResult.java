/*
 * Pairs a sent request with its response and reads the status code from the response's status
 * line; StringHttpResponseResult adds the body text.
 */
package com.obtaza.util.http.response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * HTTP请求结果
 */
public class HttpResponseResult {

	private final HttpUriRequest httpUriRequest;

	private final HttpResponse httpResponse;

	/**
	 * 由请求和响应创建结果
	 * 
	 * @param httpUriRequest 请求
	 * @param httpResponse   响应
	 */
	public HttpResponseResult(HttpUriRequest httpUriRequest, HttpResponse httpResponse) {
		this.httpUriRequest = httpUriRequest;
		this.httpResponse = httpResponse;
	}

	/**
	 * 复制另一个结果
	 * 
	 * @param httpResponseResult 被复制的结果
	 */
	public HttpResponseResult(HttpResponseResult httpResponseResult) {
		// The copy shares the same request and response objects.
		this(httpResponseResult.getHttpUriRequest(), httpResponseResult.getHttpResponse());
	}

	public HttpUriRequest getHttpUriRequest() {
		return httpUriRequest;
	}

	public HttpResponse getHttpResponse() {
		return httpResponse;
	}

	/**
	 * 获取响应状态码
	 * 
	 * @return 状态码
	 */
	public int getStatusCode() {
		// Read from the stored response on each call, so it still works after the body has been
		// drained.
		return httpResponse.getStatusLine().getStatusCode();
	}

}
