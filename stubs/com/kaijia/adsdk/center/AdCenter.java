// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.center;

import android.content.Context;
import android.text.TextUtils;

import com.kaijia.adsdk.AdCustomController;
import com.kaijia.adsdk.bean.DrawSlot;

public class AdCenter {

    private static AdCenter instance;
    private String appId;
    private AdCustomController controller;

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
        }
        return instance;
    }

    public void init(Context context, String appId, AdCustomController controller) {
        this.appId = appId;
        this.controller = controller;
    }

    /** An ad loads once init has run, for a slot that names its zone. */
    public static boolean hasAd(DrawSlot drawSlot) {
        return instance != null && instance.appId != null && !TextUtils.isEmpty(drawSlot.getAdZoneId());
    }
}
