/*
 * Binds the UDP receiver and the HTTP server to free loopback ports; start() returns the HTTP port
 * and must come before stop(). Logins, events and reports stay in public lists for the runner to
 * read. Login holds the object's lock around the device-to-user map, so ids count up in first-seen
 * order: the third new device gets 10000 + 2 + 1 = 10003, and a device seen again gets its old id.
 * Form pairs without '=' or with an empty key are dropped.
 */
package host;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the app's server and its ad-report receiver, which can't be had: one small
 * program on this machine. The app reaches it through the JVM's HTTP proxy setting (see Phone),
 * so Config's URLs stay as they are.
 * <ul>
 * <li>POST /api/v1.user/imeiLogin gives each device (deviceid, else imei) a user id, the same one
 * again for the same device, and answers the init info: the ad SDK's media id, a slot for each
 * ad position and the ad-report address (this machine). Neither id: code 0.</li>
 * <li>POST /api/v1.event_tracking_log/addLog records the event; no type: code 0.</li>
 * <li>UDP on the ad-report port: prints and keeps each report.</li>
 * </ul>
 */
public class AppServer {

    private static final String[] AD_POSITIONS = {"spa_ad", "hb_video_ad", "switch_ad", "full_ad", "reward_code_ad"};

    public final List<Map<String, String>> logins = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<>();

    private final Map<String, String> userIds = new HashMap<>();
    private HttpServer http;
    private DatagramSocket udp;

    public int start() throws IOException {
        udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread receiver = new Thread(this::receiveReports, "ad-report receiver");
        receiver.setDaemon(true);
        receiver.start();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/v1.user/imeiLogin", exchange -> answer(exchange, login(form(exchange))));
        http.createContext("/api/v1.event_tracking_log/addLog", exchange -> answer(exchange, addLog(form(exchange))));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        udp.close();
    }

    private synchronized Map<String, Object> login(Map<String, String> form) {
        logins.add(form);
        String device = !isEmpty(form.get("deviceid")) ? form.get("deviceid") : form.get("imei");
        if (isEmpty(device)) {
            return result(0, "no device id", null);
        }
        String userId = userIds.computeIfAbsent(device, d -> String.valueOf(10000 + userIds.size() + 1));
        List<Map<String, Object>> ads = new ArrayList<>();
        for (int i = 0; i < AD_POSITIONS.length; i++) {
            ads.add(map("position", AD_POSITIONS[i], "code", String.valueOf(945000001 + i)));
        }
        return result(1, "ok", map("user_id", userId,
                "csj_media_id", "5100044",
                "csj_ad_list", ads,
                "ad_report", map("ip", "127.0.0.1", "port", udp.getLocalPort())));
    }

    private Map<String, Object> addLog(Map<String, String> form) {
        if (isEmpty(form.get("type"))) {
            return result(0, "no type", null);
        }
        events.add(form);
        return result(1, "ok", "");
    }

    private void receiveReports() {
        byte[] buffer = new byte[2048];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                return;
            }
            String report = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            System.out.println("[ad report] " + report);
            reports.add(report);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, Map<String, Object> result) throws IOException {
        byte[] body = JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
