package com.kk.securityhttp.domain;

/**
 * Stand-in for the maker's securityhttp library (not available): a server answer, its code
 * (1 is success), message and data, and whether it was read from the cache.
 */
public class ResultInfo<T> {

    private int code;
    private String msg;
    private T data;
    private boolean cache;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
