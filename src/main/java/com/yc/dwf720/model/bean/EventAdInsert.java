/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.yc.dwf720.model.bean;

public class EventAdInsert {
}
