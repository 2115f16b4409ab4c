// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kaijia.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.center.AdCenter;

/**
 * Unlike the real SDK, which fetches an ad over the network and plays it, load only checks that
 * AdCenter.init has run and the slot has a zone id, and show reports show, complete and dismiss at
 * once.
 */
public class KjInterstitialFullScreenVideoAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final DrawSlot drawSlot;
    private final KjInterstitialFullScreenVideoADListener listener;

    public KjInterstitialFullScreenVideoAd(Activity activity, DrawSlot drawSlot, KjInterstitialFullScreenVideoADListener listener) {
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!AdCenter.hasAd(drawSlot)) {
                    listener.onFailed("no ad");
                    return;
                }
                listener.onAdLoadComplete();
            }
        });
    }

    /** Shows the placeholder video through. */
    public void showInterstitialAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdDismiss();
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
