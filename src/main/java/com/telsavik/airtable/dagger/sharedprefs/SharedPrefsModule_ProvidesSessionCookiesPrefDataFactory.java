/*
 * Supplies the SharedPrefsKey.Data that SharedPrefsModule.INSTANCE returns for session cookies;
 * get() and the static method give the same value, and a null from the module is rejected by an
 * exception.
 */
package com.telsavik.airtable.dagger.sharedprefs;

import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsModule_ProvidesSessionCookiesPrefDataFactory implements Factory<SharedPrefsKey.Data> {
  @Override
  public SharedPrefsKey.Data get() {
    return providesSessionCookiesPrefData();
  }

  public static SharedPrefsModule_ProvidesSessionCookiesPrefDataFactory create() {
    // Stateless, so one instance held in InstanceHolder serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static SharedPrefsKey.Data providesSessionCookiesPrefData() {
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.providesSessionCookiesPrefData());
  }

  private static final class InstanceHolder {
    static final SharedPrefsModule_ProvidesSessionCookiesPrefDataFactory INSTANCE = new SharedPrefsModule_ProvidesSessionCookiesPrefDataFactory();
  }
}
