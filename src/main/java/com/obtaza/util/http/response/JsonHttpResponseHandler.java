/*
 * Turns an HTTP response into a JSON result by letting the string handler read it first, then
 * wrapping that string result.
 */
package com.obtaza.util.http.response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public class JsonHttpResponseHandler extends StringHttpResponseHandler {

    @Override
    public JsonHttpResponseResult handler(HttpUriRequest request,
                                         HttpResponse response) throws Exception {
        // Any exception from the string handling propagates unchanged, so no JSON result is built.
        StringHttpResponseResult stringHttpResponseResult = super.handler(request, response);
        return new JsonHttpResponseResult(stringHttpResponseResult);
    }
}
