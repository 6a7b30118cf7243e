/*
 * Declares a nested constant holding a receive permission name string.
 */
package com.caldatia.xh.huawei;

public final class Manifest
{
  public static final class permission
  {
    public static final String MIPUSH_RECEIVE = ".permission.MIPUSH_RECEIVE";
  }
}
