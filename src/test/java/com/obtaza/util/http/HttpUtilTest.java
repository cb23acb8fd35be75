/*
 * Tests the HttpUtil request helpers against a JDK HttpServer started once on a loopback port and
 * shared by every test through the static server and baseUrl fields. Each context answers through
 * echo, which returns what the helper actually sent (method, raw query, X-Test header, Cookie,
 * body) as JSON, so the tests can check encoding and routing on the wire. /login also sets a
 * session cookie, and /slow waits two seconds before echoing so timeouts can be forced. The
 * print-config test registers a per-URL log setting and removes it again before it ends.
 */
package com.obtaza.util.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSONObject;
import com.obtaza.util.http.response.JsonHttpResponseHandler;
import com.obtaza.util.http.response.JsonHttpResponseResult;
import com.obtaza.util.http.response.StringHttpResponseResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

class HttpUtilTest {

	private static HttpServer server;
	private static String baseUrl;

	@BeforeAll
	static void startServer() throws IOException {
		// Port 0 lets the OS pick a free port, so baseUrl must be built from the bound address
		// after start rather than from a fixed number.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", HttpUtilTest::echo);
		server.createContext("/login", exchange -> {
			exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
			echo(exchange);
		});
		server.createContext("/slow", exchange -> {
			try {
				// Two seconds is longer than any of the timeout values passed to the /slow call in
				// closedPortAndTimeoutThrow, so that call has to fail.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag but still answers, so the exchange is never left
				// open.
				Thread.currentThread().interrupt();
			}
			echo(exchange);
		});
		// Without an executor, exchanges run on the server's own thread, so a sleeping /slow
		// handler would hold up every other request.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterAll
	static void stopServer() {
		server.stop(0);
	}

	/** Answers with what the request carried, as JSON, and its method in the X-Method header. */
	private static void echo(HttpExchange exchange) throws IOException {
		JSONObject json = new JSONObject();
		json.put("method", exchange.getRequestMethod());
		json.put("query", exchange.getRequestURI().getRawQuery());
		json.put("header", exchange.getRequestHeaders().getFirst("X-Test"));
		json.put("cookie", exchange.getRequestHeaders().getFirst("Cookie"));
		json.put("body", new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
		byte[] bytes = json.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("X-Method", exchange.getRequestMethod());
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
		// With -1 as the length, no response body is sent for HEAD, which is why the head test
		// expects an empty response string.
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
		if (!head) {
			exchange.getResponseBody().write(bytes);
		}
		exchange.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Stops when read returns 0 or -1, so an empty request body yields an empty array and the
		// body field becomes "".
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * Asserts status 200 before parsing, so every test that goes through this helper also checks
	 * the status.
	 */
	private static JSONObject json(StringHttpResponseResult result) {
		assertEquals(200, result.getStatusCode());
		return JSONObject.parseObject(result.getResponseStr());
	}

	private static Map<String, Object> form() {
		// The space in the value shows form encoding: the echoed body must read k=v+w.
		return Collections.singletonMap("k", "v w");
	}

	@Test
	void getSendsQueryParamsAndHeaders() {
		JSONObject echo = json(HttpUtil.get(baseUrl + "/echo", Collections.singletonMap("q", "a b"),
				Collections.singletonMap("X-Test", "yes")));
		assertEquals("GET", echo.getString("method"));
		// The raw query is echoed undecoded, so "a b" shows up as q=a+b.
		assertEquals("q=a+b", echo.getString("query"));
		assertEquals("yes", echo.getString("header"));
	}

	@Test
	void postFormAndBytes() {
		JSONObject form = json(HttpUtil.post(baseUrl + "/echo", null, null, form()));
		assertEquals("POST", form.getString("method"));
		assertEquals("k=v+w", form.getString("body"));
		// Non-ASCII bytes must round-trip unchanged, because echo decodes the body as UTF-8.
		JSONObject bytes = json(HttpUtil.post(baseUrl + "/echo", null, null, "raw 字节".getBytes(StandardCharsets.UTF_8)));
		assertEquals("raw 字节", bytes.getString("body"));
	}

	@Test
	void postMultipartFiles(@TempDir Path dir) throws IOException {
		File file = Files.write(dir.resolve("a.txt"), "file content".getBytes(StandardCharsets.UTF_8)).toFile();
		String body = json(HttpUtil.post(baseUrl + "/echo", null, null, Collections.singletonMap("field", "text value"),
				"upload", file)).getString("body");
		// The multipart part for the file must carry both the field name and the file's own name.
		assertTrue(body.contains("name=\"upload\"; filename=\"a.txt\""), body);
		assertTrue(body.contains("file content"), body);
		assertTrue(body.contains("name=\"field\""), body);
		assertTrue(body.contains("text value"), body);
		// Same multipart post, but with a byte-array field named "data" in place of the text map.
		body = json(HttpUtil.post(baseUrl + "/echo", null, null, "data", "some bytes".getBytes(StandardCharsets.UTF_8),
				"upload", file)).getString("body");
		assertTrue(body.contains("name=\"data\""), body);
		assertTrue(body.contains("some bytes"), body);
		assertTrue(body.contains("file content"), body);
	}

	@Test
	void putAndPatchForm() {
		JSONObject put = json(HttpUtil.put(baseUrl + "/echo", null, null, form()));
		assertEquals("PUT", put.getString("method"));
		assertEquals("k=v+w", put.getString("body"));
		JSONObject patch = json(HttpUtil.patch(baseUrl + "/echo", null, null, form()));
		assertEquals("PATCH", patch.getString("method"));
		assertEquals("k=v+w", patch.getString("body"));
	}

	@Test
	void deleteHeadOptionsAndTraceReachTheServer() {
		assertEquals("DELETE", json(HttpUtil.delete(baseUrl + "/echo", null, null)).getString("method"));
		assertEquals("OPTIONS", json(HttpUtil.options(baseUrl + "/echo", null, null)).getString("method"));
		assertEquals("TRACE", json(HttpUtil.trace(baseUrl + "/echo", null, null)).getString("method"));
		StringHttpResponseResult head = HttpUtil.head(baseUrl + "/echo", null, null);
		assertEquals(200, head.getStatusCode());
		assertEquals("HEAD", head.getHttpResponse().getFirstHeader("X-Method").getValue());
		// HEAD yields an empty string, not null, even though no body was sent.
		assertEquals("", head.getResponseStr());
	}

	@Test
	void reqeustWithJsonHandler() {
		JsonHttpResponseResult result = HttpUtil.reqeust("GET", baseUrl + "/echo", Collections.singletonMap("q", "1"),
				null, null, new JsonHttpResponseHandler());
		assertEquals("q=1", result.getResponseJson().getString("query"));
	}

	@Test
	void cookieFromOneResponseGoesWithTheNext() {
		CookieStore cookieStore = new BasicCookieStore();
		// The /login response stores session=abc in the shared cookieStore, and the next call
		// sends it as the Cookie header.
		HttpUtil.get(HttpUtil.getHttpClient(), HttpUtil.getRequestConfig(), cookieStore, baseUrl + "/login", null, null);
		JSONObject echo = json(HttpUtil.get(HttpUtil.getHttpClient(), HttpUtil.getRequestConfig(), cookieStore,
				baseUrl + "/echo", null, null));
		assertEquals("session=abc", echo.getString("cookie"));
	}

	@Test
	void printConfigWritesTheRequestLog(@TempDir Path dir) throws IOException {
		Path log = dir.resolve("http.log");
		String url = baseUrl + "/echo";
		// The third argument is the log file that the request to this exact URL is written to.
		HttpUtil.setPrintConfig(url, new HttpPrintConfig(false, true, log.toString()));
		HttpUtil.get(url, Collections.singletonMap("q", "1"), null);
		String written = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
		// The log line holds the full URL with the query appended, and further down the status and
		// the response body.
		assertTrue(written.startsWith("GET " + url + "?q=1"), written);
		assertTrue(written.contains("status: 200"), written);
		assertTrue(written.contains("\"query\":\"q=1\""), written);
		HttpUtil.removePrintConfig(url);
		// After removal, isMatchPrintLog returns null for this URL.
		assertNull(HttpUtil.isMatchPrintLog(url));
		HttpUtil.get(url, null, null);
		// A request made after removal must leave the log byte-for-byte unchanged.
		assertEquals(written, new String(Files.readAllBytes(log), StandardCharsets.UTF_8));
	}

	@Test
	void urlHelpers() {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("a", "1 2");
		params.put("b", "x");
		// Without the flag, values are joined unencoded; with true, "1 2" becomes "1+2". An empty
		// map gives null, not "".
		assertEquals("a=1 2&b=x", HttpUtil.getQueryString(params));
		assertEquals("a=1+2&b=x", HttpUtil.getQueryString(params, true));
		assertNull(HttpUtil.getQueryString(new HashMap<>()));
		assertEquals("http://h/p?a=1 2&b=x", HttpUtil.urlBuildQueryString("http://h/p", params));
		// An existing query is kept first and the new pairs are appended after an "&" rather than
		// a second "?".
		assertEquals("http://h/p?c=3&a=1 2&b=x", HttpUtil.urlBuildQueryString("http://h/p?c=3", params));
		// The input is trimmed; "y" with no "=" maps to "", and "z=a=b" splits only at the first
		// "=", giving "a=b".
		HttpUtil.UrlEntity entity = HttpUtil.parseUrl(" http://h/p?x=1&y&z=a=b ");
		assertEquals("http://h/p", entity.getBaseUrl());
		assertEquals("1", entity.getParam("x"));
		assertEquals("", entity.getParam("y"));
		assertEquals("a=b", entity.getParam("z"));
	}

	@Test
	void closedPortAndTimeoutThrow() throws IOException {
		int closedPort;
		// Binding and then closing the socket yields a port that nothing listens on, so the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertThrows(RuntimeException.class, () -> HttpUtil.get("http://127.0.0.1:" + closedPort + "/", null, null));
		assertThrows(RuntimeException.class, () -> HttpUtil.get(baseUrl + "/slow", null, null, 1000, 1000, 200));
	}
}
