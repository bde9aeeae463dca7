// Backend stand-in: a small HTTP server on 127.0.0.1 serving the app's /api/v1 endpoints
// with state kept from the requests; not the real service.
package com.dorrinia.tantalk.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Serves the app's JSON API over HTTP on the loopback address, keeping accounts, tokens, SMS codes
 * and captchas in memory. Each request passes through exchange, which counts it, waits on any
 * latch that holdBack set for its path, and finds the route by its exact "METHOD /api/v1/path" key
 * or else by a {name} pattern. When the route needs sign-in, exchange checks the token, then runs
 * the handler while holding this object's lock. A handler's return value becomes the "data" of a
 * success envelope and a Raw is sent as it is; an ApiError becomes an error envelope with its own
 * status, and other runtime exceptions become 400 or 500 envelopes. Route classes such as
 * WebRoutes register through route, which returns the handler it replaced, so the order in
 * registerRoutes decides which handler answers a path. Tests read and change state through
 * lastCode, lastCaptcha, requestCount, holdBack and setPlus.
 */
public final class BackendStub {
    private static final String API = "/api/v1";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    // The app's login screens answer this error code by fetching a captcha.
    private static final String CAPTCHA_REQUIRED = "verification_code_captcha_required";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final String REGISTERED = "This phone number is already registered.";
    private static final String SIGN_IN = "Please sign in first.";
    private static final String NO_USER = "No account uses this phone number.";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(); // a held answer stops no other
    private final Map<String, Route> routes = new HashMap<>();

    // State; every access holds the lock of this object.
    private final Map<String, User> users = new HashMap<>();          // by phone
    private final Map<String, User> tokens = new HashMap<>();         // by token
    private final Map<String, Code> pendingCodes = new HashMap<>();   // unused code by phone
    private final Map<String, String> lastCodes = new HashMap<>();    // last code sent by phone
    private final Map<String, Long> captchas = new LinkedHashMap<>(); // open answers, oldest first
    private final JsonObject config = seedConfig();
    private String lastCaptcha;
    private final java.util.concurrent.atomic.AtomicInteger requestCount = new java.util.concurrent.atomic.AtomicInteger();
    private final Map<String, java.util.concurrent.atomic.AtomicInteger> callCounts = new ConcurrentHashMap<>(); // by "METHOD path"
    private int nextUserId = 1;
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>(); // a test's holds, by path

    static final class User {
        int id;
        String phone, name, avatar = "", gender, password, created, updated;
        boolean plus; // only a test's own call (setPlus) makes a user plus
        JsonObject appSetting = defaultAppSetting();
    }

    private record Code(String value, long sentAt) { }

    private record Route(boolean auth, Handler handler, Pattern pattern) { }

