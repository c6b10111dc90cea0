/*
 * Supplies the function that maps a string to a cache File, derived from an Android Context. get
 * resolves the context from its provider and delegates to the static provideCacheFileSupplier,
 * which the metrics component also calls directly with its stored context.
 */
package com.telsavik.airtable.metrics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class MetricsModule_Companion_ProvideCacheFileSupplierFactory implements Factory<Function1<String, File>> {
  private final Provider<Context> contextProvider;

  public MetricsModule_Companion_ProvideCacheFileSupplierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Function1<String, File> get() {
    return provideCacheFileSupplier(contextProvider.get());
  }

  public static MetricsModule_Companion_ProvideCacheFileSupplierFactory create(
      Provider<Context> contextProvider) {
    return new MetricsModule_Companion_ProvideCacheFileSupplierFactory(contextProvider);
  }

  public static Function1<String, File> provideCacheFileSupplier(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null function.
    return Preconditions.checkNotNullFromProvides(MetricsModule.Companion.provideCacheFileSupplier(context));
  }
}
