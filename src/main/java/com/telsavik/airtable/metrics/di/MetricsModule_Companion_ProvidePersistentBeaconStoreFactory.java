/*
 * Supplies the PersistentJsonStore from MetricsModule.Companion.providePersistentBeaconStore,
 * given a Json instance and a function from a String to a File. Each get() call resolves both
 * providers and runs the module method again, and a null result is rejected with a
 * NullPointerException.
 */
package com.telsavik.airtable.metrics.di;

import com.telsavik.airtable.model.lib.tools.PersistentJsonStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

public final class MetricsModule_Companion_ProvidePersistentBeaconStoreFactory implements Factory<PersistentJsonStore> {
  private final Provider<Json> jsonProvider;

  /**
   * A Kotlin Function1 from a String to a File. It is passed to the module method unchanged and is
   * never invoked in this class.
   */
  private final Provider<Function1<String, File>> fileSupplierProvider;

  public MetricsModule_Companion_ProvidePersistentBeaconStoreFactory(Provider<Json> jsonProvider,
      Provider<Function1<String, File>> fileSupplierProvider) {
    this.jsonProvider = jsonProvider;
    this.fileSupplierProvider = fileSupplierProvider;
  }

  @Override
  public PersistentJsonStore get() {
    return providePersistentBeaconStore(jsonProvider.get(), fileSupplierProvider.get());
  }

  public static MetricsModule_Companion_ProvidePersistentBeaconStoreFactory create(
      Provider<Json> jsonProvider, Provider<Function1<String, File>> fileSupplierProvider) {
    return new MetricsModule_Companion_ProvidePersistentBeaconStoreFactory(jsonProvider, fileSupplierProvider);
  }

  public static PersistentJsonStore providePersistentBeaconStore(Json json,
      Function1<String, File> fileSupplier) {
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.providePersistentBeaconStore(json, fileSupplier));
  }
}
