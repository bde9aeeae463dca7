// Backend stand-in, Mine part (not the real service): file uploads (avatars) kept in memory and
// served back by URL, and the learning-goal choices of the system config. State comes from the
// requests; the profile, verification and logout routes live in BackendStub.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.arr;
import static com.dorrinia.tantalk.stub.BackendStub.obj;
import static com.dorrinia.tantalk.stub.BackendStub.require;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.Map;

final class MineRoutes {
    // Handlers run under the stub's lock.
    private final Map<Integer, BackendStub.Raw> files = new HashMap<>();
    private int nextFileId = 1;

    static void register(BackendStub s) {
        MineRoutes r = new MineRoutes();
        // Multipart upload: a "file" part (and a "category"); the answer is the URL it is served at.
        s.route("POST", "/utils/upload", true, c -> {
            Map<String, byte[]> parts = BackendStub.parts(c);
            byte[] file = parts.get("file");
            require(file != null && file.length > 0, 400, "bad_request", "The file is missing.");
            int id = r.nextFileId++;
            r.files.put(id, new BackendStub.Raw(file, "image/jpeg"));
            return obj("url", s.baseUrl() + "api/v1/utils/files/" + id);
        });
        // The Mine tab's statistics, counted from what the reading part keeps.
        s.route("GET", "/users/profile/report", true, c -> obj("report_info", ReadingRoutes.report(s, c.user())));
        s.route("GET", "/utils/files/{id}", false, c -> {
            BackendStub.Raw file = r.files.get(c.id("id"));
            require(file != null, 404, "not_found", "No such file.");
            return file;
        });
    }

    /**
     * The learning-goal questions of GET /system/config: identity, proficiency and goals. The app
     * shows the value of each question and option, and keeps the chosen option's value.
     */
    static JsonArray learnSettingItems() {
        return arr(
                obj("title", "Who are you?", "value", "Who are you?", "items", arr(
                        obj("value", "Student", "prompt", "Student", "icon", ""),
                        obj("value", "Working", "prompt", "Working", "icon", ""))),
                obj("title", "Your level", "value", "Your level", "items", arr(
                        obj("value", "Beginner", "prompt", "Beginner", "description", "I know a few words"),
                        obj("value", "Advanced", "prompt", "Advanced", "description", "I talk with ease"))),
                obj("title", "Your goal", "value", "Your goal", "items", arr(
                        obj("value", "Travel", "prompt", "Travel"),
                        obj("value", "Exams", "prompt", "Exams"))));
    }
}
