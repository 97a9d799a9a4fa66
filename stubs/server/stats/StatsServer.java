/*
 * Stand-in for the game's stats server (www.puzzle-stats.example), which can't be had here. It runs
 * on this machine and the app reaches it as its HTTP proxy, through the JVM's standard http.proxyHost
 * and http.proxyPort settings, so the app's URLs stay as written. It records the Apli= value of each
 * ping and answers with that value and how many times it has now been seen.
 */
package stats;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsServer
{
	private final HttpServer server;
	private final Map<String, Integer> seen = new ConcurrentHashMap<>();

	/** Starts the stand-in on a free port of the loopback address. */
	public StatsServer() throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/stats/stats2010_hor_java.php", exchange -> {
			String apli = "";
			String query = exchange.getRequestURI().getQuery();
			for (String pair : query == null ? new String[0] : query.split("&"))
				if (pair.startsWith("Apli=")) apli = pair.substring("Apli=".length());
			byte[] answer = (apli + " " + seen.merge(apli, 1, Integer::sum)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream body = exchange.getResponseBody()) { body.write(answer); }
		});
		server.start();
	}

	/** Points this JVM's plain HTTP connections at the stand-in. */
	public void useAsProxy()
	{
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** How many pings have carried this Apli= value. */
	public int seen(String apli)
	{
		return seen.getOrDefault(apli, 0);
	}

	public void stop()
	{
		server.stop(0);
	}
}
