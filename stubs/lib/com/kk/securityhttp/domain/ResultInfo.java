package com.kk.securityhttp.domain;

/**
 * Stand-in for the maker's securityhttp library (not available): a server answer, its code
 * (1 is success) and data, and whether it was read from the cache.
 */
public class ResultInfo<T> {

    private int code;
    private T data;
    private boolean cache;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
