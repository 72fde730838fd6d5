// Stand-in for the app's server: answers the app's cdc/server/*.php calls, the cdc/html pages and
// the ad image, written from the app's callers (http/AccessWebService.java and the activities).
// Run from the repo root: java stubs/server/CdcServer.java [port]   (binds 127.0.0.1, port 80 by
// default). Data files beside this file: institutions.tsv, vaccines.tsv, messages.tsv. Registered
// children are kept in memory only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CdcServer {
	static final Path DATA_DIR = Path.of(System.getProperty("jdk.launcher.sourcefile",
			"stubs/server/CdcServer.java")).toAbsolutePath().getParent();
	static final String JSON = "application/json; charset=UTF-8", HTML = "text/html; charset=UTF-8";
	/** Registered children by c_id, and user ids by u_phone (one user may register several children). */
	static final Map<String, Map<String, Object>> children = new HashMap<>();
	static final Map<String, String> userIdsByPhone = new HashMap<>();

	interface Page {
		Object answer(Map<String, String> params) throws IOException;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		BufferedImage image = new BufferedImage(480, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(0x5BA85B));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.dispose();
		ByteArrayOutputStream adImage = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", adImage);

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serve(server, "/cdc/server/regist.php", JSON, CdcServer::regist);
		serve(server, "/cdc/server/firstvaccine.php", JSON, CdcServer::firstVaccine);
		serve(server, "/cdc/server/vldcodes.php", JSON, CdcServer::checkInstitution);
		serve(server, "/cdc/server/getmsg.php", "text/plain; charset=UTF-8", CdcServer::newestMessage);
		serve(server, "/cdc/html/Messages.asp", HTML, CdcServer::messagesPage);
		serve(server, "/cdc/html/information.asp", HTML, params -> page("育儿宝典",
				"<p>育儿知识页面（服务器替身的占位页面）。</p>"));
		serve(server, "/cdc/images/ad.jpg", "image/jpeg", params -> adImage.toByteArray());
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
		server.start();
		System.out.println("CdcServer (stand-in for the app's server) on http://127.0.0.1:" + port);
	}

	/** Answers path with the page's answer: bytes as they are, a String as text, else as JSON. */
	static void serve(HttpServer server, String path, String contentType, Page page) {
		server.createContext(path, exchange -> {
			Object answer = page.answer(params(exchange));
			byte[] body = answer instanceof byte[] ? (byte[]) answer
					: (answer instanceof String ? (String) answer : toJson(answer)).getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** The query string's and the url-encoded form body's fields together. */
	static Map<String, String> params(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
		Map<String, String> params = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
			int equals = pair.indexOf('=');
			if (!pair.isEmpty()) {
				params.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), UTF_8),
						equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), UTF_8));
			}
		}
		return params;
	}

	static Map<String, Object> regist(Map<String, String> form) {
		if (form.getOrDefault("c_name", "").isBlank()) {
			return refusal("请填写宝宝的姓名");
		}
		if (birthDate(form.get("c_birthday")) == null) {
			return refusal("请填写正确的出生日期");
		}
		Map<String, Object> child = new LinkedHashMap<>();
		child.put("c_id", String.valueOf(children.size() + 1));
		child.put("u_id", userIdsByPhone.computeIfAbsent(form.getOrDefault("u_phone", ""),
				phone -> String.valueOf(userIdsByPhone.size() + 1)));
		for (String key : List.of("c_name", "c_sex", "c_birthday", "c_height", "c_weight", "u_phone", "c_cust")) {
			child.put(key, form.getOrDefault(key, ""));
		}
		children.put((String) child.get("c_id"), child);
		return success(child);
	}

	/**
	 * One object a dose of each vaccine in vaccines.tsv. Its doses column lists each dose as
	 * "v_min,v_max,v_age" (ages in days from birth); v_days is the gap after the previous dose, and
	 * v_yn is "1" once the child is older than v_max, else "0".
	 */
	static Map<String, Object> firstVaccine(Map<String, String> form) throws IOException {
		Map<String, Object> child = children.get(form.get("c_id"));
		if (child == null) {
			return refusal("没有找到该宝宝的注册信息");
		}
		long ageInDays = ChronoUnit.DAYS.between(birthDate((String) child.get("c_birthday")), LocalDate.now());
		List<Map<String, Object>> doses = new ArrayList<>();
		for (Map<String, String> vaccine : table("vaccines.tsv")) {
			String[] schedule = vaccine.remove("doses").split(";");
			for (int count = 1; count <= schedule.length; count++) {
				String[] dose = schedule[count - 1].split(",");
				Map<String, Object> row = new LinkedHashMap<>(vaccine);
				row.put("v_age", dose[2]);
				row.put("v_min", dose[0]);
				row.put("v_max", dose[1]);
				row.put("v_cnt", String.valueOf(count));
				row.put("v_sum", String.valueOf(schedule.length));
				row.put("v_days", count == 1 ? 0
						: Integer.parseInt(dose[0]) - Integer.parseInt(schedule[count - 2].split(",")[0]));
				row.put("v_yn", ageInDays > Integer.parseInt(dose[1]) ? "1" : "0");
				doses.add(row);
			}
		}
		return success(doses);
	}

	static Map<String, Object> checkInstitution(Map<String, String> query) throws IOException {
		for (Map<String, String> institution : table("institutions.tsv")) {
			if (institution.get("c_cust").equals(query.getOrDefault("c_cust", "").trim())) {
				Map<String, Object> reply = new LinkedHashMap<>();
				reply.put("code", "0");
				reply.put("msg", "机构代码验证成功");
				reply.put("povname", institution.get("povname"));
				reply.put("phone", institution.get("phone"));
				reply.put("servtime", institution.get("servtime"));
				return reply;
			}
		}
		return refusal("机构代码不存在，请核对后重新输入");
	}

	/** The newest m_id among the child's messages, as bare digits ("0" when there is none). */
	static String newestMessage(Map<String, String> query) throws IOException {
		return messagesFor(query.get("c_id")).stream().map(message -> message.get("m_id"))
				.findFirst().orElse("0");
	}

	static String messagesPage(Map<String, String> query) throws IOException {
		StringBuilder list = new StringBuilder();
		for (Map<String, String> message : messagesFor(query.get("c_id"))) {
			list.append("<div><h4>").append(escape(message.get("title"))).append(" <small>")
					.append(escape(message.get("date"))).append("</small></h4><p>")
					.append(escape(message.get("text"))).append("</p></div>\n");
		}
		return page("消息", list.length() > 0 ? list.toString() : "<p>暂无消息</p>");
	}

	/** Messages of messages.tsv for every child (c_id "*") or for this child, newest first. */
	static List<Map<String, String>> messagesFor(String childId) throws IOException {
		return table("messages.tsv").stream()
				.filter(message -> message.get("c_id").equals("*") || message.get("c_id").equals(childId))
				.sorted(Comparator.comparing((Map<String, String> message) -> Integer.parseInt(message.get("m_id"))).reversed())
				.collect(Collectors.toList());
	}

	/** Rows of a tab-separated UTF-8 file beside this one; "#" lines are comments, the first other line names the columns. */
	static List<Map<String, String>> table(String fileName) throws IOException {
		List<Map<String, String>> rows = new ArrayList<>();
		String[] header = null;
		for (String line : Files.readAllLines(DATA_DIR.resolve(fileName), UTF_8)) {
			String[] cells = line.split("\t", -1);
			if (line.startsWith("#") || line.isBlank()) {
				continue;
			} else if (header == null) {
				header = cells;
				continue;
			}
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 0; i < header.length; i++) {
				row.put(header[i], i < cells.length ? cells[i] : "");
			}
			rows.add(row);
		}
		return rows;
	}

	static LocalDate birthDate(String yyyyMMdd) {
		try {
			return LocalDate.parse(yyyyMMdd, DateTimeFormatter.BASIC_ISO_DATE);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static Map<String, Object> success(Object data) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("code", "0");
		reply.put("data", data);
		return reply;
	}

	static Map<String, Object> refusal(String message) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("code", "1");
		reply.put("msg", message);
		return reply;
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html>\n<!-- stand-in for the app's server -->\n<html><head><meta charset=\"UTF-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>\n<body>\n"
				+ body + "\n</body></html>\n";
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Maps as objects, lists as arrays, numbers as numbers, anything else as a string. */
	static String toJson(Object value) {
		if (value instanceof Map) {
			return ((Map<?, ?>) value).entrySet().stream()
					.map(entry -> toJson(entry.getKey()) + ":" + toJson(entry.getValue()))
					.collect(Collectors.joining(",", "{", "}"));
		} else if (value instanceof List) {
			return ((List<?>) value).stream().map(CdcServer::toJson).collect(Collectors.joining(",", "[", "]"));
		} else if (value instanceof Number) {
			return value.toString();
		}
		StringBuilder quoted = new StringBuilder("\"");
		for (char c : String.valueOf(value).toCharArray()) {
			quoted.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return quoted.append('"').toString();
	}
}
