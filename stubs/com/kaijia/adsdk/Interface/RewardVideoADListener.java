// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.Interface;

public interface RewardVideoADListener {
    void videoAdFailed(String failedCode);

    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoADClick();

    void videoPlayComplete();

    void videoRewardVerify();

    void videoAdClose();
}
