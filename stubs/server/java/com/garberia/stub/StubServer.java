/*
 * Each POST is reduced to its last path segment and its URL-decoded form fields, then dispatched
 * by call while the server's own lock is held, so handlers and the test hooks (lastSmsCode,
 * saleOrder, answerQuestion) see the kept maps one call at a time. Handlers report failures by
 * throwing Fail, which call turns into a reply carrying that ret and err_code; any other runtime
 * exception becomes err_code 2000, and an unknown method gets a 404 with an empty body. Handlers
 * of a member's data first resolve memberId and clientKey to a session through member, keep their
 * rows in per-member maps that of creates on first use, and number new rows by per-kind counters
 * that start at 1.
 */
package com.garberia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for the app's web service, which can't be had (the server behind
 * com.garberia.util.net.WebServiceCaller and the member-photo host). It answers
 * POST .../<MethodName> with form parameters by a JSON reply {"ret","err_code","msg"[,"data"]}
 * computed from the request and the state it keeps in memory: members, SMS codes (written to its
 * log, not sent), sessions (clientKey), families, photos (served back by
 * GET /upload/member_photos/<memberId>/<name>), synced readings, cards and appointments, questions
 * to doctors, VIP services and sale orders, report shares (GET /share/<id>.htm). What only a server
 * holds (hospitals' departments, doctors and work slots, topics and their questions, symptoms and
 * diseases, products, VIP cards) comes from stubs/server/seed.json. Sale orders stay unpaid: no call
 * here pays them. Plain JDK (com.sun.net.httpserver); start(port) for tests, main to run it alone.
 */
public final class StubServer {
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter COMPACT_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000;
	private static final String REGISTER = "register", FORGOT = "forgot";
	private static final String[] SYNC_KINDS = { "bp", "body", "bg", "ua", "tch" };

	/** A failed call: its reply carries ret, err_code and msg. */
	private static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int ret, code;

		Fail(int code, String msg) {
			this(1, code, msg);
		}

