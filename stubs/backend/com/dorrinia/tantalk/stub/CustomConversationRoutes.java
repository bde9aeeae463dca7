// Backend stand-in, custom conversation part: a user's own scenes (create from a topic or from the
// settings form, list, detail, edit settings, delete) and a random topic. A stand-in: every scene
// and setting comes from the requests; the description is made from the topic and the settings.
// Only plus users may edit a scene's settings.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.arr;
import static com.dorrinia.tantalk.stub.BackendStub.obj;
import static com.dorrinia.tantalk.stub.BackendStub.require;
import static com.dorrinia.tantalk.stub.BackendStub.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomConversationRoutes {
    private static final String[] TOPICS = {"Returning a shirt at a shop", "Booking a table for two",
            "Asking a neighbour to turn the music down", "Checking in at a hotel"};
    // setting id -> title, placeholder
    private static final String[][] FIELDS = {{"role_you", "Your role", "Who you are"},
            {"role_me", "AI role", "Who the AI is"}, {"goal", "Goal", "What you want"},
            {"tasks", "Tasks", "One thing to do"}};
    // The new-scene form also asks for the topic, which becomes the scene's name.
    private static final String[] TOPIC_FIELD = {"topic", "Topic", "What to talk about"};

    private static final class Scene {
        String id, topic;
        final Map<String, List<String>> values = new LinkedHashMap<>(); // setting id -> values
    }

    // Handlers run under the stub's lock.
    private final Map<Integer, List<Scene>> scenes = new HashMap<>(); // by user id, newest first
    private int nextId = 1, nextTopic;

    static void register(BackendStub s) {
        CustomConversationRoutes r = new CustomConversationRoutes();
        s.route("GET", "/scene/customization", true, r::page);
        s.route("GET", "/scene/topic/random", true, c -> obj("topic", TOPICS[r.nextTopic++ % TOPICS.length]));
        s.route("GET", "/scene/custom/setting", true, c -> obj("setting", settings(null)));
        s.route("POST", "/scene", true, r::create);
        s.route("GET", "/scene/info/{id}", true, c -> r.detail(r.find(c)));
        s.route("POST", "/scene/{id}", true, r::update);
        s.route("DELETE", "/scene/customization/{id}", true, c -> {
            r.mine(c).remove(r.find(c));
            return null;
        });
    }

    private List<Scene> mine(BackendStub.Call c) {
        return scenes.computeIfAbsent(c.user().id, k -> new ArrayList<>());
    }

    private Scene find(BackendStub.Call c) throws BackendStub.ApiError {
        String id = c.param("id");
        for (Scene sc : mine(c)) if (sc.id.equals(id)) return sc;
        throw new BackendStub.ApiError(404, "scene_not_found", "The scene does not exist.");
    }

    private Object page(BackendStub.Call c) {
        List<Scene> all = mine(c);
        int offset = num(c.param("offset"), 0), limit = num(c.param("limit"), 20);
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
            list.add(obj("id", all.get(i).id, "name", all.get(i).topic));
        }
        return obj("total", all.size(), "list", list);
    }

    /** Body {topic} or {topic, setting: {role_you, role_me, goal, tasks}}. */
    private Object create(BackendStub.Call c) throws BackendStub.ApiError {
        String topic = str(c.body(), "topic");
        require(topic != null && !topic.isBlank(), 400, "bad_request", "The topic is empty.");
        Scene sc = new Scene();
        sc.id = "c" + nextId++;
        sc.topic = topic.trim();
        JsonObject given = c.body().has("setting") && c.body().get("setting").isJsonObject()
                ? c.body().getAsJsonObject("setting") : new JsonObject();
        for (String[] f : FIELDS) {
            List<String> v = new ArrayList<>();
            JsonElement e = given.get(f[0]);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> v.add(x.getAsString()));
            else if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) v.add(e.getAsString());
            if (v.isEmpty()) v.add(fromTopic(f[0], sc.topic));
            sc.values.put(f[0], v);
        }
        mine(c).add(0, sc);
        return obj("scene_id", sc.id, "setting", settings(sc), "description", description(sc));
    }

    /** Body {setting: [{id, value, custom_sub_tasks}]}: plus users only. */
    private Object update(BackendStub.Call c) throws BackendStub.ApiError {
        require(c.user().plus, 403, "scene_free_user_update_limit", "Only plus users can edit a scene.");
        Scene sc = find(c);
        JsonElement in = c.body().get("setting");
        require(in != null && in.isJsonArray(), 400, "bad_request", "setting is missing.");
        for (JsonElement e : in.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String id = str(o, "id");
            if (id == null || !sc.values.containsKey(id)) continue;
            List<String> v = new ArrayList<>();
            if (o.has("custom_sub_tasks") && o.get("custom_sub_tasks").isJsonArray()) {
                o.getAsJsonArray("custom_sub_tasks").forEach(x -> v.add(x.getAsString()));
            } else if (str(o, "value") != null) {
                v.add(str(o, "value"));
            }
            require(!v.isEmpty() && v.stream().noneMatch(String::isBlank), 400, "bad_request", "A setting is empty.");
            sc.values.put(id, v);
        }
        return obj("setting", settings(sc));
    }

    private JsonObject detail(Scene sc) {
        return obj("scene_id", sc.id, "topic", sc.topic, "setting", settings(sc), "description", description(sc));
    }

    /** The settings form: the topic and empty values for a new scene (sc null), else the scene's values. */
    private static JsonArray settings(Scene sc) {
        JsonArray out = new JsonArray();
        if (sc == null) out.add(obj("id", TOPIC_FIELD[0], "title", TOPIC_FIELD[1],
                "items", arr(obj("value", "", "max", 100, "placeholder", TOPIC_FIELD[2]))));
        for (String[] f : FIELDS) {
            JsonArray items = new JsonArray();
            for (String v : sc == null ? List.of("") : sc.values.get(f[0])) {
                items.add(obj("value", v, "max", 100, "placeholder", f[2]));
            }
            out.add(obj("id", f[0], "title", f[1], "items", items));
        }
        return out;
    }

    private static JsonObject description(Scene sc) {
        JsonArray lines = new JsonArray();
        for (String[] f : FIELDS) {
            String v = String.join("; ", sc.values.get(f[0]));
            lines.add(obj("english", f[1] + ": " + v, "chinese", f[1] + ": " + v));
        }
        return obj("description_english", "A conversation about " + sc.topic + ".",
                "description_chinese", "A conversation about " + sc.topic + ".",
                "descriptions", lines, "llm_record_id", "scene-" + sc.id);
    }

    private static String fromTopic(String field, String topic) {
        switch (field) {
            case "role_you": return "A customer";
            case "role_me": return "A helpful assistant";
            case "goal": return topic;
            default: return "Talk about " + topic;
        }
    }

    private static int num(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private CustomConversationRoutes() { }
}
