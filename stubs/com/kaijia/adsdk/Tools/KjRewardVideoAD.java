// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kaijia.adsdk.Interface.RewardVideoADListener;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.center.AdCenter;

/**
 * Unlike the real SDK, which fetches an ad over the network and plays it, load only checks that
 * AdCenter.init has run and the slot has a zone id, and show reports show, complete, reward and
 * close at once.
 */
public class KjRewardVideoAD {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final DrawSlot drawSlot;
    private final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, DrawSlot drawSlot, RewardVideoADListener listener, boolean autoPlay) {
        this.drawSlot = drawSlot;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!AdCenter.hasAd(drawSlot)) {
                    listener.videoAdFailed("no ad");
                    return;
                }
                listener.videoLoadSuccess();
                listener.videoCached();
            }
        });
    }

    /** Plays the placeholder video through. */
    public void show() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.videoADShow();
                listener.videoPlayComplete();
                listener.videoRewardVerify();
                listener.videoAdClose();
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
