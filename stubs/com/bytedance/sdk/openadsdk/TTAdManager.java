// Stand-in for the ByteDance ad SDK, which no registry here serves: no network, a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** The stand-in needs no permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
