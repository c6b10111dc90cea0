/*
 * Supplies a BaseColumnTypeProvider for barcode columns by taking a Context and a
 * ColumnTypeProviderFactory from providers and passing them to
 * ColumnTypeProviderModule.Companion.provideBarcodeColumnTypeProvider. The button and checkbox
 * factories in this package return the same BaseColumnTypeProvider type from the same two inputs.
 * They differ only in which companion method they call, so the module method fixes what kind of
 * column the result handles.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnTypeProviderModule_Companion_ProvideBarcodeColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public ColumnTypeProviderModule_Companion_ProvideBarcodeColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Every call asks for the context first and then the factory, and keeps neither. So repeated
    // get() calls run the module method again.
    return provideBarcodeColumnTypeProvider(contextProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideBarcodeColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideBarcodeColumnTypeProviderFactory(contextProvider, columnTypeProviderFactoryProvider);
  }

  public static BaseColumnTypeProvider provideBarcodeColumnTypeProvider(Context context,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNull(ColumnTypeProviderModule.Companion.provideBarcodeColumnTypeProvider(context, columnTypeProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
