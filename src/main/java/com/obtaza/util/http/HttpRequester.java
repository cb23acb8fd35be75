/*
 * Builds and sends one HTTP request with Apache HttpClient, then turns the response into a result
 * object. The fluent setters only record state. execute joins the query parameters onto the URL
 * and adds the headers and body. It then sends the request with the shared cookie store, passes
 * the response to the handler, logs method, URL, status and body, and drains the entity.
 * setHttpMethod and setUrl must come before execute; the state stays afterwards, so a second
 * execute resends the same request.
 */
package com.obtaza.util.http;

import com.obtaza.util.http.response.HttpResponseResult;
import com.obtaza.util.http.response.ResponseHandler;
import com.obtaza.util.http.response.StringHttpResponseHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求执行器，链式设置请求内容后执行
 */
public class HttpRequester {

	private final HttpClient httpClient;
	private final RequestConfig requestConfig;
	private final CookieStore cookieStore;
	/**
	 * Insertion-ordered, so parameters and headers go out in the order first added; re-adding a
	 * key replaces its value but keeps its position.
	 */
	private final Map<String, String> queryParams = new LinkedHashMap<>();
	private final Map<String, String> headers = new LinkedHashMap<>();
	private String httpMethod;
	private String url;
	private HttpEntity bodyEntity;
	/**
	 * Null makes execute create a new StringHttpResponseHandler on every call; a handler set here
	 * is reused on every call.
	 */
	private ResponseHandler<? extends HttpResponseResult> responseHandler;
	private boolean printLog;
	private boolean printFile;
	private String printFilePath;

	private HttpRequester(HttpClient httpClient, RequestConfig requestConfig, CookieStore cookieStore) {
		this.httpClient = httpClient;
		this.requestConfig = requestConfig;
		this.cookieStore = cookieStore;
	}

	/**
	 * 创建请求执行器
	 * 
	 * @param httpClient    HttpClient客户端
	 * @param requestConfig 请求配置
	 * @param cookieStore   Cookie存储器
	 * @return 请求执行器
	 */
	public static HttpRequester create(HttpClient httpClient, RequestConfig requestConfig, CookieStore cookieStore) {
		return new HttpRequester(httpClient, requestConfig, cookieStore);
	}

	/**
	 * 设置请求方法(GET、POST、PUT、PATCH、DELETE、HEAD、OPTIONS、TRACE)
	 */
	public HttpRequester setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
		return this;
	}

	/**
	 * 设置请求地址
	 */
	public HttpRequester setUrl(String url) {
		this.url = url;
		return this;
	}

	/**
	 * 添加请求参数，null表示没有参数
	 */
	public HttpRequester addQueryParams(Map<String, String> queryParamMap) {
		if (queryParamMap != null) {
			queryParams.putAll(queryParamMap);
		}
		return this;
	}

	/**
	 * 添加请求头，null表示没有请求头
	 */
	public HttpRequester addHeaders(Map<String, String> headerMap) {
		if (headerMap != null) {
			headers.putAll(headerMap);
		}
		return this;
	}

	/**
	 * 设置请求体，可以为null
	 */
	public HttpRequester setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
		return this;
	}

	/**
	 * 设置响应处理器，null时按文本处理
	 */
	public HttpRequester setResponseHandler(ResponseHandler<? extends HttpResponseResult> responseHandler) {
		this.responseHandler = responseHandler;
		return this;
	}

	/**
	 * 设置是否把请求日志打印到控制台
	 */
	public HttpRequester setPrintLog(boolean printLog) {
		this.printLog = printLog;
		return this;
	}

	/**
	 * 设置是否把请求日志写入文件
	 */
	public HttpRequester setPrintFile(boolean printFile) {
		this.printFile = printFile;
		return this;
	}

	/**
	 * 设置请求日志文件路径
	 */
	public HttpRequester setPrintFilePath(String printFilePath) {
		this.printFilePath = printFilePath;
		return this;
	}

	/**
	 * 执行请求，由响应处理器生成结果
	 * 
	 * @return 响应处理器生成的结果
	 */
	public HttpResponseResult execute() {
		ResponseHandler<? extends HttpResponseResult> handler = responseHandler != null ? responseHandler
				: new StringHttpResponseHandler();
		String fullUrl = HttpUtil.urlBuildQueryString(url, queryParams, true);
		RequestBuilder requestBuilder = RequestBuilder.create(httpMethod).setUri(fullUrl).setConfig(requestConfig)
				.setEntity(bodyEntity);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			requestBuilder.addHeader(header.getKey(), header.getValue());
		}
		HttpUriRequest request = requestBuilder.build();
		// The cookie store goes in the context, so a cookie one response sets is sent with the next
		// request that uses the same store.
		HttpClientContext context = HttpClientContext.create();
		context.setCookieStore(cookieStore);
		HttpResponse response = null;
		// The finally block drains the entity before execute returns, so a handler has to read the
		// body inside handler.
		try {
			response = httpClient.execute(request, context);
			// print must follow this call, because buildPrintBody returns what the handler stored
			// while reading the response.
			HttpResponseResult result = handler.handler(request, response);
			print(fullUrl, response.getStatusLine().getStatusCode(), handler.buildPrintBody());
			return result;
		} catch (Exception e) {
			// Failures in sending, in the handler or in writing the log file all reach the caller
			// as an unchecked exception wrapping the cause.
			throw new RuntimeException(e);
		} finally {
			// Consuming what is left of the body hands the connection back to the pool.
			if (response != null) {
				EntityUtils.consumeQuietly(response.getEntity());
			}
		}
	}

	/**
	 * Method and full URL on one line, then "status: " and the code, then the body, each ended by
	 * the line separator. Console and file get the same text; a null body is written as the text
	 * null.
	 */
	private void print(String fullUrl, int statusCode, String body) throws Exception {
		String block = httpMethod + " " + fullUrl + System.lineSeparator() + "status: " + statusCode
				+ System.lineSeparator() + body + System.lineSeparator();
		if (printLog) {
			System.out.print(block);
		}
		if (printFile) {
			// CREATE with APPEND makes the file on first use and appends afterwards; the text is
			// UTF-8, and the parent directory must already exist.
			Files.write(Paths.get(printFilePath), block.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
		}
	}

}
