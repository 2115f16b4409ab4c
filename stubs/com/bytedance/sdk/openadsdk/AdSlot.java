// Stand-in for the ByteDance ad SDK, which no registry here serves: no network, a placeholder ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    TTAdLoadType adLoadType;
    String codeId;
    String userID;
    String mediaExtra;
    String ext;
    String extraParam;
    boolean supportDeepLink;
    int adCount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setExt(String ext) {
            slot.ext = ext;
            return this;
        }

        public Builder setExtraParam(String extraParam) {
            slot.extraParam = extraParam;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
