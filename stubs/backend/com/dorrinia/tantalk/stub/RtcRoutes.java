// Backend stand-in, AI voice call part: POST /ai_call/auth hands out a call token and the call's
// length, counting each user's calls per day (free users get FREE_CALLS a day, plus users
// PLUS_CALLS; past that it answers ai_call_free_user_limit / ai_call_plus_user_limit), and keeps the
// call ratings the app posts to POST /events (type AI_CALL_EXPERIENCE_RATING). A stand-in: all
// state comes from the requests.
package com.dorrinia.tantalk.stub;

import static com.dorrinia.tantalk.stub.BackendStub.obj;
import static com.dorrinia.tantalk.stub.BackendStub.str;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RtcRoutes {
    static final int FREE_CALLS = 1, PLUS_CALLS = 5;
    /** Seconds a call may last. */
    static final int FREE_SECONDS = 180, PLUS_SECONDS = 600;

    /** One posted rating: the call's instance id and its ratings JSON as the app sent it. */
    public record Rating(int userId, String instanceId, String ratings) { }

    // Handlers run under the stub's lock.
    private final Map<String, Integer> callsToday = new HashMap<>(); // "userId:day" -> calls
    private final Map<String, Integer> tokens = new HashMap<>();     // call token -> user id
    private final List<Rating> ratings = new ArrayList<>();

    private static final Map<BackendStub, RtcRoutes> BY_STUB = new java.util.WeakHashMap<>();

    static void register(BackendStub s) {
        RtcRoutes r = new RtcRoutes();
        synchronized (BY_STUB) {
            BY_STUB.put(s, r);
        }
        s.route("POST", "/ai_call/auth", true, c -> r.auth(c));
        // POST /events is served by ReadingRoutes (likes, corrections); the call rating is kept
        // here and every event still goes on to that handler.
        BackendStub.Handler[] events = new BackendStub.Handler[1];
        events[0] = s.route("POST", "/events", true, c -> {
            if ("AI_CALL_EXPERIENCE_RATING".equals(str(c.body(), "type"))) {
                r.ratings.add(new Rating(c.user().id, BackendStub.orElse(str(c.body(), "key"), ""),
                        BackendStub.orElse(str(c.body(), "value"), "")));
            }
            return events[0] != null ? events[0].handle(c) : obj("event", obj("type", str(c.body(), "type")));
        });
    }

    private Object auth(BackendStub.Call c) throws BackendStub.ApiError {
        BackendStub.User u = c.user();
        String key = u.id + ":" + LocalDate.now();
        int used = callsToday.getOrDefault(key, 0);
        if (used >= (u.plus ? PLUS_CALLS : FREE_CALLS)) {
            throw u.plus
                    ? new BackendStub.ApiError(403, "ai_call_plus_user_limit", "You have used all calls for today.")
                    : new BackendStub.ApiError(403, "ai_call_free_user_limit", "Free users may make one call a day.");
        }
        callsToday.put(key, used + 1);
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return obj("token", token, "duration", u.plus ? PLUS_SECONDS : FREE_SECONDS);
    }

    /** The ratings the users of this stand-in posted, oldest first (for tests). */
    public static List<Rating> ratings(BackendStub s) {
        synchronized (s) {
            synchronized (BY_STUB) {
                return new ArrayList<>(BY_STUB.get(s).ratings);
            }
        }
    }
}
