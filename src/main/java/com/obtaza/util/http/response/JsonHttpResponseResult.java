/*
 * Wraps a string HTTP response result and parses its body into a fastjson object when it is built.
 */
package com.obtaza.util.http.response;

import com.alibaba.fastjson.JSONObject;

public class JsonHttpResponseResult extends StringHttpResponseResult {

	private final JSONObject responseJson;

	public JsonHttpResponseResult(StringHttpResponseResult stringHttpResponseResult) {
		super(stringHttpResponseResult);
		// The body is parsed only once, here, so every call to getResponseJson returns the same
		// object.
		responseJson = JSONObject.parseObject(stringHttpResponseResult.getResponseStr());
	}

	public JSONObject getResponseJson() {
		return responseJson;
	}

}
