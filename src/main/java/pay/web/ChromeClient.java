/*
 * WebChromeClient for an e_2 view that handles JavaScript prompts, load progress and page titles.
 * Prompts and titles work on the session stored in the view's g field, under that session's lock.
 */
package pay.web;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.aicall.BackgroundTask;

public final class ChromeClient extends WebChromeClient {
    public final com.alipay.sdk.m.a0.e_2 view;

    public ChromeClient(com.alipay.sdk.m.a0.e_2 payView) {
        this.view = payView;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        com.alipay.sdk.m.a0.c_2 session = (com.alipay.sdk.m.a0.d) this.view.g;
        synchronized (session) {
            if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                session.a.runOnUiThread(new BackgroundTask(session, 13));
            }
            jsPromptResult.cancel();
        }
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        com.alipay.sdk.m.a0.e_2 payView = this.view;
        // If f.b is false, d_2 goes GONE. Above 90 it turns INVISIBLE. Otherwise it is reshown
        // only if INVISIBLE and then given the value, so 95 hides it, a later 10 reshows it at 10,
        // and GONE stays GONE.
        if (!payView.f.b) {
            payView.d_2.setVisibility(8);
        } else if (i > 90) {
            payView.d_2.setVisibility(4);
        } else {
            if (payView.d_2.getVisibility() == 4) {
                payView.d_2.setVisibility(0);
            }
            payView.d_2.setProgress(i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        com.alipay.sdk.m.a0.e_2 payView = this.view;
        com.alipay.sdk.m.a0.d session = (com.alipay.sdk.m.a0.d) payView.g;
        synchronized (session) {
            if (!title.startsWith("http") && !payView.getUrl().endsWith(title)) {
                session.j.getTitle().setText(title);
            }
        }
    }
}
