/*
 * Reads the whole response body into a string and wraps it with the request and response in a
 * StringHttpResponseResult. The same text is kept for the request log.
 */
package com.obtaza.util.http.response;

import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

/**
 * 把响应内容读取为文本的处理器
 */
public class StringHttpResponseHandler implements ResponseHandler<StringHttpResponseResult> {

	/**
	 * Text from the most recent handler call, so buildPrintBody gives null until handler has run.
	 */
	private String responseStr;

	/**
	 * 读取全部响应内容，按响应声明的字符集解码，未声明时用UTF-8
	 */
	@Override
	public StringHttpResponseResult handler(HttpUriRequest httpUriRequest, HttpResponse httpResponse)
			throws Exception {
		// A response without a body, such as one to HEAD, gives an empty string.
		HttpEntity entity = httpResponse.getEntity();
		responseStr = entity == null ? "" : EntityUtils.toString(entity, StandardCharsets.UTF_8);
		return new StringHttpResponseResult(httpUriRequest, httpResponse, responseStr);
	}

	/**
	 * 日志中打印的响应文本
	 */
	@Override
	public String buildPrintBody() {
		return responseStr;
	}

}
