/*
 * Plain data holder for channel details; agent_id starts as "default".
 */
package com.kk.securityhttp.domain;

import com.yc.dwf720.model.bean.GameInfo;

public class ChannelInfo {
    public String agent_id= "default";
    public String author;
    public String from_id;
    public GameInfo tuiInfo;
}
