/*
 * Enum whose only value is BANNER, kept separate from AdType.
 */
package com.yc.dwf720.ad.core;

public enum AdTypeHind {
    BANNER;
}
