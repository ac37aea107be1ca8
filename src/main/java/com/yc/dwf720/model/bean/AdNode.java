package com.yc.dwf720.model.bean;

/**
 * One ad slot of the init info: its position key (see AdTypeUtils) and the slot's code id.
 */
public class AdNode {

    /**
     * Compared with the position keys of AdTypeUtils.
     */
    private String position;
    private String code;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
