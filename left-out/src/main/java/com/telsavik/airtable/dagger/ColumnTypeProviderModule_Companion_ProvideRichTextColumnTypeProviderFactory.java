/*
 * Adapts ColumnTypeProviderModule.Companion.provideRichTextColumnTypeProvider to the
 * Factory<BaseColumnTypeProvider> interface, so Dagger can obtain the rich-text column type
 * provider on demand. Both dependencies come in as Providers and are resolved only when get()
 * runs, not when the factory is built. The static method is where the module is actually called
 * and its result checked.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnTypeProviderModule_Companion_ProvideRichTextColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public ColumnTypeProviderModule_Companion_ProvideRichTextColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // Each call resolves both providers again and runs the module method again, because this class
    // holds no cached result.
    return provideRichTextColumnTypeProvider(contextProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideRichTextColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideRichTextColumnTypeProviderFactory(contextProvider, columnTypeProviderFactoryProvider);
  }

  public static BaseColumnTypeProvider provideRichTextColumnTypeProvider(Context context,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(ColumnTypeProviderModule.Companion.provideRichTextColumnTypeProvider(context, columnTypeProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
