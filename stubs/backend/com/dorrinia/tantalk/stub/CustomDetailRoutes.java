// Backend stand-in, custom list detail part: the follow-read score of POST /practice_custom_list/read,
// and the uploaded take played back from its score's "input" URL.
// A stand-in: the score comes from the uploaded WAV's length and loudness (ReadAlongRoutes.score, as the read-along part),
// per word from its equal share of the recording; it is kept on the list's sentence in CustomRoutes,
// whose detail, export and clear routes read it.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class CustomDetailRoutes {
    static void register(BackendStub s) {
        // The uploaded takes by name (handlers run under the stub's lock), served back at their score's "input".
        Map<String, byte[]> takes = new HashMap<>();
        s.route("POST", "/practice_custom_list/read", true, c -> read(s, c, takes));
        s.route("GET", "/practice_custom_list/takes/{name}", false, c -> {
            byte[] wav = takes.get(c.param("name"));
            BackendStub.require(wav != null, 404, "not_found", "No such recording.");
            return new BackendStub.Raw(wav, "audio/wav");
        });
    }

    private static Object read(BackendStub s, BackendStub.Call c, Map<String, byte[]> takes) throws BackendStub.ApiError {
        Map<String, byte[]> parts = BackendStub.parts(c);
        String listId = text(parts.get("list_id")), sentenceId = text(parts.get("sentence_id"));
        byte[] wav = parts.get("file");
        BackendStub.require(listId != null && sentenceId != null && wav != null && wav.length > 44, 400,
                "bad_request", "The recording is missing.");
        String name = UUID.randomUUID().toString().replace("-", "");
        takes.put(name, wav);
        JsonObject[] info = new JsonObject[1];
        CustomRoutes.PARTS.get(s).scored(c, listId, sentenceId, text -> info[0] = score(text, wav, name, s.baseUrl() + "api/v1"));
        return obj("id", name, "sentence_id", sentenceId, "user_id", c.user().id, "input", info[0].get("input"),
                "score", info[0].get("score"), "score_info", info[0], "created_time", BackendStub.now());
    }

    private static JsonObject score(String text, byte[] wav, String name, String base) {
        String[] words = text.isBlank() ? new String[0] : text.trim().split("\\s+");
        double[] scores = ReadAlongRoutes.score(wav, words);
        double seconds = scores[0], accuracy = scores[1], fluency = scores[2], integrity = scores[3];
        double standard = scores[4];
        JsonArray details = new JsonArray();
        for (int i = 0; i < words.length; i++) {
            double score = scores[5 + i];
            String word = words[i].replaceAll("[^A-Za-z']", "").toLowerCase();
            details.add(obj("vocabulary", words[i], "phonetics", "/" + word + "/", "underline", score <= 60,
                    "color", score >= 80 ? "#2BAE66" : score > 60 ? "#F2A93B" : "#E5484D",
                    // the word dialog's one sound: the word in the model voice (ReadAlongRoutes' /voices/)
                    "pronounce_ipa", BackendStub.arr(obj("pronounce", word, "audio_url", base + "/voices/" + word + "w",
                            "video_url", "", "suggestion", score <= 60 ? "Say this word louder and clearer." : "Well said.")),
                    "detail", obj("score", String.valueOf(score), "split", new JsonArray())));
        }
        return obj("score", round((accuracy + fluency + integrity + standard) / 4), "accuracy_score", round(accuracy),
                "fluency_score", round(fluency), "integrity_score", round(integrity), "standard_score", round(standard),
                "text", text, "word_detail", details, "input", base + "/practice_custom_list/takes/" + name,
                "is_sheng_tong", false, "record_id", name,
                "duration", (int) Math.round(seconds * 1000));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
