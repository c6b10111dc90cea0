/*
 * Supplies the rollup-column BaseColumnTypeProvider. Each time get() runs, it takes a Context, a
 * GetFormulaOutputResultTypeProviderUseCase and a Json from providers and forwards them to the
 * companion module method. Its dependencies match the formula column type factory exactly, so both
 * rely on the same use case binding.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnTypeProviderModule_Companion_ProvideRollupColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Stores the three providers without calling them, so construction does not touch the graph.
   */
  public ColumnTypeProviderModule_Companion_ProvideRollupColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.getFormulaOutputResultTypeProvider = getFormulaOutputResultTypeProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // No result is kept: each call runs all three providers and the module method again.
    return provideRollupColumnTypeProvider(contextProvider.get(), getFormulaOutputResultTypeProvider.get(), jsonProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideRollupColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    // Static entry point equivalent to calling the constructor.
    return new ColumnTypeProviderModule_Companion_ProvideRollupColumnTypeProviderFactory(contextProvider, getFormulaOutputResultTypeProvider, jsonProvider);
  }

  public static BaseColumnTypeProvider provideRollupColumnTypeProvider(Context context,
      GetFormulaOutputResultTypeProviderUseCase getFormulaOutputResultTypeProviderUseCase,
      Json json) {
    // Null results turn into NullPointerException.
    return Preconditions.checkNotNullFromProvides(ColumnTypeProviderModule.Companion.provideRollupColumnTypeProvider(context, getFormulaOutputResultTypeProviderUseCase, json));
  }
}
