// Backend stand-in, daily sentence reading part: not the real service. Sentences are seeded one per
// day (Asia/Shanghai days, as the app reads them) for the 30 days up to today; records, releases,
// likes, messages, correction requests and corrections are kept from the requests; likes, messages and
// corrections on someone's recording give its owner a notification (HomeRoutes). Scores and the
// sentence speech are plain stand-ins computed from the input (the recording's length and loudness).
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class ReadingRoutes {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final int SEEDED_DAYS = 30;
    static final int FREE_RELEASES_PER_DAY = 1;   // free_user_record_release_limit
    static final int FREE_PAST_DAYS = 7;          // daily_sentence_request_limit: older days need plus
    static final int FREE_READINGS_PER_DAY = 2;   // free_user_daily_reading_limit: sentences read a day

    private static final String[] SENTENCES = {
            "Practice makes perfect.", "Every day is a new beginning.", "Actions speak louder than words.",
            "The early bird catches the worm.", "Knowledge is power.", "Time is money.",
            "Where there is a will, there is a way.", "Better late than never.",
            "Rome was not built in a day.", "A friend in need is a friend indeed."};

    private record Sentence(String id, LocalDate date, String text) { }

    private static final class Correction {
        int id;
        BackendStub.User user;
        String content, audio, created;
        int duration, presents;
        boolean best;
        final Set<Integer> presentBy = new HashSet<>();
    }

    private static final class Rec {
        int id;
        Sentence sentence;
        BackendStub.User user;
        byte[] audio;
        double seconds, loudness, score;
        boolean released, isPrivate, deleted, correctionRequested;
        String created, releasedDay;
        JsonObject message;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Correction> corrections = new ArrayList<>();
    }

    private final Map<String, Sentence> sentences = new HashMap<>();
    private final List<Sentence> byDay = new ArrayList<>();
    private final Map<Integer, Rec> records = new HashMap<>();
    private final Map<Integer, byte[]> audios = new HashMap<>();   // uploaded message/correction audio
    private final Set<String> ignored = new HashSet<>();          // userId:recordId of exploration
    private final BackendStub stub;
    private int nextId = 1;
    private static final Map<BackendStub, ReadingRoutes> ROUTES = new java.util.WeakHashMap<>();

    private ReadingRoutes(BackendStub stub) {
        this.stub = stub;
        LocalDate today = LocalDate.now(ZONE);
        for (int i = SEEDED_DAYS; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            Sentence s = new Sentence("s" + day.toString().replace("-", ""), day,
                    SENTENCES[(int) (day.toEpochDay() % SENTENCES.length)]);
            sentences.put(s.id(), s);
            byDay.add(s);
        }
    }

    static void register(BackendStub s) {
        ReadingRoutes r = new ReadingRoutes(s);
        synchronized (ROUTES) { ROUTES.put(s, r); }
        s.route("GET", "/daily_sentence/list", true, r::list);
        s.route("GET", "/daily_sentence/detail/{id}", true, r::detail);
        s.route("POST", "/daily_sentence/speech", true, c -> {
            String text = BackendStub.orElse(BackendStub.str(c.body(), "sentence"), "");
            double words = Math.max(1, text.trim().split("\\s+").length);
            // BackendStub.wav gets only a length and a level, never the text, so the answer cannot
            // carry the sentence's words. Its length is the word count times 0.4 s, or 0.6 s when
            // speed is "slower": "Time is money." has three words, so 1.2 s or 1.8 s.
            double rate = "slower".equals(BackendStub.str(c.body(), "speed")) ? 0.6 : 0.4;
            return new BackendStub.Raw(BackendStub.wav(words * rate, 0.3), "audio/wav");
        });
        s.route("GET", "/daily_sentence/audio/{id}", false, c -> {
            Sentence sentence = r.sentence(c.param("id"));
            return new BackendStub.Raw(BackendStub.wav(sentence.text().split(" ").length * 0.4, 0.3), "audio/wav");
        });
        s.route("POST", "/daily_sentence_records", true, r::upload);
        s.route("POST", "/daily_sentence_records/{id}", true, r::release);
        s.route("GET", "/daily_sentence_records/{id}", true, c -> r.morningRecord(c.user(), r.record(c, false)));
        s.route("GET", "/daily_sentence_records", true, r::history);
        s.route("GET", "/daily_sentence_records/public/{id}", true, r::publicRecords);
        s.route("GET", "/daily_sentence_records/audio/{id}", false, c -> {
            Rec rec = r.records.get(c.id("id"));
            BackendStub.require(rec != null, 404, "not_found", "No such recording.");
            return new BackendStub.Raw(rec.audio, "audio/wav");
        });
        s.route("GET", "/daily_sentence_records/file/{id}", false, c -> {
            byte[] audio = r.audios.get(c.id("id"));
            BackendStub.require(audio != null, 404, "not_found", "No such file.");
            return new BackendStub.Raw(audio, "audio/wav");
        });
        s.route("POST", "/daily_sentence_records/is_private/{id}", true, c -> {
            Rec rec = r.record(c, true);
            rec.isPrivate = c.body().has("is_private") && c.body().get("is_private").getAsBoolean();
            return null;
        });
        s.route("POST", "/daily_sentence_records/is_deleted/{id}", true, c -> {
            Rec rec = r.record(c, true);
            rec.deleted = !c.body().has("is_deleted") || c.body().get("is_deleted").getAsBoolean();
            return null;
        });
        s.route("POST", "/daily_sentence_records/message/{id}", true, r::message);
        s.route("POST", "/daily_sentence_records/correction/{id}", true, c -> {
            r.record(c, true).correctionRequested = true;
            return null;
        });
        s.route("GET", "/daily_sentence_records/correction", true, r::corrections);
        s.route("GET", "/daily_sentence_records/exploration", true, r::exploration);
        s.route("POST", "/correction_records", true, r::correct);
        s.route("POST", "/correction_records/withdraw/{id}", true, c -> {
            int id = c.id("id");
            for (Rec rec : r.records.values()) {
                if (rec.corrections.removeIf(k -> k.id == id && k.user == c.user())) return null;
            }
            throw new BackendStub.ApiError(404, "not_found", "No such correction of yours.");
        });
        s.route("POST", "/events", true, c -> r.event(c, true));
        s.route("DELETE", "/events", true, c -> r.event(c, false));
    }

    // ---- Sentences ----

    private Sentence sentence(String id) throws BackendStub.ApiError {
        Sentence s = sentences.get(id);
        BackendStub.require(s != null, 404, "not_found", "No sentence for this day.");
        return s;
    }

    private static String dayTime(LocalDate day) {
        return day.atStartOfDay(ZONE).toOffsetDateTime().toString();
    }

    /** The sentences of the month of date and of the next 40 days (the app asks with a day of its month). */
    private Object list(BackendStub.Call c) throws BackendStub.ApiError {
        LocalDate date;
        try {
            date = LocalDate.parse(c.param("date"));
        } catch (RuntimeException e) {
            throw new BackendStub.ApiError(400, "bad_request", "date must be yyyy-MM-dd.");
        }
        LocalDate from = date.withDayOfMonth(1), to = date.plusDays(40);
        JsonArray list = new JsonArray();
        for (Sentence s : byDay) {
            if (s.date().isBefore(from) || s.date().isAfter(to)) continue;
            Rec released = releasedOf(c.user(), s);
            list.add(BackendStub.obj("sentence_id", s.id(), "date", dayTime(s.date()),
                    "is_release", released != null,
                    "is_today", released == null ? null : s.date().toString().equals(released.releasedDay)));
        }
        return BackendStub.obj("list", list);
    }

    private Rec releasedOf(BackendStub.User user, Sentence s) {
        return records.values().stream()
                .filter(r -> r.user == user && r.sentence == s && r.released && !r.deleted)
                .max(Comparator.comparingInt(r -> r.id)).orElse(null);
    }

    private Object detail(BackendStub.Call c) throws BackendStub.ApiError {
        Sentence s = sentence(c.param("id"));
        boolean old = s.date().isBefore(LocalDate.now(ZONE).minusDays(FREE_PAST_DAYS));
        BackendStub.require(!old || c.user().plus, 403, "daily_sentence_request_limit",
                "Free users can open the sentences of the last " + FREE_PAST_DAYS + " days.");
        Rec mine = releasedOf(c.user(), s);
        List<Rec> pub = publicOf(s);
        return BackendStub.obj("sentence", sentenceJson(s),
                "thumbs_up_name", mine == null ? new JsonArray() : names(mine.likes),
                "thumbs_up_num", mine == null ? 0 : mine.likes.size(),
                "score_info", mine == null ? null : scoreInfo(mine),
                "is_permitted", permitted(c.user(), s),
                "correction_users_name", mine == null ? new JsonArray()
                        : BackendStub.arr(mine.corrections.stream().map(k -> k.user.name).distinct().toArray()),
                "released_num", pub.size());
    }

    private JsonObject sentenceJson(Sentence s) {
        String audio = baseUrl() + "api/v1/daily_sentence/audio/" + s.id();
        return BackendStub.obj("id", s.id(), "date", dayTime(s.date()),
                "sentence", s.text(), "explanation", "Say it slowly, then at normal speed: " + s.text(),
                "rhythm_marker", "", "phonetic_marker", "",
                "explanation_audio", audio, "original_audio", audio, "slowly_audio", audio);
    }

    /**
     * Whether the user may read the sentence: a plus user always; a free user a sentence already read
     * today, or another while under the day's limit (each upload is a reading).
     */
    private boolean permitted(BackendStub.User u, Sentence s) {
        LocalDate today = LocalDate.now(ZONE);
        Set<Sentence> read = records.values().stream().filter(r -> r.user == u)
                .filter(r -> Instant.parse(r.created).atZone(ZONE).toLocalDate().equals(today))
                .map(r -> r.sentence).collect(Collectors.toSet());
        return u.plus || read.contains(s) || read.size() < FREE_READINGS_PER_DAY;
    }

    /** GET /daily_sentence (HomeRoutes): today's sentence, whether the user published it, and today's readers. */
    static JsonObject today(BackendStub s, BackendStub.User u) {
        ReadingRoutes r;
        synchronized (ROUTES) { r = ROUTES.get(s); }
        Sentence today = r.sentences.get("s" + LocalDate.now(ZONE).toString().replace("-", ""));
        List<Rec> pub = today == null ? List.of() : r.publicOf(today);
        return BackendStub.obj("sentence", today == null ? null : r.sentenceJson(today), "consecutive_days", r.days(u),
                "is_released", today != null && r.releasedOf(u, today) != null,
                "avatar_arr", BackendStub.arr(pub.stream().map(x -> x.user.avatar).distinct().toArray()),
                "released_num", pub.size());
    }

    // ---- Records ----

    private String baseUrl() { return stub.baseUrl(); }

    private Rec record(BackendStub.Call c, boolean own) throws BackendStub.ApiError {
        Rec rec = records.get(c.id("id"));
        BackendStub.require(rec != null && !rec.deleted, 404, "not_found", "No such recording.");
        BackendStub.require(!own || rec.user == c.user(), 403, "forbidden", "This is not your recording.");
        return rec;
    }

    private byte[] filePart(BackendStub.Call c) {
        for (Map.Entry<String, byte[]> e : BackendStub.parts(c).entrySet()) {
            if (!e.getKey().equals("sentence_id") && !e.getKey().equals("record_id") && !e.getKey().equals("content")
                    && !e.getKey().equals("duration")) return e.getValue();
        }
        return null;
    }

    private static String part(BackendStub.Call c, String name) {
        byte[] v = BackendStub.parts(c).get(name);
        return v == null ? null : new String(v, StandardCharsets.UTF_8).trim();
    }

    /** Scores the recording from its length against the sentence's words and its loudness. */
    private Object upload(BackendStub.Call c) throws BackendStub.ApiError {
        Sentence s = sentence(part(c, "sentence_id"));
        byte[] audio = filePart(c);
        BackendStub.require(audio != null && audio.length > 0, 400, "bad_request", "The recording is missing.");
        double[] m = BackendStub.lengthAndLoudness(audio, 16000);
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.sentence = s;
        rec.user = c.user();
        rec.audio = audio;
        rec.seconds = m[0];
        rec.loudness = m[1];
        double expected = s.text().split(" ").length * 0.4;
        double fit = 1 - Math.min(1, Math.abs(m[0] - expected) / expected);
        // The score comes only from the take's length and loudness, never from what was said. A
        // five-word sentence expects 2.0 s, so a 2.0 s take at RMS 0.2 or louder scores 40 + 60 =
        // 100, and a silent take of that length scores 40.
        rec.score = Math.round((40 * fit + 60 * Math.min(1, m[1] / 0.2)) * 100) / 100.0; // silence scores under 60
        rec.created = BackendStub.now();
        records.put(rec.id, rec);
        return BackendStub.obj("id", String.valueOf(rec.id), "sentence_id", s.id(), "user_id", String.valueOf(rec.user.id),
                "input", audioUrl(rec), "score", String.valueOf(rec.score), "score_info", scoreInfo(rec),
                "is_checkin_capable", releasedOf(c.user(), s) == null);
    }

    private Object release(BackendStub.Call c) throws BackendStub.ApiError {
        Rec rec = record(c, true);
        String today = LocalDate.now(ZONE).toString();
        long releasedToday = records.values().stream()
                .filter(r -> r.user == c.user() && r.released && today.equals(r.releasedDay)).count();
        BackendStub.require(c.user().plus || releasedToday < FREE_RELEASES_PER_DAY, 400,
                "daily_sentence_records_free_user_release_limit", "Free users can publish one recording a day.");
        rec.released = true;
        rec.releasedDay = today;
        rec.isPrivate = c.body().has("is_private") && c.body().get("is_private").getAsBoolean();
        return null;
    }

    private List<Rec> publicOf(Sentence s) {
        return records.values().stream().filter(r -> r.sentence == s && r.released && !r.deleted)
                .collect(Collectors.toList());
    }

    private Object publicRecords(BackendStub.Call c) throws BackendStub.ApiError {
        Sentence s = sentence(c.param("id"));
        boolean liked = "1".equals(c.param("thumbs_up")), mine = "1".equals(c.param("mine"));
        List<Rec> list = publicOf(s).stream()
                .filter(r -> !r.isPrivate || r.user == c.user())
                .filter(r -> !mine || r.user == c.user())
                .filter(r -> !liked || r.likes.contains(c.user().id))
                .collect(Collectors.toList());
        String sort = BackendStub.orElse(c.param("sort"), "time");
        Comparator<Rec> order = sort.contains("thumbs") ? Comparator.comparingInt(r -> -r.likes.size())
                : sort.contains("score") ? Comparator.comparingDouble(r -> -r.score) : Comparator.comparingInt(r -> -r.id);
        list.sort(order);
        return BackendStub.obj("total", list.size(), "list", page(list, c).stream()
                .map(r -> sentenceRecord(r, c.user())).collect(Collectors.toList()));
    }

    private static <T> List<T> page(List<T> list, BackendStub.Call c) {
        int offset = parse(c.param("offset"), 0), limit = parse(c.param("limit"), 20);
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }

    private static int parse(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user's published recordings, newest first (the reading history). */
    private Object history(BackendStub.Call c) {
        List<Rec> list = records.values().stream().filter(r -> r.user == c.user() && r.released && !r.deleted)
                .sorted(Comparator.comparingInt(r -> -r.id)).collect(Collectors.toList());
        return BackendStub.obj("total", list.size(), "list", page(list, c).stream().map(r -> BackendStub.obj(
                "id", String.valueOf(r.id), "sentence_id", r.sentence.id(), "score", r.score,
                "duration", (int) Math.round(r.seconds),
                "sentence_details", BackendStub.obj("date", dayTime(r.sentence.date()), "sentence", r.sentence.text(),
                        "explanation", "Say it slowly, then at normal speed: " + r.sentence.text()),
                "thumbs_up_num", r.likes.size(), "release_num", publicOf(r.sentence).size(),
                "correction_num", r.corrections.size(), "created_time", r.created, "updated_time", r.created))
                .collect(Collectors.toList()));
    }

    private Object message(BackendStub.Call c) throws BackendStub.ApiError {
        Rec rec = record(c, false);
        String content = part(c, "content");
        byte[] audio = filePart(c);
        BackendStub.require((content != null && !content.isEmpty()) || audio != null, 400, "bad_request",
                "The message is empty.");
        String audioUrl = "";
        if (audio != null) {
            int id = nextId++;
            audios.put(id, audio);
            audioUrl = baseUrl() + "api/v1/daily_sentence_records/file/" + id;
        }
        rec.message = BackendStub.obj("content", content, "audio", audioUrl,
                "duration", parse(part(c, "duration"), 0), "status", "NORMAL");
        notifyOwner(rec, c.user(), "message", "left a message on your reading", null);
        return recordJson(rec);
    }

    private Object correct(BackendStub.Call c) throws BackendStub.ApiError {
        Rec rec = records.get(parse(part(c, "record_id"), -1));
        BackendStub.require(rec != null && !rec.deleted, 404, "not_found", "No such recording.");
        BackendStub.require(rec.user != c.user(), 400, "bad_request", "You cannot correct your own recording.");
        Correction k = new Correction();
        k.id = nextId++;
        k.user = c.user();
        k.content = part(c, "content");
        k.duration = parse(part(c, "duration"), 0);
        byte[] audio = filePart(c);
        if (audio != null) {
            audios.put(k.id, audio);
            k.audio = baseUrl() + "api/v1/daily_sentence_records/file/" + k.id;
        }
        BackendStub.require(k.content != null || k.audio != null, 400, "bad_request", "The correction is empty.");
        k.created = BackendStub.now();
        rec.corrections.add(k);
        notifyOwner(rec, c.user(), "correction", "corrected your reading", String.valueOf(k.id));
        return BackendStub.obj("correction_id", String.valueOf(k.id));
    }

    /** corrections_to_me: my recordings others corrected; corrections_mine: recordings I corrected. */
    private Object corrections(BackendStub.Call c) {
        boolean toMe = !"corrections_mine".equals(c.param("type"));
        List<Rec> list = records.values().stream().filter(r -> !r.deleted && !r.corrections.isEmpty())
                .filter(r -> toMe ? r.user == c.user() : r.corrections.stream().anyMatch(k -> k.user == c.user()))
                .sorted(Comparator.comparingInt(r -> -r.id)).collect(Collectors.toList());
        return BackendStub.obj("total", list.size(), "list", page(list, c).stream().map(r -> BackendStub.obj(
                "id", String.valueOf(r.id), "user_avatar", r.user.avatar, "user_name", r.user.name,
                "user_plus", r.user.plus ? "plus" : "", "cumulative_days", days(r.user),
                "record_url", audioUrl(r), "score_info", scoreInfo(r), "created_time", r.created,
                "thumbs_up_name", names(r.likes), "thumbs_up_num", r.likes.size(),
                "correction_names", BackendStub.arr(r.corrections.stream().map(k -> k.user.name).distinct().toArray())))
                .collect(Collectors.toList()));
    }

    /** Others' published recordings that asked for a correction, not yet corrected or ignored by me. */
    private Object exploration(BackendStub.Call c) {
        Set<String> seen = new HashSet<>();
        for (String id : BackendStub.orElse(c.param("filter_ids"), "").split(",")) seen.add(id.trim());
        int limit = parse(c.param("limit"), 10);
        List<Rec> list = records.values().stream()
                .filter(r -> r.released && !r.deleted && !r.isPrivate && r.correctionRequested && r.user != c.user())
                .filter(r -> r.corrections.stream().noneMatch(k -> k.user == c.user()))
                .filter(r -> !ignored.contains(c.user().id + ":" + r.id) && !seen.contains(String.valueOf(r.id)))
                .sorted(Comparator.comparingInt(r -> -r.id)).collect(Collectors.toList());
        return BackendStub.obj("has_next", list.size() > limit, "list", list.stream().limit(limit).map(r -> BackendStub.obj(
                "id", String.valueOf(r.id), "sentence_id", r.sentence.id(), "user_id", r.user.id,
                "score_info", scoreInfo(r), "leave_message_info", r.message, "user_plus", r.user.plus ? "plus" : "",
                "user_avatar", r.user.avatar, "user_name", r.user.name, "cumulative_days", days(r.user),
                "created_time", r.created)).collect(Collectors.toList()));
    }

    private Object event(BackendStub.Call c, boolean add) throws BackendStub.ApiError {
        String type = BackendStub.orElse(BackendStub.str(c.body(), "type"), "");
        String value = BackendStub.str(c.body(), "value"), extra = BackendStub.orElse(BackendStub.str(c.body(), "extra"), "");
        int userId = c.user().id;
        switch (type) {
            case "DAILY_SENTENCE_RECORD_THUMBS_UP" -> {
                Rec rec = records.get(parse(value, -1));
                BackendStub.require(rec != null && !rec.deleted, 404, "not_found", "No such recording.");
                if (!add) rec.likes.remove(userId);
                else if (rec.likes.add(userId)) notifyOwner(rec, c.user(), "like", "liked your reading", null);
            }
            case "DAILY_SENTENCE_RECORD_EXPLORATION_IGNORE" -> {
                if (add) ignored.add(userId + ":" + value); else ignored.remove(userId + ":" + value);
            }
            case "DAILY_SENTENCE_RECORD_CORRECTION_PRESENT", "DAILY_SENTENCE_RECORD_CORRECTION_BEST" -> {
                Rec rec = records.get(parse(value, -1));
                BackendStub.require(rec != null, 404, "not_found", "No such recording.");
                Correction k = rec.corrections.stream().filter(x -> String.valueOf(x.id).equals(extra))
                        .findFirst().orElseThrow(() -> new BackendStub.ApiError(404, "not_found", "No such correction."));
                if (type.endsWith("BEST")) {
                    BackendStub.require(rec.user == c.user(), 403, "forbidden", "Only the recording's author picks the best.");
                    rec.corrections.forEach(x -> x.best = false);
                    k.best = add;
                } else if (add) {
                    k.presentBy.add(userId);
                } else {
                    k.presentBy.remove(userId);
                }
            }
            default -> { }
        }
        return BackendStub.obj("event", BackendStub.obj("id", String.valueOf(nextId++), "user_id", userId, "type", type,
                "key", BackendStub.orElse(BackendStub.str(c.body(), "key"), ""), "value", BackendStub.orElse(value, ""),
                "extra", extra, "created_time", BackendStub.now(), "deleted_time", add ? null : BackendStub.now()));
    }

    /** A notification for the recording's owner of what someone else did to it. */
    private void notifyOwner(Rec rec, BackendStub.User by, String type, String what, String correctionId) {
        if (rec.user == by) return;
        HomeRoutes.addNotification(stub, rec.user, by, type, by.name + " " + what, rec.sentence.id(),
                String.valueOf(rec.id), correctionId);
    }

    // ---- JSON shapes ----

    private String audioUrl(Rec r) { return baseUrl() + "api/v1/daily_sentence_records/audio/" + r.id; }

    /** Cumulative reading days: the days whose sentence the user read and published. */
    private int days(BackendStub.User u) {
        return (int) records.values().stream().filter(r -> r.user == u && r.released && !r.deleted).map(r -> r.sentence.date()).distinct().count();
    }

    /** GET /users/profile/report (MineRoutes): the user's published recordings and likes, their corrections and how others rated them. */
    static JsonObject report(BackendStub s, BackendStub.User u) {
        ReadingRoutes r;
        synchronized (ROUTES) { r = ROUTES.get(s); }
        List<Rec> mine = r.records.values().stream().filter(x -> x.user == u && x.released && !x.deleted)
                .collect(Collectors.toList());
        List<Correction> corrections = r.records.values().stream().filter(x -> !x.deleted)
                .flatMap(x -> x.corrections.stream()).filter(k -> k.user == u).collect(Collectors.toList());
        return BackendStub.obj("daily_sentence_record_report", BackendStub.obj("daily_sentence_record_num", mine.size(),
                        "daily_sentence_record_thumbs_up_num", mine.stream().mapToInt(x -> x.likes.size()).sum()),
                "correction_record_report", BackendStub.obj("correction_record_num", corrections.size(),
                        "correction_record_present_num", corrections.stream().mapToInt(k -> k.presentBy.size()).sum(),
                        "correction_record_best_num", corrections.stream().filter(k -> k.best).count()));
    }

    private JsonArray names(Set<Integer> userIds) {
        JsonArray a = new JsonArray();
        for (Integer id : userIds) a.add(stub.userById(id).name);
        return a;
    }

    /** Every word of the sentence, green when the take was loud and long enough, red when not. */
    private JsonObject scoreInfo(Rec r) {
        // Word colours here come from the overall score, not from each word's own audio. A score
        // of 70 gives part 0.5, so words up to 70% of the way through the sentence are green: in a
        // five-word sentence the first three are green and the last two red.
        double part = Math.max(0, r.score - 40) / 60;
        JsonArray words = new JsonArray();
        String[] split = r.sentence.text().split(" ");
        for (int i = 0; i < split.length; i++) {
            boolean good = (i + 1.0) / split.length <= part + 0.2;
            words.add(BackendStub.obj("vocabulary", split[i], "phonetics", null, "underline", !good,
                    "color", good ? "#2E7D32" : "#C62828", "pronounce_ipa", null, "detail", null));
        }
        // Every sub-score comes from the one score rather than being measured on its own. It is
        // floored, and integrity adds 5 capped at 100, so a score of 72.5 gives accuracy, fluency
        // and standard 72 and integrity 77.
        double sub = Math.floor(r.score);
        return BackendStub.obj("score", r.score, "accuracy_score", sub, "fluency_score", sub, "integrity_score",
                Math.min(100, sub + 5), "standard_score", sub, "text", r.sentence.text(), "word_detail", words,
                "input", audioUrl(r), "is_sheng_tong", false, "record_id", String.valueOf(r.id),
                "duration", (int) Math.round(r.seconds));
    }

    private JsonObject recordJson(Rec r) {
        return BackendStub.obj("id", String.valueOf(r.id), "sentence_id", r.sentence.id(),
                "is_today", r.sentence.date().toString().equals(r.releasedDay), "is_release", r.released,
                "is_private", r.isPrivate, "user_id", r.user.id, "input", audioUrl(r), "score", r.score,
                "duration", (int) Math.round(r.seconds), "score_info", scoreInfo(r),
                "is_correction", !r.corrections.isEmpty(), "leave_message_info", r.message, "created_time", r.created);
    }

    private JsonObject sentenceRecord(Rec r, BackendStub.User me) {
        return BackendStub.obj("id", String.valueOf(r.id), "user_id", r.user.id, "user_avatar", r.user.avatar,
                "user_name", r.user.name, "user_plus", r.user.plus ? "plus" : "", "input", audioUrl(r),
                "score", r.score, "accuracy_score", Math.floor(r.score), "fluency_score", Math.floor(r.score),
                "integrity_score", Math.min(100, Math.floor(r.score) + 5), "standard_score", Math.floor(r.score),
                "consecutive_days", days(r.user), "is_thumbs_up", r.likes.contains(me.id),
                "thumbs_up_name", names(r.likes), "thumbs_up_num", r.likes.size(), "is_picked", false,
                "is_mine", r.user == me, "is_correction", !r.corrections.isEmpty(),
                "is_show_correction_button", r.user != me && r.correctionRequested,
                "my_correction_length", r.corrections.stream().filter(k -> k.user == me).count(),
                "correction_names", BackendStub.arr(r.corrections.stream().map(k -> k.user.name).distinct().toArray()),
                "is_private", r.isPrivate);
    }

    private JsonObject morningRecord(BackendStub.User me, Rec r) {
        boolean mine = r.user == me;
        JsonArray corrections = new JsonArray();
        for (Correction k : r.corrections) {
            corrections.add(BackendStub.obj("id", String.valueOf(k.id), "user_name", k.user.name,
                    "user_avatar", k.user.avatar, "plus_info", k.user.plus ? "plus" : "", "cumulative_days", days(k.user),
                    "content", k.content, "audio", k.audio, "duration", k.duration, "created_time", k.created,
                    "is_the_best", k.best, "is_my_correction", k.user == me, "present_num", k.presentBy.size(),
                    "is_my_present", k.presentBy.contains(me.id)));
        }
        long myCorrections = r.corrections.stream().filter(k -> k.user == me).count();
        return BackendStub.obj("record", recordJson(r), "thumbs_up_name", names(r.likes),
                "thumbs_up_num", r.likes.size(), "is_thumbs_up", r.likes.contains(me.id), "is_picked", false,
                "is_mine", mine, "user_info", BackendStub.obj("name", r.user.name, "avatar", r.user.avatar,
                        "plus_info", r.user.plus ? "plus" : "", "cumulative_days", days(r.user)),
                "is_correction", !r.corrections.isEmpty(), "is_show_correction_button", !mine && r.correctionRequested,
                "show_correction_module", mine || permitted(me, r.sentence), "show_correction_request", mine && !r.correctionRequested,
                "show_message_request", mine && r.message == null, "my_correction_length", myCorrections,
                "correction_users_name", BackendStub.arr(r.corrections.stream().map(k -> k.user.name).distinct().toArray()),
                "correction_list", corrections, "is_the_best_event", r.corrections.stream().anyMatch(k -> k.best),
                "correction_max_num", 3);
    }
}
