package accountserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.model.Json;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the maker's account server (the Struts app "xuntuosemp" that HttpUrlHelper names),
 * which this build cannot reach. It keeps accounts in memory and answers the paths the app calls,
 * each a multipart post whose part "json" holds the bean, with a Json reply. The SMS gateway and
 * the mail server are services it cannot have: verify codes and password mails are printed.
 * It speaks HTTPS with the self-signed certificate for 127.0.0.1 in accountserver.p12 (password
 * "accountserver"), which the tests' JVM trusts (pom.xml: javax.net.ssl.trustStore).
 * Run alone with: mvn -q compile exec:java -Dexec.mainClass=accountserver.AccountServer [-Dexec.args=PORT]
 */
public class AccountServer {
	private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();
	private final Map<String, String> verifyCodes = new HashMap<String, String>();
	private final Random random = new Random();
	private HttpsServer server;

	/** listens on 127.0.0.1 at the port (0: any free one) and returns the port */
	public int start(int port) throws Exception {
		char[] password = "accountserver".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/accountserver/accountserver.p12")) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		route(HttpUrlHelper.REGISTER_URL, this::register);
		route(HttpUrlHelper.REQUESTSMS_URL, this::verifyCode);
		route(HttpUrlHelper.GETPASS_URL, this::passwordMail);
		route(HttpUrlHelper.MODIFYPASS_URL, this::modifyPass);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void route(String path, Function<JSONObject, Json> action) {
		server.createContext("/" + path, exchange -> {
			JSONObject bean = JSON.parseObject(part(exchange, "json"));
			Json reply;
			synchronized (this) {
				reply = bean == null ? answer(false, "请求参数为空", null) : action.apply(bean);
			}
			byte[] body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** the text of the multipart request's part with this name */
	private static String part(HttpExchange exchange, String name) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		InputStream in = exchange.getRequestBody();
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		if (type == null || !type.contains("boundary=")) {
			return null;
		}
		String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : body.split(Pattern.quote("--" + boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
				return part.substring(split + 4, part.lastIndexOf("\r\n"));
			}
		}
		return null;
	}

	private static Json answer(boolean success, String msg, Object obj) {
		Json json = new Json();
		json.setSuccess(success);
		json.setMsg(msg);
		json.setObj(obj);
		return json;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** an email, or a mobile with the code last sent to it; a new ucode in obj */
	private Json register(JSONObject bean) {
		String email = bean.getString("email");
		String mobile = bean.getString("mobile");
		String key = empty(email) ? mobile : email;
		if (empty(key)) {
			return answer(false, "邮箱或手机号不能为空", null);
		}
		if (accounts.containsKey(key)) {
			return answer(false, "该账号已注册", null);
		}
		if (empty(email) && (empty(bean.getString("verifycode")) || !bean.getString("verifycode").equals(verifyCodes.get(mobile)))) {
			return answer(false, "验证码错误", null);
		}
		verifyCodes.remove(mobile);
		String ucode = UUID.randomUUID().toString().replace("-", "");
		bean.put("ucode", ucode);
		accounts.put(key, bean);
		return answer(true, "注册成功", ucode);
	}

	private Json verifyCode(JSONObject bean) {
		String mobile = bean.getString("mobile");
		if (empty(mobile)) {
			return answer(false, "手机号不能为空", null);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		verifyCodes.put(mobile, code);
		System.out.println("[account server] SMS to " + mobile + ": verify code " + code);
		return answer(true, "验证码已发送", null);
	}

	private Json passwordMail(JSONObject bean) {
		String email = bean.getString("email");
		JSONObject account = empty(email) ? null : accounts.get(email);
		if (account == null) {
			return answer(false, "该邮箱未注册", null);
		}
		System.out.println("[account server] mail to " + email + ": your password is " + account.getString("pass"));
		return answer(true, "密码已发送到您的邮箱", null);
	}

	private Json modifyPass(JSONObject bean) {
		for (JSONObject account : accounts.values()) {
			if (account.getString("ucode").equals(bean.getString("ucode"))) {
				if (!account.getString("pass").equals(bean.getString("pass")) || empty(bean.getString("newpass"))) {
					return answer(false, "原密码错误", null);
				}
				account.put("pass", bean.getString("newpass"));
				return answer(true, "密码修改成功", null);
			}
		}
		return answer(false, "账号不存在", null);
	}

	public static void main(String[] args) throws Exception {
		int port = new AccountServer().start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(HttpUrlHelper.SERVICE_PORT));
		System.out.println("[account server] listening on https://127.0.0.1:" + port);
	}
}
