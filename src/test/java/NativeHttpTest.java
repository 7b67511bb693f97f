/*
 * Runs s3eNativeHttp against a local HTTP server: each request gives an int handle, finished polls
 * it until it succeeds or fails, and the getters read status, length and body by that handle.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class NativeHttpTest extends LaunchedApp {
	private final s3eNativeHttp http = new s3eNativeHttp();
	private final List<String> received = new ArrayList<String>();
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 picks any free port; the real one is read back into url after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Records method, Content-Type and body as one line; a request with no Content-Type
			// records null there.
			received.add(exchange.getRequestMethod() + " "
					+ exchange.getRequestHeaders().getFirst("Content-Type") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// Every answer is 200 with the 5-byte body hello.
			exchange.sendResponseHeaders(200, 5);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write("hello".getBytes(UTF_8));
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private int finished(int handle) throws InterruptedException {
		// Waits at most 200 times 50 ms, 10 seconds, then returns the handle anyway, leaving the
		// checks to fail.
		for (int i = 0; i < 200 && !http.s3eNativeHttpIsSuccess(handle)
				&& !http.s3eNativeHttpIsFail(handle); i++)
			Thread.sleep(50);
		return handle;
	}

	@Test
	public void getReadsBodyAndLength() throws Exception {
		int handle = finished(http.s3eNativeHttpGET(url));
		assertTrue(http.s3eNativeHttpIsSuccess(handle));
		assertFalse(http.s3eNativeHttpIsFail(handle));
		assertEquals(5, http.s3eNativeHttpGetResponseLen(handle));
		// The body comes with a trailing NUL byte, though the length stays 5.
		assertEquals("hello\0", new String(http.s3eNativeHttpGetResponse(handle), UTF_8));
	}

	@Test
	public void postSendsFormBody() throws Exception {
		byte[] body = "a=1&b=2".getBytes(UTF_8);
		int handle = finished(http.s3eNativeHttpPOST(url, body, body.length));
		assertTrue(http.s3eNativeHttpIsSuccess(handle));
		assertEquals("[POST application/x-www-form-urlencoded a=1&b=2]", received.toString());
		assertEquals(5, http.s3eNativeHttpGetResponseLen(handle));
	}

	@Test
	public void unreachableServerFails() throws Exception {
		int port;
		// Takes a free port and closes it, so nothing listens there and the request fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		int handle = finished(http.s3eNativeHttpGET("http://127.0.0.1:" + port + "/"));
		assertTrue(http.s3eNativeHttpIsFail(handle));
		assertFalse(http.s3eNativeHttpIsSuccess(handle));
	}

	@Test
	public void disposedHandleGivesNotFoundAnswers() throws Exception {
		int handle = finished(http.s3eNativeHttpGET(url));
		http.s3eNativeHttpDisposeRequest(handle);
		// After dispose the handle is unknown: it reads as failed, with length 0 and a null body.
		assertFalse(http.s3eNativeHttpIsSuccess(handle));
		assertTrue(http.s3eNativeHttpIsFail(handle));
		assertEquals(0, http.s3eNativeHttpGetResponseLen(handle));
		assertNull(http.s3eNativeHttpGetResponse(handle));
	}
}