    /**
     * One request: JSON body, query (with the path's {name} segments), the token sent and its user
     * (null when the token is unknown), and the raw body with its content type (uploads).
     */
    record Call(JsonObject body, Map<String, String> query, String token, User user, byte[] raw, String type) {
        String param(String name) { return query.get(name); }
        int id(String name) throws ApiError {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad_request", name + " is not a number.");
            }
        }
    }

    /** A response sent as it is, without the JSON envelope (audio, pages, files). */
    record Raw(byte[] bytes, String type) { }

    /** Returns the "data" of a success envelope, or throws ApiError. */
    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        registerRoutes();
    }

    public static BackendStub start(int port) {
        try {
            BackendStub stub = new BackendStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** The answer of the last captcha handed out, or null. */
    public synchronized String lastCaptcha() { return lastCaptcha; }

    /** How many requests have reached the stand-in (AppState.settle waits until it stops rising). */
    public int requestCount() { return requestCount.get(); }

    /** How many method requests of path (after /api/v1) have reached the stand-in. */
    public int requestCount(String method, String path) {
        java.util.concurrent.atomic.AtomicInteger n = callCounts.get(method + " " + API + path);
        return n == null ? 0 : n.get();
    }

    /** Holds back the answers to the requests of path (after /api/v1) until the latch is counted down. */
    public CountDownLatch holdBack(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        held.put(API + path, latch);
        return latch;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("[BackendStub] listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---- Routes ----

    private void registerRoutes() {
        route("GET", "/system/config", false, c -> config);
        route("GET", "/system/appsetting", true, c -> obj("app_setting", c.user().appSetting));
        route("POST", "/system/appsetting", true, this::updateAppSetting);
        route("POST", "/captcha", false, c -> newCaptcha());
        route("POST", "/verification/login", false, c -> sendCode(str(c.body(), "identity"), str(c.body(), "captcha")));
        route("POST", "/verification", false, this::sendSceneCode);
        route("POST", "/verification/delete_profile", true, c -> {
            requireOwnPhone(c.user(), str(c.body(), "identity"));
            return sendCode(c.user().phone, str(c.body(), "captcha"));
        });
        route("POST", "/verify/verification_code", false, this::checkVerificationCode);
        route("POST", "/verify/password", true, c -> {
            require(c.user().password != null && c.user().password.equals(str(c.body(), "password")),
                    400, "password_incorrect", "The password is wrong.");
            return null;
        });
        route("POST", "/users/login", false, c -> login(c.body(), false));
        route("POST", "/users/loginAndRegister", false, c -> login(c.body(), true));
        route("POST", "/users/logout", true, c -> {
            tokens.remove(c.token());
            return null;
        });
        route("GET", "/users/profile", true, c -> obj("user", profile(c.user()),
                "plus", obj("is_plus", c.user().plus, "was_plus", c.user().plus), "features", new JsonArray()));
        route("POST", "/users/profile", true, this::updateProfile);
        route("DELETE", "/users/profile", true, this::deleteProfile);
        DictRoutes.register(this);
        ReadingRoutes.register(this);
        BasicsRoutes.register(this, ReadAlongRoutes.register(this));
        MineRoutes.register(this);
        HomeRoutes.register(this);
        WebRoutes.register(this);
        CustomRoutes.register(this);
        RtcRoutes.register(this);
        CustomConversationRoutes.register(this);
        CustomDetailRoutes.register(this);
        ChatRoutes.register(this, server);
    }

    /** Serves method + /api/v1 + path; a path segment {name} matches one segment, read with call.param(name). */
    /** Registers a route; returns the handler it replaces, if any (a route file may pass calls on to it). */
    Handler route(String method, String path, boolean auth, Handler handler) {
        Pattern pattern = null;
        if (path.contains("{")) {
            StringBuilder regex = new StringBuilder(Pattern.quote(API));
            for (String segment : path.substring(1).split("/")) {
                regex.append('/').append(segment.startsWith("{")
                        ? "(?<" + segment.substring(1, segment.length() - 1) + ">[^/]+)" : Pattern.quote(segment));
            }
            pattern = Pattern.compile(regex.toString());
        }
        Route old = routes.put(method + " " + API + path, new Route(auth, handler, pattern));
        return old == null ? null : old.handler();
    }

    private Route find(String method, String path, Map<String, String> query) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            Route r = e.getValue();
            if (r.pattern() == null || !e.getKey().startsWith(method + " ")) continue;
            Matcher m = r.pattern().matcher(path);
            if (!m.matches()) continue;
            for (Matcher n = Pattern.compile("\\{(\\w+)}").matcher(e.getKey()); n.find(); ) {
                query.put(n.group(1), URLDecoder.decode(m.group(n.group(1)), StandardCharsets.UTF_8));
            }
            return r;
        }
        return null;
    }

    /** The user with this phone, made plus or free: a test's own call, as a paid order would. */
    public synchronized void setPlus(String phone, boolean plus) { users.get(phone).plus = plus; }

    synchronized User userById(int id) { return users.values().stream().filter(u -> u.id == id).findFirst().get(); }

    private Object updateAppSetting(Call c) throws ApiError {
        JsonElement in = c.body().get("app_setting");
        require(in != null && in.isJsonObject(), 400, "bad_request", "app_setting is missing.");
        JsonObject stored = c.user().appSetting;
        // Sections merge field by field; lists and plain values replace what was stored.
        for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
            JsonElement old = stored.get(e.getKey());
            if (e.getValue().isJsonObject() && old != null && old.isJsonObject()) {
                e.getValue().getAsJsonObject().entrySet()
                        .forEach(f -> old.getAsJsonObject().add(f.getKey(), f.getValue()));
            } else if (!e.getValue().isJsonNull()) {
                stored.add(e.getKey(), e.getValue());
            }
        }
        stored.addProperty("updated_time", now());
        return obj("app_setting", stored);
    }

    private Object sendSceneCode(Call c) throws ApiError {
        String scene = str(c.body(), "scene");
        String phone = unmask(c.user(), str(c.body(), "identity"));
        if (phone == null) { // without an identity the code goes to the signed-in user
            require(c.user() != null, 401, "unauthorized", SIGN_IN);
            phone = c.user().phone;
        }
        require(!"REGISTER".equals(scene) || !users.containsKey(phone), 400, "phone_registered", REGISTERED);
        require(!"RESET_PASSWORD".equals(scene) || users.containsKey(phone), 400, "user_not_found", NO_USER);
        return sendCode(phone, str(c.body(), "captcha"));
    }

    private Object checkVerificationCode(Call c) throws ApiError {
        String phone = unmask(c.user(), str(c.body(), "identity") != null ? str(c.body(), "identity") : str(c.body(), "phone"));
        checkCode(phone, str(c.body(), "verification_code"));
        User user = users.get(phone);
        if (user == null && c.user() != null) return obj("token", null); // a new phone the signed-in user binds
        require(user != null, 400, "user_not_found", NO_USER);
        // The token signs the user in, so a password reset can follow with POST users/profile.
        return obj("token", newToken(user));
    }

    /** Code login creates the account on first use; loginAndRegister also sets the password. */
    private Object login(JsonObject body, boolean register) throws ApiError {
        String phone = str(body, "identity"), code = str(body, "verification_code"), password = str(body, "password");
        checkPhone(phone);
        User user = users.get(phone);
        boolean created = false;
        if (code != null) {
            checkCode(phone, code);
            created = user == null;
            user = created ? newUser(phone) : user;
            user.password = register && password != null ? password : user.password;
        } else {
            require(password != null && !register, 400, "bad_request", "A verification code is required.");
            require(user != null && password.equals(user.password),
                    400, "password_incorrect", "The phone number or password is wrong.");
        }
        return userAndToken(user, newToken(user), created);
    }

    private Object updateProfile(Call c) throws ApiError {
        User user = c.user();
        String phone = str(c.body(), "phone");
        if (phone != null && !phone.equals(user.phone)) {
            checkPhone(phone);
            require(!users.containsKey(phone), 400, "phone_registered", REGISTERED);
            users.remove(user.phone);
            user.phone = phone;
            users.put(phone, user);
        }
        user.name = orElse(str(c.body(), "name"), user.name);
        user.avatar = orElse(str(c.body(), "avatar"), user.avatar);
        user.gender = orElse(str(c.body(), "gender"), user.gender);
        user.password = orElse(str(c.body(), "password"), user.password);
        user.updated = now();
        return userAndToken(user, c.token(), false);
    }

    private Object deleteProfile(Call c) throws ApiError {
        User user = c.user();
        // With identity and code in the query the code must match; without them it is a plain delete.
        if (c.query().containsKey("identity") || c.query().containsKey("verification_code")) {
            requireOwnPhone(user, c.query().get("identity"));
            checkCode(user.phone, c.query().get("verification_code"));
        }
        users.remove(user.phone);
        tokens.values().removeIf(u -> u == user);
        System.out.println("[BackendStub] deleted account " + user.phone);
        return null;
    }

    // ---- Accounts, codes and captchas ----

    private User newUser(String phone) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.name = "User " + phone.substring(phone.length() - 4);
        user.created = now();
        user.updated = user.created;
        users.put(phone, user);
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Sends a new code; a resend while an unused code is still valid needs a solved captcha. */
    private Object sendCode(String phone, String captcha) throws ApiError {
        checkPhone(phone);
        Code pending = pendingCodes.get(phone);
        boolean solved = captcha != null && captchas.remove(captcha.trim()) != null;
        require(pending == null || !fresh(pending) || solved, 400, CAPTCHA_REQUIRED, captcha == null
                ? "Please solve the captcha first." : "The captcha is wrong, please try again.");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        pendingCodes.put(phone, new Code(code, System.currentTimeMillis()));
        lastCodes.put(phone, code);
        System.out.println("[BackendStub] SMS code for " + phone + ": " + code);
        return obj("send_time", now(), "send_interval", 60);
    }

    private void checkCode(String phone, String code) throws ApiError {
        Code pending = phone == null ? null : pendingCodes.get(phone);
        require(pending != null && code != null && pending.value().equals(code.trim()) && fresh(pending),
                400, "verification_code_invalid", "The verification code is wrong or has expired.");
        pendingCodes.remove(phone);
    }

    private static boolean fresh(Code code) { return System.currentTimeMillis() - code.sentAt() < CODE_LIFETIME_MS; }

    private static void checkPhone(String phone) throws ApiError {
        require(phone != null && phone.matches("\\d{6,15}"),
                400, "invalid_phone", "Please enter a valid phone number.");
    }

    /** The app sends the signed-in user's phone masked (138****0002): that user's phone. */
    private static String unmask(User user, String phone) {
        return user != null && phone != null && phone.contains("*") && phone.length() == user.phone.length()
                && phone.equals(user.phone.substring(0, 3) + "****" + user.phone.substring(7)) ? user.phone : phone;
    }

    private static void requireOwnPhone(User user, String phone) throws ApiError {
        phone = unmask(user, phone);
        require(phone == null || phone.equals(user.phone),
                400, "invalid_phone", "This is not the phone number of your account.");
    }

    private Object newCaptcha() {
        String answer = String.format("%04d", RANDOM.nextInt(10_000));
        captchas.remove(answer);
        captchas.put(answer, System.currentTimeMillis());
        for (Iterator<String> it = captchas.keySet().iterator(); captchas.size() > 50; it.remove()) {
            it.next(); // keep only the newest 50 answers
        }
        lastCaptcha = answer;
        System.out.println("[BackendStub] captcha answer: " + answer);
        return obj("captcha", captchaImage(answer));
    }

    // ---- JSON shapes ----

    private static JsonObject profile(User u) {
        return obj("id", u.id, "name", u.name, "avatar", u.avatar, "phone", Long.parseLong(u.phone),
                "phone_verified", true, "password_bind", u.password != null, "email", null, "email_verified", false,
                "created_time", u.created, "updated_time", u.updated, "deleted_time", null,
                "silence_duration", null, "silence_end_time", null);
    }

    private static JsonObject userAndToken(User u, String token, boolean isRegister) {
        String expires = Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        return obj("user", profile(u), "token", token == null ? null : obj("expire_time", expires, "token", token),
                "is_register", isRegister);
    }

    private static JsonObject defaultAppSetting() {
        return obj("learn_setting", null,
                "talk_setting", obj("voice_name", "en-US-female", "auto_play", true, "auto_block", false,
                        "auto_grammar", true, "speed", "normal"),
                "updated_time", now(),
                "pronunciation_setting", obj("type", "us", "auto_play", true, "auto_block", false),
                "dictionary_setting", null,
                "daily_sentence_speech_setting", obj("voice_name", "en-US-female", "slow_speed", "slower"),
                "custom_list_setting", obj("voice_name", "en-US-female", "speed", "normal", "new_speed", "normal",
                        "dict_dialect", "en_us", "ai_translate_open", false, "hide_english", false,
                        "hide_english_reading", false),
                "custom_list_translation_setting", obj("is_open", false, "show_type", "show_translation"));
    }

    /** The only canned data: the fields of FetchSystemConfigResponse the app reads, kept small. */
    private static JsonObject seedConfig() {
        JsonObject c = new JsonObject();
        for (String key : List.of("free_user_quota_reached", "free_user_practice_limit",
                "common_practice_free_user_limit", "slang_practice_free_user_limit", "free_user_daily_reading_limit",
                "free_user_create_scene_limit", "free_user_update_scene_limit", "free_user_ai_call_limit",
                "plus_user_ai_call_limit", "free_user_correction_limit", "free_user_update_private_limit",
                "free_user_leave_message_limit", "life_practice_free_user_limit", "free_user_record_release_limit",
                "practice_custom_list_free_user_create_limit", "practice_custom_list_free_user_export_limit")) {
            c.add(key, obj("title", "Limit reached", "content", "You have reached the limit for this feature.",
                    "main_button", obj("type", "close", "text", "OK", "url", ""),
                    "sub_button", obj("type", "close", "text", "Later", "url", "")));
        }
        c.getAsJsonObject("free_user_daily_reading_limit").addProperty("content", "Free users can read "
                + ReadingRoutes.FREE_READINGS_PER_DAY + " daily sentences a day. Upgrade to Plus to read more.");
        JsonObject ok = obj("type", "close", "text", "OK");
        c.add("plus_user_correction_limit", obj("title", "Limit reached",
                "content", "You have used all corrections for today.", "main_button", ok));
        c.add("practice_custom_list_sentence_length_limit", obj("title", "Sentence too long",
                "content", "Please shorten the sentence.", "main_button", ok));
        c.add("practice_custom_list_sentence_info_english_check", obj("title", "English only",
                "content", "Please enter the sentence in English.", "main_button", ok));
        JsonArray speeds = arr(obj("id", "slower", "title", "Slow", "speed", 0.75),
                obj("id", "normal", "title", "Normal", "speed", 1.0),
                obj("id", "faster", "title", "Fast", "speed", 1.25));
        c.add("chat_scene_random_tags", arr("Travel", "Work", "Daily life"));
        c.add("learn_setting_items", MineRoutes.learnSettingItems());
        c.add("spelling_home_page_items", arr(
                obj("title", "Pronunciation", "items", arr(
                        obj("id", 3, "title", "IPA chart", "tag", null, "info", "The sounds of English", "icon_url", ""),
                        obj("id", 4, "title", "Spelling", "tag", null, "info", "Letters and sounds", "icon_url", ""))),
                obj("title", "Words and phrases", "items", arr(
                        obj("id", 1, "title", "Vocabulary", "tag", null, "info", "Words with examples", "icon_url", ""),
                        obj("id", 2, "title", "Slang", "tag", null, "info", "Everyday slang", "icon_url", ""),
                        obj("id", 5, "title", "Everyday spoken", "tag", null, "info", "Daily conversations", "icon_url", "")))));
        c.add("talk_setting", arr(obj("voice_name", "en-US-female", "title", "Emma", "voice_url", "api/v1/basics_audio/emma.wav", "speed", speeds),
                obj("voice_name", "en-US-male", "title", "James", "voice_url", "api/v1/basics_audio/james.wav", "speed", speeds)));
        c.add("practice_custom_list_setting", obj(
                "voice_name", arr(obj("id", "en-US-female", "title", "Emma", "voice_url", ""),
                        obj("id", "en-US-male", "title", "James", "voice_url", "")),
                "speed", arr(obj("title", "Slow", "id", "slower"), obj("title", "Normal", "id", "normal"),
                        obj("title", "Fast", "id", "faster")),
                "new_speed", speeds,
                "dict_dialect", arr(obj("title", "US", "id", "en_us"), obj("title", "UK", "id", "en_br"))));
        c.add("custom_list_translation_setting", obj("is_open", obj("title", "Translation"), "show_type", arr(
                obj("title", "Show translation", "id", "show_translation"),
                obj("title", "Tap to show translation", "id", "click_show_translation"),
                obj("title", "Hide translation", "id", "hide_translation"),
                obj("title", "Tap to show original", "id", "click_show_original"))));
        c.add("reviewing_versions", obj("huawei", "", "vivo", "", "oppo", "", "xiaomi", ""));
        c.addProperty("solicitation_is_open", false);
        c.add("home_entrance", new JsonArray());
        c.add("functional_laboratory_info", OtherVersionRoutes.labs());
        c.add("daily_sentence_speech_setting", obj(
                "voice_name", arr(obj("id", "en-US-female", "title", "Emma", "voice_url", "", "isSelect", false)),
                "speed", arr(obj("title", "Slow", "id", "slower", "isSelect", false),
                        obj("title", "Normal", "id", "normal", "isSelect", false))));
        return c;
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requestCount.incrementAndGet();
        callCounts.computeIfAbsent(ex.getRequestMethod() + " " + path, k -> new java.util.concurrent.atomic.AtomicInteger()).incrementAndGet();
        CountDownLatch hold = held.get(path);
        try {
            if (hold != null) hold.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int status = 200;
        JsonObject envelope;
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Route route = find(ex.getRequestMethod(), path, query);
            require(route != null, 404, "not_found", "not served by the stand-in: " + path);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = orElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
            JsonObject body = type.startsWith("multipart/") ? new JsonObject() : readBody(raw);
            synchronized (this) {
                String token = tokenOf(ex);
                User user = tokens.get(token);
                require(!route.auth() || user != null, 401, "unauthorized", SIGN_IN);
                Object data = route.handler().handle(new Call(body, query, token, user, raw, type));
                if (data instanceof Raw r) {
                    ex.getResponseHeaders().set("Content-Type", r.type());
                    ex.sendResponseHeaders(200, r.bytes().length);
                    ex.getResponseBody().write(r.bytes());
                    ex.close();
                    return;
                }
                envelope = obj("data", data, "errors", new JsonArray(), "success", true);
            }
        } catch (ApiError e) {
            status = e.status;
            envelope = errorEnvelope(e.code, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400; // the body is not JSON, or a field has the wrong JSON type
            envelope = errorEnvelope("bad_request", "The request body is not valid.");
        } catch (RuntimeException e) {
            status = 500;
            envelope = errorEnvelope("server_error", "The stand-in failed: " + e);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject errorEnvelope(String code, String message) {
        return obj("data", null, "errors", arr(obj("code", code, "message", message)), "success", false);
    }

    /** Token from "Authorization" (with or without "Bearer ") or else from a "token" header. */
    private static String tokenOf(HttpExchange ex) {
        String value = ex.getRequestHeaders().getFirst("Authorization");
        if (value == null || value.isBlank()) {
            value = ex.getRequestHeaders().getFirst("token");
        }
        value = value == null ? "" : value.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    private static JsonObject readBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void require(boolean ok, int status, String code, String message) throws ApiError {
        if (!ok) throw new ApiError(status, code, message);
    }

    static String orElse(String value, String fallback) { return value != null ? value : fallback; }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        Arrays.stream(items).forEach(item -> a.add(GSON.toJsonTree(item)));
        return a;
    }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    // ---- Uploads and audio ----

    /** The parts of a multipart/form-data body by field name (files and fields alike, as bytes). */
    static Map<String, byte[]> parts(Call c) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = c.type().indexOf("boundary=");
        if (at < 0) return parts;
        byte[] boundary = ("--" + c.type().substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw();
        for (int start = indexOf(raw, boundary, 0); start >= 0; ) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(raw, headEnd + 4, next - 2));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A 16 kHz mono 16-bit WAV: a 440 Hz tone of the given length at the given amplitude (0..1). */
    static byte[] wav(double seconds, double amplitude) {
        int rate = 16000, samples = (int) (seconds * rate);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (amplitude * Short.MAX_VALUE * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b.array();
    }

    /** Seconds and loudness (RMS, 0..1) of a 16-bit PCM WAV (or of raw 16-bit PCM when it has no header). */
    static double[] lengthAndLoudness(byte[] wav, int sampleRate) {
        int from = wav.length > 44 && new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF") ? 44 : 0;
        int samples = (wav.length - from) / 2;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short v = (short) ((wav[from + 2 * i] & 0xFF) | (wav[from + 2 * i + 1] << 8));
            sum += (double) v * v;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples) / Short.MAX_VALUE;
        return new double[] {(double) samples / sampleRate, rms};
    }

    // ---- Captcha image: the digits as seven-segment shapes in a grey PNG, base64 without prefix ----

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    // Segments a..g as x, y, width, height inside a 16x32 digit.
    private static final int[][] BOXES = {{0, 0, 16, 4}, {12, 0, 4, 18}, {12, 14, 4, 18}, {0, 28, 16, 4},
            {0, 14, 4, 18}, {0, 0, 4, 18}, {0, 14, 16, 4}};

    private static String captchaImage(String digits) {
        int w = 24 * digits.length() + 8, h = 44;
        byte[] px = new byte[w * h];
        Arrays.fill(px, (byte) 0xF0);
        for (int i = 0; i < digits.length(); i++) {
            for (int s = 0; s < 7; s++) {
                if ((SEGMENTS[digits.charAt(i) - '0'] & (1 << s)) == 0) continue;
                int[] box = BOXES[s];
                for (int y = 6 + box[1]; y < 6 + box[1] + box[3]; y++) {
                    int from = y * w + 8 + 24 * i + box[0];
                    Arrays.fill(px, from, from + box[2], (byte) 0x30);
                }
            }
        }
        for (int n = 0; n < px.length / 12; n++) px[RANDOM.nextInt(px.length)] = (byte) 0xA0; // noise
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        image.getRaster().setDataElements(0, 0, w, h, px);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
