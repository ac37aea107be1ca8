/*
 * Plain holder of an action, a name and an array of actions.
 */
package com.yc.dwf720.model.bean;

public class ConfigInfo {

    public String action;
    public String name;
    public String[] actions;
}
