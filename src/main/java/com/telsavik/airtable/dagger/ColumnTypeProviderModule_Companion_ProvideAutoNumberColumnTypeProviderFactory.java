/*
 * Creates the auto-number BaseColumnTypeProvider. It fetches an Android Context and a Json from
 * their providers and passes them to the companion module method. The result is null-checked
 * before being returned.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnTypeProviderModule_Companion_ProvideAutoNumberColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  /**
   * The Context comes from the graph, so which Context is used is decided by its binding, not
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Json> jsonProvider;

  public ColumnTypeProviderModule_Companion_ProvideAutoNumberColumnTypeProviderFactory(
      Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Each get() builds again through the module method. Any scoping is applied outside this
    // class.
    return provideAutoNumberColumnTypeProvider(contextProvider.get(), jsonProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideAutoNumberColumnTypeProviderFactory create(
      Provider<Context> contextProvider, Provider<Json> jsonProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideAutoNumberColumnTypeProviderFactory(contextProvider, jsonProvider);
  }

  public static BaseColumnTypeProvider provideAutoNumberColumnTypeProvider(Context context,
      Json json) {
    return Preconditions.checkNotNullFromProvides(ColumnTypeProviderModule.Companion.provideAutoNumberColumnTypeProvider(context, json));
  }
}
