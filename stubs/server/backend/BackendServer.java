/*
 * The working replacement of the app's backend, which cannot be had. It serves the API the app calls
 * under http://127.0.0.1:<port>/api/<endpoint> and the uploaded images under /uploads/<file>, keeping
 * its state in memory as a Gson tree loaded from a data file (see data.json beside this class).
 * Every answer is computed from that state and the request. Run from a test with
 * BackendServer.start(port, dataFile), or from the command line: java backend.BackendServer [port] [dataFile].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves a JSON API and uploaded images over the JDK HTTP server on the loopback address, keeping
 * all data in one in-memory Gson tree. start reads the data file, writes any base64 seed uploads
 * to a temporary folder, and turns "days_ago" seed records into dates before it registers the two
 * handlers; stop tries to delete that folder. Each API call reads query and body parameters. Then,
 * holding the state lock, it finds the caller by Bearer token (login-user and register-v2 skip
 * this), dispatches on the endpoint name and serialises the reply, answering 401, 404 or 500 with
 * status false on failure. After registration, only changePoints alters a user's points, recording
 * one transaction each time.
 */
public class BackendServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final JsonObject state;
    private final Path uploads;
    private final SecureRandom random = new SecureRandom();
    private volatile boolean paymentMade;
    private int uploadCount;

    private BackendServer(HttpServer http, JsonObject state, Path uploads) {
        this.http = http;
        this.state = state;
        this.uploads = uploads;
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject state = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        Path uploads = Files.createTempDirectory("backend-uploads");
        if (state.has("uploads")) {
            for (Map.Entry<String, JsonElement> e : state.remove("uploads").getAsJsonObject().entrySet()) {
                Files.write(uploads.resolve(e.getKey()), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
        stampDates(state.getAsJsonArray("bets"), "bet_date", "created_date");
        stampDates(state.getAsJsonArray("transactions"), null, "created_date");
        stampDates(state.getAsJsonArray("requests"), "date", null);
        stampDates(state.getAsJsonArray("purchases"), null, "created_date");
        stampDates(state.getAsJsonArray("notifications"), null, "created_date");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, state, uploads);
        http.createContext("/api/", server::handleApi);
        http.createContext("/uploads/", server::handleUpload);
        http.start();
        return server;
    }

    /** Seed records give "days_ago" (and "time"); they become dates relative to the day the server starts. */
    private static void stampDates(JsonArray records, String dateKey, String stampKey) {
        for (JsonElement el : records) {
            JsonObject r = el.getAsJsonObject();
            if (!r.has("days_ago")) continue;
            LocalDate day = LocalDate.now().minusDays(r.remove("days_ago").getAsLong());
            LocalTime time = r.has("time") ? LocalTime.parse(r.remove("time").getAsString()) : LocalTime.of(10, 0);
            if (dateKey != null) r.addProperty(dateKey, day.format(DATE));
            if (stampKey != null) r.addProperty(stampKey, day.atTime(time).format(STAMP));
        }
    }

    public void stop() {
        http.stop(0);
        try (java.util.stream.Stream<Path> files = Files.list(uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            Files.delete(uploads);
        } catch (IOException ignored) {
            // a leftover temporary folder does no harm
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + port() + "/uploads/";
    }

    /** The billing check of purchase-package: unpaid unless a test marks payment as made. */
    public void setPaymentMade(boolean paymentMade) {
        this.paymentMade = paymentMade;
    }

    /** The live state; requests are served while holding its lock, so change it inside synchronized (state()). */
    public JsonObject state() {
        return state;
    }

    public JsonObject user(String mobile) {
        synchronized (state) {
            return find(state.getAsJsonArray("users"), "user_mobile", mobile);
        }
    }

    public JsonObject market(long id) {
        synchronized (state) {
            return find(state.getAsJsonArray("markets"), "id", String.valueOf(id));
        }
    }

    /** The last OTP login-user gave this mobile number, or null. */
    public String lastOtp(String mobile) {
        synchronized (state) {
            JsonElement otp = state.getAsJsonObject("otps").get(mobile);
            return otp == null ? null : otp.getAsString();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/backend/data.json");
        BackendServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("API " + server.baseUrl() + "  images " + server.imageUrl());
    }

    // ---- HTTP ----

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            String endpoint = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> params = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            readParams(ex, params, files);
            int code = 200;
            JsonObject reply;
            byte[] body;
            synchronized (state) {
                JsonObject user = null;
                if (!endpoint.equals("login-user") && !endpoint.equals("register-v2")) {
                    user = userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                }
                if (user == null && !endpoint.equals("login-user") && !endpoint.equals("register-v2")) {
                    code = 401;
                    reply = fail("Unauthorized");
                } else {
                    reply = answer(endpoint, user, params, files);
                    if (reply == null) {
                        code = 404;
                        reply = fail("Unknown endpoint " + endpoint);
                    }
                }
                body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, code, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", new Gson().toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleUpload(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        Path file = uploads.resolve(name).normalize();
        if (name.isEmpty() || !file.getParent().equals(uploads) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Query string, then a form-urlencoded or multipart body (as loopj's RequestParams sends them). */
    private static void readParams(HttpExchange ex, Map<String, String> params, Map<String, Upload> files) throws IOException {
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) return;
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").split(";")[0].trim();
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), "--" + boundary, params, files);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseUrlEncoded(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** body is the raw bytes as ISO-8859-1 text, so every byte maps to one char and back. */
    private static void parseMultipart(String body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        int pos = body.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (body.startsWith("--", start)) break;
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = body.substring(start, headersEnd);
            String content = body.substring(headersEnd + 4, next);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    // ---- the API ----

    private JsonObject answer(String endpoint, JsonObject user, Map<String, String> p, Map<String, Upload> files) {
        switch (endpoint) {
            case "login-user": return loginUser(p);
            case "register-v2": return register(p, files);
            case "change-pin": return changePin(user, p);
            case "logout-user": return logout(user);
            case "get-home": return home(user, p);
            case "submit-bet": return submitBet(user, p);
            case "get-bet-history": return betHistory(user);
            case "getdateweeek": return dateWeek(p);
            case "withdraw-request": return withdraw(user, p);
            case "add-fund-request": return addFundRequest(user, p);
            case "fund-request-history": return fundRequestHistory(user);
            case "add-bank-details": return addBankDetails(user, p);
            case "get-transactions": return transactions(user);
            case "get-package": return withList(ok("Packages"), "package_list", state.getAsJsonArray("packages"));
            case "purchase-package": return purchasePackage(user, p);
            case "my-purchase-list": return purchases(user);
            case "get_profit_loss": return profitLoss(user);
            case "get-notifications": return notifications(user);
            case "notification": return withList(ok("Alerts"), "notification", state.getAsJsonArray("alerts"));
            case "get-faq": return withList(ok("FAQ"), "faq_data", state.getAsJsonArray("faqs"));
            case "cms": return cms(p);
            case "update-profile": return updateProfile(user, p, files);
            case "submit-idea": return submitIdea(user, p);
            default: return null;
        }
    }

    private JsonObject loginUser(Map<String, String> p) {
        String mobile = param(p, "mobile_number");
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        int otp = 1000 + random.nextInt(9000);
        state.getAsJsonObject("otps").addProperty(mobile, String.valueOf(otp));
        JsonObject user = find(state.getAsJsonArray("users"), "user_mobile", mobile);
        JsonObject r = ok(null);
        r.addProperty("last_otp", otp);
        if (user == null) {
            r.addProperty("message", "New user#" + mobile + "#" + otp);
            return r;
        }
        user.addProperty("signed_in", true);
        r.addProperty("message", "OTP sent to " + mobile);
        r.addProperty("token", user.get("api_token").getAsString());
        r.add("user_detail", userDetail(user));
        return r;
    }

    private JsonObject register(Map<String, String> p, Map<String, Upload> files) {
        String mobile = param(p, "mobile_number");
        String name = param(p, "user_name");
        String email = param(p, "user_email");
        if (name.isEmpty() || email.isEmpty()) return fail("Please enter your name and username");
        String otp = lastOtp(mobile);
        if (otp == null || !otp.equals(stripZeros(param(p, "otp")))) return fail("Invalid OTP");
        if (find(state.getAsJsonArray("users"), "user_mobile", mobile) != null) return fail("This mobile number is already registered");
        JsonObject user = new JsonObject();
        long id = nextId(state.getAsJsonArray("users"));
        user.addProperty("id", id);
        user.addProperty("user_name", name);
        user.addProperty("user_email", email);
        user.addProperty("user_mobile", mobile);
        user.addProperty("user_pin", "");
        user.addProperty("user_point", 0);
        user.addProperty("api_token", randomToken());
        user.addProperty("push_token", "");
        user.addProperty("user_profile", files.containsKey("profile") ? store(files.get("profile"), "profile_" + id) : "");
        state.getAsJsonArray("users").add(user);
        state.getAsJsonObject("otps").remove(mobile);
        JsonObject r = ok("Registration successful");
        r.addProperty("token", user.get("api_token").getAsString());
        r.add("user_detail", userDetail(user));
        return r;
    }

    private JsonObject changePin(JsonObject user, Map<String, String> p) {
        String oldPin = param(p, "old_pin");
        String newPin = param(p, "new_pin");
        if (!newPin.matches("\\d{4}")) return fail("The PIN must be 4 digits");
        if (!oldPin.isEmpty() && !oldPin.equals(user.get("user_pin").getAsString())) return fail("Old PIN does not match");
        user.addProperty("user_pin", newPin);
        JsonObject r = ok("PIN updated successfully");
        r.addProperty("user_new_pin", newPin);
        return r;
    }

    private JsonObject logout(JsonObject user) {
        user.addProperty("signed_in", false);
        return ok("Logged out successfully");
    }

    private JsonObject home(JsonObject user, Map<String, String> p) {
        String pushToken = param(p, "fcm_token");
        if (!pushToken.isEmpty()) user.addProperty("push_token", pushToken);
        JsonObject r = ok("Home");
        r.addProperty("app_version", state.get("app_version").getAsString());
        r.add("user_detail", userDetail(user));
        r.addProperty("user_point", user.get("user_point").getAsLong());
        int seen = user.has("notifications_seen") ? user.get("notifications_seen").getAsInt() : 0;
        r.addProperty("total_notification", Math.max(0, state.getAsJsonArray("notifications").size() - seen));
        JsonArray games = new JsonArray();
        for (JsonElement g : state.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject().deepCopy();
            game.addProperty("json", new Gson().toJson(entries(game.remove("entries").getAsString())));
            games.add(game);
        }
        r.add("game_data", games);
        JsonArray markets = new JsonArray();
        for (JsonElement m : state.getAsJsonArray("markets")) {
            JsonObject market = m.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "name", "logo", "open_time", "close_time", "result_open_time", "result_close_time", "status", "created_date"}) {
                out.add(key, market.get(key));
            }
            JsonArray results = new JsonArray();
            if (!str(market, "open_result").isEmpty()) {
                JsonObject result = new JsonObject();
                result.addProperty("id", market.get("id").getAsLong());
                result.addProperty("market_id", market.get("id").getAsString());
                result.addProperty("open_result", str(market, "open_result"));
                if (!str(market, "close_result").isEmpty()) result.addProperty("close_result", str(market, "close_result"));
                result.addProperty("date", LocalDate.now().format(DATE));
                result.addProperty("created_date", LocalDateTime.now().format(STAMP));
                result.addProperty("status", true);
                results.add(result);
            }
            out.add("results", results);
            markets.add(out);
        }
        r.add("market_data", markets);
        return r;
    }

    /** Accepted entries of a game, generated from its rule. Pannas are written in ascending order with 0 counted as 10. */
    static List<String> entries(String rule) {
        List<String> list = new ArrayList<>();
        if (rule.equals("digits")) {
            for (int i = 0; i < 10; i++) list.add(String.valueOf(i));
        } else if (rule.equals("jodis")) {
            for (int i = 0; i < 100; i++) list.add(String.format("%02d", i));
        } else {
            for (int a = 1; a <= 10; a++) {
                for (int b = a; b <= 10; b++) {
                    for (int c = b; c <= 10; c++) {
                        int distinct = a == c ? 1 : (a == b || b == c) ? 2 : 3;
                        boolean wanted = rule.equals("all_patti")
                                || (rule.equals("single_patti") && distinct == 3)
                                || (rule.equals("double_patti") && distinct == 2)
                                || (rule.equals("triple_patti") && distinct == 1);
                        if (wanted) list.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
        return list;
    }

    private JsonObject submitBet(JsonObject user, Map<String, String> p) {
        JsonObject market = find(state.getAsJsonArray("markets"), "id", param(p, "market_id"));
        JsonObject game = find(state.getAsJsonArray("games"), "id", param(p, "game_id"));
        if (market == null || game == null) return fail("Unknown market or game");
        JsonArray bets;
        long betPoint;
        try {
            bets = JsonParser.parseString(param(p, "history_json")).getAsJsonObject().getAsJsonArray("bet_histories");
            betPoint = Long.parseLong(param(p, "bet_point"));
        } catch (RuntimeException e) {
            return fail("Invalid bet details");
        }
        if (bets == null || bets.size() == 0) return fail("Please add at least one bet");
        if (betPoint <= 0) return fail("Invalid bet points");
        if (betPoint > user.get("user_point").getAsLong()) return fail("Insufficient balance");
        for (JsonElement el : bets) {
            JsonObject entry = el.getAsJsonObject();
            List<String> parts = new ArrayList<>();
            for (String key : new String[]{"open_panna", "open_digit", "jodi_digit", "close_digit", "close_panna"}) {
                if (!str(entry, key).isEmpty()) parts.add(str(entry, key));
            }
            JsonObject bet = new JsonObject();
            bet.addProperty("id", nextId(state.getAsJsonArray("bets")));
            bet.addProperty("user_id", user.get("id").getAsLong());
            bet.addProperty("market_id", market.get("id").getAsLong());
            bet.addProperty("game_id", game.get("id").getAsLong());
            bet.addProperty("bet_type", str(entry, "bet_type"));
            bet.addProperty("bet", String.join("-", parts));
            bet.addProperty("point", entry.has("point") ? entry.get("point").getAsLong() : 0);
            bet.addProperty("bet_date", LocalDate.now().format(DATE));
            bet.addProperty("created_date", LocalDateTime.now().format(STAMP));
            bet.addProperty("status", 0);
            for (String key : new String[]{"open_panna", "open_digit", "jodi_digit", "close_digit", "close_panna"}) {
                if (entry.has(key)) bet.add(key, entry.get(key));
            }
            state.getAsJsonArray("bets").add(bet);
        }
        String what = str(market, "name") + " - " + str(game, "name") + ": " + bets.size() + (bets.size() == 1 ? " bet" : " bets");
        changePoints(user, -betPoint, "Bet Placed", what);
        JsonObject r = ok("Bet placed successfully");
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private JsonObject betHistory(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject bet : newestFirst(ofUser(state.getAsJsonArray("bets"), user))) {
            JsonObject market = find(state.getAsJsonArray("markets"), "id", bet.get("market_id").getAsString());
            JsonObject game = find(state.getAsJsonArray("games"), "id", bet.get("game_id").getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("market_name", str(market, "name"));
            out.addProperty("game_id", bet.get("game_id").getAsLong());
            out.addProperty("game_name", str(game, "name"));
            out.addProperty("bet_type", str(bet, "bet_type"));
            out.addProperty("point", bet.get("point").getAsLong());
            out.addProperty("bet", str(bet, "bet"));
            out.addProperty("bet_date", str(bet, "bet_date"));
            String result = str(bet, "result");
            if (result.isEmpty() && str(bet, "bet_date").equals(LocalDate.now().format(DATE))) {
                result = str(market, "open_result").isEmpty() ? "***-**-***"
                        : str(market, "open_result") + (str(market, "close_result").isEmpty() ? "*-***" : str(market, "close_result"));
            }
            out.addProperty("result", result);
            out.addProperty("status", bet.get("status").getAsInt());
            list.add(out);
        }
        JsonObject r = withList(ok("Bid history"), "bid_history", list);
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private JsonObject dateWeek(Map<String, String> p) {
        JsonObject market = find(state.getAsJsonArray("markets"), "id", param(p, "market_id"));
        if (market == null) return fail("Market not found");
        List<String> closedDays = new ArrayList<>();
        if (market.has("closed_days")) {
            for (JsonElement d : market.getAsJsonArray("closed_days")) closedDays.add(d.getAsString());
        }
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate date = LocalDate.now().plusDays(i);
            String dayName = date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            boolean open = !closedDays.contains(dayName)
                    && (i > 0 || LocalTime.now().isBefore(LocalTime.parse(str(market, "close_time"))));
            JsonObject day = new JsonObject();
            day.addProperty("day", dayName);
            day.addProperty("date", date.format(DATE));
            day.addProperty("is_open", open);
            days.add(day);
        }
        return withList(ok("Market days"), "market_date_week", days);
    }

    private JsonObject withdraw(JsonObject user, Map<String, String> p) {
        long amount = parseLong(param(p, "withdraw_amount"));
        if (amount <= 0) return fail("Please enter valid points");
        if (amount > user.get("user_point").getAsLong()) return fail("Insufficient balance");
        addRequest(user, amount, "debit");
        changePoints(user, -amount, "Withdrawal Request", "Withdrawal of " + amount + " points requested");
        JsonObject r = ok("Withdrawal request submitted");
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private JsonObject addFundRequest(JsonObject user, Map<String, String> p) {
        long amount = parseLong(param(p, "amount"));
        if (amount <= 0) return fail("Please enter valid points");
        addRequest(user, amount, "credit");
        JsonObject r = ok("Fund request submitted");
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private void addRequest(JsonObject user, long amount, String type) {
        JsonObject request = new JsonObject();
        request.addProperty("id", nextId(state.getAsJsonArray("requests")));
        request.addProperty("user_id", user.get("id").getAsLong());
        request.addProperty("amount", amount);
        request.addProperty("type", type);
        request.addProperty("status", "pending");
        request.addProperty("date", LocalDate.now().format(DATE));
        state.getAsJsonArray("requests").add(request);
    }

    private JsonObject fundRequestHistory(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject request : newestFirst(ofUser(state.getAsJsonArray("requests"), user))) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"amount", "type", "status", "date"}) out.add(key, request.get(key));
            list.add(out);
        }
        JsonObject r = withList(ok("Fund requests"), "withdraw_list", list);
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    /** The rule FundsFragment checks: all four bank fields, or a gpay or phonepay id. */
    private JsonObject addBankDetails(JsonObject user, Map<String, String> p) {
        String[] bank = {"bank_account_number", "bank_account_holder", "bank_ifsc_code", "bank_name"};
        boolean fullBank = true;
        for (String key : bank) fullBank &= !param(p, key).isEmpty();
        if (!fullBank && param(p, "gpay").isEmpty() && param(p, "phonepay").isEmpty()) {
            return fail("Please enter all bank details, or a GPay or PhonePe id");
        }
        if (!param(p, "bank_ifsc_code").isEmpty() && !param(p, "bank_ifsc_code").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return fail("Please enter a valid IFSC code");
        }
        for (String key : new String[]{"bank_account_number", "bank_account_holder", "bank_ifsc_code", "bank_name", "gpay", "phonepay"}) {
            if (param(p, key).isEmpty()) user.remove(key);
            else user.addProperty(key, param(p, key));
        }
        JsonObject r = ok("Bank details saved");
        r.add("user_detail", userDetail(user));
        return r;
    }

    private JsonObject transactions(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject t : newestFirst(ofUser(state.getAsJsonArray("transactions"), user))) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"title", "message", "prefix", "point", "created_date"}) out.add(key, t.get(key));
            list.add(out);
        }
        JsonObject r = withList(ok("Transactions"), "transaction_list", list);
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private JsonObject purchasePackage(JsonObject user, Map<String, String> p) {
        JsonObject pack = find(state.getAsJsonArray("packages"), "id", param(p, "package_id"));
        if (pack == null) return fail("Package not found");
        double price = pack.get("price").getAsDouble();
        double paid;
        try {
            paid = Double.parseDouble(param(p, "total_price").replace(',', '.'));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        if (Math.abs(paid - price) > 0.005) return fail("The amount does not match the package price");
        if (!paymentMade) return fail("Payment not received. Please complete the payment to buy this package.");
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextId(state.getAsJsonArray("purchases")));
        purchase.addProperty("user_id", user.get("id").getAsLong());
        purchase.addProperty("title", "Package Purchase");
        purchase.addProperty("package_name", str(pack, "name"));
        purchase.addProperty("package_description", str(pack, "description"));
        purchase.addProperty("total_price", price);
        purchase.addProperty("payment_id", param(p, "razorpay_payment_id"));
        purchase.addProperty("created_date", LocalDateTime.now().format(STAMP));
        state.getAsJsonArray("purchases").add(purchase);
        long points = pack.get("point").getAsLong();
        changePoints(user, points, "Package Purchased", str(pack, "name") + " package: " + points + " points");
        JsonObject r = ok("Package purchased successfully");
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    private JsonObject purchases(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject purchase : newestFirst(ofUser(state.getAsJsonArray("purchases"), user))) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"title", "package_name", "package_description", "total_price"}) out.add(key, purchase.get(key));
            list.add(out);
        }
        JsonObject r = withList(ok("Purchases"), "purchase_list", list);
        r.addProperty("user_point", user.get("user_point").getAsLong());
        return r;
    }

    /** Profit: the winnings (points times win ratio) of won bets; loss: the points of lost bets. */
    private JsonObject profitLoss(JsonObject user) {
        JsonArray profit = new JsonArray();
        JsonArray loss = new JsonArray();
        long profitSum = 0;
        long lossSum = 0;
        for (JsonObject bet : newestFirst(ofUser(state.getAsJsonArray("bets"), user))) {
            int status = bet.get("status").getAsInt();
            if (status != 1 && status != 2) continue;
            JsonObject market = find(state.getAsJsonArray("markets"), "id", bet.get("market_id").getAsString());
            JsonObject game = find(state.getAsJsonArray("games"), "id", bet.get("game_id").getAsString());
            long points = bet.get("point").getAsLong();
            if (status == 1) points = Math.round(points * game.get("win_ratio").getAsDouble());
            JsonObject row = new JsonObject();
            row.addProperty("date", str(bet, "bet_date"));
            row.addProperty("user_name", str(user, "user_name"));
            row.addProperty("description", str(market, "name") + " - " + str(game, "name") + " (" + str(bet, "bet") + ")");
            row.addProperty("point", String.valueOf(points));
            if (status == 1) {
                profit.add(row);
                profitSum += points;
            } else {
                loss.add(row);
                lossSum += points;
            }
        }
        JsonObject r = ok("Profit and loss");
        r.add("user_profit", profit);
        r.add("user_loss", loss);
        r.addProperty("user_profit_sum", String.valueOf(profitSum));
        r.addProperty("user_loss_sum", String.valueOf(lossSum));
        return r;
    }

    private JsonObject notifications(JsonObject user) {
        JsonArray all = state.getAsJsonArray("notifications");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement n : all) list.add(n.getAsJsonObject());
        list.sort((a, b) -> str(b, "created_date").compareTo(str(a, "created_date")));
        JsonArray out = new JsonArray();
        for (JsonObject n : list) out.add(n);
        user.addProperty("notifications_seen", all.size());
        return withList(ok("Notifications"), "notifications", out);
    }

    private JsonObject cms(Map<String, String> p) {
        JsonElement content = state.getAsJsonObject("cms").get(param(p, "slug"));
        if (content == null) return fail("Page not found");
        JsonObject result = new JsonObject();
        result.addProperty("slug", param(p, "slug"));
        result.add("content", content);
        JsonObject r = ok("Page");
        r.add("result", result);
        return r;
    }

    private JsonObject updateProfile(JsonObject user, Map<String, String> p, Map<String, Upload> files) {
        String name = param(p, "user_name");
        String email = param(p, "user_email");
        if (name.isEmpty() || email.isEmpty()) return fail("Please enter your name and username");
        user.addProperty("user_name", name);
        user.addProperty("user_email", email);
        if (files.containsKey("user_profile")) {
            user.addProperty("user_profile", store(files.get("user_profile"), "profile_" + user.get("id").getAsLong()));
        }
        JsonObject r = ok("Profile updated successfully");
        r.add("user_detail", userDetail(user));
        return r;
    }

    private JsonObject submitIdea(JsonObject user, Map<String, String> p) {
        String idea = param(p, "idea");
        if (idea.isEmpty()) return fail("Please write your idea first");
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.get("id").getAsLong());
        record.addProperty("idea", idea);
        record.addProperty("created_date", LocalDateTime.now().format(STAMP));
        state.getAsJsonArray("ideas").add(record);
        return ok("Thank you for your idea");
    }

    // ---- helpers ----

    private JsonObject userByToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        JsonObject user = find(state.getAsJsonArray("users"), "api_token", authorization.substring(7).trim());
        if (user == null || (user.has("signed_in") && !user.get("signed_in").getAsBoolean())) return null;
        return user;
    }

    /** The user as the app's UserDetailModel reads it; "token" is the push token the server holds. */
    private static JsonObject userDetail(JsonObject user) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"user_name", "user_email", "user_mobile", "user_profile", "user_point", "user_pin",
                "bank_account_number", "bank_account_holder", "bank_ifsc_code", "bank_name", "gpay", "phonepay"}) {
            if (user.has(key)) d.add(key, user.get(key));
        }
        d.addProperty("token", str(user, "push_token"));
        return d;
    }

    /** Every wallet change is a transaction. */
    private void changePoints(JsonObject user, long delta, String title, String message) {
        user.addProperty("user_point", user.get("user_point").getAsLong() + delta);
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId(state.getAsJsonArray("transactions")));
        t.addProperty("user_id", user.get("id").getAsLong());
        t.addProperty("title", title);
        t.addProperty("message", message);
        t.addProperty("prefix", delta >= 0 ? "plus" : "minus");
        t.addProperty("point", Math.abs(delta));
        t.addProperty("created_date", LocalDateTime.now().format(STAMP));
        state.getAsJsonArray("transactions").add(t);
    }

    private String store(Upload upload, String baseName) {
        String name = upload.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String fileName = baseName + "_" + (++uploadCount) + ext;
        try {
            Files.write(uploads.resolve(fileName), upload.bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return fileName;
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder("tok-");
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement el : list) {
            JsonObject o = el.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static List<JsonObject> ofUser(JsonArray list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : list) {
            if (el.getAsJsonObject().get("user_id").getAsLong() == user.get("id").getAsLong()) out.add(el.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }

    private static long nextId(JsonArray list) {
        long max = 0;
        for (JsonElement el : list) max = Math.max(max, el.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String param(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String stripZeros(String otp) {
        try {
            return String.valueOf(Integer.parseInt(otp));
        } catch (NumberFormatException e) {
            return otp;
        }
    }

    private static JsonObject withList(JsonObject r, String key, JsonArray list) {
        r.add(key, list);
        return r;
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        if (message != null) r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        r.addProperty("message", message);
        return r;
    }
}
