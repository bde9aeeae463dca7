// Backend stand-in, home part: the practice tab's scenes (a few seeded ones, like the seeded config),
// its daily sentence card (answered by the reading part), each user's notifications with their read
// state kept from the requests, and the update pre-check. Not the real service.
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeRoutes {
    private static final Map<BackendStub, HomeRoutes> BY_STUB = Collections.synchronizedMap(new WeakHashMap<>());

    // Notifications by the id of the user they are for; handlers run under the stub's lock.
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private String latestVersion = "0.0.0";
    private boolean dailySentenceDown;
    private int nextNotificationId = 1;

    static void register(BackendStub s) {
        HomeRoutes r = new HomeRoutes();
        BY_STUB.put(s, r);
        // The app's shape: the first section is the free-chat one, a scene to start at once (the
        // scenes screen's top card); the Practice tab shows the first three scenes of all sections.
        s.route("GET", "/scene", true, c -> obj("sections", arr(
                obj("tag", "Free talk", "list", arr(
                        scene("1", "Ordering coffee", 1, "Order a drink at a cafe.", "Order a drink at a cafe", "Free talk"))),
                obj("tag", "Daily life", "list", arr(
                        scene("2", "Asking for directions", 2, "Find your way in a new city.", "Find your way", "Daily life"))),
                obj("tag", "Work", "list", arr(
                        scene("3", "Job interview", 3, "Answer an interviewer's questions.", "A job interview", "Work"))))));
        // Today's sentence, the user's release state and today's readers: the reading part's.
        s.route("GET", "/daily_sentence", true, c -> {
            if (r.dailySentenceDown) throw new BackendStub.ApiError(500, "server_error", "The stand-in was asked to fail.");
            return ReadingRoutes.today(s, c.user());
        });
        s.route("GET", "/notification", true, c -> {
            List<JsonObject> list = r.of(c.user());
            int offset = c.param("offset") == null ? 0 : c.id("offset");
            int limit = c.param("limit") == null ? 20 : c.id("limit");
            JsonArray page = new JsonArray();
            list.stream().skip(Math.max(0, offset)).limit(Math.max(0, limit)).forEach(n -> page.add(n.deepCopy()));
            return obj("total", list.size(), "list", page);
        });
        s.route("GET", "/notification/{id}", true, c -> {
            JsonObject n = r.of(c.user()).stream().filter(o -> c.param("id").equals(BackendStub.str(o, "id")))
                    .findFirst().orElseThrow(() -> new BackendStub.ApiError(404, "not_found", "No such notification."));
            n.addProperty("status", "READ"); // opening a notification reads it
            return obj("notification", obj("id", BackendStub.str(n, "id"), "sentence_id", BackendStub.str(n, "sentence_id"),
                    "record_id", BackendStub.str(n, "record_id"), "correction_id", orEmpty(BackendStub.str(n, "correction_id")),
                    "creator", n.get("creator").getAsInt(), "user_id", c.user().id, "type", BackendStub.str(n, "type"),
                    "status", "READ", "created_time", BackendStub.str(n, "created_time"),
                    "date", BackendStub.str(n, "created_time").substring(0, 10)));
        });
        s.route("POST", "/notification/read", true, c -> {
            r.of(c.user()).forEach(n -> n.addProperty("status", "READ"));
            return null;
        });
        // The unread count (the home badge shows total).
        s.route("GET", "/notification/num", true, c -> {
            long unread = r.of(c.user()).stream().filter(n -> "UNREAD".equals(BackendStub.str(n, "status"))).count();
            return obj("num", unread, "total", unread);
        });
        // The update pre-check: the latest version a test names (setLatestVersion), else 0.0.0.
        s.route("GET", "/system/check/pre", false, c -> obj("review_mode", false,
                "minimum_supported_version", "0.0.0", "latest_version", r.latestVersion));
    }


    /**
     * A notification for the owner of the recording recordId about what creator did to it (a like,
     * a message, a correction: correctionId, else null), as the reading part makes them.
     */
    static void addNotification(BackendStub s, BackendStub.User owner, BackendStub.User creator, String type,
                                String title, String sentenceId, String recordId, String correctionId) {
        synchronized (s) {
            HomeRoutes r = BY_STUB.get(s);
            r.notifications.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(0, obj("id", "n" + r.nextNotificationId++,
                    "sentence_id", sentenceId, "record_id", recordId, "creator", creator.id, "user_id", owner.id,
                    "type", type, "status", "UNREAD", "created_time", BackendStub.now(), "creator_name", creator.name,
                    "creator_avatar", creator.avatar, "title", title, "correction_id", correctionId));
        }
    }

    /** While down, GET /daily_sentence answers a server error (a test's own call). */
    public static void setDailySentenceDown(BackendStub s, boolean down) {
        synchronized (s) {
            BY_STUB.get(s).dailySentenceDown = down;
        }
    }

    /** The version the update pre-check names as the latest. */
    public static void setLatestVersion(BackendStub s, String version) {
        synchronized (s) {
            BY_STUB.get(s).latestVersion = version;
        }
    }

    private List<JsonObject> of(BackendStub.User u) {
        return notifications.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private static JsonObject scene(String id, String name, int order, String english, String description, String tag) {
        return obj("id", id, "name", name, "order", order, "english_description", english, "description", description,
                "tag", tag, "icon_url", "");
    }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static JsonObject obj(Object... pairs) { return BackendStub.obj(pairs); }

    private static JsonArray arr(Object... items) { return BackendStub.arr(items); }
}
