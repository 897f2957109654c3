/*
 * Stand-in for the dealer's web API server: the JSON service the app reaches through "ServiceUrl" and the picture host
 * behind "ImagePathWeb". One JDK HttpServer on 127.0.0.1:18080 per JVM, serving the dealer's data from the single data
 * file /dealer-data.json (stubs/server/dealer-data.json). It pages, counts and looks up from that data, stores bookings,
 * sign-ups, help requests and users, checks logins and verification codes (the code it would text is printed), and
 * answers a picture path (.jpg, .jpeg, .png, .gif) outside /api with a small placeholder PNG. Every response carries
 * Content-Length.
 */
package dealer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealerServer {
	public static final int PORT = 18080;
	/** 验证码有效期：5分钟 */
	static final long CODE_LIFE = 5 * 60 * 1000L;
	private static DealerServer instance;
	private volatile boolean stopped;

	private final HttpServer http;
	private final byte[] png;
	private final Random random = new Random();
	private JSONObject data;
	private final Map<String, List<JSONObject>> stored = new HashMap<String, List<JSONObject>>();
	/** 手机号#类型 -> {验证码, 过期时刻} */
	private final Map<String, Object[]> codes = new HashMap<String, Object[]>();
	private final Map<String, String> lastCodes = new HashMap<String, String>();

	/**
	 * One server per JVM. A copy started in this JVM by another Robolectric sandbox (another class loader, so another
	 * static instance) is asked to stop first (POST /dealer/stop with this JVM's pid); another process's server is left alone.
	 */
	public static synchronized DealerServer start() {
		if (instance == null || instance.stopped) {
			try {
				instance = new DealerServer();
			} catch (Exception e) {
				throw new IllegalStateException("dealer server", e);
			}
		}
		return instance;
	}

	private DealerServer() throws Exception {
		data = load();
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x3F7FBF));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		png = out.toByteArray();
		http = bind();
		http.createContext("/", this::handle);
		http.start();
		System.out.println("[dealer] serving on http://127.0.0.1:" + PORT);
	}

	private static HttpServer bind() throws Exception {
		for (int i = 0; ; i++) {
			try {
				return HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			} catch (BindException e) {
				if (i == 50) throw e;
				if (i == 0) {
					try {
						HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/dealer/stop").openConnection();
						c.setRequestMethod("POST");
						c.setDoOutput(true);
						c.getOutputStream().write(String.valueOf(ProcessHandle.current().pid()).getBytes(StandardCharsets.UTF_8));
						c.getResponseCode();
						c.disconnect();
					} catch (IOException ignored) {
					}
				}
				Thread.sleep(100);
			}
		}
	}

	private static JSONObject load() throws Exception {
		InputStream in = DealerServer.class.getResourceAsStream("/dealer-data.json");
		try {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
	}

	/** 重新读入数据文件，清空保存的预约/报名/求助、注册用户和验证码 */
	public synchronized void reset() {
		try {
			data = load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		stored.clear();
		codes.clear();
		lastCodes.clear();
	}

	public synchronized JSONObject data() {
		return data;
	}

	/** "maintain", "signup" or "help" requests as received */
	public synchronized List<JSONObject> stored(String kind) {
		List<JSONObject> list = stored.get(kind);
		return list == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(list);
	}

	public synchronized String lastCode(String phone) {
		return lastCodes.get(phone);
	}

	public synchronized boolean checkLogin(String phone, String password) {
		JSONObject u = user("mobilePhone", phone);
		return u != null && u.optString("password").equals(password);
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json;charset=utf-8";
		byte[] out;
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/api/")) {
				Map<String, String> q = query(ex.getRequestURI().getRawQuery());
				JSONObject body = null;
				if ("POST".equals(ex.getRequestMethod())) {
					String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					body = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
				}
				Object res;
				synchronized (this) {
					res = answer(path.substring(4), q, body);
				}
				if (res == null) {
					status = 404;
					res = result(-1);
				}
				out = res.toString().getBytes(StandardCharsets.UTF_8);
			} else if ("POST".equals(ex.getRequestMethod()) && path.equals("/dealer/stop")
					&& new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).equals(String.valueOf(ProcessHandle.current().pid()))) {
				out = result(1).toString().getBytes(StandardCharsets.UTF_8);
				stopped = true;
				new Thread(() -> http.stop(0)).start();
			} else if (path.matches(".*\\.(jpg|jpeg|png|gif)")) {
				type = "image/png";
				out = png;
			} else {
				status = 404;
				out = result(-1).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			System.out.println("[dealer] " + ex.getRequestURI() + ": " + e);
			status = 500;
			out = "{\"result\":-1}".getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** One API request; null for an unknown path or id */
	private Object answer(String path, Map<String, String> q, JSONObject body) throws JSONException {
		switch (path) {
		case "/enterprise/info":
			return data.getJSONObject("enterprise");
		case "/enterprise/install":
			JSONObject e = data.getJSONObject("enterprise");
			e.put("installTimes", e.optInt("installTimes") + 1);
			return result(1);
		case "/enterprise/slideshow":
			return data.getJSONArray("slideshow");
		case "/enterprise/rescuephone":
			return new JSONObject().put("phone", data.getString("rescuePhone"));
		case "/hotsale/count":
			return count(select("hotSales", o -> o.optInt("type") == num(q, "type")));
		case "/hotsale/list":
			return page(select("hotSales", o -> o.optInt("type") == num(q, "type")), q);
		case "/hotsale/detail":
			return first("hotSales", "hotSaleId", num(q, "id"));
		case "/car/list":
			return page(data.getJSONArray("cars"), q);
		case "/car/models":
			return data.getJSONArray("cars");
		case "/car/years":
			return select("years", o -> o.optInt("autoTypeId") == num(q, "typeId"));
		case "/car/specs":
			JSONArray specs = select("specs", o -> o.optInt("autoTypeId") == num(q, "typeId")
					&& (num(q, "yearId") == 0 || o.optInt("autoYearId") == num(q, "yearId")));
			for (int i = 0; i < specs.length(); i++) {
				JSONObject s = specs.getJSONObject(i);
				s.put("yearName", first("years", "autoYearId", s.getInt("autoYearId")).getString("yearName"));
			}
			return specs;
		case "/car/images":
			JSONObject year = first("years", "autoYearId", num(q, "yearId"));
			return year == null ? new JSONArray() : year.getJSONArray("images");
		case "/car/params":
			return params(first("specs", "specId", num(q, "specId")), num(q, "basic") == 1);
		case "/activity/count":
			return count(data.getJSONArray("activities"));
		case "/activity/list":
			return page(data.getJSONArray("activities"), q);
		case "/coupon/product":
			return data.getJSONArray("productCoupons");
		case "/coupon/user":
			return select("userCoupons", o -> o.optString("userGUID").equals(q.get("userGUID")));
		case "/message/new":
			return newestFirst(select("messages", o -> o.optInt("hotSaleId") > num(q, "lastId")));
		case "/message/list":
			List<String> ids = Arrays.asList(String.valueOf(q.get("ids")).split(","));
			return newestFirst(select("messages", o -> ids.contains(String.valueOf(o.optInt("hotSaleId")))));
		case "/app/version":
			return data.getJSONObject("app");
		case "/maintain/add":
			return result(store("maintain", body));
		case "/help/add":
			return result(store("help", body));
		case "/activity/signup":
			return result(store("signup", body));
		case "/user/login":
			return login(body);
		case "/user/sendcode":
			return result(sendCode(body.optString("mobilePhone"), body.optInt("type")));
		case "/user/register":
			return result(register(body));
		case "/user/edit":
			return result(edit(body));
		case "/user/resetpassword":
			return result(resetPassword(body));
		}
		return null;
	}

	private JSONObject login(JSONObject body) throws JSONException {
		String name = body.has("mobilePhone") ? body.optString("mobilePhone") : body.optString("loginName");
		JSONObject u = user("mobilePhone", name);
		if (u == null) u = user("loginName", name);
		if (u == null || !u.optString("password").equals(body.optString("password"))) return result(-1);
		JSONObject info = new JSONObject(u.toString());
		info.remove("password");
		return info;
	}

	/** type 1 注册, 2 找回密码, 3 修改手机号 */
	private int sendCode(String phone, int type) {
		if (type < 1 || type > 3 || phone.isEmpty()) return -1;
		boolean registered = user("mobilePhone", phone) != null;
		if (type != 2 && registered) return -6;
		if (type == 2 && !registered) return -3;
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone + "#" + type, new Object[] { code, System.currentTimeMillis() + CODE_LIFE });
		lastCodes.put(phone, code);
		System.out.println("[dealer] 验证码 " + code + " -> " + phone + " (type " + type + ")");
		return 1;
	}

	/** 0 正确, 1 错误, 2 过期 */
	private int checkCode(String phone, int type, String code) {
		Object[] c = codes.get(phone + "#" + type);
		if (c == null || !c[0].equals(code)) return 1;
		if (System.currentTimeMillis() > (Long) c[1]) return 2;
		codes.remove(phone + "#" + type);
		return 0;
	}

	private int register(JSONObject body) throws JSONException {
		String phone = body.optString("mobilePhone");
		if (user("mobilePhone", phone) != null) return -4;
		int c = checkCode(phone, 1, body.optString("verifyCode"));
		if (c != 0) return c == 1 ? -6 : -8;
		data.getJSONArray("users").put(new JSONObject().put("userGUID", UUID.randomUUID().toString())
				.put("loginName", body.optString("loginName", phone)).put("mobilePhone", phone)
				.put("password", body.optString("password")).put("nickName", "").put("headImage", ""));
		return 1;
	}

	private int edit(JSONObject body) throws JSONException {
		JSONObject u = user("userGUID", body.optString("userGUID"));
		if (u == null) return -1;
		String phone = body.optString("mobilePhone");
		if (!phone.isEmpty() && !phone.equals(u.optString("mobilePhone"))) {
			if (user("mobilePhone", phone) != null) return -1;
			int c = checkCode(phone, 3, body.optString("verifyCode"));
			if (c != 0) return c == 1 ? -4 : -6;
			u.put("mobilePhone", phone).put("loginName", phone);
		}
		if (!body.optString("nickName").isEmpty()) u.put("nickName", body.optString("nickName"));
		return 1;
	}

	private int resetPassword(JSONObject body) throws JSONException {
		String phone = body.optString("mobilePhone");
		JSONObject u = user("mobilePhone", phone);
		if (u == null) return -3;
		int c = checkCode(phone, 2, body.optString("verifyCode"));
		if (c != 0) return c == 1 ? -6 : -8;
		u.put("password", body.optString("password"));
		return 1;
	}

	private JSONObject user(String key, String value) {
		try {
			return first("users", key, value);
		} catch (JSONException e) {
			return null;
		}
	}

	/** 保存一条请求，返回它的编号 */
	private int store(String kind, JSONObject body) {
		List<JSONObject> list = stored.get(kind);
		if (list == null) stored.put(kind, list = new ArrayList<JSONObject>());
		list.add(body);
		System.out.println("[dealer] " + kind + ": " + body);
		return list.size();
	}

	/** 车型参数：参数表的默认值，车款自己的值优先 */
	private JSONArray params(JSONObject spec, boolean basic) throws JSONException {
		JSONArray res = new JSONArray();
		if (spec == null) return res;
		JSONObject own = spec.optJSONObject("params");
		JSONArray all = data.getJSONArray("parameters");
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = new JSONObject(all.getJSONObject(i).toString());
			if (basic && !p.optBoolean("basic")) continue;
			String id = String.valueOf(p.getInt("autoParameterId"));
			if (own != null && own.has(id)) p.put("parameterValue", own.getString(id));
			p.put("autoParameterTypeName", first("parameterTypes", "autoParameterTypeId", p.getInt("autoParameterTypeId"))
					.getString("autoParameterTypeName"));
			res.put(p);
		}
		return res;
	}

	/** Copies of the entries of data[name] that match */
	private JSONArray select(String name, Predicate<JSONObject> match) throws JSONException {
		JSONArray all = data.getJSONArray(name), res = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (match.test(all.getJSONObject(i))) res.put(new JSONObject(all.getJSONObject(i).toString()));
		}
		return res;
	}

	private JSONObject first(String name, String key, Object value) throws JSONException {
		JSONArray all = data.getJSONArray(name);
		for (int i = 0; i < all.length(); i++) {
			if (String.valueOf(all.getJSONObject(i).opt(key)).equals(String.valueOf(value))) return all.getJSONObject(i);
		}
		return null;
	}

	/** start/end are 1-based and inclusive */
	private static JSONArray page(JSONArray all, Map<String, String> q) throws JSONException {
		JSONArray res = new JSONArray();
		for (int i = Math.max(num(q, "start"), 1) - 1; i < Math.min(num(q, "end"), all.length()); i++) res.put(all.get(i));
		return res;
	}

	private static JSONArray newestFirst(JSONArray list) throws JSONException {
		JSONArray res = new JSONArray();
		for (int i = list.length() - 1; i >= 0; i--) res.put(list.get(i));
		return res;
	}

	private static JSONObject count(JSONArray list) throws JSONException {
		return new JSONObject().put("count", list.length());
	}

	private static JSONObject result(long n) throws JSONException {
		return new JSONObject().put("result", n);
	}

	private static int num(Map<String, String> q, String key) {
		try {
			return Integer.parseInt(q.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null) return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}
}
