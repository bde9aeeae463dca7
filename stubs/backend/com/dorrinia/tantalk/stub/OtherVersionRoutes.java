// Backend stand-in, part for the screens of another version that nothing in this one opens (the
// functional labs list): the labs of GET /system/config, like the rest of the seeded config. Not the
// real service; no state of its own.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.arr;
import static com.dorrinia.tantalk.stub.BackendStub.obj;

import com.google.gson.JsonArray;

final class OtherVersionRoutes {
    private OtherVersionRoutes() {
    }

    /**
     * The functional labs of GET /system/config: one open (its link a page outside the app, as the
     * labs' links are) and one still being built.
     */
    static JsonArray labs() {
        return arr(
                obj("id", "lab1", "title", "Shadow reading", "subTitle", "Read along with a slow voice",
                        "link", "https://labs.example/shadow-reading", "status", "NORMAL", "version", "0.0.0"),
                obj("id", "lab2", "title", "Story mode", "subTitle", "Talk through a short story",
                        "link", "", "status", "DOING", "version", "0.0.0"));
    }
}
