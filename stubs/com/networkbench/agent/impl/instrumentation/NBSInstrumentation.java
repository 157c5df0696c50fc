package com.networkbench.agent.impl.instrumentation;

import java.io.IOException;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Stand-in for the NetworkBench (tingyun) monitoring agent's network instrumentation: it hands the
 * connection or the request straight on, without measuring it.
 */
public class NBSInstrumentation {

	public static URLConnection openConnection(URLConnection connection) {
		return connection;
	}

	public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
		return client.execute(request);
	}
}
