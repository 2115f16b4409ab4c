// Stand-in for the Kaijia ad SDK, which no registry here serves: no network, a placeholder ad.
package com.kaijia.adsdk.bean;

public class DrawSlot {

    private String adZoneId;

    public String getAdZoneId() {
        return adZoneId;
    }

    public static class Builder {
        private final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String adZoneId) {
            slot.adZoneId = adZoneId;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
