/*
 * Stand-in for the web search server that the app reads flights from: a small HTTP server on
 * this machine answering GET /search?q=... from a flight data file (stubs/search/flights.txt).
 * "flights from A to B" gives the route's schedule page, a flight's name gives its status card;
 * anything else gives a page with neither. Run: SearchServer PORT [DATA_FILE].
 */
package searchstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SearchServer {

	/** A flight line's fields, then its legs' fields, as the data file gives them. */
	static class Flight {
		String[] fields;
		List<String[]> legs = new ArrayList<String[]>();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/search/flights.txt");
		System.out.println("Search stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=");
	}

	/** Starts the server on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port, String dataFile) throws IOException {
		final List<Flight> flights = read(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/search", exchange -> answer(exchange, page(flights, query(exchange))));
		server.start();
		return server;
	}

	static List<Flight> read(String dataFile) throws IOException {
		List<Flight> flights = new ArrayList<Flight>();
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\\|");
			if (fields[0].equals("flight")) {
				Flight flight = new Flight();
				flight.fields = fields;
				flights.add(flight);
			} else if (fields[0].equals("leg")) {
				flights.get(flights.size() - 1).legs.add(fields);
			}
		}
		return flights;
	}

	static String query(HttpExchange exchange) {
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			if (pair.startsWith("q=")) {
				return URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).trim();
			}
		}
		return "";
	}

	static String page(List<Flight> flights, String q) {
		StringBuilder rows = new StringBuilder();
		for (Flight f : flights) {
			if (f.fields[1].equalsIgnoreCase(q)) {
				return "<html><body>" + card(f) + "</body></html>";
			}
			if (("flights from " + f.fields[2] + " to " + f.fields[3]).equalsIgnoreCase(q)) {
				rows.append("<td class=\"nowrap\">").append(f.fields[4]).append("<td class=\"nowrap\">").append(f.fields[5]);
				for (char day : f.fields[6].toCharArray()) {
					rows.append("<td valign=\"top\">").append(day);
				}
				rows.append("<td valign=\"top\">").append(f.fields[1]).append("<tr>");
			}
		}
		if (rows.length() == 0) {
			return "<html><body><p>No results</p></body></html>";
		}
		// The schedule sits in a script string, its markup escaped as \x3c, \x3e, \x22 and \x3d.
		String table = ("<table><tr>" + rows + "</table>").replace("<", "\\x3c").replace(">", "\\x3e")
				.replace("\"", "\\x22").replace("=", "\\x3d");
		return "<html><body><script>var schedule=\"Valid through " + table + "\";</script></body></html>";
	}

	/** The status card: per leg its status, codes, places, times and progress; then all legs' terminals, then all legs' gates. */
	static String card(Flight f) {
		StringBuilder b = new StringBuilder("<div class=\"kno-ecr-pt vk_h vk_gy\">" + f.fields[1] + "</div>");
		for (String[] leg : f.legs) {
			b.append("<div><span class=\"vk_gn\">").append(leg[1]).append("</span><table>")
				.append("<tr><td class=\"vk_ans vk_bk\">").append(leg[2]).append("</td><td class=\"vk_ans vk_bk\">").append(leg[3]).append("</td></tr>")
				.append("<tr><td><div class=\"vk_gy vk_sh\">Departs ").append(leg[4]).append("</div></td><td><div class=\"vk_gy vk_sh\">Arrives ").append(leg[5]).append("</div></td></tr>")
				.append("<tr><td class=\"vk_h vk_bk\">").append(leg[6]).append("</td><td class=\"vk_h vk_bk\">").append(leg[7]).append("</td></tr></table>")
				.append("<div class=\"vk_c\"><ol><li><table class=\"ts\"><tr><td><div><div style=\"height:30px;min-width:6px;position:relative;width:")
				.append(leg[12]).append("\"></div></div></td></tr></table></li></ol></div></div>");
		}
		b.append("<table>");
		for (int column = 8; column <= 10; column += 2) {
			for (String[] leg : f.legs) {
				b.append("<tr><td class=\"vk_h vk_gy\">").append(leg[column]).append("</td><td class=\"vk_h vk_gy\">").append(leg[column + 1]).append("</td></tr>");
			}
		}
		return b.append("</table>").toString();
	}

	static void answer(HttpExchange exchange, String page) throws IOException {
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
