/*
 * Hands any WebView download to an outside app by starting an ACTION_VIEW intent for its URL; the
 * other download details are ignored.
 */
package pay.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.app.H5PayActivity;

public final class DownloadStartListener implements DownloadListener {
    public final H5PayActivity activity;

    public DownloadStartListener(H5PayActivity h5PayActivity) {
        this.activity = h5PayActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK. Any failure, such as no app handling the URL,
            // is swallowed, and the download then does nothing.
            intent.setFlags(268435456);
            this.activity.startActivity(intent);
        } catch (Throwable unused) {
        }
    }
}
