/*
 * WebViewClient that feeds an e_2 view's page events into its session, the view's h field cast to
 * d. Every callback except shouldInterceptRequest holds the session lock. Page start and finish
 * pass elapsedRealtime and a URL hash to o0_2.d, errors make the refresh button visible, and SSL
 * errors go to a SerialTask on the UI thread. Cached files are served in place of network fetches,
 * and links are routed by scheme.
 */
package pay.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.agent.connection.SerialTask;
import app.download.DownloadManager;
import app.download.DownloadTask;
import app.event.EventLogger;
import app.signature.SignatureHashUtil;
import app.util2.CustomConversationTextWatcher;

import com.alipay.sdk.app.H5PayActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import app.collections.j0_2;
import app.collections.o0_2;

public final class WebClient extends WebViewClient {
    public final com.alipay.sdk.m.a0.e_2 view;

    public WebClient(com.alipay.sdk.m.a0.e_2 payView) {
        this.view = payView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        com.alipay.sdk.m.a0.e_2 payView = this.view;
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) payView.h;
        synchronized (session) {
            // The value reads elapsedRealtime|hash, e.g. 52000|<hash of URL>, in the same format
            // onPageStarted uses with h5ld.
            o0_2.d(session.g, "biz", "h5ldd", SystemClock.elapsedRealtime() + "|" + SignatureHashUtil.hash(str));
            session.j();
            // The refresh button becomes visible after every finished load; ClickListener's reload
            // branch hides it again.
            payView.getRefreshButton().setVisibility(0);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) this.view.h;
        synchronized (session) {
            o0_2.d(session.g, "biz", "h5ld", SystemClock.elapsedRealtime() + "|" + SignatureHashUtil.hash(str));
            if (!TextUtils.isEmpty(str) && !str.endsWith(".apk")) {
                session.j();
            }
        }
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        com.alipay.sdk.m.a0.e_2 payView = this.view;
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) payView.h;
        synchronized (session) {
            session.h = true;
            o0_2.h(session.g, "net", "webError", "onReceivedError:" + errorCode + "|" + failingUrl);
            payView.getRefreshButton().setVisibility(0);
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) this.view.h;
        // super is not called, so the handler is neither proceeded nor cancelled here; the
        // decision goes to SerialTask kind 2 on the UI thread, and SslCancelListener is one path
        // that cancels it. With no activity, nothing is recorded or posted.
        synchronized (session) {
            Activity activity = session.a;
            if (activity != null) {
                o0_2.h(session.g, "net", "SSLError", "2-" + sslError);
                activity.runOnUiThread(new SerialTask(session, 2, activity, sslErrorHandler));
            }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        ((com.alipay.sdk.m.a0.d) this.view.h).getClass();
        DownloadTask downloadTask = DownloadManager.instance;
        String localPath = "";
        if (downloadTask.isEnabled()) {
            // Look up a locally cached copy of the requested resource, ignoring the query string
            if (downloadTask.isEnabled()) {
                if (!TextUtils.isEmpty(str)) {
                    int indexOf = str.indexOf(63);
                    if (indexOf != -1) {
                        str = str.substring(0, indexOf);
                    }
                }
                // A cached name maps to cacheDir/name. A missing entry or an empty name leaves
                // localPath empty, and the request goes to the network.
                if (!TextUtils.isEmpty((String) downloadTask.cachedFiles.get(str))) {
                    localPath = downloadTask.cacheDir + "/" + ((String) downloadTask.cachedFiles.get(str));
                }
            }
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // The MIME type comes from the text after the last dot, e.g. js for
                        // .../a.js; a path with no dot yields the whole path as the extension.
                        String substring = localPath.substring(localPath.lastIndexOf(".") + 1);
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring);
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The * origin header lets cross-origin script read the cached response.
                        // The stream is handed to WebView inside the response and is not closed
                        // here.
                        hashMap.put("Access-Control-Allow-Origin", "*");
                        WebResourceResponse webResourceResponse = new WebResourceResponse(mimeTypeFromExtension, "UTF-8", fileInputStream);
                        webResourceResponse.setResponseHeaders(hashMap);
                        return webResourceResponse;
                    } catch (Throwable th) {
                        // After any failure, null is returned and WebView fetches the resource
                        // normally.
                        j0_2.a(th);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) this.view.h;
        synchronized (session) {
            // For a non-empty URL true is always returned, so WebView never loads it itself, even
            // when the activity is null or interceptUrl returns true. Empty URLs fall through to
            // super.
            if (!TextUtils.isEmpty(str)) {
                H5PayActivity h5PayActivity = session.a;
                if (h5PayActivity != null && !SignatureHashUtil.interceptUrl(h5PayActivity, str, session.g)) {
                    if (str.startsWith("alipayjsbridge://")) {
                        // The bridge prefix is 17 characters, so the prefix followed by foo passes
                        // just foo to session.f.
                        session.f(str.substring(17));
                    } else if (TextUtils.equals(str, "sdklite://h5quit")) {
                        session.d(false);
                    } else if (str.startsWith("http://") || str.startsWith("https://")) {
                        session.j.b(str);
                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(str));
                            // The intent is started from the activity, so no new-task flag is set,
                            // unlike in DownloadStartListener.
                            h5PayActivity.startActivity(intent);
                        } catch (Throwable th) {
                            // If the start fails, for example when no app handles the scheme, the
                            // exception's simple name and stack trace go to the logger's reporter
                            // under biz. A null logger drops the failure.
                            EventLogger eventLogger = session.g;
                            if (eventLogger != null) {
                                String simpleName = th.getClass().getSimpleName();
                                CustomConversationTextWatcher customConversationTextWatcher = eventLogger.reporter;
                                customConversationTextWatcher.getClass();
                                customConversationTextWatcher.record("biz", simpleName, CustomConversationTextWatcher.stackTraceOf(th));
                            }
                        }
                    }
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
