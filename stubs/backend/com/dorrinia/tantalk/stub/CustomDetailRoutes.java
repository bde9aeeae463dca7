// Backend stand-in, custom list detail part: the follow-read score of POST /practice_custom_list/read.
// A stand-in: the score comes from the uploaded WAV's length and loudness (ReadAlongRoutes.score, as the read-along part),
// per word from its equal share of the recording; it is kept on the list's sentence in CustomRoutes,
// whose detail, export and clear routes read it.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class CustomDetailRoutes {
    static void register(BackendStub s) {
        s.route("POST", "/practice_custom_list/read", true, c -> read(s, c));
    }

    private static Object read(BackendStub s, BackendStub.Call c) throws BackendStub.ApiError {
        Map<String, byte[]> parts = BackendStub.parts(c);
        String listId = text(parts.get("list_id")), sentenceId = text(parts.get("sentence_id"));
        byte[] wav = parts.get("file");
        BackendStub.require(listId != null && sentenceId != null && wav != null && wav.length > 44, 400,
                "bad_request", "The recording is missing.");
        String name = UUID.randomUUID().toString().replace("-", "");
        JsonObject[] info = new JsonObject[1];
        CustomRoutes.PARTS.get(s).scored(c, listId, sentenceId, text -> info[0] = score(text, wav, name));
        return obj("id", name, "sentence_id", sentenceId, "user_id", c.user().id, "input", "",
                "score", info[0].get("score"), "score_info", info[0], "created_time", BackendStub.now());
    }

    private static JsonObject score(String text, byte[] wav, String name) {
        String[] words = text.isBlank() ? new String[0] : text.trim().split("\\s+");
        double[] scores = ReadAlongRoutes.score(wav, words);
        double seconds = scores[0], accuracy = scores[1], fluency = scores[2], integrity = scores[3];
        double standard = scores[4];
        JsonArray details = new JsonArray();
        for (int i = 0; i < words.length; i++) {
            double score = scores[5 + i];
            details.add(obj("vocabulary", words[i], "underline", score <= 60,
                    "color", score >= 80 ? "#2BAE66" : score > 60 ? "#F2A93B" : "#E5484D",
                    "detail", obj("score", String.valueOf(score), "split", new JsonArray())));
        }
        return obj("score", round((accuracy + fluency + integrity + standard) / 4), "accuracy_score", round(accuracy),
                "fluency_score", round(fluency), "integrity_score", round(integrity), "standard_score", round(standard),
                "text", text, "word_detail", details, "input", "", "is_sheng_tong", false, "record_id", name,
                "duration", (int) Math.round(seconds * 1000));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
