package com.pribelio.youziyou.entity;

/**
 * Answer of user/user/noReadMsgCount (no caller reads it).
 */
public class SystemMessageSum {
}
