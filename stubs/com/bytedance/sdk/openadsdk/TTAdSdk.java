// Stand-in for the ByteDance ad SDK, which no registry here serves: no network, a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    private static TTAdConfig config;
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        config = adConfig;
        adManager = new TTAdManager();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports success; the real init can call fail.
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
