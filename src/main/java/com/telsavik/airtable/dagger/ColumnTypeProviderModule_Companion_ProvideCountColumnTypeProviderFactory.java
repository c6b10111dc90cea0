/*
 * Supplies the count-column BaseColumnTypeProvider. On each get() a Context and a Json are taken
 * from providers and forwarded to the companion module method.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnTypeProviderModule_Companion_ProvideCountColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  public ColumnTypeProviderModule_Companion_ProvideCountColumnTypeProviderFactory(
      Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Context is fetched before Json. Both are requested fresh per call, with no caching in this
    // class.
    return provideCountColumnTypeProvider(contextProvider.get(), jsonProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideCountColumnTypeProviderFactory create(
      Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    // Returns a new factory holding the same two provider references. The providers themselves are
    // not called until get().
    return new ColumnTypeProviderModule_Companion_ProvideCountColumnTypeProviderFactory(contextProvider, jsonProvider);
  }

  public static BaseColumnTypeProvider provideCountColumnTypeProvider(Context context, Json json) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ColumnTypeProviderModule.Companion.provideCountColumnTypeProvider(context, json));
  }
}
