package com.telmetro.xh;

public final class BuildConfig
{
  public static final boolean DEBUG = true;
}
