package com.yc.dwf720.ad.core;

/**
 * Why no ad could be shown: the SDK's error code and message.
 */
public class AdError {

    /**
     * The ad SDK's own code, or -1 when TTGameSDK itself refuses.
     */
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
