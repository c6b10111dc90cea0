/*
 * Dagger factory that builds a ModelTransformer from a ColumnDataProviderFactory and a
 * ColumnDataProviderTools. Both are held as providers and resolved only when get() runs. They are
 * then passed to HttpModule.Companion.provideModelTransformer in that order, and the module
 * method's result is checked for null before it is returned.
 */
package com.telsavik.http;

import com.telsavik.airtable.model.adapter.utils.ModelTransformer;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HttpModule_Companion_ProvideModelTransformerFactory implements Factory<ModelTransformer> {
  private final Provider<ColumnDataProviderFactory> dataProviderFactoryProvider;

  private final Provider<ColumnDataProviderTools> columnDataProviderToolsProvider;

  /**
   * Stores the providers without calling them, so building this factory creates neither
   * dependency.
   */
  public HttpModule_Companion_ProvideModelTransformerFactory(
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ColumnDataProviderTools> columnDataProviderToolsProvider) {
    this.dataProviderFactoryProvider = dataProviderFactoryProvider;
    this.columnDataProviderToolsProvider = columnDataProviderToolsProvider;
  }

  @Override
  public ModelTransformer get() {
    // Resolves the data provider factory first and then the tools, and asks the module method for
    // a new ModelTransformer on every call.
    return provideModelTransformer(dataProviderFactoryProvider.get(), columnDataProviderToolsProvider.get());
  }

  public static HttpModule_Companion_ProvideModelTransformerFactory create(
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ColumnDataProviderTools> columnDataProviderToolsProvider) {
    return new HttpModule_Companion_ProvideModelTransformerFactory(dataProviderFactoryProvider, columnDataProviderToolsProvider);
  }

  public static ModelTransformer provideModelTransformer(
      ColumnDataProviderFactory dataProviderFactory,
      ColumnDataProviderTools columnDataProviderTools) {
    // checkNotNullFromProvides turns a null return into an immediate NullPointerException, so a
    // null never reaches the code that injects this value.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideModelTransformer(dataProviderFactory, columnDataProviderTools));
  }
}
