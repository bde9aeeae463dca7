// Backend stand-in, custom lists part: sentence lists (create, list, pin, edit, delete, clear,
// detail, speech, follow-read score, export) and the practice tab's read lists (seeded). A stand-in: all state comes from the requests; speech
// is a generated WAV, a score comes from the uploaded recording's length and loudness, and exports
// are files made from the list's text.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.arr;
import static com.dorrinia.tantalk.stub.BackendStub.now;
import static com.dorrinia.tantalk.stub.BackendStub.obj;
import static com.dorrinia.tantalk.stub.BackendStub.require;
import static com.dorrinia.tantalk.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomRoutes {
    static final int FREE_LIMIT = 3, PLUS_LIMIT = 50;

    private static final class Sentence {
        String id, text;
        JsonObject score; // last follow-read score, or null
    }

    private static final class CustomList {
        String id, title, subTitle, created;
        int userId, finished;
        boolean pinned;
        final List<Sentence> sentences = new ArrayList<>();
    }

    // The practice tab's read lists: title, subtitle, sentences. Each user gets a copy of their own
    // on first asking, kept beside their lists (not counted among them), so its scores are theirs.
    private static final String[][] HOME_LISTS = {
            {"Travel phrases", "Sentences for a trip", "Where is the train station?",
                    "How much is a ticket to the airport?", "I would like to check in, please."},
            {"Small talk", "Start a conversation", "How was your weekend?", "Nice weather today, isn't it?"}};
    private static final String HOME_TAG = "Reading";

    // Handlers run under the stub's lock.
    private final Map<Integer, List<CustomList>> lists = new HashMap<>(); // by user id
    private final Map<Integer, List<CustomList>> homeLists = new HashMap<>(); // by user id
    private int nextId = 1;
    private BackendStub stub;

    static void register(BackendStub s) {
        CustomRoutes r = new CustomRoutes();
        r.stub = s;
        PARTS.put(s, r);
        s.route("GET", "/practice_custom_list/rule", true, c -> obj(
                "practice_custom_list_create_check", "[\\u4e00-\\u9fa5]+", // flags Chinese text
                "practice_custom_list_create_replace_map", obj("\u2019", "'", "\u201c", "\"", "\u201d", "\"")));
        s.route("GET", "/practice_custom_list", true, r::page);
        s.route("GET", "/practice_custom_list/home", true, r::home);
        s.route("POST", "/practice_custom_list", true, r::create);
        s.route("GET", "/practice_custom_list/detail/{id}", true, c -> obj("practiceCustomList", r.detail(r.find(c), true,
                // the sentences are spoken in the voice the user chose for custom lists
                c.user().appSetting.getAsJsonObject("custom_list_setting").get("voice_name").getAsString())));
        s.route("POST", "/practice_custom_list/{id}", true, r::update);
        s.route("DELETE", "/practice_custom_list/{id}", true, c -> {
            r.mine(c).remove(r.find(c));
            return null;
        });
        s.route("POST", "/practice_custom_list/pin/{id}", true, c -> {
            r.find(c).pinned = c.body().has("is_pinned") && c.body().get("is_pinned").getAsBoolean();
            return null;
        });
        s.route("DELETE", "/practice_custom_list/clear/{id}", true, c -> {
            CustomList l = r.find(c);
            l.finished = 0;
            l.sentences.forEach(x -> x.score = null);
            return null;
        });
        s.route("POST", "/practice_custom_list/speech", true, c -> {
            r.sentence(r.find(c, str(c.body(), "custom_list_id")), str(c.body(), "sentence_id"));
            return new BackendStub.Raw(BackendStub.wav(1.0, 0.3), "audio/wav");
        });
        s.route("GET", "/practice_custom_list/audio/{list}/{file}", false,
                c -> new BackendStub.Raw(BackendStub.wav(1.0, 0.3), "audio/wav"));
        s.route("POST", "/practice_custom_list/read", true, r::read);
        s.route("POST", "/practice_custom_list/export/original_pronunciation", true, c -> r.export(c, false));
        s.route("POST", "/practice_custom_list/export/follow_records", true, c -> r.export(c, true));
    }

    // For CustomDetailRoutes, which scores follow-reads from the WAV: each stub's lists part, and the
    // sentence text whose score (made from that text) it keeps.
    static final Map<BackendStub, CustomRoutes> PARTS = new java.util.WeakHashMap<>();
    String scored(BackendStub.Call c, String listId, String sentenceId, java.util.function.Function<String, JsonObject> score) throws BackendStub.ApiError {
        CustomList l = find(c, listId);
        Sentence s = sentence(l, sentenceId);
        if (s.score == null) l.finished++;
        s.score = score.apply(s.text);
        return s.text;
    }

    private List<CustomList> mine(BackendStub.Call c) {
        return lists.computeIfAbsent(c.user().id, k -> new ArrayList<>());
    }

    private CustomList find(BackendStub.Call c) throws BackendStub.ApiError {
        return find(c, c.param("id"));
    }

    private CustomList find(BackendStub.Call c, String id) throws BackendStub.ApiError {
        for (CustomList l : mine(c)) if (l.id.equals(id)) return l;
        for (CustomList l : homeOf(c)) if (l.id.equals(id)) return l;
        throw new BackendStub.ApiError(404, "not_found", "No such list.");
    }

    private Sentence sentence(CustomList l, String id) throws BackendStub.ApiError {
        for (Sentence s : l.sentences) if (s.id.equals(id)) return s;
        throw new BackendStub.ApiError(404, "not_found", "No such sentence.");
    }

    private JsonObject summary(CustomList l) {
        JsonArray ids = new JsonArray();
        l.sentences.forEach(s -> ids.add(s.id));
        return obj("id", l.id, "title", l.title, "user_id", l.userId, "finished_num", l.finished,
                "is_pinned", l.pinned, "sentence_ids", ids, "created_time", l.created,
                "sentence_length", l.sentences.size());
    }

    private JsonObject detail(CustomList l, boolean withSentences, String voice) {
        JsonObject o = summary(l);
        if (!withSentences) return o;
        JsonArray list = new JsonArray();
        boolean scored = false;
        for (Sentence s : l.sentences) {
            String url = stub.baseUrl() + "api/v1/practice_custom_list/audio/" + l.id + "/" + s.id + ".wav?voice=" + voice;
            list.add(obj("id", s.id, "list_id", l.id, "sentence", s.text, "translation", "",
                    "ai_audio_url", arr(obj("url", url, "voice_name", voice)), "score_info", s.score));
            scored |= s.score != null;
        }
        o.add("sentence_list", list);
        o.addProperty("is_exist_scores", scored);
        return o;
    }

    private Object page(BackendStub.Call c) {
        List<CustomList> all = new ArrayList<>(mine(c));
        // pinned first, newest first
        all.sort(Comparator.comparing((CustomList l) -> !l.pinned).thenComparing(l -> -Integer.parseInt(l.id)));
        int offset = parse(c.param("offset"), 0), limit = parse(c.param("limit"), 20);
        if (limit <= 0) limit = 20;
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(all.size(), offset + limit); i++) page.add(summary(all.get(i)));
        return obj("total", all.size(), "list", page, "free_user_max_limit", FREE_LIMIT, "plus_user_max_limit", PLUS_LIMIT);
    }

    private static int parse(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private List<CustomList> homeOf(BackendStub.Call c) {
        return homeLists.computeIfAbsent(c.user().id, k -> {
            List<CustomList> home = new ArrayList<>();
            for (String[] seed : HOME_LISTS) {
                CustomList l = newList(c, seed[0]);
                l.subTitle = seed[1];
                for (int i = 2; i < seed.length; i++) l.sentences.add(newSentence(seed[i]));
                home.add(l);
            }
            return home;
        });
    }

    private Object home(BackendStub.Call c) {
        JsonArray scenes = new JsonArray();
        for (CustomList l : homeOf(c)) {
            JsonObject o = summary(l);
            o.addProperty("sub_title", l.subTitle);
            o.addProperty("tag", HOME_TAG);
            o.addProperty("order", scenes.size() + 1);
            scenes.add(o);
        }
        return obj("list", arr(obj("tag", HOME_TAG, "list", scenes)));
    }

    private CustomList newList(BackendStub.Call c, String title) {
        CustomList l = new CustomList();
        l.id = String.valueOf(nextId++);
        l.title = title;
        l.userId = c.user().id;
        l.created = now();
        return l;
    }

    private Object create(BackendStub.Call c) throws BackendStub.ApiError {
        String title = str(c.body(), "title"), content = str(c.body(), "content");
        require(title != null && !title.isBlank(), 400, "bad_request", "The title is empty.");
        require(content != null && !content.isBlank(), 400, "bad_request", "The content is empty.");
        List<CustomList> mine = mine(c);
        require(mine.size() < (c.user().plus ? PLUS_LIMIT : FREE_LIMIT), 403, "limit_reached",
                "You have reached the number of lists you can create.");
        CustomList l = newList(c, title.trim());
        for (String line : content.split("\n")) {
            if (!line.isBlank()) l.sentences.add(newSentence(line.trim()));
        }
        mine.add(l);
        return obj("practice_custom_list", summary(l));
    }

    private Sentence newSentence(String text) {
        Sentence s = new Sentence();
        s.id = String.valueOf(nextId++);
        s.text = text;
        return s;
    }

    private Object update(BackendStub.Call c) throws BackendStub.ApiError {
        CustomList l = find(c);
        String title = str(c.body(), "title");
        require(title != null && !title.isBlank(), 400, "bad_request", "The title is empty.");
        l.title = title.trim();
        JsonObject b = c.body();
        if (b.has("update_info")) for (JsonElement e : b.getAsJsonArray("update_info")) {
            sentence(l, str(e.getAsJsonObject(), "id")).text = str(e.getAsJsonObject(), "sentence");
        }
        if (b.has("delete_ids")) for (JsonElement e : b.getAsJsonArray("delete_ids")) {
            l.sentences.remove(sentence(l, e.getAsString()));
        }
        Map<String, Sentence> byId = new LinkedHashMap<>();
        l.sentences.forEach(s -> byId.put(s.id, s));
        if (b.has("add_info")) for (JsonElement e : b.getAsJsonArray("add_info")) {
            Sentence s = newSentence(str(e.getAsJsonObject(), "sentence"));
            byId.put(str(e.getAsJsonObject(), "replace_index"), s); // placeholder id in sentence_ids
            byId.put(s.id, s);
        }
        if (b.has("sentence_ids")) {
            List<Sentence> order = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("sentence_ids")) {
                Sentence s = byId.get(e.getAsString());
                if (s != null && !order.contains(s)) order.add(s);
            }
            l.sentences.clear();
            l.sentences.addAll(order);
        }
        return obj("practice_custom_list", summary(l));
    }

    private Object read(BackendStub.Call c) throws BackendStub.ApiError {
        Map<String, byte[]> parts = BackendStub.parts(c);
        String listId = text(parts.get("list_id")), sentenceId = text(parts.get("sentence_id"));
        CustomList l = find(c, listId);
        Sentence s = sentence(l, sentenceId);
        byte[] audio = null;
        for (Map.Entry<String, byte[]> e : parts.entrySet()) {
            if (!e.getKey().equals("list_id") && !e.getKey().equals("sentence_id")) audio = e.getValue();
        }
        require(audio != null && audio.length > 0, 400, "bad_request", "The recording is missing.");
        double[] m = BackendStub.lengthAndLoudness(audio, 16000);
        // stand-in score: longer and louder recordings of the sentence score higher
        double expected = Math.max(1.0, s.text.split("\\s+").length * 0.4);
        int score = (int) Math.round(100 * Math.min(1.0, m[0] / expected) * Math.min(1.0, m[1] * 5));
        if (s.score == null) l.finished++;
        s.score = obj("score", score, "accuracy_score", score, "fluency_score", score, "completeness_score", score);
        return obj("score_info", s.score, "score", score);
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim().replace("\"", "");
    }

    private Object export(BackendStub.Call c, boolean records) throws BackendStub.ApiError {
        CustomList l = find(c, str(c.body(), "custom_list_id"));
        StringBuilder text = new StringBuilder(l.title).append('\n');
        for (Sentence s : l.sentences) {
            text.append(s.text);
            if (records) text.append('\t').append(s.score == null ? "-" : s.score.get("score").getAsString());
            text.append('\n');
        }
        return new BackendStub.Raw(text.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
    }
}
