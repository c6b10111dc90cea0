/*
 * Exposes the SharedPrefsKey.Data for the logged-in flag from the SharedPrefsModule singleton. It
 * has no dependencies, so one shared factory instance serves every caller of create().
 */
package com.telsavik.airtable.dagger.sharedprefs;

import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPrefsModule_ProvidesIsLoggedInPrefDataFactory implements Factory<SharedPrefsKey.Data> {
  @Override
  public SharedPrefsKey.Data get() {
    return providesIsLoggedInPrefData();
  }

  public static SharedPrefsModule_ProvidesIsLoggedInPrefDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPrefsKey.Data providesIsLoggedInPrefData() {
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.providesIsLoggedInPrefData());
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call, so no explicit
   * locking is needed.
   */
  private static final class InstanceHolder {
    private static final SharedPrefsModule_ProvidesIsLoggedInPrefDataFactory INSTANCE = new SharedPrefsModule_ProvidesIsLoggedInPrefDataFactory();
  }
}
