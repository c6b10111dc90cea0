/*
 * Supplies a BaseColumnTypeProvider for button columns by taking a Context and a
 * ColumnTypeProviderFactory from their providers and passing them to
 * ColumnTypeProviderModule.Companion.provideButtonColumnTypeProvider. The inputs and return type
 * match the barcode and checkbox factories next to it. Only the companion method called here makes
 * the result a button-column provider, so a change belongs there and not in this forwarding class.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnTypeProviderModule_Companion_ProvideButtonColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public ColumnTypeProviderModule_Companion_ProvideButtonColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Both providers are queried on each call, context first. Nothing is cached, so sharing one
    // provider object depends on the module or an outer provider.
    return provideButtonColumnTypeProvider(contextProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideButtonColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideButtonColumnTypeProviderFactory(contextProvider, columnTypeProviderFactoryProvider);
  }

  public static BaseColumnTypeProvider provideButtonColumnTypeProvider(Context context,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // A null from the module method stops in checkNotNull with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(ColumnTypeProviderModule.Companion.provideButtonColumnTypeProvider(context, columnTypeProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
