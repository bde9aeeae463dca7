package androidx.media3.common.util;

import androidx.lifecycle.MutableLiveData;

import com.dorrinia.tantalk.model.LoadStatus;

/** Helpers the app calls under this name: load failures and URL joining. */
public final class b_2 {
    private b_2() {
    }

    /** Publishes the failure as the load status. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void k(Throwable error, MutableLiveData status) {
        status.setValue(new LoadStatus.Failure(error));
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String c(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
