/*
 * Turns an executed request and its raw HTTP response into a typed result, and also supplies a
 * printable body.
 */
package com.obtaza.util.http.response;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

public interface ResponseHandler<T extends HttpResponseResult> {

	T handler(HttpUriRequest httpUriRequest, HttpResponse httpResponse) throws Exception;

	String buildPrintBody();

}
