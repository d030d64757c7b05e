// Stand-in for the game's server: serves the app's wrapped, encrypted calls on loopback from in-memory state.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final String signingHash;
    private final HttpServer server;
    private final JsonObject settings;
    private final JsonArray prizes;
    private final JsonArray lastMonth;
    private final Map<String, Device> byUdid = new HashMap<>();
    private final Map<String, Device> byId = new LinkedHashMap<>();
    private final Map<String, Device> byToken = new HashMap<>();
    private int nextId = 1001;
    private int nextRedeemId = 1;

    private static class Device {
        String id, udid, name;
        int balance;
        final Map<YearMonth, Integer> referrals = new HashMap<>();
        final JsonArray redeem = new JsonArray();
    }

    /** A call refused with status "0" and this message as its error. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    public GameServer(String signingHash, int port) throws IOException {
        this.signingHash = signingHash;
        Path dir = Paths.get(System.getProperty("game.server.dir", "stubs/gameserver"));
        JsonObject file = read(dir.resolve("settings.json")).getAsJsonObject();
        settings = file.getAsJsonObject("settings");
        prizes = file.getAsJsonArray("prizes");
        List<JsonObject> last = new ArrayList<>();
        for (JsonElement e : read(dir.resolve("last_month.json")).getAsJsonArray())
            last.add(e.getAsJsonObject());
        lastMonth = rank(last);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new GameServer(Objects.requireNonNull(System.getProperty("game.server.hash"), "game.server.hash"),
                Integer.getInteger("game.server.port", 8080)).start();
    }

    public void start() {
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement read(Path path) throws IOException {
        try (Reader reader = Files.newBufferedReader(path, UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        JsonObject reply;
        try {
            reply = reply(form, exchange.getRequestHeaders().getFirst("token"));
        } catch (Refusal r) {
            reply = envelope("0", r.getMessage(), null);
        }
        String key = randomKey();
        byte[] body;
        try {
            body = (key + encrypt(GSON.toJson(reply), key)).getBytes(UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Tells the calls apart by their fields; every path reaches here. */
    private JsonObject reply(Map<String, String> form, String tokenHeader) {
        if (form.containsKey("udid"))
            return login(unwrap(form.get("udid")), form.getOrDefault("code", ""));
        Device device;
        try {
            device = byToken.get(unwrap(tokenHeader));
        } catch (Refusal r) {
            device = null;
        }
        if (device == null)
            throw new Refusal("Invalid token");
        JsonObject data = new JsonObject();
        String message = "";
        if (form.containsKey("name")) {
            String name = unwrap(form.get("name")).trim();
            if (name.isEmpty())
                throw new Refusal("Name can not be empty");
            device.name = name;
            data.addProperty("name", name);
            message = "Name updated";
        } else if (form.containsKey("detail") || form.containsKey("method")) {
            String detail = unwrap(form.get("detail"));
            int amount = amount(unwrap(form.get("amount")));
            String method = unwrap(form.get("method"));
            if (amount > device.balance)
                throw new Refusal("Insufficient balance");
            int minimum = Integer.parseInt(settings.get("redeem").getAsString());
            if (amount < minimum)
                throw new Refusal("Minimum redeem is " + minimum + " coins");
            device.balance -= amount;
            JsonObject request = new JsonObject();
            request.addProperty("id", String.valueOf(nextRedeemId++));
            request.addProperty("user_id", device.id);
            request.addProperty("method", method);
            request.addProperty("detail", detail);
            request.addProperty("amount", String.valueOf(amount));
            request.addProperty("status", "0");
            request.addProperty("created_date", LocalDateTime.now().format(DATE));
            request.addProperty("note", "Payment within 7 working days");
            device.redeem.add(request);
            data.addProperty("balance", device.balance);
            message = "Redeem request submitted";
        } else if (form.containsKey("title")) {
            unwrap(form.get("title"));
            device.balance += amount(unwrap(form.get("amount")));
            data.addProperty("balance", device.balance);
            message = "Coins added";
        } else {
            data.addProperty("balance", device.balance);
            data.add("redeem", device.redeem.deepCopy());
            data.add("this_month", thisMonth());
            data.add("last_month", lastMonth.deepCopy());
        }
        data.addProperty("token", newToken(device));
        return envelope("1", message, data);
    }

    private JsonObject login(String udid, String code) {
        Device referrer = code.isEmpty() ? null : byId.get(unwrap(code).trim());
        Device device = byUdid.get(udid);
        boolean signup = device == null;
        if (signup) {
            device = new Device();
            device.udid = udid;
            device.id = String.valueOf(nextId++);
            device.name = "Player" + device.id;
            byUdid.put(udid, device);
            byId.put(device.id, device);
            if (referrer != null)
                referrer.referrals.merge(YearMonth.now(), 1, Integer::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(device));
        data.addProperty("is_signup", signup ? "1" : "0");
        data.addProperty("id", device.id);
        data.addProperty("name", device.name);
        data.addProperty("balance", String.valueOf(device.balance));
        data.add("settings", settings.deepCopy());
        return envelope("1", "", data);
    }

    private JsonArray thisMonth() {
        List<JsonObject> entries = new ArrayList<>();
        for (Device d : byId.values()) {
            int referrals = d.referrals.getOrDefault(YearMonth.now(), 0);
            if (referrals > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", d.id);
                entry.addProperty("udid", d.udid);
                entry.addProperty("name", d.name);
                entry.addProperty("referrals", referrals);
                entries.add(entry);
            }
        }
        return rank(entries);
    }

    /** Orders entries by referrals, most first, and gives each its rank and the prize for that rank. */
    private JsonArray rank(List<JsonObject> entries) {
        entries.sort(Comparator.comparingInt(e -> -e.get("referrals").getAsInt()));
        JsonArray ranked = new JsonArray();
        for (JsonObject e : entries) {
            int rank = ranked.size() + 1;
            JsonObject entry = e.deepCopy();
            entry.addProperty("referrals", e.get("referrals").getAsString());
            entry.addProperty("prize", rank <= prizes.size() ? prizes.get(rank - 1).getAsString() : "0");
            entry.addProperty("rank", String.valueOf(rank));
            ranked.add(entry);
        }
        return ranked;
    }

    private static int amount(String text) {
        try {
            int amount = Integer.parseInt(text.trim());
            if (amount > 0)
                return amount;
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal("Invalid amount");
    }

    private String newToken(Device device) {
        String token = randomKey() + randomKey();
        byToken.put(token, device);
        return token;
    }

    private static JsonObject envelope(String status, String error, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("error", error);
        reply.add("data", data);
        return reply;
    }

    /** A wrapped field: AES under the signing hash of a 16-character key followed by the value's AES under that key. */
    private String unwrap(String wrapped) {
        try {
            String inner = decrypt(wrapped, signingHash);
            return decrypt(inner.substring(16), inner.substring(0, 16));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Refusal("Invalid request");
        }
    }

    private static String randomKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++)
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return key.toString();
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return cipher;
    }

    private static String encrypt(String text, String key) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(UTF_8)));
    }

    private static String decrypt(String text, String key) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text)), UTF_8);
    }
}
