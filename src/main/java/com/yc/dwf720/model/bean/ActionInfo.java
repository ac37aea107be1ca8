/*
 * Plain holder of an action string, its selection flag and list position.
 */
package com.yc.dwf720.model.bean;

public class ActionInfo {

   public String action;
   public boolean isSelect;
   public int position;
}
