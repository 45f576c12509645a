package com.calmezo.celebrityfakecallprank;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
