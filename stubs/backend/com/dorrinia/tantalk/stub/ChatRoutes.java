// Backend stand-in, AI conversation part: conversations opened per scene, the turns kept from the
// requests, replies, translations, help, grammar evaluation, polish and pronunciation scores computed
// by plain rules from the user's words, speech as a short generated WAV, and reports that count the
// turns. Not the real service.
//
// Its socket side: no socket.io server library is served (none in the local Maven repository or the
// package lists), so this file holds the smallest Engine.IO 4 / socket.io 5 server the app's
// socket.io-client 2.1 speaks: HTTP long-polling only (the handshake offers no upgrade), on the stub's
// own HTTP server at /socket.io/, so the app reaches it at its host setting.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.arr;
import static com.dorrinia.tantalk.stub.BackendStub.obj;
import static com.dorrinia.tantalk.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ChatRoutes {
    private static final Map<BackendStub, ChatRoutes> BY_STUB = Collections.synchronizedMap(new WeakHashMap<>());
    /** Messages a free user may send (typed or spoken) before message_free_user_quota_reached. */
    static final int FREE_MESSAGES = 10;
    private static final String QUOTA = "message_free_user_quota_reached";
    private static final char SEP = '\u001e';

    private final BackendStub stub;
    // All state below is guarded by the stub's lock (route handlers already hold it).
    private final Map<String, BackendStub.User> byToken = new HashMap<>();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final Map<String, Msg> messages = new HashMap<>();       // by message id
    private final Map<BackendStub.User, Integer> sent = new HashMap<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private boolean toolsDown;
    private boolean aiDown;

    private static final class Conversation {
        final String id = UUID.randomUUID().toString();
        String sceneId;
        BackendStub.User user;
        final List<Msg> turns = new ArrayList<>();
    }

    private static final class Msg {
        final String id = UUID.randomUUID().toString();
        final String llmRecordId = UUID.randomUUID().toString();
        String role, content, conversationId;
        double score = -1; // NaN: a take too quiet to score
    }

    private static final class Session {
        final String sid = UUID.randomUUID().toString();
        String token;
        final Deque<String> out = new ArrayDeque<>();
        final Map<String, ByteArrayOutputStream> audio = new HashMap<>();
        String pendingEvent; // a binary event waiting for its attachments
        int pendingCount;
        final List<byte[]> attachments = new ArrayList<>();
        boolean closed;
    }

    private ChatRoutes(BackendStub stub) { this.stub = stub; }

    static void register(BackendStub s, HttpServer server) {
        ChatRoutes r = new ChatRoutes(s);
        BY_STUB.put(s, r);
        server.createContext("/socket.io/", r::socket);
        s.route("POST", "/conversations", true, c -> {
            r.byToken.put(c.token(), c.user());
            Conversation conv = new Conversation();
            conv.sceneId = str(c.body(), "scene_id");
            conv.user = c.user();
            r.conversations.put(conv.id, conv);
            Msg opening = r.add(conv, "assistant", "Hello! Welcome to scene " + conv.sceneId + ". How can I help you today?");
            return r.stream(conv.id, opening, opening.content);
        });
        s.route("POST", "/utils/count/tokens/chat", true, c -> {
            r.byToken.put(c.token(), c.user());
            r.checkQuota(c.user());
            String content = str(c.body(), "content");
            return obj("is_can_send", content != null && content.length() <= 500);
        });
        s.route("POST", "/system_tools/speech", true, c -> {
            r.checkUp();
            // The voice saved in the user's talk setting speaks: each voice has its own pace.
            JsonElement talk = c.user().appSetting.get("talk_setting");
            String voice = talk != null && talk.isJsonObject() ? str(talk.getAsJsonObject(), "voice_name") : null;
            return new BackendStub.Raw(BackendStub.wav("en-US-male".equals(voice) ? 1.5 : 1.0, 0.3), "audio/wav");
        });
        s.route("POST", "/system_tools/translate", true, c -> {
            r.checkUp();
            Msg m = r.messages.get(str(c.body(), "message_id"));
            BackendStub.require(m != null, 404, "not_found", "No such message.");
            return r.stream(str(c.body(), "conversation_id"), m, "[translated] " + m.content);
        });
        s.route("POST", "/system_tools/answer", true, c -> {
            r.checkUp();
            Msg m = r.messages.get(str(c.body(), "message_id"));
            String asked = m == null ? "your question" : "\"" + m.content + "\"";
            return r.stream(str(c.body(), "conversation_id"), m, "You could answer " + asked + " with: Yes, I would like that, thank you.");
        });
        s.route("POST", "/system_tools/evaluate", true, c -> obj("grammar", grammar(r.text(c.body()))));
        s.route("GET", "/system_tools/evaluate/score", true, c -> score(r.messages.get(c.param("message_id"))));
        s.route("POST", "/system_tools/polish", true, c -> {
            String text = r.text(c.body()), type = BackendStub.orElse(str(c.body(), "type"), "everyday");
            return obj("conversation_id", str(c.body(), "conversation_id"), "polish", obj("context", "",
                    "original", text, "polished", polish(text, type), "thoughts", "Said more fully and politely.",
                    "type", type, "llm_record_id", UUID.randomUUID().toString()));
        });
        s.route("POST", "/report", true, c -> r.createReport(c));
        s.route("GET", "/report/list", true, c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> own = new ArrayList<>();
            r.reports.values().stream().filter(o -> o.get("user_id").getAsInt() == c.user().id).forEach(own::add);
            Collections.reverse(own);
            int offset = c.param("offset") == null ? 0 : c.id("offset"), limit = c.param("limit") == null ? 20 : c.id("limit");
            own.stream().skip(offset).limit(limit).forEach(o -> list.add(r.summary(o)));
            return obj("total", own.size(), "reports", list);
        });
        s.route("GET", "/report/{id}", true, c -> obj("reportInfo", r.report(c).deepCopy()));
        s.route("POST", "/report/{id}", true, c -> {
            JsonObject report = r.report(c);
            JsonElement in = c.body().get("report");
            if (in != null && in.isJsonObject() && str(in.getAsJsonObject(), "title") != null) {
                report.addProperty("title", str(in.getAsJsonObject(), "title"));
            }
            report.addProperty("updated_time", BackendStub.now());
            return obj("report", r.summary(report));
        });
        s.route("DELETE", "/report/{id}", true, c -> {
            r.reports.remove(r.report(c).get("_id").getAsString());
            return null;
        });
    }

    /** Makes speech, translation and help answer 500 (a test's own call), or serve again. */
    public static void setToolsDown(BackendStub s, boolean down) {
        synchronized (s) {
            BY_STUB.get(s).toolsDown = down;
        }
    }

    /** Makes the AI fail to answer typed messages (an ERROR event; the turn is not kept), or answer again. */
    public static void setAiDown(BackendStub s, boolean down) {
        synchronized (s) {
            BY_STUB.get(s).aiDown = down;
        }
    }

    /** Counts n messages as already sent by this phone's user (a test's own call). */
    public static void setSent(BackendStub s, String token, int n) {
        synchronized (s) {
            ChatRoutes r = BY_STUB.get(s);
            r.sent.put(r.byToken.get(token), n);
        }
    }

    private void checkUp() throws BackendStub.ApiError {
        if (toolsDown) throw new BackendStub.ApiError(500, "server_error", "The stand-in was asked to fail.");
    }

    private void checkQuota(BackendStub.User user) throws BackendStub.ApiError {
        if (!user.plus && sent.getOrDefault(user, 0) >= FREE_MESSAGES) {
            throw new BackendStub.ApiError(403, QUOTA, "Free users can send " + FREE_MESSAGES + " messages. Upgrade to Plus to go on.");
        }
    }

    private Msg add(Conversation conv, String role, String content) {
        Msg m = new Msg();
        m.role = role;
        m.content = content;
        m.conversationId = conv.id;
        conv.turns.add(m);
        messages.put(m.id, m);
        return m;
    }

    private String text(JsonObject body) {
        Msg m = messages.get(str(body, "message_id"));
        return m == null ? "" : m.content;
    }

    /** An answer stream as the app reads it: "data: " chunks of a few words each, then [DONE]. */
    private BackendStub.Raw stream(String conversationId, Msg m, String text) {
        StringBuilder out = new StringBuilder();
        for (String chunk : chunks(text)) {
            out.append("data: ").append(chunk(conversationId, m, chunk)).append("\n\n");
        }
        out.append("data: [DONE]\n\n");
        return new BackendStub.Raw(out.toString().getBytes(StandardCharsets.UTF_8), "text/event-stream");
    }

    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        String[] words = text.split("(?<= )");
        for (int i = 0; i < words.length; i += 3) {
            out.add(String.join("", java.util.Arrays.copyOfRange(words, i, Math.min(words.length, i + 3))));
        }
        return out;
    }

    private static JsonObject chunk(String conversationId, Msg m, String content) {
        return obj("conversation_id", conversationId, "message_id", m == null ? "" : m.id,
                "llm_record_id", m == null ? "" : m.llmRecordId, "system_tools_id", "",
                "choices", arr(obj("index", 0, "delta", obj("content", content), "logprobs", null, "finish_reason", null)));
    }

    /** The AI's answer: it quotes the user's words and asks on. */
    private static String reply(String said) {
        String s = said.trim();
        if (s.endsWith("?")) return "Good question! You asked: \"" + s + "\" I think so. What do you think?";
        return "You said: \"" + s + "\" That sounds great. Can you tell me more?";
    }

    // ---- Evaluation rules ----

    /** Grammar: a lowercase "i" as a word and a missing capital or end mark are errors. */
    static JsonObject grammar(String text) {
        List<String> errors = new ArrayList<>();
        String corrected = text.replaceAll("\\bi\\b", "I");
        if (!corrected.equals(text)) errors.add("\"I\" is always a capital letter.");
        if (!corrected.isEmpty() && Character.isLowerCase(corrected.charAt(0))) {
            corrected = Character.toUpperCase(corrected.charAt(0)) + corrected.substring(1);
            errors.add("A sentence starts with a capital letter.");
        }
        if (!corrected.isEmpty() && !corrected.matches(".*[.!?]$")) {
            corrected = corrected + ".";
            errors.add("A sentence ends with a full stop.");
        }
        return obj("original", text, "has_errors", !errors.isEmpty(), "corrected", corrected,
                "diff", errors.isEmpty() ? text : "~~" + text + "~~ **" + corrected + "**", "error_list", errors);
    }

    static String polish(String text, String type) {
        String base = grammar(text).get("corrected").getAsString();
        return type.toLowerCase(java.util.Locale.ROOT).endsWith("business") ? "I would like to mention that " + base : "Well, " + base;
    }

    /** Pronunciation per word, from the word's length (spoken turns carry the recording's score). */
    static JsonObject score(Msg m) throws BackendStub.ApiError {
        BackendStub.require(m != null, 404, "not_found", "No such message.");
        BackendStub.require(!Double.isNaN(m.score), 400, "ISE_RESPONSE_ERROR", "The recording could not be scored.");
        JsonArray words = new JsonArray();
        double total = 0;
        String[] list = m.content.replaceAll("[^A-Za-z' ]", " ").trim().split("\\s+");
        for (int i = 0; i < list.length; i++) {
            String w = list[i];
            double s = Math.max(60, 100 - 4 * Math.max(0, w.length() - 4));
            total += s;
            words.add(obj("vocabulary", w, "phonetics", "/" + w.toLowerCase() + "/", "underline", s <= 60,
                    "color", s >= 80 ? "#2BAE66" : "#F2A93B", "pronounce_ipa", arr(obj("pronounce", w.toLowerCase(),
                            "audio_url", "", "video_url", "", "suggestion", s >= 80 ? "Well said." : "Say this word more slowly.")),
                    "detail", obj("score", String.valueOf(s), "beg_pos", String.valueOf(50 * i), "end_pos", String.valueOf(50 * (i + 1)),
                            "split", new JsonArray())));
        }
        double overall = m.score >= 0 ? m.score : (list.length == 0 ? 0 : Math.round(total / list.length));
        JsonObject info = obj("score", overall, "accuracy_score", overall, "fluency_score", overall, "integrity_score", 100,
                "standard_score", overall, "text", m.content, "word_detail", words, "input", "", "is_sheng_tong", false,
                "record_id", m.id, "duration", 500 * list.length);
        return obj("input", m.content, "score", overall, "scoreInfo", info);
    }

    // ---- Reports ----

    private Object createReport(BackendStub.Call c) throws BackendStub.ApiError {
        Conversation conv = conversations.get(str(c.body(), "conversation_id"));
        BackendStub.require(conv != null && conv.user == c.user(), 404, "not_found", "No such conversation.");
        JsonArray msgs = new JsonArray();
        int rounds = 0;
        for (Msg m : conv.turns) {
            boolean user = "user".equals(m.role);
            rounds += user ? 1 : 0;
            msgs.add(obj("message_id", m.id, "type", "text", "role", m.role.toUpperCase(java.util.Locale.ROOT), "content", m.content, "audio_url", null,
                    "score", user && !Double.isNaN(m.score) ? score(m).get("score").getAsDouble() : null, "grammarMes", null, "scoreMes", null,
                    "polishEverydayMes", null, "polishBusinessMes", null, "llm_record_id", m.llmRecordId, "output", null));
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String now = BackendStub.now();
        JsonElement duration = c.body().get("duration");
        JsonObject report = obj("_id", id, "conversation_id", conv.id, "scene_id", conv.sceneId, "user_id", c.user().id,
                "title", "Conversation on scene " + conv.sceneId, "duration", duration == null || duration.isJsonNull() ? 0 : duration.getAsInt(),
                "status", "NORMAL", "created_time", now, "updated_time", now, "messages", msgs,
                "pronunciation_score", 0, "dialogue_rounds", rounds);
        reports.put(id, report);
        return obj("report", summary(report));
    }

    private JsonObject report(BackendStub.Call c) throws BackendStub.ApiError {
        JsonObject report = reports.get(c.param("id"));
        BackendStub.require(report != null && report.get("user_id").getAsInt() == c.user().id, 404, "not_found", "No such report.");
        return report;
    }

    private JsonObject summary(JsonObject r) {
        return obj("id", r.get("_id"), "conversation_id", r.get("conversation_id"), "scene_id", r.get("scene_id"),
                "user_id", r.get("user_id"), "title", r.get("title"), "duration", r.get("duration"), "status", r.get("status"),
                "created_time", r.get("created_time"), "updated_time", r.get("updated_time"), "round", r.get("dialogue_rounds"));
    }

    // ---- The socket: Engine.IO 4 long-polling with socket.io 5 packets ----

    private void socket(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int status = 200;
        String answer;
        try {
            synchronized (stub) {
                Session session = q.get("sid") == null ? null : sessions.get(q.get("sid"));
                if (!"polling".equals(q.get("transport"))) {
                    status = 400;
                    answer = "{\"code\":0,\"message\":\"Transport unknown\"}";
                } else if (q.get("sid") == null) {
                    session = new Session();
                    session.token = q.get("token");
                    sessions.put(session.sid, session);
                    // The handshake only advertises pingInterval and pingTimeout. Nothing here
                    // enforces them: receive drops '3' pong packets unhandled, and a session ends
                    // only on a close or disconnect packet. An Engine.IO server, by contrast,
                    // closes a session whose client does not answer a ping within pingTimeout.
                    answer = "0" + obj("sid", session.sid, "upgrades", new JsonArray(), "pingInterval", 10000,
                            "pingTimeout", 20000, "maxPayload", 1000000);
                } else if (session == null) {
                    status = 400;
                    answer = "{\"code\":1,\"message\":\"Session ID unknown\"}";
                } else if ("POST".equals(ex.getRequestMethod())) {
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String packet : body.split(String.valueOf(SEP))) receive(session, packet);
                    stub.notifyAll();
                    answer = "ok";
                } else {
                    long end = System.currentTimeMillis() + 10000;
                    while (session.out.isEmpty() && !session.closed && System.currentTimeMillis() < end) {
                        stub.wait(Math.max(1, end - System.currentTimeMillis()));
                    }
                    answer = session.out.isEmpty() ? (session.closed ? "1" : "2") : String.join(String.valueOf(SEP), session.out);
                    session.out.clear();
                    if (session.closed) sessions.remove(session.sid);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            answer = "1";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void receive(Session s, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        if (type == 'b') { // a binary attachment of the pending event
            s.attachments.add(Base64.getMimeDecoder().decode(packet.substring(1))); // the client breaks its base64 into lines
            if (s.pendingEvent != null && s.attachments.size() == s.pendingCount) {
                String event = s.pendingEvent;
                s.pendingEvent = null;
                event(s, event);
                s.attachments.clear();
            }
        } else if (type == '1') {
            s.closed = true;
        } else if (type == '4' && packet.length() > 1) {
            char kind = packet.charAt(1);
            if (kind == '0') {
                s.out.add("40" + obj("sid", UUID.randomUUID().toString()));
            } else if (kind == '1') {
                s.closed = true;
            } else if (kind == '2') {
                event(s, packet.substring(2));
            } else if (kind == '5') {
                int dash = packet.indexOf('-');
                s.pendingCount = Integer.parseInt(packet.substring(2, dash));
                s.pendingEvent = packet.substring(dash + 1);
                s.attachments.clear();
            }
        }
    }

    /** One event: [ack id] then the JSON array [name, payload]. */
    private void event(Session s, String packet) {
        int at = 0;
        while (at < packet.length() && Character.isDigit(packet.charAt(at))) at++;
        String ack = packet.substring(0, at);
        JsonArray args = JsonParser.parseString(packet.substring(at)).getAsJsonArray();
        String name = args.get(0).getAsString();
        JsonObject payload = args.size() > 1 && args.get(1).isJsonObject() ? args.get(1).getAsJsonObject() : new JsonObject();
        BackendStub.User user = byToken.get(s.token);
        Conversation conv = conversations.values().stream().filter(c -> c.user == user)
                .reduce((a, b) -> b).orElse(null); // the user's latest conversation
        String uuid = BackendStub.orElse(str(payload, "uuid"), "");
        switch (name) {
            case "TEXT" -> {
                JsonObject error = quotaError(user);
                if (error != null || conv == null) {
                    ackWith(s, ack, obj("message_id", "", "error", error));
                    return;
                }
                if (aiDown) {
                    ackWith(s, ack, obj("message_id", "", "error", null));
                    emit(s, "ERROR", obj("code", "ai_response_failed", "message", "The AI could not answer."));
                    return;
                }
                Msg said = add(conv, "user", BackendStub.orElse(str(payload, "text"), ""));
                sent.merge(user, 1, Integer::sum);
                ackWith(s, ack, obj("message_id", said.id, "error", null));
                answer(s, conv, said);
            }
            case "AUDIO_STREAM" -> {
                byte[] bytes = s.attachments.isEmpty() ? new byte[0] : s.attachments.get(0);
                s.audio.computeIfAbsent(uuid, k -> new ByteArrayOutputStream()).writeBytes(bytes);
            }
            case "AUDIO_CLOSE" -> { } // the stream is closed; AUDIO_END (if any) answers it
            case "AUDIO_END" -> {
                ByteArrayOutputStream audio = s.audio.remove(uuid);
                JsonObject error = quotaError(user);
                ackWith(s, ack, obj("message_id", "", "error", error));
                if (error != null || conv == null) return;
                // The recording's length gives the words "heard"; its loudness the score (silence has none).
                double[] measured = BackendStub.lengthAndLoudness(audio == null ? new byte[0] : audio.toByteArray(), 16000);
                int words = Math.max(1, (int) Math.round(measured[0] * 2));
                String heard = String.join(" ", java.util.Arrays.copyOf(
                        "I would like a cup of coffee please with some milk and sugar".split(" "), Math.min(words, 13)));
                Msg said = add(conv, "user", heard);
                said.score = measured[1] < 0.01 ? Double.NaN : Math.min(100, Math.round(60 + 400 * measured[1]));
                sent.merge(user, 1, Integer::sum);
                emit(s, "STT_RESPONSE", obj("uuid", uuid, "conversation_id", conv.id, "message_id", said.id, "content", heard));
                if (Double.isNaN(said.score)) emit(s, "ERROR", obj("code", "ISE_RESPONSE_ERROR", "message", "The recording could not be scored."));
                else emit(s, "ISE_RESPONSE", obj("conversation_id", conv.id, "message_id", said.id, "stt_record_id", uuid, "score", said.score));
                answer(s, conv, said);
            }
            default -> emit(s, "ERROR", obj("code", "unknown_event", "message", "Unknown event " + name));
        }
    }

    private JsonObject quotaError(BackendStub.User user) {
        if (user == null) return obj("status", 401, "code", "unauthorized", "msg", "Please sign in first.");
        return !user.plus && sent.getOrDefault(user, 0) >= FREE_MESSAGES
                ? obj("status", 403, "code", QUOTA, "msg", "Free users can send " + FREE_MESSAGES + " messages.") : null;
    }

    /** The AI's reply as answer chunks (AI_RESPONSE), then AI_RESPONSE_END. */
    private void answer(Session s, Conversation conv, Msg said) {
        Msg reply = add(conv, "assistant", reply(said.content));
        for (String chunk : chunks(reply.content)) emit(s, "AI_RESPONSE", chunk(conv.id, reply, chunk));
        emit(s, "AI_RESPONSE_END", obj("conversation_id", conv.id, "message_id", reply.id, "reply_to", said.id));
    }

    private static void ackWith(Session s, String ack, JsonObject data) {
        if (!ack.isEmpty()) s.out.add("43" + ack + arr(data));
    }

    private static void emit(Session s, String name, JsonObject data) {
        s.out.add("42" + arr(name, data));
    }
}
