// Backend stand-in, custom list detail part: the follow-read score of POST /practice_custom_list/read.
// A stand-in: the score comes from the uploaded WAV's length and loudness (as the read-along part does),
// per word from its equal share of the recording; it is kept on the list's sentence in CustomRoutes,
// whose detail, export and clear routes read it.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

final class CustomDetailRoutes {
    private static final int RATE = 16000;
    private static final double SECONDS_PER_WORD = 0.4, HEARD = 0.05;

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
        double[] whole = BackendStub.lengthAndLoudness(wav, RATE);
        double seconds = whole[0], heard = Math.min(1, whole[1] / HEARD);
        double expected = Math.max(1, words.length) * SECONDS_PER_WORD;
        double pace = seconds <= 0 ? 0 : Math.min(seconds / expected, expected / seconds);
        double integrity = 100 * Math.min(1, seconds / expected) * heard;
        double accuracy = 100 * heard * (0.6 + 0.4 * pace);
        double fluency = 100 * pace * heard;
        JsonArray details = new JsonArray();
        int samples = (wav.length - 44) / 2;
        double wordSum = 0;
        for (int i = 0; i < words.length; i++) {
            int a = 44 + 2 * (samples * i / words.length), b = 44 + 2 * (samples * (i + 1) / words.length);
            double share = BackendStub.lengthAndLoudness(Arrays.copyOfRange(wav, a, Math.max(a, b)), RATE)[1];
            double score = round(100 * Math.min(1, share / HEARD) * (0.6 + 0.4 * pace));
            wordSum += score;
            details.add(obj("vocabulary", words[i], "underline", score <= 60,
                    "color", score >= 80 ? "#2BAE66" : score > 60 ? "#F2A93B" : "#E5484D",
                    "detail", obj("score", String.valueOf(score), "split", new JsonArray())));
        }
        double standard = words.length == 0 ? accuracy : wordSum / words.length;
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
