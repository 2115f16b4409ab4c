// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk;

public abstract class AdCustomController {

    public abstract boolean isCanUseWifiState();

    /** The stand-in reads no device id. */
    public String getDevImei() {
        return "";
    }

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean canUseNetworkState();

    public abstract boolean canUseMacAddress();
}
