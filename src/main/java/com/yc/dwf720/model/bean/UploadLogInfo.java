package com.yc.dwf720.model.bean;

/**
 * Where ad events are reported (AdLog): a UDP address.
 */
public class UploadLogInfo {

    private String ip;
    /**
     * sendLog reads only the port; the address it sends to comes from InitInfo.getIp().
     */
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
