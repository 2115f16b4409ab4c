// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.center;

import android.content.Context;

import com.kaijia.adsdk.AdCustomController;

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

    /** The ads' loads fail until init has run. */
    public static boolean isInit() {
        return instance != null && instance.appId != null;
    }
}
