/*
 * A small working replacement for the app's server, not the real one: it holds the people, their
 * accounts, WeChat's sign-in codes and the push devices of stubs/data.json in memory, answers the app's
 * calls from them, and serves the web pages the app opens and the avatars in stubs/avatars.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class StubServer {

	private static final String HOME = "stubs";
	private static HttpServer server;
	private static JsonObject data;
	/** Session token to person. */
	private static final Map<String, JsonObject> sessions = new HashMap<>();

	/** Starts the server on the port, once, and loads its data anew. */
	public static synchronized void start(int port) throws IOException {
		try (FileReader reader = new FileReader(HOME + "/data.json", StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		sessions.clear();
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/", StubServer::handle);
			server.start();
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> p = new HashMap<>();
		for (String pair : (query + "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				p.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/avatar")) {
			File file = new File(HOME + "/avatars/" + new File(p.get("pID")).getName() + ".png");
			send(exchange, file.exists() ? 200 : 404, "image/png", file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0]);
			return;
		}
		synchronized (StubServer.class) {
			JsonObject me = sessions.get(exchange.getRequestHeaders().getFirst("token"));
			if (me == null) {
				me = sessions.get(p.get("access_toekn"));
			}
			try {
				if (data.getAsJsonObject("pages").has(path)) {
					send(exchange, 200, "text/html; charset=utf-8", page(path, me, p).getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, "application/json", new Gson().toJson(call(path, me, p)).getBytes(StandardCharsets.UTF_8));
				}
			} catch (IllegalArgumentException refusal) {
				send(exchange, 403, "text/plain; charset=utf-8", refusal.getMessage().getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Object call(String path, JsonObject me, Map<String, String> p) {
		if (path.equals("/login")) {
			return login(p.get("account"), p.get("password"));
		} else if (path.equals("/basic")) {
			return Map.of("serverTime", System.currentTimeMillis());
		} else if (me == null) {
			throw new IllegalArgumentException("Not logged in");
		}
		switch (path) {
		case "/contacts":
			JsonArray people = community(p.get("communityID"), null);
			JsonArray content = new JsonArray();
			int count = Integer.parseInt(p.get("count"));
			for (int i = (Integer.parseInt(p.get("page")) - 1) * count; i < people.size() && content.size() < count; i++) {
				content.add(people.get(i));
			}
			JsonObject page = new JsonObject();
			page.add("content", content);
			return page;
		case "/users":
			return community(p.get("communityID"), p.get("keyword"));
		case "/person":
			for (JsonElement person : data.getAsJsonArray("people")) {
				if (text(person, "pID").equals(p.get("personID"))) {
					return person.getAsJsonObject().get("profile");
				}
			}
			throw new IllegalArgumentException("No such person");
		case "/accounts":
			return me.get("accounts");
		case "/wx/bind":
			return bindWX(me, p.get("code"), p.get("companyKey"));
		case "/wx/unbind":
			return unbindWX(me, p.get("username"));
		case "/push/remove":
			JsonArray devices = data.getAsJsonArray("pushDevices");
			for (Iterator<JsonElement> it = devices.iterator(); it.hasNext();) {
				JsonElement device = it.next();
				if (text(device, "userID").equals(p.get("userID")) && text(device, "pID").equals(text(me, "pID"))) {
					it.remove();
				}
			}
			return null;
		}
		throw new IllegalArgumentException("No such call: " + path);
	}

	private static String text(JsonElement object, String name) {
		JsonElement value = object.getAsJsonObject().get(name);
		return value == null ? "" : value.getAsString();
	}

	/** A session for the person with the account and password. */
	private static Map<String, String> login(String account, String password) {
		for (JsonElement person : data.getAsJsonArray("people")) {
			for (JsonElement each : person.getAsJsonObject().getAsJsonArray("accounts")) {
				if (text(each, "username").equals(account) && text(person, "password").equals(password)) {
					String token = UUID.randomUUID().toString();
					sessions.put(token, person.getAsJsonObject());
					return Map.of("token", token, "personID", text(person, "pID"), "communityID", text(person, "communityID"));
				}
			}
		}
		throw new IllegalArgumentException("Wrong account or password");
	}

	/** The community's people as contacts; with a keyword, those whose name or pinyin holds it. */
	private static JsonArray community(String communityID, String keyword) {
		JsonArray found = new JsonArray();
		for (JsonElement person : data.getAsJsonArray("people")) {
			String names = (text(person, "pName") + " " + text(person, "py")).toLowerCase();
			if (text(person, "communityID").equals(communityID) && (keyword == null || names.contains(keyword.toLowerCase()))) {
				JsonObject contact = person.getAsJsonObject().deepCopy();
				contact.remove("password");
				contact.remove("accounts");
				contact.remove("profile");
				found.add(contact);
			}
		}
		return found;
	}

	private static JsonObject owner(String type, String username) {
		for (JsonElement person : data.getAsJsonArray("people")) {
			for (JsonElement account : person.getAsJsonObject().getAsJsonArray("accounts")) {
				if (text(account, "type").equals(type) && text(account, "username").equals(username)) {
					return person.getAsJsonObject();
				}
			}
		}
		return null;
	}

	private static void addAccount(JsonObject person, String type, String username, String nickName) {
		JsonObject account = new JsonObject();
		account.addProperty("type", type);
		account.addProperty("username", username);
		account.addProperty("nickName", nickName);
		person.getAsJsonArray("accounts").add(account);
	}

	/** Binds the WeChat account of the code; failType 0 when it is someone else's. */
	private static Map<String, Object> bindWX(JsonObject me, String code, String companyKey) {
		JsonElement wechat = code == null ? null : data.getAsJsonObject("wechat").get(code);
		if (wechat == null || !text(data, "companyKey").equals(companyKey)) {
			return Map.of("success", false, "failType", 1, "message", "Unknown code");
		}
		JsonObject owner = owner("WECHAT", text(wechat, "username"));
		if (owner != null && owner != me) {
			return Map.of("success", false, "failType", 0, "message", "Bound to someone else");
		} else if (owner == null) {
			addAccount(me, "WECHAT", text(wechat, "username"), text(wechat, "nickName"));
		}
		return Map.of("success", true, "message", text(wechat, "nickName"));
	}

	/** Unbinds the WeChat account; message "0" when the person has no other account left. */
	private static Map<String, Object> unbindWX(JsonObject me, String username) {
		JsonArray accounts = me.getAsJsonArray("accounts");
		for (Iterator<JsonElement> it = accounts.iterator(); it.hasNext();) {
			JsonElement account = it.next();
			if (text(account, "type").equals("WECHAT") && text(account, "username").equals(username)) {
				it.remove();
				return Map.of("success", true, "message", accounts.size() == 0 ? "0" : "1");
			}
		}
		return Map.of("success", false, "message", "Not bound");
	}

	/** A web page; a phone number posted to the bind-phone page is bound to the session's person. */
	private static String page(String path, JsonObject me, Map<String, String> p) {
		if (path.equals("/bindPhone") && p.containsKey("phone")) {
			if (me == null) {
				throw new IllegalArgumentException("Not logged in");
			} else if (owner("PHONE", p.get("phone")) != null) {
				throw new IllegalArgumentException("This phone number is bound already");
			}
			addAccount(me, "PHONE", p.get("phone"), "");
			return "<p>Bound</p>";
		}
		return text(data.get("pages"), path).replace("{formID}", p.getOrDefault("formID", "").replace("<", "&lt;"));
	}
}
