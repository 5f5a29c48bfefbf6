/*
 * Exposes the app's custom permission name for push message broadcasts as a constant.
 */
package com.first.lawyer;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.first.lawyer.permission.JPUSH_MESSAGE";
  }
}
