package app.util3;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class NetConstants {
    public static final int DEFAULT_FLAGS;

    static {
        // DEFAULT_FLAGS is always 0, and loading this class also runs the calls below.
        DEFAULT_FLAGS = 0;
        new ArrayList<>();
        // OkHttp's type/subtype pattern of a media type (okhttp3.u_2.d: MediaType keeps it private).
        Pattern pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
        // JSON content type for API requests
        com.bumptech.glide.c_2.r("application/json; charset=utf-8");
    }
}
