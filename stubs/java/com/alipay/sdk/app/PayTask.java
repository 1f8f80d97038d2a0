// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served here: own code, called members only.
// BILLING: no real payment happens. payV2 answers "6001" (not paid) unless a test set a result
// first with setNextResultStatus (one-shot).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String NOT_PAID = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Returns a map whose "resultStatus" is "9000" when paid, "6001" otherwise. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", takeNextResultStatus());
        return result;
    }

    /** Test-only: the next payV2 answers this status (e.g. "9000"), once. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeNextResultStatus() {
        String status = nextResultStatus == null ? NOT_PAID : nextResultStatus;
        nextResultStatus = null;
        return status;
    }
}
