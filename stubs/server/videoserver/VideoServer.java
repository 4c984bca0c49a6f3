// Stand-in for the video server, which can't be had here: it serves, on loopback only, the
// catalogue it is given (groups of videos with names and icons, which of them are banners) and
// the icon images beside it, in the JSON that the app's VideoSDKManagerImpl reads.
package videoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoServer {
	/** The catalogue that the start command and the tests serve. */
	public static final File CATALOGUE = new File("stubs/server/catalogue/catalogue.json");

	private final JSONObject catalogue;
	private final File iconDir;
	private HttpServer server;

	public VideoServer(JSONObject catalogue, File iconDir) {
		this.catalogue = catalogue;
		this.iconDir = iconDir;
	}

	public static JSONObject read(File file) throws IOException, JSONException {
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		try {
			if (path.equals("/recommend") || path.equals("/gallery")) {
				String iconUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
				body = answer(path, iconUrl).toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/icons/")) {
				File icon = new File(iconDir, new File(path).getName());
				body = icon.isFile() ? Files.readAllBytes(icon.toPath()) : null;
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/**
	 * /recommend: the catalogue's groups, {"groups": [{"name", "videos": [{"name", "icon": URL}]}]};
	 * /gallery: the videos marked "banner", {"videos": [...]}.
	 */
	private JSONObject answer(String path, String iconUrl) throws JSONException {
		JSONObject groups = new JSONObject(catalogue.toString());
		JSONArray banners = new JSONArray();
		JSONArray given = groups.getJSONArray("groups");
		for (int i = 0; i < given.length(); i++) {
			JSONArray videos = given.getJSONObject(i).getJSONArray("videos");
			for (int j = 0; j < videos.length(); j++) {
				JSONObject video = videos.getJSONObject(j).put("icon", iconUrl + videos.getJSONObject(j).getString("icon"));
				if (video.optBoolean("banner")) {
					banners.put(video);
				}
			}
		}
		return path.equals("/recommend") ? groups : new JSONObject().put("videos", banners);
	}
}
