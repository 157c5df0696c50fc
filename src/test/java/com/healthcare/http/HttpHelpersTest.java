/*
 * Exercises HttpService's multipart posts and DownloadHelper against a JDK HttpServer on loopback,
 * with a new server for each test. /echo wraps the raw request body in a Json reply, so tests can
 * search the multipart text for part names and contents. /fail shows that a 500 reply yields null.
 */
package com.healthcare.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.healthcare.AppTestCase;
import com.healthcare.model.Json;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpHelpersTest extends AppTestCase {
	private HttpServer server;
	private String base;

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		// The length is the UTF-8 byte count rather than the character count, since a body may
		// hold non-ASCII text.
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/** a loopback server: /echo answers a Json whose obj is the request body, /fail a 500, /file.txt two lines */
	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			in.transferTo(body);
			Map<String, Object> json = new HashMap<String, Object>();
			json.put("success", true);
			// obj is the whole multipart body as text, boundaries and part headers included.
			json.put("obj", body.toString("UTF-8"));
			reply(exchange, 200, JSON.toJSONString(json));
		});
		server.createContext("/fail", exchange -> reply(exchange, 500, "no"));
		server.createContext("/file.txt", exchange -> reply(exchange, 200, "hello\nworld"));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void paramSendPostsTheJsonPartAndReadsTheReply() throws Exception {
		// The email holds a Chinese character. Finding it in the echoed body shows the JSON part
		// reaches the server as UTF-8.
		Json json = HttpService.httpParamSend(base + "/echo", "{\"email\":\"张@b.cn\"}", "json");
		assertTrue(json.isSuccess());
		String sent = (String) json.getObj();
		assertTrue(sent.contains("name=\"json\""));
		assertTrue(sent.contains("{\"email\":\"张@b.cn\"}"));

		// A 500 reply gives null, not a Json with success false.
		assertNull(HttpService.httpParamSend(base + "/fail", "{}", "json"));
	}

	@Test
	public void fileSendPostsTheFileBesideTheJson() throws Exception {
		File file = File.createTempFile("head", ".png");
		try (FileWriter w = new FileWriter(file)) {
			w.write("PICTURE");
		}
		// When given a path, the file goes in a part named "image". When given a File, as below,
		// it goes in a part named "file".
		String byPath = (String) HttpService.httpFileSend(base + "/echo", "{}", file.getPath(), "json").getObj();
		assertTrue(byPath.contains("name=\"image\"") && byPath.contains("PICTURE") && byPath.contains("name=\"json\""));

		String byFile = (String) HttpService.httpFileSend(base + "/echo", "{}", file, "json").getObj();
		assertTrue(byFile.contains("name=\"file\"") && byFile.contains("PICTURE"));

		assertNull(HttpService.httpFileSend(base + "/fail", "{}", file, "json"));
	}

	@Test
	public void downloadReadsTextAndStoresFilesOnce() {
		DownloadHelper helper = new DownloadHelper();
		// The newline is lost: "hello\nworld" comes back as "helloworld".
		assertEquals("helloworld", helper.download(base + "/file.txt"));

		// downFile returns 0 when it stores the file, here at the storage root because path is "".
		// A second call for the same name returns 1.
		assertEquals(0, helper.downFile(base + "/file.txt", "", "a.txt"));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "a.txt").exists());
		assertEquals(1, helper.downFile(base + "/file.txt", "", "a.txt"));
		// Nothing listens on loopback port 1, so the fetch fails and returns -1. A file: URL gives
		// -1 as well.
		assertEquals(-1, helper.downFile("http://127.0.0.1:1/none", "Healthcare/", "b.txt"));
		assertEquals(-1, helper.downFile("file:///none.txt", "Healthcare/", "c.txt"));
	}
}
