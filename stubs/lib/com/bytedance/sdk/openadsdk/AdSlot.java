package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's ad request (an ad service, not rebuilt): the slot's code id.
 */
public class AdSlot {

    private String codeId;

    public String getCodeId() {
        return codeId;
    }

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
