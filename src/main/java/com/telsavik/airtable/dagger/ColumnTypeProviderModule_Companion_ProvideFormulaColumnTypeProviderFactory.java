/*
 * Builds the formula-column BaseColumnTypeProvider from a Context, a
 * GetFormulaOutputResultTypeProviderUseCase and a Json. These are pulled from providers on each
 * get() and passed to the companion module method. Its inputs are the same as the rollup column
 * type factory's; only the module method called differs.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ColumnTypeProviderModule_Companion_ProvideFormulaColumnTypeProviderFactory implements Factory<BaseColumnTypeProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the use case that the module method receives as its second argument. It is resolved
   * only when get() runs.
   */
  private final Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider;

  private final Provider<Json> jsonProvider;

  public ColumnTypeProviderModule_Companion_ProvideFormulaColumnTypeProviderFactory(
      Provider<Context> contextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    this.contextProvider = contextProvider;
    this.getFormulaOutputResultTypeProvider = getFormulaOutputResultTypeProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BaseColumnTypeProvider get() {
    // The three provider calls happen in the order context, use case, Json, matching the module
    // method's parameters.
    return provideFormulaColumnTypeProvider(contextProvider.get(), getFormulaOutputResultTypeProvider.get(), jsonProvider.get());
  }

  public static ColumnTypeProviderModule_Companion_ProvideFormulaColumnTypeProviderFactory create(
      Provider<Context> contextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    return new ColumnTypeProviderModule_Companion_ProvideFormulaColumnTypeProviderFactory(contextProvider, getFormulaOutputResultTypeProvider, jsonProvider);
  }

  public static BaseColumnTypeProvider provideFormulaColumnTypeProvider(Context context,
      GetFormulaOutputResultTypeProviderUseCase getFormulaOutputResultTypeProviderUseCase,
      Json json) {
    // A null returned by the module method raises NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ColumnTypeProviderModule.Companion.provideFormulaColumnTypeProvider(context, getFormulaOutputResultTypeProviderUseCase, json));
  }
}
