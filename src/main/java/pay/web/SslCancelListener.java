/*
 * Dialog button handler that cancels a pending SslErrorHandler and passes net, SSLDenied and 2
 * with the session's g to o0_2.h. It then sets com.bumptech.glide.c_2.b from c_2.a() and finishes
 * the H5PayActivity.
 */
package pay.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.agent.connection.SerialTask;

import com.alipay.sdk.app.H5PayActivity;

import app.collections.o0_2;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SerialTask state;

    public SslCancelListener(SerialTask serialTask) {
        this.state = serialTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The casts need the SerialTask's extra, target and argument to be the handler, the
        // session and the activity, or a ClassCastException follows.
        SerialTask serialTask = this.state;
        ((SslErrorHandler) serialTask.extra).cancel();
        o0_2.h(((com.alipay.sdk.m.a0.d) serialTask.target).g, "net", "SSLDenied", "2");
        com.bumptech.glide.c_2.b = com.bumptech.glide.c_2.a();
        ((H5PayActivity) serialTask.argument).finish();
    }
}
