package com.yc.dwf720.model.bean;

/**
 * A recommended game or app; GameUtils keys its caches on the id.
 */
public class GameInfo {

    /**
     * The only field kept; null until set.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
