/*
 * Supplies the SharedPrefsKey.Data that SharedPrefsModule.INSTANCE returns for recently opened
 * bases, through one shared factory instance that takes no dependencies.
 */
package com.telsavik.airtable.dagger.sharedprefs;

import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsModule_ProvidesRecentlyOpenedBasesPrefDataFactory implements Factory<SharedPrefsKey.Data> {
  @Override
  public SharedPrefsKey.Data get() {
    return providesRecentlyOpenedBasesPrefData();
  }

  public static SharedPrefsModule_ProvidesRecentlyOpenedBasesPrefDataFactory create() {
    // The factory holds no state, so every create() returns the same object held in
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static SharedPrefsKey.Data providesRecentlyOpenedBasesPrefData() {
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.providesRecentlyOpenedBasesPrefData());
  }

  // The JVM initializes this class, and so the single instance, only when create() first touches
  // it.
  private static final class InstanceHolder {
    static final SharedPrefsModule_ProvidesRecentlyOpenedBasesPrefDataFactory INSTANCE = new SharedPrefsModule_ProvidesRecentlyOpenedBasesPrefDataFactory();
  }
}
