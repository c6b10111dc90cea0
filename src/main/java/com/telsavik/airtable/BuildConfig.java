package com.telsavik.airtable;

/**
 * Build constants of the app module (the Android Gradle plugin would generate this class); only
 * DEBUG is read. This is a release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
