// Stand-in for the ByteDance ad SDK, which no registry here serves: no network, a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Handler main = new Handler(Looper.getMainLooper());

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // This stub fails only for an empty code id, always with code -1. The real loader
                // requests an ad over the network and can fail for other reasons.
                if (TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(-1, "no code id");
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadInteractionExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(-1, "no code id");
                    return;
                }
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd()));
            }
        });
    }
}
