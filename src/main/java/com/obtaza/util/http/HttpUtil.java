/*
 * Static helpers for HTTP calls, built on Apache HttpClient. A static initializer creates one
 * pooled client, one default request config and one cookie store, and every overload that does not
 * take these as arguments reuses them. Each verb helper turns its arguments into a body entity
 * (form, raw bytes or multipart) and passes it to the generic reqeust method. That method looks up
 * any URL-prefix print config registered through setPrintConfig and hands everything to an
 * HttpRequester chain. Separate helpers build query strings, append them to URLs and split a URL
 * back into its base and parameters.
 */
package com.obtaza.util.http;

import com.obtaza.util.EmptyUtil;
import com.obtaza.util.http.response.HttpResponseResult;
import com.obtaza.util.http.response.ResponseHandler;
import com.obtaza.util.http.response.StringHttpResponseResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.ssl.SSLContextBuilder;

/**
 * HTTP请求工具类
 * 
 */
public class HttpUtil {

	/**
	 * Built once in the static block and shared by every overload that does not take its own
	 * client, so all of them draw on the same connection pool.
	 */
	private static final HttpClient HTTP_CLIENT; // HttpClient客户端
	/**
	 * Default timeouts used whenever a caller passes neither a RequestConfig nor explicit timeout
	 * values.
	 */
	private static final RequestConfig REQUEST_CONFIG; // 共享请求配置
	/**
	 * One store for the whole process: cookies set by a response through the default client are
	 * sent on later requests from any caller that uses the default store.
	 */
	private static final CookieStore COOKIE_STORE; // 共享Cookie存储器
	/**
	 * Maps a URL prefix to its print settings; isMatchPrintLog reads it on every request, so
	 * changes take effect from the next call. ConcurrentHashMap rejects null keys and values, so
	 * registering either throws NullPointerException.
	 */
	private static final Map<String, HttpPrintConfig> PRINT_CONFIG_MAP = new ConcurrentHashMap<>(); // 请求日志打印配置

