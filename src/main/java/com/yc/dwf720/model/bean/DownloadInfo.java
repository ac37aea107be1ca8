package com.yc.dwf720.model.bean;

/**
 * The init info's down_app_info; nothing reads its fields.
 */
public class DownloadInfo {
}