		Fail(int ret, int code, String msg) {
			super(msg);
			this.ret = ret;
			this.code = code;
		}
	}

	private static final class Member {
		int id;
		String phone, password;
	}

	private static final class SmsCode {
		String code;
		long expires;
	}

	/** One work slot of a doctor on one date. */
	private static final class Slot {
		String id;
		LocalDate date;
		Map<String, Object> hospital, sub, doctor, work;
	}

	private final HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private final long startedAt = System.currentTimeMillis();

	// seed
	private final List<Map<String, Object>> hospitals, topics, diseases;
	private final List<Map<String, Object>> topicQuestions = new ArrayList<>();
	private final Map<Integer, Map<String, Object>> users = new HashMap<>(), products = new HashMap<>();
	private final Map<String, Map<String, Object>> vipCards = new HashMap<>();
	/** doctor id → {hospital, department, sub, doctor} */
	private final Map<String, List<Map<String, Object>>> doctors = new HashMap<>();

	// kept state
	private final Map<String, Integer> sequences = new HashMap<>();
	private final Map<String, Member> membersByPhone = new HashMap<>();
	private final Map<Integer, Member> membersById = new HashMap<>();
	private final Map<String, Integer> sessions = new HashMap<>();
	private final Map<String, SmsCode> smsCodes = new HashMap<>();
	private final Map<String, String> lastSmsCodes = new HashMap<>();
	private final Map<Integer, Map<Integer, Map<String, Object>>> families = new HashMap<>(), cards = new HashMap<>(),
			appointments = new HashMap<>(), saleOrders = new HashMap<>(), doctorQuestions = new HashMap<>();
	private final Map<String, byte[]> photos = new HashMap<>();
	private final Map<Integer, Map<String, Map<String, Map<String, Object>>>> records = new HashMap<>();
	private final Map<Integer, Map<Integer, LocalDateTime>> services = new HashMap<>();
	private final Map<String, TreeSet<Integer>> bookedNumbers = new HashMap<>();
	private final Map<Integer, Map<String, Object>> shares = new HashMap<>();

	/**
	 * Starts the server on 127.0.0.1 (port 0 = a free port) with the seed of the system property
	 * "stub.seed", else stubs/server/seed.json under the working directory.
	 */
	public static StubServer start(int port) throws IOException {
		return new StubServer(port, Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")));
	}

	/** Runs the server alone: arguments [port (default 8080)] [seed file]. */
	public static void main(String[] args) throws IOException {
		if (args.length > 1) {
			System.setProperty("stub.seed", args[1]);
		}
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	@SuppressWarnings("unchecked")
	private StubServer(int port, Path seedFile) throws IOException {
		Map<String, Object> seed = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seedFile),
				StandardCharsets.UTF_8));
		hospitals = list(seed.get("hospitals"));
		topics = list(seed.get("topics"));
		diseases = list(seed.get("diseases"));
		for (Map<String, Object> hospital : hospitals) {
			for (Map<String, Object> department : list(hospital.get("departments"))) {
				for (Map<String, Object> sub : list(department.get("sub"))) {
					for (Map<String, Object> doctor : list(sub.get("doctors"))) {
						doctors.put(str(doctor, "id"), Arrays.asList(hospital, department, sub, doctor));
					}
				}
			}
		}
		for (Map<String, Object> user : list(seed.get("users"))) {
			users.put(num(user, "id", 0), user);
		}
		for (Map<String, Object> question : list(seed.get("questions"))) {
			topicQuestions.add(question);
			List<Map<String, Object>> answers = list(question.get("answers"));
			for (int i = 0; i < answers.size(); i++) {
				answers.get(i).put("id", num(question, "id", 0) * 1000 + i + 1);
			}
		}
		for (Map<String, Object> product : list(seed.get("products"))) {
			products.put(num(product, "id", 0), product);
		}
		for (Map<String, Object> card : list(seed.get("vip_cards"))) {
			vipCards.put(str(card, "number"), card);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
		log("listening on http://127.0.0.1:" + port() + " (seed " + seedFile + ")");
	}

	/** The port the server listens on. */
	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code the server "sent" to this phone (written to its log only), or null. */
	public synchronized String lastSmsCode(String phone) {
		return lastSmsCodes.get(phone);
	}

	/**
	 * The kept sale order of this id (its live map: status 1 = unpaid), or null. Only tests may mark
	 * it paid through it.
	 */
	public synchronized Map<String, Object> saleOrder(int orderId) {
		for (Map<Integer, Map<String, Object>> orders : saleOrders.values()) {
			if (orders.containsKey(orderId)) {
				return orders.get(orderId);
			}
		}
		return null;
	}

	/** A seed doctor (id as in seed.json) answers a member's question to doctors. */
	public synchronized void answerQuestion(int questionId, String doctorId, String content) {
		List<Map<String, Object>> doctor = doctors.get(doctorId);
		for (Map<Integer, Map<String, Object>> questions : doctorQuestions.values()) {
			if (questions.containsKey(questionId) && doctor != null) {
				Map<String, Object> answer = new LinkedHashMap<>();
				answer.put("doctor_name", str(doctor.get(3), "name"));
				answer.put("content", content);
				answer.put("answer_date", now());
				answer.put("doctor_pic_url", "");
				answer.put("is_read", "0");
				answer.put("doctor_title", str(doctor.get(3), "title"));
				answer.put("customer_id_in_provider", doctorId);
				answer.put("doctor_department", str(doctor.get(2), "name"));
				answer.put("doctor_hospital", str(doctor.get(0), "name"));
				answer.put("doctor_introduction", str(doctor.get(3), "introduction"));
				list(questions.get(questionId).get("answers")).add(answer);
				return;
			}
		}
		throw new IllegalArgumentException("no question " + questionId + " or doctor " + doctorId);
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("GET".equals(exchange.getRequestMethod())) {
				serveFile(exchange, path);
				return;
			}
			String method = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> params = form(exchange.getRequestBody());
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
			Map<String, Object> reply;
			synchronized (this) {
				reply = call(method, params, base);
			}
			if (reply == null) {
				log(method + ": no such method");
				send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
			log(method + " -> " + reply.get("err_code") + (reply.get("err_code").equals(0) ? "" : " " + reply.get("msg")));
			send(exchange, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private synchronized void serveFile(HttpExchange exchange, String path) throws IOException {
		String photoPrefix = "/upload/member_photos/";
		if (path.startsWith(photoPrefix) && photos.containsKey(path.substring(photoPrefix.length()))) {
			send(exchange, 200, "image/jpeg", photos.get(path.substring(photoPrefix.length())));
			return;
		}
		if (path.matches("/share/\\d+\\.htm") && shares.containsKey(Integer.valueOf(path.replaceAll("\\D", "")))) {
			Map<String, Object> share = shares.get(Integer.valueOf(path.replaceAll("\\D", "")));
			StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
					.append(escape(str(share, "title"))).append("</title></head><body><h1>")
					.append(escape(str(share, "title"))).append("</h1><p>").append(escape(str(share, "family")))
					.append(" ").append(escape(str(share, "created_date"))).append("</p><table>");
			for (Map.Entry<String, Object> entry : map(share.get("data")).entrySet()) {
				html.append("<tr><th>").append(escape(entry.getKey())).append("</th><td>")
						.append(escape(String.valueOf(entry.getValue()))).append("</td></tr>");
			}
			send(exchange, 200, "text/html; charset=utf-8", html.append("</table></body></html>").toString()
					.getBytes(StandardCharsets.UTF_8));
			return;
		}
		send(exchange, 404, "text/plain", new byte[0]);
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> params = new HashMap<>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void log(String line) {
		System.out.println("[stub-server] " + line);
	}

	// ---------------------------------------------------------------- dispatch

	private Map<String, Object> call(String method, Map<String, String> p, String base) {
		try {
			switch (method) {
			case "Login2":
				return login(p, false);
			case "Login":
				return login(p, true);
			case "GetSMSVerifyCodeForRegister2":
				return sendCode(p, REGISTER);
			case "GetSMSVerifyCodeForForgotPWD2":
				return sendCode(p, FORGOT);
			case "CheckSMSVerifyCodeForRegister":
				checkCode(REGISTER, memberPhone(p, "phoneNumber", false), s(p, "verifyCode"), false);
				return ok(null, "验证码正确");
			case "CheckSMSVerifyCodeForForgotPWD":
				checkCode(FORGOT, memberPhone(p, "phoneNumber", true), s(p, "verifyCode"), false);
				return ok(null, "验证码正确");
			case "Register2":
				return register(p);
			case "ChangePasswordForForgotPWD2":
				return resetPassword(p);
			case "ChangePassword":
				return changePassword(p);
			case "GetFamiliesByMemberId":
				return ok(data("families", new ArrayList<>(of(families, member(p)).values())), "成功");
			case "AddFamily":
				return addFamily(p);
			case "SetFamily":
				fill(family(member(p), i(p, "familyId")), json(s(p, "infoJson")));
				return ok(null, "修改成功");
			case "DeleteFamily":
				return deleteFamily(p);
			case "UploadPhoto":
				return uploadPhoto(p);
			case "Sync":
				return sync(p);
			case "GetMemberServicesByMemberId":
				return memberServices(p);
			case "GetOneYearVIPPlanByCard":
				return activateCard(p);
			case "SubmitSaleOrder":
				return submitSaleOrder(p);
			case "GetProductByPayInfo":
				return payInfo(p);
			case "GetSaleOrdersByMemberId":
				return ok(page("orders", newestFirst(of(saleOrders, member(p))), p), "成功");
			case "GetDepartmentInfo":
				return departments(p);
			case "GetWorkInfo":
				return workInfo(p);
			case "GetCardInfo":
				return cardInfo(p);
			case "AddCard":
				return addCard(p);
			case "SetCardByCardId":
				return setCard(p);
			case "DeleteCardByCardId":
				return deleteCard(p);
			case "SubmitGuaHaoOrder":
				return submitAppointment(p);
			case "GetGuaHaoOrdersByMemberId":
				return ok(page("orders", newestFirst(of(appointments, member(p))), p), "成功");
			case "CancelGuaHaoOrder":
				return cancelAppointment(p);
			case "GetTopics":
				return topics();
			case "GetQuestionsByTopicId":
				return topicQuestions(p, i(p, "topicId"), null);
			case "GetQuestionsByWords":
				return topicQuestions(p, 0, s(p, "words").trim().split("\\s+"));
			case "GetAnswersByQuestionId":
				return answers(p);
			case "SubmitQuestionToDoctor":
				return submitQuestion(p);
			case "GetQuestionsByMemberId":
				return memberQuestions(p, base);
			case "GetDisease":
				return ok(diseaseOut(disease(i(p, "diseaseId")), -1), "成功");
			case "GetDiseasesByName":
				return diseasesByName(p);
			case "GetDiseasesBySymptoms2":
				return diseasesBySymptoms(p);
			case "GetHealthAssessmentForShare":
				return share(p, base, "健康评估报告");
			case "GetBodyCompositionReportForShare":
				return share(p, base, "人体成分分析报告");
			default:
				return null;
			}
		} catch (Fail fail) {
			return reply(fail.ret, fail.code, fail.getMessage(), null);
		} catch (RuntimeException e) {
			log(method + ": bad parameters: " + e);
			return reply(1, 2000, "参数错误", null);
		}
	}

	private static Map<String, Object> reply(int ret, int code, String msg, Object data) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("ret", ret);
		reply.put("err_code", code);
		reply.put("msg", msg);
		if (data != null) {
			reply.put("data", data);
		}
		return reply;
	}

	private static Map<String, Object> ok(Object data, String msg) {
		return reply(0, 0, msg, data);
	}

	private static Map<String, Object> data(Object... keysAndValues) {
		Map<String, Object> data = new LinkedHashMap<>();
		for (int k = 0; k < keysAndValues.length; k += 2) {
			data.put((String) keysAndValues[k], keysAndValues[k + 1]);
		}
		return data;
	}

	// ---------------------------------------------------------------- accounts

	/** Login2 takes the password as typed; Login (settings) its MD5 (32 lower-case hex digits) too. */
	private Map<String, Object> login(Map<String, String> p, boolean md5Too) {
		Member member = membersByPhone.get(s(p, "username").trim());
		if (member == null) {
			throw new Fail(31, "该手机号未注册");
		}
		if (!member.password.equals(s(p, "password")) && !(md5Too && md5(member.password).equals(s(p, "password")))) {
			throw new Fail(10022, "密码错误");
		}
		return ok(newSession(member), "登录成功");
	}

	private Map<String, Object> newSession(Member member) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, member.id);
		return data("clientKey", key, "id", member.id);
	}

	/** The logged-in member that memberId and clientKey name together; else error 6. */
	private int member(Map<String, String> p) {
		Integer id = sessions.get(s(p, "clientKey"));
		if (id == null || !String.valueOf(id).equals(s(p, "memberId").trim())) {
			throw new Fail(6, "授权超时，请重新登录");
		}
		return id;
	}

	/** A well-formed phone number that is (registered = true) or is not yet a member. */
	private String memberPhone(Map<String, String> p, String key, boolean registered) {
		String phone = s(p, key).trim();
		if (!phone.matches("1\\d{10}")) {
			throw new Fail(10017, "手机号码格式错误");
		}
		if (registered && !membersByPhone.containsKey(phone)) {
			throw new Fail(31, "该手机号未注册");
		}
		if (!registered && membersByPhone.containsKey(phone)) {
			throw new Fail(25, "该手机号已注册");
		}
		return phone;
	}

	private Map<String, Object> sendCode(Map<String, String> p, String purpose) {
		String phone = s(p, "phoneNumber").trim();
		if (purpose.equals(FORGOT) && phone.matches("1\\d{10}") && !membersByPhone.containsKey(phone)) {
			throw new Fail(10018, "该手机号未注册");
		}
		memberPhone(p, "phoneNumber", purpose.equals(FORGOT));
		SmsCode code = new SmsCode();
		code.code = String.valueOf(100000 + random.nextInt(900000));
		code.expires = System.currentTimeMillis() + CODE_LIFETIME_MILLIS;
		smsCodes.put(purpose + ":" + phone, code);
		lastSmsCodes.put(phone, code.code);
		log("SMS " + purpose + " code " + code.code + " to " + phone);
		return ok(null, "验证码已发送");
	}

	private void checkCode(String purpose, String phone, String given, boolean use) {
		SmsCode code = smsCodes.get(purpose + ":" + phone);
		if (code == null || !code.code.equals(given.trim())) {
			throw new Fail(10020, "验证码错误");
		}
		if (System.currentTimeMillis() > code.expires) {
			throw new Fail(10021, "验证码已过期");
		}
		if (use) {
			smsCodes.remove(purpose + ":" + phone);
		}
	}

	private Map<String, Object> register(Map<String, String> p) {
		Map<String, Object> form = json(s(p, "dataJson"));
		Map<String, String> phone = Collections.singletonMap("phone", str(form, "phone"));
		String number = memberPhone(phone, "phone", false);
		if (str(form, "password").isEmpty()) {
			throw new Fail(2000, "密码不能为空");
		}
		checkCode(REGISTER, number, str(form, "verify_code"), true);
		Member member = new Member();
		member.id = next("member");
		member.phone = number;
		member.password = str(form, "password");
		membersByPhone.put(number, member);
		membersById.put(member.id, member);
		return ok(newSession(member), "注册成功");
	}

	private Map<String, Object> resetPassword(Map<String, String> p) {
		String phone = memberPhone(p, "phoneNumber", true);
		if (s(p, "newPassword").isEmpty()) {
			throw new Fail(22, "密码修改失败");
		}
		checkCode(FORGOT, phone, s(p, "verifyCode"), true);
		membersByPhone.get(phone).password = s(p, "newPassword");
		return ok(null, "密码已重置");
	}

	private Map<String, Object> changePassword(Map<String, String> p) {
		Member member = membersById.get(member(p));
		if (!member.password.equals(s(p, "oldPassword"))) {
			throw new Fail(10022, "原密码错误");
		}
		if (s(p, "newPassword").isEmpty()) {
			throw new Fail(22, "密码修改失败");
		}
		member.password = s(p, "newPassword");
		return ok(null, "密码修改成功");
	}

	// ---------------------------------------------------------------- families and photos

	private Map<String, Object> family(int member, int familyId) {
		Map<String, Object> family = of(families, member).get(familyId);
		if (family == null) {
			throw new Fail(2000, "家庭成员不存在");
		}
		return family;
	}

	private Map<String, Object> newFamily(int member, String name, String realName) {
		Map<String, Object> family = new LinkedHashMap<>();
		family.put("id", next("family"));
		family.putAll(data("name", name, "avatar", "", "gender", 0, "birthday", "", "weight", 0.0, "height", 0,
				"waistline", 0, "hipline", 0, "phone", "", "real_name", realName));
		of(families, member).put((Integer) family.get("id"), family);
		return family;
	}

	/** Copies the fields given in infoJson onto the family, each as its type. */
	private static void fill(Map<String, Object> family, Map<String, Object> info) {
		for (String key : info.keySet()) {
			if (!family.containsKey(key) || key.equals("id")) {
				continue;
			}
			Object old = family.get(key);
			family.put(key, old instanceof Integer ? num(info, key, 0)
					: old instanceof Double ? Double.parseDouble(str(info, key)) : str(info, key));
		}
	}

	private Map<String, Object> addFamily(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> info = json(s(p, "infoJson"));
		Map<String, Object> family = newFamily(member, "", "");
		fill(family, info);
		return ok(data("family_id", family.get("id")), "添加成功");
	}

	private Map<String, Object> deleteFamily(Map<String, String> p) {
		int member = member(p);
		Object familyId = family(member, i(p, "familyId")).get("id");
		of(families, member).remove(familyId);
		of(cards, member).values().removeIf(card -> card.get("family_id").equals(familyId));
		return ok(null, "删除成功");
	}

	private Map<String, Object> uploadPhoto(Map<String, String> p) {
		int member = member(p);
		byte[] bytes = Base64.getMimeDecoder().decode(s(p, "photoStream"));
		if (bytes.length == 0) {
			throw new Fail(2000, "图片为空");
		}
		String name = "photo_" + startedAt + "_" + next("photo") + ".jpg";
		photos.put(member + "/" + name, bytes);
		return ok(data("name", name), "上传成功");
	}

	private String photoUrl(String base, int member, String name) {
		return name.isEmpty() ? "" : base + "/upload/member_photos/" + member + "/" + name;
	}

	// ---------------------------------------------------------------- records

	/**
	 * Keeps each posted record by its id (the later updated_date wins) and returns all of that kind. The
	 * timestamp is the server's time as the app stores it: it uploads rows whose Timestamp is after it.
	 */
	private Map<String, Object> sync(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> data = json(s(p, "data"));
		String kind = null;
		for (String k : SYNC_KINDS) {
			if (data.get(k) instanceof List) {
				kind = k;
			}
		}
		if (kind == null) {
			throw new Fail(2000, "没有要同步的数据");
		}
		Map<String, Map<String, Object>> kept = records.computeIfAbsent(member, m -> new HashMap<>())
				.computeIfAbsent(kind, k -> new LinkedHashMap<>());
		for (Map<String, Object> record : list(data.get(kind))) {
			String id = str(record, kind + "_id");
			Map<String, Object> old = kept.get(id);
			if (old == null || str(record, "updated_date").compareTo(str(old, "updated_date")) >= 0) {
				kept.put(id, record);
			}
		}
		return ok(data("timestamp", now(), kind, new ArrayList<>(kept.values())),
				"同步成功");
	}

	private Map<String, Object> share(Map<String, String> p, String base, String title) {
		int member = member(p);
		Map<String, Object> family = of(families, member).get(i(p, "familyId", 0));
		int id = next("share");
		shares.put(id, data("title", title, "family", family == null ? "" : str(family, "name"), "created_date", now(),
				"data", json(s(p, "dataJson"))));
		return ok(data("url", base + "/share/" + id + ".htm"), "成功");
	}

	// ---------------------------------------------------------------- VIP services and sale orders

	private void grant(int member, int type, int months) {
		Map<Integer, LocalDateTime> held = services.computeIfAbsent(member, m -> new HashMap<>());
		LocalDateTime from = held.getOrDefault(type, LocalDateTime.now());
		if (from.isBefore(LocalDateTime.now())) {
			from = LocalDateTime.now();
		}
		held.put(type, from.plusMonths(months).withNano(0));
	}

	/** Services of the member; VIP (1) and diamond (2) last, as the VIP screen keeps the last one. */
	private Map<String, Object> memberServices(Map<String, String> p) {
		List<Map<String, Object>> list = new ArrayList<>();
		services.getOrDefault(member(p), Collections.emptyMap()).forEach((type, expiry) ->
				list.add(data("type_id", type, "expiration_date", expiry.format(DATE_TIME))));
		list.sort(Comparator.comparing((Map<String, Object> s) -> (Integer) s.get("type_id") <= 2)
				.thenComparing(s -> (Integer) s.get("type_id")));
		return ok(data("services", list), "成功");
	}

	private Map<String, Object> activateCard(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> card = vipCards.get(s(p, "cardNumber").trim());
		if (card == null || !str(card, "pin").equals(s(p, "pinNumber").trim())) {
			throw new Fail(4, 6, "卡号或密码无效");
		}
		if (card.containsKey("used_by")) {
			throw new Fail(3, 6, "该卡已被使用");
		}
		card.put("used_by", member);
		grant(member, num(card, "type_id", 1), num(card, "months", 12));
		return ok(null, "激活成功");
	}

	private Map<String, Object> submitSaleOrder(Map<String, String> p) {
		int member = member(p);
		if (s(p, "orderJson").trim().isEmpty()) {
			throw new Fail(2000, "订单信息不完整");
		}
		Map<String, Object> form = json(s(p, "orderJson"));
		List<Map<String, Object>> items = list(form.get("products"));
		if (items == null || items.isEmpty()) {
			throw new Fail(2000, "订单没有产品");
		}
		int id = next("sale");
		Map<String, Object> order = data("id", id, "status", 1, "price", 0, "created_date", now(), "payment_date", "",
				"delivery_date", "", "completed_date", "");
		for (String key : new String[] { "fullname", "mobile", "phone", "referrer", "province_id", "city_id", "area_id",
				"town_id", "street", "postcode" }) {
			order.put(key, str(form, key));
		}
		List<Map<String, Object>> lines = new ArrayList<>();
		int price = 0;
		for (Map<String, Object> item : items) {
			Map<String, Object> product = products.get(num(item, "product_id", 0));
			if (product == null) {
				throw new Fail(2000, "产品不存在");
			}
			int quantity = Math.max(1, num(item, "quantity", 1));
			int discount = num(item, "discount", 0);
			price += num(product, "price", 0) * quantity - discount;
			lines.add(data("order_id", id, "product_id", num(product, "id", 0), "product_name", str(product, "name"),
					"product_price", num(product, "price", 0), "quantity", quantity, "discount", discount));
		}
		order.put("price", price);
		order.put("products", lines);
		of(saleOrders, member).put(id, order);
		return ok(data("order_id", id), "下单成功");
	}

	/** Answers whether the order is paid; the first time it is, grants the services of its products. */
	private Map<String, Object> payInfo(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> order = of(saleOrders, member).get(num(json(s(p, "payJson")), "order_id", 0));
		if (order == null) {
			throw new Fail(2000, "订单不存在");
		}
		if (num(order, "status", 1) == 1) {
			throw new Fail(41, "订单尚未支付");
		}
		if (!order.containsKey("granted")) {
			order.put("granted", true);
			if (str(order, "payment_date").isEmpty()) {
				order.put("payment_date", now());
			}
			for (Map<String, Object> line : list(order.get("products"))) {
				Map<String, Object> service = map(products.get(num(line, "product_id", 0)).get("service"));
				grant(member, num(service, "type_id", 1), num(service, "months", 12) * num(line, "quantity", 1));
			}
		}
		return ok(null, "支付成功");
	}

	// ---------------------------------------------------------------- hospitals, cards, appointments

	private Map<String, Object> hospital(String id) {
		for (Map<String, Object> hospital : hospitals) {
			if (str(hospital, "id").equals(id.trim())) {
				return hospital;
			}
		}
		throw new Fail(2000, "医院不存在");
	}

	private Map<String, Object> departments(Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> department : list(hospital(s(p, "hospitalId")).get("departments"))) {
			List<Map<String, Object>> subs = new ArrayList<>();
			for (Map<String, Object> sub : list(department.get("sub"))) {
				subs.add(data("id", str(sub, "id"), "name", str(sub, "name")));
			}
			out.add(data("id", str(department, "id"), "name", str(department, "name"), "sub", subs));
		}
		return ok(data("departments", out), "成功");
	}

	private Map<String, Object> workInfo(Map<String, String> p) {
		Map<String, Object> hospital = hospital(s(p, "hospitalId"));
		LocalDate date = date(s(p, "workDate"));
		for (Map<String, Object> department : list(hospital.get("departments"))) {
			for (Map<String, Object> sub : list(department.get("sub"))) {
				if (!str(sub, "id").equals(s(p, "departmentId").trim())) {
					continue;
				}
				List<Map<String, Object>> out = new ArrayList<>();
				for (Map<String, Object> doctor : list(sub.get("doctors"))) {
					List<Map<String, Object>> works = new ArrayList<>();
					for (int n = 0; n < list(doctor.get("works")).size(); n++) {
						Slot slot = slot(str(doctor, "id") + "-" + date.format(COMPACT_DATE) + "-" + n);
						if (slot != null) {
							works.add(workOut(slot));
						}
					}
					out.add(data("id", str(doctor, "id"), "name", str(doctor, "name"), "gender", str(doctor, "gender"),
							"title", str(doctor, "title"), "works", works));
				}
				return ok(data("doctors", out), "成功");
			}
		}
		throw new Fail(2000, "科室不存在");
	}

	private static LocalDate date(String text) {
		try {
			return LocalDate.parse(text.trim());
		} catch (DateTimeParseException e) {
			throw new Fail(2000, "日期错误");
		}
	}

	/** The slot a work id "<doctorId>-<yyyyMMdd>-<n>" names, or null when the doctor doesn't work then. */
	private Slot slot(String workId) {
		String[] parts = workId.split("-");
		List<Map<String, Object>> doctor = parts.length == 3 ? doctors.get(parts[0]) : null;
		if (doctor == null || !parts[2].matches("\\d+")) {
			return null;
		}
		Slot slot = new Slot();
		slot.id = workId;
		try {
			slot.date = LocalDate.parse(parts[1], COMPACT_DATE);
		} catch (DateTimeParseException e) {
			return null;
		}
		List<Map<String, Object>> works = list(doctor.get(3).get("works"));
		int n = Integer.parseInt(parts[2]);
		if (n >= works.size() || !list(works.get(n).get("days")).contains((long) slot.date.getDayOfWeek().getValue())) {
			return null;
		}
		slot.hospital = doctor.get(0);
		slot.sub = doctor.get(2);
		slot.doctor = doctor.get(3);
		slot.work = works.get(n);
		return slot;
	}

	private Map<String, Object> workOut(Slot slot) {
		TreeSet<Integer> booked = bookedNumbers.getOrDefault(slot.id, new TreeSet<>());
		StringBuilder numbers = new StringBuilder();
		for (Integer number : booked) {
			numbers.append(numbers.length() > 0 ? "," : "").append(number);
		}
		return data("id", slot.id, "date", slot.date.toString(), "period_code", num(slot.work, "period", 0),
				"start_time", str(slot.work, "start"), "end_time", str(slot.work, "end"), "type_id",
				num(slot.work, "type_id", 1), "price", num(slot.work, "price", 0), "order_fee", 0, "address",
				str(slot.doctor, "address"), "order_count", booked.size(), "available_count",
				num(slot.work, "count", 0) - booked.size(), "order_numbers", numbers.toString());
	}

	private Map<String, Object> submitAppointment(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> form = json(s(p, "orderJson"));
		Slot slot = slot(str(form, "work_id"));
		if (slot == null) {
			throw new Fail(2000, "排班不存在");
		}
		Map<String, Object> card = card(member, num(form, "card_id", 0));
		TreeSet<Integer> booked = bookedNumbers.computeIfAbsent(slot.id, k -> new TreeSet<>());
		if (booked.size() >= num(slot.work, "count", 0)) {
			throw new Fail(43, "该时段号源已满");
		}
		int number = 1;
		while (booked.contains(number)) {
			number++;
		}
		booked.add(number);
		Map<String, Object> family = of(families, member).get(card.get("family_id"));
		int id = next("appointment");
		Map<String, Object> order = data("id", id, "reg_code",
				String.format("%s%s%03d", str(slot.doctor, "id"), slot.date.format(COMPACT_DATE), number),
				"order_status", 1, "doctor_name", str(slot.doctor, "name"), "work_address", str(slot.doctor, "address"),
				"family_real_name", str(family, "real_name").isEmpty() ? str(family, "name") : str(family, "real_name"),
				"card_type", card.get("card_type"), "card_number", card.get("card_number"), "hospital_name",
				str(slot.hospital, "name"), "department_name", str(slot.sub, "name"), "work_date", slot.date.toString(),
				"work_start_time", str(slot.work, "start"), "work_end_time", str(slot.work, "end"), "reg_fee",
				num(slot.work, "price", 0), "work_id", slot.id, "number", number, "created_date", now());
		of(appointments, member).put(id, order);
		return ok(null, "预约成功");
	}

	private Map<String, Object> cancelAppointment(Map<String, String> p) {
		Map<String, Object> order = of(appointments, member(p)).get(i(p, "orderId"));
		if (order == null) {
			throw new Fail(2000, "订单不存在");
		}
		int status = num(order, "order_status", 0);
		if (status != 0 && status != 1) {
			throw new Fail(2000, "该订单不能取消");
		}
		order.put("order_status", 5);
		bookedNumbers.get(str(order, "work_id")).remove(order.get("number"));
		return ok(null, "取消成功");
	}

	private Map<String, Object> card(int member, int cardId) {
		Map<String, Object> card = of(cards, member).get(cardId);
		if (card == null) {
			throw new Fail(2000, "就诊卡不存在");
		}
		return card;
	}

	/** Checks and copies card_type, card_number and hospital_id of the form onto the card. */
	private void fillCard(Map<String, Object> card, Map<String, Object> form) {
		int type = num(form, "card_type", 0);
		if (type < 1 || type > 4 || str(form, "card_number").trim().isEmpty()) {
			throw new Fail(2000, "卡类型或卡号错误");
		}
		String hospitalId = str(form, "hospital_id").trim();
		String hospitalName = "";
		if (type == 4 || !hospitalId.isEmpty()) {
			hospitalName = str(hospital(hospitalId), "name");
		}
		card.putAll(data("card_type", type, "card_number", str(form, "card_number").trim(), "valid_flag", 1,
				"hospital_id", hospitalId, "hospital_name", hospitalName));
	}

	private Map<String, Object> cardInfo(Map<String, String> p) {
		int member = member(p);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> family : of(families, member).values()) {
			List<Map<String, Object>> held = new ArrayList<>();
			for (Map<String, Object> card : of(cards, member).values()) {
				if (card.get("family_id").equals(family.get("id"))) {
					held.add(card);
				}
			}
			if (!held.isEmpty()) {
				out.add(data("id", family.get("id"), "avatar", family.get("avatar"), "name", family.get("name"),
						"real_name", family.get("real_name"), "cards", held));
			}
		}
		return ok(data("familys", out), "成功");
	}

	/** Adds a card to the member's patient of that real name (a new family member if there is none). */
	private Map<String, Object> addCard(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> form = json(s(p, "infoJson"));
		String realName = str(form, "real_name").trim();
		if (realName.isEmpty()) {
			throw new Fail(2000, "姓名不能为空");
		}
		Map<String, Object> card = new LinkedHashMap<>();
		card.put("id", 0);
		fillCard(card, form);
		Map<String, Object> patient = null;
		for (Map<String, Object> family : of(families, member).values()) {
			if (realName.equals(family.get("real_name"))
					|| str(family, "real_name").isEmpty() && realName.equals(family.get("name"))) {
				patient = family;
				break;
			}
		}
		if (patient == null) {
			patient = newFamily(member, realName, realName);
		}
		patient.put("real_name", realName);
		card.put("id", next("card"));
		card.put("family_id", patient.get("id"));
		of(cards, member).put((Integer) card.get("id"), card);
		return ok(data("card_id", card.get("id")), "添加成功");
	}

	private Map<String, Object> setCard(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> form = json(s(p, "infoJson"));
		Map<String, Object> card = card(member, num(form, "card_id", 0));
		int familyId = num(form, "family_id", 0);
		Map<String, Object> patient = family(member, familyId > 0 ? familyId : (Integer) card.get("family_id"));
		fillCard(card, form);
		card.put("family_id", patient.get("id"));
		if (!str(form, "real_name").trim().isEmpty()) {
			patient.put("real_name", str(form, "real_name").trim());
		}
		return ok(null, "修改成功");
	}

	private Map<String, Object> deleteCard(Map<String, String> p) {
		int member = member(p);
		of(cards, member).remove(card(member, i(p, "cardId")).get("id"));
		return ok(null, "删除成功");
	}

	// ---------------------------------------------------------------- questions

	private Map<String, Object> topics() {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> topic : topics) {
			out.add(data("id", num(topic, "id", 0), "name", str(topic, "name"), "img", "", "sub", topic.get("sub")));
		}
		return ok(data("topics", out), "成功");
	}

	/** Questions of a sub-topic (words == null), or those whose title or content holds every word. */
	private Map<String, Object> topicQuestions(Map<String, String> p, int topicId, String[] words) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> question : topicQuestions) {
			boolean match = words == null ? num(question, "topic_id", 0) == topicId : !words[0].isEmpty();
			for (int w = 0; words != null && w < words.length; w++) {
				match &= (str(question, "title") + str(question, "content")).contains(words[w]);
			}
			if (match) {
				out.add(questionOut(question));
			}
		}
		return ok(page("questions", out, p), "成功");
	}

	private Map<String, Object> questionOut(Map<String, Object> question) {
		List<Map<String, Object>> answers = list(question.get("answers"));
		String answer = answers.isEmpty() ? "" : str(answers.get(0), "content");
		for (Map<String, Object> a : answers) {
			if (Boolean.TRUE.equals(a.get("best"))) {
				answer = str(a, "content");
			}
		}
		Map<String, Object> user = users.get(num(question, "user", 0));
		return data("id", num(question, "id", 0), "title", str(question, "title"), "content", str(question, "content"),
				"username", str(user, "username"), "nickname", str(user, "nickname"), "user_id", num(question, "user", 0),
				"answer", answer, "created_date", str(question, "created"), "updated_date",
				answers.isEmpty() ? str(question, "created") : str(answers.get(answers.size() - 1), "created"));
	}

	private Map<String, Object> answers(Map<String, String> p) {
		int id = i(p, "questionId");
		for (Map<String, Object> question : topicQuestions) {
			if (num(question, "id", 0) == id) {
				List<Map<String, Object>> out = new ArrayList<>();
				for (Map<String, Object> answer : list(question.get("answers"))) {
					Map<String, Object> user = users.get(num(answer, "user", 0));
					out.add(data("id", num(answer, "id", 0), "content", str(answer, "content"), "user_id",
							num(answer, "user", 0), "username", str(user, "username"), "nickname",
							str(user, "nickname"), "is_recommend", Boolean.TRUE.equals(answer.get("recommend")),
							"is_best", Boolean.TRUE.equals(answer.get("best")), "created_date", str(answer, "created"),
							"updated_date", str(answer, "created")));
				}
				return ok(page("answers", out, p), "成功");
			}
		}
		throw new Fail(2000, "问题不存在");
	}

	private Map<String, Object> submitQuestion(Map<String, String> p) {
		int member = member(p);
		Map<String, Object> family = family(member, i(p, "familyId"));
		if (s(p, "title").trim().isEmpty()) {
			throw new Fail(2000, "问题内容不能为空");
		}
		List<String> attachments = new ArrayList<>();
		for (String name : s(p, "attachments").split(",")) {
			if (!name.trim().isEmpty()) {
				if (!photos.containsKey(member + "/" + name.trim())) {
					throw new Fail(2000, "附件不存在");
				}
				attachments.add(name.trim());
			}
		}
		int id = next("doctorQuestion");
		of(doctorQuestions, member).put(id, data("id", id, "family_id", family.get("id"), "title",
				s(p, "title").trim(), "description", s(p, "description"), "attachments", attachments,
				"created_date", now(), "answers", new ArrayList<>()));
		return ok(null, "提交成功");
	}

	private Map<String, Object> memberQuestions(Map<String, String> p, String base) {
		int member = member(p);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> question : newestFirst(of(doctorQuestions, member))) {
			Map<String, Object> family = of(families, member).get(question.get("family_id"));
			List<String> urls = new ArrayList<>();
			for (Object name : list(question.get("attachments"))) {
				urls.add(photoUrl(base, member, (String) name));
			}
			Map<String, Object> row = new LinkedHashMap<>(question);
			row.put("family_name", family == null ? "" : str(family, "name"));
			row.put("family_avatar", family == null ? "" : photoUrl(base, member, str(family, "avatar")));
			row.put("attachments", urls);
			out.add(row);
		}
		return ok(page("questions", out, p), "成功");
	}

	// ---------------------------------------------------------------- diseases

	private Map<String, Object> disease(int id) {
		for (Map<String, Object> disease : diseases) {
			if (num(disease, "id", 0) == id) {
				return disease;
			}
		}
		throw new Fail(2000, "疾病不存在");
	}

	private static Map<String, Object> diseaseOut(Map<String, Object> disease, int matching) {
		Map<String, Object> out = new LinkedHashMap<>(disease);
		out.remove("gender");
		out.remove("symptom_ids");
		if (matching >= 0) {
			out.put("matching_number", matching);
		}
		return out;
	}

	private Map<String, Object> diseasesByName(Map<String, String> p) {
		String name = s(p, "name").trim();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> disease : diseases) {
			if (!name.isEmpty() && (str(disease, "name").contains(name) || str(disease, "keyword").contains(name))) {
				out.add(diseaseOut(disease, -1));
			}
		}
		return ok(page("diseases", out, p), "成功");
	}

	/** Diseases of the patient's sex having any of the symptoms, the most matched and common first. */
	private Map<String, Object> diseasesBySymptoms(Map<String, String> p) {
		List<Object> chosen = new ArrayList<>();
		for (Object item : (List<?>) Json.parse(s(p, "symptomsJson"))) {
			chosen.add(map(item).get("symptom_id"));
		}
		String gender = s(p, "gender").trim();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> disease : diseases) {
			int matching = 0;
			for (Object symptom : list(disease.get("symptom_ids"))) {
				matching += chosen.contains(symptom) ? 1 : 0;
			}
			if (matching > 0 && (str(disease, "gender").isEmpty() || str(disease, "gender").equals(gender))) {
				out.add(diseaseOut(disease, matching));
			}
		}
		out.sort(Comparator.comparing((Map<String, Object> d) -> -(Integer) d.get("matching_number"))
				.thenComparing(d -> -num(d, "isCommon", 0)));
		return ok(page("diseases", out, p), "成功");
	}

	// ---------------------------------------------------------------- helpers

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private int next(String kind) {
		return sequences.merge(kind, 1, Integer::sum);
	}

	private static String now() {
		return LocalDateTime.now().format(DATE_TIME);
	}

	private static <T> Map<Integer, T> of(Map<Integer, Map<Integer, T>> byMember, int member) {
		return byMember.computeIfAbsent(member, m -> new LinkedHashMap<>());
	}

	private static List<Map<String, Object>> newestFirst(Map<Integer, Map<String, Object>> rows) {
		List<Map<String, Object>> list = new ArrayList<>(rows.values());
		Collections.reverse(list);
		return list;
	}

	/** data {total_number, key: the page'th run of count rows (all rows when count < 1)}. */
	private static Map<String, Object> page(String key, List<Map<String, Object>> all, Map<String, String> p) {
		int count = i(p, "count", 0), page = Math.max(1, i(p, "page", 1));
		int from = count < 1 ? 0 : Math.min(all.size(), (page - 1) * count);
		int to = count < 1 ? all.size() : Math.min(all.size(), from + count);
		return data("total_number", all.size(), key, new ArrayList<>(all.subList(from, to)));
	}

	private static String s(Map<String, String> p, String key) {
		String value = p.get(key);
		return value == null ? "" : value;
	}

	private static int i(Map<String, String> p, String key) {
		return Integer.parseInt(s(p, key).trim());
	}

	private static int i(Map<String, String> p, String key, int fallback) {
		return s(p, key).trim().matches("-?\\d+") ? i(p, key) : fallback;
	}

	private static Map<String, Object> json(String text) {
		return map(Json.parse(text));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object value) {
		return (Map<String, Object>) value;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Object value) {
		return (List<Map<String, Object>>) value;
	}

	/** A JSON field as text ("" when absent or null). */
	private static String str(Map<String, Object> m, String key) {
		Object value = m == null ? null : m.get(key);
		return value == null ? "" : String.valueOf(value);
	}

	/** A JSON field as int (numbers and numeric text), else the fallback. */
	private static int num(Map<String, Object> m, String key, int fallback) {
		Object value = m.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = str(m, key).trim();
		return text.matches("-?\\d+") ? Integer.parseInt(text) : fallback;
	}
}
