// Backend stand-in, Basics part: not the real service. Serves a small word set of its own (IPA
// symbols, spelling letters, vocabulary and slang types with words and sentences, parts of speech),
// pages the word lists as asked (offset, limit), keeps each user's finished words from the requests,
// and answers every audio and video URL with a short generated WAV.
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class BasicsRoutes {
    private static final Map<BackendStub, BasicsRoutes> BY_STUB = new WeakHashMap<>();

    /** Words of each type: type id -> words. */
    private final Map<String, List<String>> words = new LinkedHashMap<>();
    private final Map<String, Boolean> plusTypes = new HashMap<>();
    private final Map<String, String> typeKinds = new HashMap<>(); // common or slang
    /** Finished words per user: user id -> "type/word" keys. */
    private final Map<Integer, Set<String>> finished = new HashMap<>();
    /** Paths (after /api/v1) whose next request fails with a 500: set only by a test's own call. */
    private final Set<String> failNext = new HashSet<>();
    private final BackendStub stub;

    private BasicsRoutes(BackendStub stub) {
        this.stub = stub;
        type("1", "common", false, List.of("apple", "banana", "cherry", "dinner", "evening", "friend", "garden",
                "happy", "island", "juice", "kitchen", "letter", "morning", "number", "orange", "people", "question",
                "river", "summer", "table", "under", "village", "window", "yellow", "zebra"));
        type("2", "common", true, List.of("abundant", "benevolent", "candid"));
        type("3", "slang", false, List.of("chill out", "hang out", "no big deal", "piece of cake", "hit the road",
                "break a leg", "call it a day", "cool", "my bad", "sick", "what's up", "get it"));
        type("4", "slang", true, List.of("spill the tea", "no cap"));
    }

    private void type(String id, String kind, boolean plus, List<String> list) {
        words.put(id, list);
        plusTypes.put(id, plus);
        typeKinds.put(id, kind);
        // Each word's sentence, which read-along scores by its id.
        for (int i = 0; i < list.size(); i++) ReadAlongRoutes.SENTENCES.put(sentenceId(id + "_" + i), "I like the word " + list.get(i) + ".");
    }

    private static String sentenceId(String wordId) {
        return wordId + "_s1";
    }

    private ReadAlongRoutes life;

    static void register(BackendStub s, ReadAlongRoutes life) {
        BasicsRoutes r = new BasicsRoutes(s);
        r.life = life;
        synchronized (BY_STUB) {
            BY_STUB.put(s, r);
        }
        s.route("GET", "/pronounce", true, c -> { r.failIfAsked("/pronounce"); return r.pronounce(); });
        s.route("GET", "/spelling", true, c -> { r.failIfAsked("/spelling"); return r.spelling(); });
        s.route("GET", "/practice_vocabulary_type", true, r::types);
        s.route("GET", "/practice_vocabulary_type/{id}", true, r::wordPage);
        s.route("POST", "/practice_vocabulary/finished", true, r::finish);
        s.route("GET", "/part_of_speech", true, c -> r.partsOfSpeech());
        s.route("GET", "/basics_audio/{name}", false, c -> new BackendStub.Raw(BackendStub.wav(0.4, 0.3), "audio/wav"));
    }

    /** Makes the next request to path (e.g. "/pronounce") fail once: a test's own call. */
    public static void failNext(BackendStub s, String path) {
        BasicsRoutes r;
        synchronized (BY_STUB) {
            r = BY_STUB.get(s);
        }
        synchronized (s) {
            r.failNext.add(path);
        }
    }

    private void failIfAsked(String path) throws BackendStub.ApiError {
        if (failNext.remove(path)) throw new BackendStub.ApiError(500, "server_error", "The stand-in was asked to fail.");
    }

    private String audio(String name) {
        return "http://127.0.0.1:" + stub.port() + "/api/v1/basics_audio/" + name.replaceAll("[^A-Za-z0-9]", "_") + ".wav";
    }

    private JsonObject pronounce() {
        JsonArray classes = new JsonArray();
        String[][][] data = {
                {{"Vowels", "Short vowels", "ɪ", "e", "æ"}, {"Vowels", "Long vowels", "iː", "ɑː", "uː"}},
                {{"Consonants", "Plosives", "p", "b", "t"}},
        };
        for (String[][] cls : data) {
            JsonArray sections = new JsonArray();
            for (String[] sec : cls) {
                JsonArray items = new JsonArray();
                for (int i = 2; i < sec.length; i++) {
                    items.add(BackendStub.obj("phonetic_symbols", sec[i], "tips", "Say /" + sec[i] + "/",
                            "video_url", audio("ipa_video_" + i + sec[1]), "phonetic_sound_url", audio("ipa_" + sec[i].codePointAt(0)),
                            "suggestion", "Keep the mouth relaxed for /" + sec[i] + "/."));
                }
                sections.add(BackendStub.obj("class2", sec[1], "items", items));
            }
            classes.add(BackendStub.obj("class1", cls[0][0], "sections", sections));
        }
        return BackendStub.obj("list", classes);
    }

    private JsonObject spelling() {
        JsonArray list = new JsonArray();
        String[][] groups = {{"Vowel letters", "a", "e", "i", "o", "u"}, {"Consonant letters", "b", "c", "d"}};
        for (String[] g : groups) {
            JsonArray items = new JsonArray();
            for (int i = 1; i < g.length; i++) {
                items.add(BackendStub.obj("letter", g[i], "phonetic_symbols", "/" + g[i] + "/", "video_url", audio("letter_" + g[i])));
            }
            list.add(BackendStub.obj("title", g[0], "items", items));
        }
        return BackendStub.obj("list", list);
    }

    private JsonObject types(BackendStub.Call c) {
        String kind = BackendStub.orElse(c.param("type"), "common");
        if (kind.equals("life")) return life.types(c);
        JsonArray list = new JsonArray();
        for (String id : words.keySet()) {
            if (!typeKinds.get(id).equals(kind)) continue;
            boolean plus = plusTypes.get(id);
            list.add(BackendStub.obj("id", id, "title", (plus ? "Advanced " : "Everyday ") + kind + " words",
                    "sub_title", "Set " + id, "is_plus", plus, "words_num", words.get(id).size(),
                    "finished_words_num", finishedIn(c.user(), id), "background_night_url", null,
                    "background_daily_url", null, "tags", new JsonArray()));
        }
        return BackendStub.obj("vocabulary_type_list", list);
    }

    private int finishedIn(BackendStub.User u, String typeId) {
        int n = 0;
        for (String key : finished.getOrDefault(u.id, Set.of())) {
            if (key.startsWith(typeId + "/")) n++;
        }
        return n;
    }

    /** One page of a type's words; plus-only types answer only a plus user. */
    private JsonObject wordPage(BackendStub.Call c) throws BackendStub.ApiError {
        String typeId = c.param("id");
        List<String> list = words.get(typeId);
        BackendStub.require(list != null, 404, "not_found", "No such vocabulary type.");
        BackendStub.require(!plusTypes.get(typeId) || c.user().plus, 403, "plus_required", "This list is for Plus members.");
        int offset = c.query().containsKey("offset") ? c.id("offset") : 0;
        int limit = c.query().containsKey("limit") ? c.id("limit") : 20;
        Set<String> done = finished.getOrDefault(c.user().id, Set.of());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(list.size(), offset + limit); i++) {
            String w = list.get(i), id = typeId + "_" + i;
            JsonArray sentences = BackendStub.arr(
                    BackendStub.obj("id", sentenceId(id), "sentence", ReadAlongRoutes.SENTENCES.get(sentenceId(id)),
                            "translation", "Sentence with " + w, "uk_audio_url", audio("s1_" + id), "us_audio_url", audio("s1_" + id)));
            JsonArray split = BackendStub.arr(BackendStub.obj("phonetic_split", w.substring(0, 1), "sound_url", audio("ph_" + id),
                    "video_url", audio("phv_" + id), "suggestion", "Start with " + w.charAt(0) + "."));
            page.add(BackendStub.obj("id", id, "word", w, "hyphenation", w.substring(0, (w.length() + 1) / 2) + "·" + w.substring((w.length() + 1) / 2), "uk_audio_url", audio("uk_" + id),
                    "us_audio_url", audio("us_" + id), "background_url", "", "phonetic_uk", "/" + w + "/",
                    "phonetic_us", "/" + w + "/", "phonetic_split_ipa_uk_list", split, "phonetic_split_ipa_us_list", split,
                    "sentence_list", sentences, "mean", "The meaning of " + w, "literal_translation", w,
                    "free_translation", w, "source", "Everyday talk", "finished_num", done.contains(typeId + "/" + id) ? 1 : 0));
        }
        return BackendStub.obj("words_num", list.size(), "finished_words_num", finishedIn(c.user(), typeId), "vocabulary_list", page);
    }

    /** Marks one word finished; the answer is how many words of the type the user has finished. */
    private JsonObject finish(BackendStub.Call c) throws BackendStub.ApiError {
        String typeId = BackendStub.str(c.body(), "type_id"), wordId = BackendStub.str(c.body(), "vocabulary_id");
        if (typeId != null && !words.containsKey(typeId)) return life.finished(c);
        BackendStub.require(typeId != null && words.containsKey(typeId) && wordId != null && wordId.startsWith(typeId + "_"),
                400, "bad_request", "Unknown type or word.");
        finished.computeIfAbsent(c.user().id, k -> new HashSet<>()).add(typeId + "/" + wordId);
        return BackendStub.obj("num", finishedIn(c.user(), typeId));
    }

    private JsonObject partsOfSpeech() {
        JsonArray list = new JsonArray();
        String[][] parts = {{"n.", "Noun", "apple", "A word for a thing."}, {"v.", "Verb", "run", "A word for an action."},
                {"adj.", "Adjective", "happy", "A word that describes a noun."}};
        for (int i = 0; i < parts.length; i++) {
            String[] p = parts[i];
            list.add(BackendStub.obj("id", String.valueOf(i + 1), "title", p[0], "sub_title", p[1], "word_example", p[2],
                    "description", p[3], "sentence", "Here is " + p[2] + ".", "video_url", "api/v1/basics_audio/pos_" + (i + 1) + ".wav"));
        }
        return BackendStub.obj("list", list);
    }
}
