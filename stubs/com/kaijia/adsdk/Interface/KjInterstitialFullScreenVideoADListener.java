// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.Interface;

public interface KjInterstitialFullScreenVideoADListener {
    void onAdLoadComplete();

    void onAdShow();

    void onAdClick();

    void onVideoComplete();

    void onAdDismiss();

    void onFailed(String msg);
}
