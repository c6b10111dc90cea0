/*
 * Supplies the SharedPrefsKey.Data that SharedPrefsModule.INSTANCE returns for the transaction
 * number, from a single dependency-free factory instance.
 */
package com.telsavik.airtable.dagger.sharedprefs;

import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsModule_ProvidesTransactionNumberPrefDataFactory implements Factory<SharedPrefsKey.Data> {
  @Override
  public SharedPrefsKey.Data get() {
    return providesTransactionNumberPrefData();
  }

  public static SharedPrefsModule_ProvidesTransactionNumberPrefDataFactory create() {
    // Returns the shared instance rather than a new one, since the factory keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static SharedPrefsKey.Data providesTransactionNumberPrefData() {
    // A null from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(SharedPrefsModule.INSTANCE.providesTransactionNumberPrefData());
  }

  private static final class InstanceHolder {
    static final SharedPrefsModule_ProvidesTransactionNumberPrefDataFactory INSTANCE = new SharedPrefsModule_ProvidesTransactionNumberPrefDataFactory();
  }
}
