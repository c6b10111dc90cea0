/*
 * Supplies a BaseColumnTypeProvider for checkbox columns by taking a Context and a
 * ColumnTypeProviderFactory from providers and handing them to
 * ColumnTypeProviderModule.Companion.provideCheckboxColumnTypeProvider. Its shape matches the
 * barcode and button factories exactly. The one line that differs is the companion method call,
 * and that call is what makes the result handle checkbox columns.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnTypeProviderModule_Companion_ProvideCheckboxColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public ColumnTypeProviderModule_Companion_ProvideCheckboxColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Each get() fetches the context and then the factory again, and stores nothing. Every call
    // therefore goes back through the module method.
    return provideCheckboxColumnTypeProvider(contextProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideCheckboxColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideCheckboxColumnTypeProviderFactory(contextProvider, columnTypeProviderFactoryProvider);
  }

  public static BaseColumnTypeProvider provideCheckboxColumnTypeProvider(Context context,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // When the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(ColumnTypeProviderModule.Companion.provideCheckboxColumnTypeProvider(context, columnTypeProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
