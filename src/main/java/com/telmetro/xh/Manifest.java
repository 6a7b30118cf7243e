/*
 * Declares the fully qualified receive permission name as a constant.
 */
package com.telmetro.xh;

public final class Manifest
{
  public static final class permission
  {
    public static final String MIPUSH_RECEIVE = "com.telmetro.xh.permission.MIPUSH_RECEIVE";
  }
}
