// Stand-in for Toutiao's ad SDK.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }
        public AdSlot build() {
            return slot;
        }
    }
}
