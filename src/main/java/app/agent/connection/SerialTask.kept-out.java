// First-commit text of SerialTask.java that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 3
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayTask;
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity;
import pay.web.BackKeyListener;
import pay.web.SslCancelListener;
import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.client.s_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.collections.j0_2;
import kotlin.collections.o0_2;

// from line 33
import app.util2.ParcelUtils;
import cache.DownloadTask;
import media.ImageCropHandler;
import media.ImageTask;
import download.DownloadInfo;
import signature.SignatureHashUtil;
import camera.ActivityLauncher;
import threading.ThreadPoolRunner;
import events.EventLogger;
import reading.ReadingTouchContext;

// from line 45
 * Runs one of several jobs chosen by kind. The meaning of target, argument and extra depends on
 * kind, so a task built with the wrong types for its kind fails with a ClassCastException in
 * run().

// from line 81
            case 1: {
                // Case 1 passes target, argument and extra straight to a static PayTask method, so
                // target must be a PayTask, argument an EventLogger and extra a String, or the
                // casts throw ClassCastException.
                PayTask.a((PayTask) this.target, (EventLogger) this.argument, (String) this.extra);
                break;
            }
            case 2: {
                // Case 2 shows a modal security warning on the H5PayActivity passed as argument,
                // and the button listener receives this task.
                final SslCancelListener listener3 = new SslCancelListener(this);
                final AlertDialog.Builder builder = new AlertDialog.Builder((H5PayActivity) this.argument);
                TextUtils.isEmpty(null);
                // The label is a non-empty literal, so the negative button is always set.
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener3);
                }
                // The title and message say the secure-connection certificate check failed and ask
                // the user to install the payment app and retry.
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                final AlertDialog create = builder.create();
                // Touching outside cannot dismiss the dialog, and key presses go to
                // BackKeyListener.
                create.setCanceledOnTouchOutside(false);
                create.setOnKeyListener(new BackKeyListener());
                // If show() throws, the failure is rendered to a string and swallowed, so run()
                // still returns normally.
                try {
                    create.show();
                }
                catch (Throwable t2) {
                    final StringWriter out = new StringWriter();
                    t2.printStackTrace(new PrintWriter(out));
                    out.toString();
                }
                return;
            }
            /**
             * Case 3 downloads a zip into the DownloadTask's cache directory, which is wiped and
             * recreated first so files from an earlier attempt cannot mix with the new one.
             */
            case 3: {
                final String cacheDir = ((DownloadTask) this.target).cacheDir;
                final File file = new File(cacheDir);
                if (file.exists()) {
                    ParcelUtils.deleteRecursive(cacheDir);
                }
                // mkdir creates only the last level, so the parent of cacheDir must already exist.
                file.mkdir();
                final String url = ((DownloadInfo) this.argument).url;
                final String zipPath = androidx.compose.foundation.layout.a_2.s(new StringBuilder(),
                        ((DownloadTask) this.target).cacheDir, "/downloading.zip");
                final ReadingTouchContext readingTouchContext = (ReadingTouchContext) this.extra;
                try {
                    final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.connect();
                    // Any status other than 200, including redirects and 206, becomes an
                    // IOException that the catch below handles.
                    if (httpURLConnection.getResponseCode() != 200) {
                        throw new IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
                    }
                    httpURLConnection.getContentLength();
                    final File file2 = new File(zipPath);
                    // A stale zip from an earlier run is removed before streaming starts.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    // try-with-resources closes both streams even when a read or write fails, and
                    // onDownloaded runs only after the last chunk is written, while the output
                    // stream is still open.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         FileOutputStream fos = new FileOutputStream(file2)) {
                        // Copies in 4096-byte chunks until read returns -1, writing only the count
                        // read, so a final chunk of 1000 bytes writes exactly 1000.
                        final byte[] b = new byte[4096];
                        while (true) {
                            final int read = inputStream.read(b);
                            if (read == -1) {
                                break;
                            }
                            fos.write(b, 0, read);
                        }
                        readingTouchContext.onDownloaded();
                    }
                }
                catch (Throwable cause) {
                    // Any failure, from connecting through the callback, ends here and clears the
                    // task's downloading flag so a later attempt can start.
                    j0_2.a(cause);
                    ((DownloadTask) readingTouchContext.task).downloading = false;
                }
                break;
            }
            /**
             * Case 4 sends a socket event, with extra as the event name and argument as the
             * argument array.
             */
            case 4: {
                final Object[] array = (Object[]) this.argument;
                final int n = array.length - 1;
                Ack ack = null;
                Object[] array2 = array;
                // A trailing Ack argument is split off from the event arguments.
                if (array.length > 0 && array[n] instanceof Ack) {
                    // For arguments [a, b, ack], n is 2, so array3 holds [a, b] and ack is kept
                    // apart; an empty array, or one without a trailing Ack, is sent unchanged with
                    // a null ack.
                    final Object[] array3 = new Object[n];
                    for (int i = 0; i < n; ++i) {
                        array3[i] = array[i];
                    }
                    ack = (Ack) array[n];
                    array2 = array3;
                }
                final Socket socket = (Socket) this.target;
                // The send is handed to the thread pool, so run() returns without waiting for it.
                ThreadPoolRunner.execute(new s_2(socket, (String) this.extra, array2, ack));
                break;
            }
            case 5: {
                // Case 5 reports progress through the handler's message codes: 1 before the work
                // starts, 0 with the resulting File on success, 2 with the IOException on failure.
                final ImageCropHandler imageCropHandler = (ImageCropHandler) this.target;
                try {
                    imageCropHandler.handler.sendMessage(imageCropHandler.handler.obtainMessage(1));
                    // Only IOException is caught here, so any other exception from processImage
                    // propagates with no 0 or 2 message following the 1.
                    final File imageFile = ImageCropHandler.processImage(imageCropHandler, (PersonalActivity) this.argument, (ImageTask) this.extra);
                    imageCropHandler.handler.sendMessage(imageCropHandler.handler.obtainMessage(0, (Object) imageFile));
                }
                catch (IOException ex) {
                    imageCropHandler.handler.sendMessage(imageCropHandler.handler.obtainMessage(2, (Object) ex));
                }
                break;
            }

