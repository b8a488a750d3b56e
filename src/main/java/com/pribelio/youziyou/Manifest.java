/*
 * Declares the custom permission name used for JPush messages as a constant.
 */
package com.pribelio.youziyou;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.pribelio.youziyou.permission.JPUSH_MESSAGE";
  }
}
