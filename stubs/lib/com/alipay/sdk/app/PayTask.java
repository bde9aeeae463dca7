// Stand-in for the Alipay SDK's PayTask (the SDK is not served): nothing is paid; every payment
// answers "cancelled by the user" (resultStatus 6001), unless a test's own call (answerPaid) asks
// for a paid answer (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status Alipay returns when the user cancels. */
    public static final String CANCELLED = "6001";
    /** Set only by a test's own call. */
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** A test's own call: the next payments answer paid (true) or cancelled (false). */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (!paid) return cancelled();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
