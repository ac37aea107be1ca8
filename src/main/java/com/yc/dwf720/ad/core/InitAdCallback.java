/*
 * Result of an init call: onSuccess, or onFailure carrying an AdError.
 */
package com.yc.dwf720.ad.core;

public interface InitAdCallback {
    void onSuccess();

    void onFailure(AdError error);
}