	static {
		// Any failure while building the SSL context, registry or client is rethrown unchecked,
		// which makes class initialization fail so that every later use of HttpUtil fails as well.
		try {
			SSLContextBuilder builder = SSLContextBuilder.create();
			// The HTTPS socket factory allows only the listed protocol names and checks the server
			// certificate's host name with the library's default verifier; the same factory is
			// registered for "https" and also set on the client builder.
			SSLConnectionSocketFactory sslcsf = new SSLConnectionSocketFactory(builder.build(),
					new String[] { "SSLv2Hello", "SSLv3", "TLSv1", "TLSv1.2" }, null,
					SSLConnectionSocketFactory.getDefaultHostnameVerifier()); // 校验主机名
			// 注册协议模式
			Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory> create()
					.register("http", new PlainConnectionSocketFactory()).register("https", sslcsf).build();
			// 创建连接管理器
			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(registry);
			// Pool limits: up to 2000 open connections in total and up to 1000 to any one route,
			// so a single host can use at most half the pool.
			cm.setMaxTotal(2000);
			cm.setDefaultMaxPerRoute(1000);
			// The cookie store has to exist before the client is built, because the builder takes
			// it as the client's default store.
			COOKIE_STORE = new BasicCookieStore();
			// 构建Http客户端
			HTTP_CLIENT = HttpClients.custom().setSSLHostnameVerifier(SSLConnectionSocketFactory.getDefaultHostnameVerifier())
					.setSSLSocketFactory(sslcsf).setConnectionManager(cm).setConnectionManagerShared(true)
					.setDefaultCookieStore(COOKIE_STORE).build();
			// 构建请求配置
			REQUEST_CONFIG = RequestConfig.custom().setConnectionRequestTimeout(30000).setConnectTimeout(30000)
					.setSocketTimeout(300000).build();
		} catch (Exception e) {
			// The checked exception is wrapped so that the static final fields never stay
			// unassigned on a path that completes normally.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 禁止外部实例化
	 */
	private HttpUtil() {

	}

	/**
	 * 获取httpClient客户端
	 * 
	 * @return
	 */
	public static HttpClient getHttpClient() {
		// Returns the shared instance; callers can pass it back into the overloads that take an
		// explicit client.
		return HTTP_CLIENT;
	}

	/**
	 * 获取请求配置对象
	 * 
	 * @return
	 */
	public static RequestConfig getRequestConfig() {
		// Returns the default config, whose values are set in the static block above.
		return REQUEST_CONFIG;
	}

	/**
	 * 获取Cookie存储器
	 * 
	 * @return
	 */
	public static CookieStore getCookieStore() {
		// Returns the live shared store, so cookies that callers add or clear here affect every
		// later request made with the defaults.
		return COOKIE_STORE;
	}

	/**
	 * 对指定的请求配置日志打印
	 * 
	 * @param url
	 * @param httpPrintConfig
	 */
	public static void setPrintConfig(String url, HttpPrintConfig httpPrintConfig) {
		PRINT_CONFIG_MAP.put(url, httpPrintConfig);
	}

	/**
	 * 移除HTTP请求日志打印配置
	 * 
	 * @param url
	 */
	public static void removePrintConfig(String url) {
		// Removes only an exact key match; other prefixes that also cover the same URLs stay in
		// force.
		PRINT_CONFIG_MAP.remove(url);
	}

	/**
	 * 清除所有配置
	 */
	public static void clearPrintConfig() {
		// After clearing, isMatchPrintLog finds no entry, so reqeust sends every request with
		// printing off and no file path.
		PRINT_CONFIG_MAP.clear();
	}

	/**
	 * 是否需要打印日志
	 * 
	 * @param url
	 * @return
	 */
	public static HttpPrintConfig isMatchPrintLog(String url) {
		for (Map.Entry<String, HttpPrintConfig> entry : PRINT_CONFIG_MAP.entrySet()) {
			String key = entry.getKey();
			// url must not be null, because startsWith is called on it for each registered key.
			if (url.startsWith(key)) {
				return entry.getValue();
			}
		}
		// Null means no prefix matched; reqeust then keeps all print flags off.
		return null;
	}

	/**
	 * http请求 核心方法
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param httpMethod
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyEntity
	 * @param responseHandler
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends HttpResponseResult> T reqeust(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String httpMethod, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, HttpEntity bodyEntity, ResponseHandler<? extends HttpResponseResult> responseHandler) {
		// These defaults of no logging, no file and no path are used when no registered prefix
		// matches the URL.
		boolean isPrintLog = false;
		boolean isPrintFile = false;
		String printFilePath = null;
		// The print config is chosen by URL prefix before the query parameters are added, so the
		// URL passed here is the one compared.
		HttpPrintConfig httpPrintConfig = isMatchPrintLog(url);
		if (EmptyUtil.isNotEmpty(httpPrintConfig)) {
			isPrintLog = httpPrintConfig.isPrintLog();
			isPrintFile = httpPrintConfig.isPrintFile();
			printFilePath = httpPrintConfig.getPrintFilePath();
		}
		// Hands everything to a new HttpRequester per call, with settings applied in this chain
		// order, and execute sends the request. The cast to T is unchecked, so the type the caller
		// assigns to must match what execute actually returns; otherwise the caller gets a
		// ClassCastException.
		return (T) HttpRequester.create(httpClient, requestConfig, cookieStore).setHttpMethod(httpMethod).setUrl(url)
				.addQueryParams(queryParamMap).addHeaders(headerMap).setBodyEntity(bodyEntity)
				.setResponseHandler(responseHandler).setPrintLog(isPrintLog).setPrintFile(isPrintFile)
				.setPrintFilePath(printFilePath).execute();
	}

	/**
	 * http请求 核心方法
	 * 
	 * @param httpMethod
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyEntity
	 * @param responseHandler
	 * @return
	 */
	public static <T extends HttpResponseResult> T reqeust(String httpMethod, String url,
			Map<String, String> queryParamMap, Map<String, String> headerMap, HttpEntity bodyEntity, ResponseHandler<? extends HttpResponseResult> responseHandler) {
		// Uses the shared client, default config and shared cookie store.
		return reqeust(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, httpMethod, url, queryParamMap, headerMap, bodyEntity,
				responseHandler);
	}

	/**
	 * http请求 核心方法；指定超时时间
	 * 
	 * @param httpMethod
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyEntity
	 * @param responseHandler
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static <T extends HttpResponseResult> T reqeust(String httpMethod, String url,
			Map<String, String> queryParamMap, Map<String, String> headerMap, HttpEntity bodyEntity, ResponseHandler<? extends HttpResponseResult> responseHandler,
			int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Builds a new RequestConfig for this one call that holds only the three timeouts
		// (milliseconds); the shared client and cookie store are still used.
		return reqeust(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, httpMethod, url, queryParamMap, headerMap, bodyEntity, responseHandler);
	}

	// --------------------------- HTTP使用 ---------------------------

	/**
	 * HTTP GET 请求
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult get(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// Sends no body and no response handler; the query map and headers go to HttpRequester as
		// given.
		return reqeust(httpClient, requestConfig, cookieStore, "GET", url, queryParamMap,
				headerMap, null, null);
	}

	/**
	 * HTTP GET 请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult get(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// Uses the shared client, the default timeouts and the shared cookie store.
		return get(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP GET请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult get(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// Per-call timeouts in milliseconds, for example 5000, 5000, 60000; all other settings
		// come from the shared client.
		return get(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP POST 请求 表单模式
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Any failure, including a NullPointerException from a null bodyParamMap or a null value,
		// surfaces as a RuntimeException wrapping the cause.
		try {
			List<NameValuePair> list = new ArrayList<>();
			for (Map.Entry<String, Object> bodyParamEntry : bodyParamMap.entrySet()) {
				// Each value is turned into a string with toString(), so Integer 5 becomes "5"; a
				// null value throws here.
				list.add(new BasicNameValuePair(bodyParamEntry.getKey(), bodyParamEntry.getValue().toString()));
			}
			// Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8, so
			// {"name":"a b"} is sent as name=a+b. The order of the pairs follows the map's
			// iteration order.
			UrlEncodedFormEntity bodyEntity = new UrlEncodedFormEntity(list, "UTF-8");
			return reqeust(httpClient, requestConfig, cookieStore, "POST", url, queryParamMap,
					headerMap, bodyEntity, null);
		} catch (Exception e) {
			// Wraps checked and unchecked failures alike, so callers only have to deal with
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

	/**
	 * HTTP POST 请求 表单方式
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Form POST through the shared client, default config and shared cookie store.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP POST请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap,
			int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Form POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP POST 请求 字节数组
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// The bytes are sent as given; no content type is set on this entity, so any Content-Type
		// has to come through headerMap.
		ByteArrayEntity bodyEntity = new ByteArrayEntity(bodyParamBytes);
		return reqeust(httpClient, requestConfig, cookieStore, "POST", url, queryParamMap,
				headerMap, bodyEntity, null);
	}

	/**
	 * HTTP POST请求 参数为bytes
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// Raw-byte POST through the shared client and the default timeouts.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP POST请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes, int connectionRequestTimeout,
			int connectTimeout, int socketTimeout) {
		// Raw-byte POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 *            传递参数
	 * @param fileMap
	 *            参数名 -> 文件对象, 用于上传文件
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, Map<String, File> fileMap) {
		try {
			// File parts go into the builder first, and the text fields are added after them in
			// the map's iteration order.
			MultipartEntityBuilder multipartEntityBuilder = getMultipartEntityBuilder(fileMap);
			// Passing a null or empty bodyParamMap is allowed here and sends only the file parts.
			if (bodyParamMap != null && bodyParamMap.size() > 0) {
				for (Map.Entry<String, Object> entry : bodyParamMap.entrySet()) {
					// Each value is sent as a text part using its toString(); a null value throws
					// and is wrapped below.
					multipartEntityBuilder.addTextBody(entry.getKey(), entry.getValue().toString());
				}
			}
			// build() works out the multipart boundary and content type, which the entity then
			// carries.
			HttpEntity bodyEntity = multipartEntityBuilder.build();
			return reqeust(httpClient, requestConfig, cookieStore, "POST", url, queryParamMap,
					headerMap, bodyEntity, null);
		} catch (Exception e) {
			// Failures are wrapped, including the UnsupportedEncodingException that
			// getMultipartEntityBuilder declares.
			throw new RuntimeException(e);
		}
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 *            传递参数
	 * @param fileMap
	 *            参数名 -> 文件对象, 用于上传文件
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, Map<String, File> fileMap) {
		// Multipart form-and-files POST through the shared client and default config.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap, fileMap);
	}

	/**
	 * HTTP POST请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param fileMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, Map<String, File> fileMap,
			int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Multipart form-and-files POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap, fileMap);
	}

	/**
	 * HTTP POST请求，上传字节和文件
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileMap
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes,
			Map<String, File> fileMap) {
		try {
			MultipartEntityBuilder multipartEntityBuilder = getMultipartEntityBuilder(fileMap);
			// The bytes are added as a binary part named bodyParamName, after any file parts.
			multipartEntityBuilder.addBinaryBody(bodyParamName, bodyParamBytes);
			HttpEntity bodyEntity = multipartEntityBuilder.build();
			return reqeust(httpClient, requestConfig, cookieStore, "POST", url, queryParamMap,
					headerMap, bodyEntity, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * HTTP POST请求，上传字节和文件
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileMap
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes,
			Map<String, File> fileMap) {
		// Multipart bytes-and-files POST through the shared client and default config.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamName,
				bodyParamBytes, fileMap);
	}

	/**
	 * HTTP POST请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes,
			Map<String, File> fileMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// Multipart bytes-and-files POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamName, bodyParamBytes, fileMap);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param fileName
	 *            文件参数名称
	 * @param file
	 *            文件
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, String fileName,
			File file) {
		// Wraps the single file in a one-entry map so that the map-based multipart overload does
		// all the work.
		Map<String, File> fileMap = new HashMap<String, File>(1);
		fileMap.put(fileName, file);
		return post(httpClient, requestConfig, cookieStore, url, queryParamMap, headerMap, bodyParamMap, fileMap);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param fileName
	 * @param file
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, String fileName,
			File file) {
		// Single-file multipart POST through the shared client and default config.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap,
				fileName, file);
	}

	/**
	 * HTTP POST请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param fileName
	 * @param file
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap, String fileName,
			File file, int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Single-file multipart POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap, fileName, file);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileName
	 *            文件参数名称
	 * @param file
	 *            文件
	 * @return
	 */
	public static StringHttpResponseResult post(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes, String fileName,
			File file) {
		// Wraps the single file the same way, then adds the byte part through the map-based
		// overload.
		Map<String, File> fileMap = new HashMap<String, File>(1);
		fileMap.put(fileName, file);
		return post(httpClient, requestConfig, cookieStore, url, queryParamMap, headerMap, bodyParamName,
				bodyParamBytes, fileMap);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileName
	 * @param file
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes, String fileName,
			File file) {
		// Single-file, bytes-and-file POST through the shared client and default config.
		return post(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamName,
				bodyParamBytes, fileName, file);
	}

	/**
	 * HTTP POST请求，上传文件
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamName
	 * @param bodyParamBytes
	 * @param fileName
	 * @param file
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult post(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, String bodyParamName, byte[] bodyParamBytes, String fileName,
			File file, int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Single-file, bytes-and-file POST with a config that holds only the given timeouts.
		return post(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamName, bodyParamBytes, fileName, file);
	}

	/**
	 * HTTP PUT请求 表单方式
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult put(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Shares requestResult with PATCH; it builds the same UTF-8 form body as the form POST,
		// and only the method name differs.
		return requestResult(httpClient, requestConfig, cookieStore, url, "PUT", queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP PUT 请求 表单方式
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult put(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Form PUT through the shared client and default config.
		return put(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP PUT请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult put(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap,
			int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Form PUT with a config that holds only the given timeouts.
		return put(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP PUT 请求 字节数组
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult put(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// As with POST, the raw bytes carry no content type of their own.
		ByteArrayEntity bodyEntity = new ByteArrayEntity(bodyParamBytes);
		return reqeust(httpClient, requestConfig, cookieStore, "PUT", url, queryParamMap,
				headerMap, bodyEntity, null);
	}

	/**
	 * HTTP PUT请求 参数为bytes
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult put(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// Raw-byte PUT through the shared client and default config.
		return put(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP PUT请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult put(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes, int connectionRequestTimeout,
			int connectTimeout, int socketTimeout) {
		// Raw-byte PUT with a config that holds only the given timeouts.
		return put(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP HEAD 请求
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult head(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// HEAD carries no body, so null is passed for the entity and for the handler.
		return reqeust(httpClient, requestConfig, cookieStore, "HEAD", url, queryParamMap,
				headerMap, null, null);
	}

	/**
	 * HTTP HEAD请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult head(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// HEAD through the shared client and default config.
		return head(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP HEAD请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult head(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// HEAD with a config that holds only the given timeouts.
		return head(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP DELETE 请求
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult delete(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// DELETE is sent without a body; any parameters have to go in queryParamMap.
		return reqeust(httpClient, requestConfig, cookieStore, "DELETE", url, queryParamMap,
				headerMap, null, null);
	}

	/**
	 * HTTP DELETE 请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult delete(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// DELETE through the shared client and default config.
		return delete(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP DELETE请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult delete(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// DELETE with a config that holds only the given timeouts.
		return delete(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP PATCH 请求 表单方式
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult patch(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Same form-encoding path as PUT, with "PATCH" as the method name.
		return requestResult(httpClient, requestConfig, cookieStore, url, "PATCH", queryParamMap, headerMap,
				bodyParamMap);
	}

	/**
	 * HTTP PATCH 请求 表单方式
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	public static StringHttpResponseResult patch(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Form PATCH through the shared client and default config.
		return patch(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP PATCH请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult patch(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap,
			int connectionRequestTimeout, int connectTimeout, int socketTimeout) {
		// Form PATCH with a config that holds only the given timeouts.
		return patch(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamMap);
	}

	/**
	 * HTTP PATCH 请求 字节数组
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult patch(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// Raw-byte PATCH body; the same no-content-type rule as the byte POST applies.
		ByteArrayEntity bodyEntity = new ByteArrayEntity(bodyParamBytes);
		return reqeust(httpClient, requestConfig, cookieStore, "PATCH", url, queryParamMap,
				headerMap, bodyEntity, null);
	}

	/**
	 * HTTP PATCH请求 参数为bytes
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @return
	 */
	public static StringHttpResponseResult patch(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes) {
		// Raw-byte PATCH through the shared client and default config.
		return patch(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP PATCH请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamBytes
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult patch(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, byte[] bodyParamBytes, int connectionRequestTimeout,
			int connectTimeout, int socketTimeout) {
		// Raw-byte PATCH with a config that holds only the given timeouts.
		return patch(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap, bodyParamBytes);
	}

	/**
	 * HTTP OPTIONS 请求
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult options(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// OPTIONS is sent without a body, with the given query parameters and headers.
		return reqeust(httpClient, requestConfig, cookieStore, "OPTIONS", url,
				queryParamMap, headerMap, null, null);
	}

	/**
	 * HTTP OPTIONS请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult options(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// OPTIONS through the shared client and default config.
		return options(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP OPTIONS请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult options(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// OPTIONS with a config that holds only the given timeouts.
		return options(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP TRACE 请求
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult trace(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// TRACE is sent without a body, with the given query parameters and headers.
		return reqeust(httpClient, requestConfig, cookieStore, "TRACE", url, queryParamMap,
				headerMap, null, null);
	}

	/**
	 * HTTP TRACE请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @return
	 */
	public static StringHttpResponseResult trace(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap) {
		// TRACE through the shared client and default config.
		return trace(HTTP_CLIENT, REQUEST_CONFIG, COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * HTTP TRACE请求
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param headerMap
	 * @param connectionRequestTimeout
	 * @param connectTimeout
	 * @param socketTimeout
	 * @return
	 */
	public static StringHttpResponseResult trace(String url, Map<String, String> queryParamMap,
			Map<String, String> headerMap, int connectionRequestTimeout, int connectTimeout,
			int socketTimeout) {
		// TRACE with a config that holds only the given timeouts.
		return trace(HTTP_CLIENT,
				RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
						.setConnectTimeout(connectTimeout).setSocketTimeout(socketTimeout).build(),
				COOKIE_STORE, url, queryParamMap, headerMap);
	}

	/**
	 * 填充表单参数,返回url串 key1=value1&key2=value2
	 * 
	 * @param queryParamMap
	 * @param isEncode
	 * @return
	 */
	public static String getQueryString(Map<String, String> queryParamMap, boolean isEncode) {
		// Returns null rather than "" when there are no parameters, so callers that concatenate
		// must check for it; urlBuildQueryString does this by checking emptiness first.
		if (EmptyUtil.isEmpty(queryParamMap)) {
			return null;
		}
		StringBuilder querySb = new StringBuilder();
		for (Map.Entry<String, String> entry : queryParamMap.entrySet()) {
			// Keys and values are trimmed, and a null key or value throws NullPointerException
			// here.
			String k = entry.getKey().trim();
			String v = entry.getValue().trim();
			if (isEncode) {
				try {
					// Only values are percent-encoded, never keys; for example " a b " becomes
					// "a+b" once trimmed and encoded.
					v = URLEncoder.encode(v, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
			}
			// Every pair is written with a leading '&', which the return statement strips off; for
			// {x:1, y:2} the builder holds "&x=1&y=2".
			querySb.append("&").append(k).append("=").append(v);
		}
		// Drops the first '&', so "&x=1&y=2" becomes "x=1&y=2". The order of the pairs follows the
		// map's iteration order.
		return querySb.length() > 0 ? querySb.substring(1) : querySb.toString();
	}

	/**
	 * 填充表单参数,返回url串 key1=value1&key2=value2
	 * 
	 * @param queryParamMap
	 * @return
	 */
	public static String getQueryString(Map<String, String> queryParamMap) {
		// Leaves values unencoded; callers must make sure they are already safe to place in a URL.
		return getQueryString(queryParamMap, false);
	}

	/**
	 * 请求参数构建到url中
	 * 
	 * @param url
	 * @param queryParamMap
	 * @param isEncode
	 * @return
	 */
	public static String urlBuildQueryString(String url, Map<String, String> queryParamMap, boolean isEncode) {
		if (EmptyUtil.isEmpty(queryParamMap)) {
			return url;
		}
		String queryStr = getQueryString(queryParamMap, isEncode);
		String queryStrChar = url.indexOf("?") > 0 ? "&" : "?";
		return url + queryStrChar + queryStr;
	}

	/**
	 * 请求参数构建到url中
	 * 
	 * @param url
	 * @param queryParamMap
	 * @return
	 */
	public static String urlBuildQueryString(String url, Map<String, String> queryParamMap) {
		// Appends the parameters without encoding them.
		return urlBuildQueryString(url, queryParamMap, false);
	}

	/**
	 * 解析url
	 * 
	 * @param url
	 * @return
	 */
	public static UrlEntity parseUrl(String url) {
		// Always returns a non-null entity; for a null or empty URL its baseUrl stays null and
		// params stays empty.
		UrlEntity entity = new UrlEntity();
		if (EmptyUtil.isEmpty(url)) {
			return entity;
		}
		url = url.trim();
		// Everything before the first '?' becomes the base URL, and only the text between the
		// first and second '?' is parsed as parameters. A URL that ends in a bare '?' yields a
		// single part, because split drops trailing empty strings.
		String[] urlParts = url.split("\\?");
		entity.setBaseUrl(urlParts[0]);
		// With no '?', the whole trimmed URL is the base and no parameters are parsed.
		if (urlParts.length == 1) { // 无请求参数
			return entity;
		}
		String[] params = urlParts[1].split("&");
		for (String param : params) {
			// The limit of 2 keeps any further '=' in the value, so "b=x=y" gives key "b" and
			// value "x=y". Values are not URL-decoded.
			String[] keyValue = param.split("=", 2);
			entity.getParams().put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		return entity;
	}

	/**
	 * Holds the result of parseUrl: the base URL and a mutable map of raw, undecoded parameter
	 * values.
	 */
	public static class UrlEntity {
		private String baseUrl;
		/**
		 * parseUrl writes into this map directly through getParams, so it must not be null when
		 * parsing starts.
		 */
		private Map<String, String> params = new HashMap<>();

		/**
		 * Returns null both for a missing name and for a key mapped to null; a parameter written
		 * without '=' returns "".
		 */
		public String getParam(String name) {
			return this.params.get(name);
		}

		public String getBaseUrl() {
			return baseUrl;
		}

		public void setBaseUrl(String baseUrl) {
			this.baseUrl = baseUrl;
		}

		public Map<String, String> getParams() {
			return params;
		}

		/**
		 * Replaces the map, and later getParams and getParam calls read the new one.
		 */
		public void setParams(Map<String, String> params) {
			this.params = params;
		}

	}

	/*-------------------------以下私有方法--------------------------*/

	/**
	 * 表单提交请求(put/patch)
	 * 
	 * @param httpClient
	 * @param requestConfig
	 * @param cookieStore
	 * @param url
	 * @param method
	 * @param queryParamMap
	 * @param headerMap
	 * @param bodyParamMap
	 * @return
	 */
	private static StringHttpResponseResult requestResult(HttpClient httpClient, RequestConfig requestConfig,
			CookieStore cookieStore, String url, String method, Map<String, String> queryParamMap,
			Map<String, String> headerMap, Map<String, Object> bodyParamMap) {
		// Called by put and patch; it builds the same UTF-8 form body as the form POST and wraps
		// every failure, including a null map or a null value, in a RuntimeException.
		try {
			List<NameValuePair> list = new ArrayList<>();
			for (Map.Entry<String, Object> bodyParamEntry : bodyParamMap.entrySet()) {
				// Values are turned into strings with toString(), so a null value throws here.
				list.add(new BasicNameValuePair(bodyParamEntry.getKey(), bodyParamEntry.getValue().toString()));
			}
			UrlEncodedFormEntity bodyEntity = new UrlEncodedFormEntity(list, "UTF-8");
			// method is passed through unchanged, so it must be a method name that HttpRequester
			// accepts, for example "PUT" or "PATCH".
			return reqeust(httpClient, requestConfig, cookieStore, method, url, queryParamMap,
					headerMap, bodyEntity, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取MultipartEntity对象
	 * 
	 * @param fileMap
	 *            文件
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static MultipartEntityBuilder getMultipartEntityBuilder(Map<String, File> fileMap)
			throws UnsupportedEncodingException {
		MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
		// A null or empty fileMap returns an empty builder, to which the callers then add their
		// text or byte parts.
		if (fileMap != null && fileMap.size() > 0) {
			for (Map.Entry<String, File> entry : fileMap.entrySet()) {
				String paramName = entry.getKey(); // 参数名
				// A null File throws NullPointerException on the getName() call below.
				File file = entry.getValue(); // 上传文件
				String fileName = file.getName(); // 文件名
				// The file name is URL-encoded before it goes into the part, so "a b.txt" is sent
				// as "a+b.txt" and non-ASCII names are percent-encoded as UTF-8.
				fileName = URLEncoder.encode(fileName, "UTF-8");
				// Every file part is labeled application/octet-stream with a UTF-8 charset,
				// whatever its real type.
				ContentType contentType = ContentType.create("application/octet-stream", "UTF-8");
				// The part takes its content from the File itself, under the form field paramName
				// and the encoded file name.
				multipartEntityBuilder.addBinaryBody(paramName, file, contentType, fileName);
			}
		}
		return multipartEntityBuilder;
	}

}
