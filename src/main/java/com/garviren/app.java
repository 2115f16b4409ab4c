/*
 * Initializes TTAdSdk once when the application starts, so MainActivity can later get its ad
 * manager. The config turns on debug mode, texture-view playback and notifications, and turns off
 * multi-process support. Both the success and failure callbacks are empty, so a failed init is not
 * reported.
 */
package com.garviren;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class app extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //穿山甲SDK初始化
        TTAdSdk.init(this, new TTAdConfig
                .Builder()
                .appId("YOUR_TT_APP_ID")
                .useTextureView(true)
                .appName("全民养猪")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                //成功
            }

            @Override
            public void fail(int code, String msg) {
                //失败
            }
        });


    }
}
