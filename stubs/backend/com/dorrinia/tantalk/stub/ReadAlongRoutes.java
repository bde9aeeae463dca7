// Backend stand-in, read-along and everyday spoken part: it stands in for the scoring service. It scores
// the WAV it receives from its own length and loudness against the sentence's words (silence scores 0),
// serves the everyday ("life") practice types and their sentences, and keeps each user's scores from the
// requests. Not the real service.
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ReadAlongRoutes {
    private static final int RATE = 16000;
    /** Seconds a word takes when read at an easy pace. */
    private static final double SECONDS_PER_WORD = 0.4;
    /** RMS loudness (0..1) from which speech counts as fully heard. */
    private static final double HEARD = 0.05;

    /** Sentence texts by id, for scoring; other routes files add the sentences they serve. */
    static final Map<String, String> SENTENCES = new ConcurrentHashMap<>();

    private record LifeType(String id, String title, boolean plus, List<String> tags) { }

    private static final List<LifeType> TYPES = List.of(
            new LifeType("life1", "At the cafe", false, List.of("daily", "ai")),
            new LifeType("life2", "At the airport", true, List.of("daily", "ai")));
    private static final String[][] SCENES = {
            {"Ordering", "Can I have a cup of tea please", "I would like a small coffee"},
            {"Paying", "How much is it", "Can I pay by card"},
    };

    // State (handlers run under the stub's lock): each user's latest score by sentence id, and the
    // uploaded recordings by name.
    private final Map<BackendStub.User, Map<String, JsonObject>> scores = new HashMap<>();
    private final Map<String, byte[]> recordings = new HashMap<>();
    private final Map<BackendStub.User, Map<String, java.util.Set<String>>> practised = new HashMap<>(); // type id -> word ids
    private final String base;

    private ReadAlongRoutes(BackendStub s) {
        base = s.baseUrl() + "api/v1";
    }

    /** Registers the read-along routes; the basics routes hand the life types and their count to the one returned. */
    static ReadAlongRoutes register(BackendStub s) {
        ReadAlongRoutes r = new ReadAlongRoutes(s);
        s.route("GET", "/practice_vocabulary_type/{id}/life", true, r::lifeSentences);
        s.route("POST", "/practice_vocabulary_type/read", true, r::read);
        s.route("POST", "/sentence_reading_scores/update", true, r::reset);
        s.route("GET", "/recordings/{name}", false, c -> {
            byte[] wav = r.recordings.get(c.param("name"));
            BackendStub.require(wav != null, 404, "not_found", "No such recording.");
            return new BackendStub.Raw(wav, "audio/wav");
        });
        // The model voice of a sentence: a short tone.
        s.route("GET", "/voices/{name}", false, c -> new BackendStub.Raw(BackendStub.wav(1.0, 0.3), "audio/wav"));
        return r;
    }

    /** GET /practice_vocabulary_type?type=life. */
    JsonObject types(BackendStub.Call c) {
        return BackendStub.obj("vocabulary_type_list", lifeTypes(c.user()));
    }

    /** POST /practice_vocabulary/finished for a life type: how many of its words the user has read along with. */
    JsonObject finished(BackendStub.Call c) {
        return BackendStub.obj("num",
                practised.getOrDefault(c.user(), Map.of()).getOrDefault(BackendStub.str(c.body(), "type_id"), java.util.Set.of()).size());
    }

    private static String sentenceId(LifeType t, String tag, int scene, int line) {
        return t.id() + tag + "s" + scene + "l" + line;
    }

    static {
        for (LifeType t : TYPES) {
            for (String tag : t.tags()) {
                for (int i = 0; i < SCENES.length; i++) {
                    for (int j = 1; j < SCENES[i].length; j++) SENTENCES.put(sentenceId(t, tag, i, j), SCENES[i][j]);
                }
            }
        }
    }

    private Map<String, JsonObject> scoresOf(BackendStub.User u) {
        return scores.computeIfAbsent(u, k -> new HashMap<>());
    }

    private JsonArray lifeTypes(BackendStub.User u) {
        JsonArray list = new JsonArray();
        for (LifeType t : TYPES) {
            long done = scoresOf(u).keySet().stream().filter(id -> id.startsWith(t.id())).count();
            list.add(BackendStub.obj("id", t.id(), "title", t.title(), "sub_title", "Everyday English",
                    "is_plus", t.plus(), "words_num", SCENES.length * t.tags().size(), "finished_words_num", done,
                    "background_night_url", null, "background_daily_url", null, "tags", t.tags()));
        }
        return list;
    }

    private LifeType type(String id) throws BackendStub.ApiError {
        return TYPES.stream().filter(t -> t.id().equals(id)).findFirst()
                .orElseThrow(() -> new BackendStub.ApiError(404, "not_found", "No such practice type."));
    }

    private Object lifeSentences(BackendStub.Call c) throws BackendStub.ApiError {
        LifeType t = type(c.param("id"));
        String tag = c.param("tag");
        BackendStub.require(t.tags().contains(tag), 400, "bad_request", "No such tag.");
        BackendStub.require(!t.plus() || c.user().plus, 403, "plus_required", "This practice is for Plus members.");
        int offset = c.param("offset") == null ? 0 : c.id("offset");
        int limit = c.param("limit") == null ? 20 : c.id("limit");
        JsonArray list = new JsonArray();
        boolean scored = false;
        for (int i = offset; i < Math.min(SCENES.length, offset + limit); i++) {
            JsonArray sentences = new JsonArray();
            for (int j = 1; j < SCENES[i].length; j++) {
                String id = sentenceId(t, tag, i, j);
                JsonObject score = scoresOf(c.user()).get(id);
                scored |= score != null;
                sentences.add(BackendStub.obj("sentenceId", id, "sentence", SCENES[i][j],
                        "translation", "(" + SCENES[i][j] + ")",
                        "uk_audio_url", base + "/voices/" + id + "uk", "us_audio_url", base + "/voices/" + id + "us",
                        "result", score));
            }
            list.add(BackendStub.obj("vocabulary_id", t.id() + tag + i, "vocabulary", SCENES[i][0], "sentence_list", sentences));
        }
        return BackendStub.obj("total", SCENES.length, "list", list, "scores_is_exist", scored);
    }

    private Object reset(BackendStub.Call c) throws BackendStub.ApiError {
        String prefix = type(BackendStub.str(c.body(), "vocabulary_type_id")).id() + BackendStub.str(c.body(), "tag");
        scoresOf(c.user()).keySet().removeIf(id -> id.startsWith(prefix));
        return null;
    }

    /** Scores the uploaded WAV: loudness says whether words were heard, length whether all were read. */
    private Object read(BackendStub.Call c) throws BackendStub.ApiError {
        Map<String, byte[]> parts = BackendStub.parts(c);
        byte[] wav = parts.get("file");
        BackendStub.require(wav != null && parts.get("sentence_id") != null, 400, "bad_request", "The recording is missing.");
        String sentenceId = new String(parts.get("sentence_id"), java.nio.charset.StandardCharsets.UTF_8);
        String text = SENTENCES.getOrDefault(sentenceId, "");
        String[] words = text.isBlank() ? new String[0] : text.trim().split("\\s+");
        // The evaluation standard the user chose in the settings sheet (custom_list_setting.dict_dialect).
        JsonObject custom = c.user().appSetting.getAsJsonObject("custom_list_setting");
        String standard = custom != null && "en_br".equals(BackendStub.str(custom, "dict_dialect")) ? "UK" : "US";

        double[] scores = score(wav, words);
        double seconds = scores[0], accuracy = scores[1], fluency = scores[2], integrity = scores[3];
        double standardScore = scores[4];

        JsonArray details = new JsonArray();
        for (int i = 0; i < words.length; i++) {
            double score = scores[5 + i];
            String color = score >= 80 ? "#2BAE66" : score > 60 ? "#F2A93B" : "#E5484D";
            String word = words[i].replaceAll("[^A-Za-z']", "");
            details.add(BackendStub.obj("vocabulary", words[i], "phonetics", standard + " /" + word.toLowerCase() + "/",
                    "underline", score <= 60, "color", color,
                    // One sound per word: the word itself, spoken by the model voice.
                    "pronounce_ipa", BackendStub.arr(BackendStub.obj("pronounce", word.toLowerCase(),
                            "audio_url", base + "/voices/" + word.toLowerCase() + "w", "video_url", "",
                            "suggestion", score <= 60 ? "Say this word louder and clearer." : "Well said.")),
                    "detail", BackendStub.obj("score", String.valueOf(score),
                            "beg_pos", String.valueOf((long) (seconds * 100 * i / words.length)),
                            "end_pos", String.valueOf((long) (seconds * 100 * (i + 1) / words.length)),
                            "split", new JsonArray())));
        }
        double total = round((accuracy + fluency + integrity + standardScore) / 4);

        String name = UUID.randomUUID().toString().replace("-", "");
        recordings.put(name, wav);
        String input = base + "/recordings/" + name;
        JsonObject info = BackendStub.obj("score", total, "accuracy_score", round(accuracy), "fluency_score", round(fluency),
                "integrity_score", round(integrity), "standard_score", round(standardScore), "text", text,
                "word_detail", details, "input", input, "is_sheng_tong", false, "record_id", name,
                "duration", (int) Math.round(seconds * 1000));
        scoresOf(c.user()).put(sentenceId, info);
        if (parts.get("practice_vocabulary_type_id") != null && parts.get("practice_vocabulary_id") != null) {
            practised.computeIfAbsent(c.user(), k -> new HashMap<>())
                    .computeIfAbsent(new String(parts.get("practice_vocabulary_type_id"), java.nio.charset.StandardCharsets.UTF_8), k -> new java.util.HashSet<>())
                    .add(new String(parts.get("practice_vocabulary_id"), java.nio.charset.StandardCharsets.UTF_8));
        }
        return BackendStub.obj("id", name, "sentence_id", sentenceId, "user_id", c.user().id, "input", input,
                "score", total, "score_info", info, "created_time", BackendStub.now());
    }

    /**
     * Scores a take of the words from its WAV: loudness says whether words were heard, length whether all
     * were read, and each word gets an equal share of the recording, scored by how loud that share is.
     * Returns the seconds, accuracy, fluency, integrity and standard scores, then one score per word.
     */
    static double[] score(byte[] wav, String[] words) {
        double[] whole = BackendStub.lengthAndLoudness(wav, RATE);
        double seconds = whole[0];
        double heard = Math.min(1, whole[1] / HEARD);
        double expected = Math.max(1, words.length) * SECONDS_PER_WORD;
        double pace = seconds <= 0 ? 0 : Math.min(seconds / expected, expected / seconds);
        double integrity = 100 * Math.min(1, seconds / expected) * heard;
        double accuracy = 100 * heard * (0.6 + 0.4 * pace);
        double fluency = 100 * pace * heard;

        double[] scores = new double[5 + words.length];
        int from = wav.length > 44 ? 44 : 0;
        int samples = (wav.length - from) / 2;
        double wordSum = 0;
        for (int i = 0; i < words.length; i++) {
            int a = from + 2 * (samples * i / words.length), b = from + 2 * (samples * (i + 1) / words.length);
            double[] share = BackendStub.lengthAndLoudness(Arrays.copyOfRange(wav, a, Math.max(a, b)), RATE);
            scores[5 + i] = round(100 * Math.min(1, share[1] / HEARD) * (0.6 + 0.4 * pace));
            wordSum += scores[5 + i];
        }
        scores[0] = seconds;
        scores[1] = accuracy;
        scores[2] = fluency;
        scores[3] = integrity;
        scores[4] = words.length == 0 ? accuracy : wordSum / words.length;
        return scores;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
