// Backend stand-in, dictionary part: not the real service. GET /dictionary lists a few online
// dictionaries whose page URLs point at this stand-in; each page is a small HTML entry for the
// word in its URL. The order and visibility a user saves go through /system/appsetting
// (dictionary_setting), kept per user by BackendStub.
package com.dorrinia.tantalk.stub;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;

final class DictRoutes {
    // id and display name of each dictionary the stand-in serves, in the server's order
    private static final String[][] DICTIONARIES = {
            {"cambridge", "Cambridge"}, {"collins", "Collins"}, {"youdao", "Youdao"}};
    static final String PLACE_HOLDER = "{w}";

    static void register(BackendStub s) {
        s.route("GET", "/dictionary", true, c -> {
            JsonArray list = new JsonArray();
            for (String[] d : DICTIONARIES) {
                list.add(BackendStub.obj("id", d[0], "display_name", d[1],
                        "url", s.baseUrl() + "api/v1/dictionary/page/" + d[0] + "/" + PLACE_HOLDER,
                        "space_replacement", "+", "place_holder", PLACE_HOLDER, "visible", true));
            }
            return BackendStub.obj("list", list);
        });
        // The page a dictionary tab loads; a WebView sends no token.
        s.route("GET", "/dictionary/page/{id}/{word}", false, c -> {
            String name = null;
            for (String[] d : DICTIONARIES) if (d[0].equals(c.param("id"))) name = d[1];
            BackendStub.require(name != null, 404, "not_found", "No such dictionary.");
            String word = c.param("word").replace('+', ' ').replace("<", "&lt;").replace(">", "&gt;");
            String html = "<!DOCTYPE html><html><head><title>" + name + ": " + word + "</title></head><body><h1>"
                    + word + "</h1><p>" + name + " (stand-in) entry for " + word + ".</p></body></html>";
            return new BackendStub.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }
}
