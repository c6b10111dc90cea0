/*
 * Wraps ColumnTypeProviderModule.Companion.provideSingleSelectColumnTypeProvider as a
 * Factory<BaseColumnTypeProvider> for the single-select column type. The constructor only stores
 * two Providers, for the Context and the ColumnTypeProviderFactory. get() resolves them and passes
 * the values to the static method, which runs the module and checks the result against null.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnTypeProviderModule_Companion_ProvideSingleSelectColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public ColumnTypeProviderModule_Companion_ProvideSingleSelectColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // No instance is kept here, so two get() calls run the module method twice; any
    // single-instance behaviour has to come from a wrapper around this factory.
    return provideSingleSelectColumnTypeProvider(contextProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideSingleSelectColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideSingleSelectColumnTypeProviderFactory(contextProvider, columnTypeProviderFactoryProvider);
  }

  public static BaseColumnTypeProvider provideSingleSelectColumnTypeProvider(Context context,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ColumnTypeProviderModule.Companion.provideSingleSelectColumnTypeProvider(context, columnTypeProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