// from line 195
                try {
                    // The Intent in argument is started from the launcher's activity, or from its
                    // business context's Context when the activity is null. If both are null,
                    // nothing starts and only the o0_2.h call runs.
                    final ActivityLauncher activityLauncher = (ActivityLauncher) this.target;
                    final Activity activity = activityLauncher.activity;
                    if (activity != null) {
                        activity.startActivity((Intent) this.argument);
                    }
                    else {
                        o0_2.h(activityLauncher.bizContext, "biz", "ErrActNull2", "");
                        final Context context = ((ActivityLauncher) this.target).bizContext.context;
                        if (context != null) {
                            context.startActivity((Intent) this.argument);
                        }
                    }
                }
                catch (Throwable t) {
                    o0_2.e(((ActivityLauncher) this.target).bizContext, "biz", "ErrActEx2", t);
                    final ActivityLauncher activityLauncher = (ActivityLauncher) this.target;
                    SignatureHashUtil.logActivity(activityLauncher.bizContext, activityLauncher.activity, "startActivityEx");
                    // On failure, result becomes "scheme_failed" and notify() wakes one thread
                    // waiting on extra. The block must hold extra's monitor, or notify() throws
                    // IllegalMonitorStateException, so extra must be non-null and the same object
                    // the waiter uses.
                    synchronized (this.extra) {
                        try {
                            ((ActivityLauncher) this.target).result = "scheme_failed";
                            this.extra.notify();
                        }
                        catch (Throwable t2) {
                            o0_2.e(((ActivityLauncher) this.target).bizContext, "biz", "BSAResultEx", t2);
                        }
                    }
                }
