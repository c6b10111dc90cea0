/*
 * Dagger factory for FormulaColumnTypeProvider. Unlike the other column type factories here, it
 * injects the ColumnType itself, so the formula provider's column type comes from whatever binding
 * the graph supplies. Alongside it come the application context, a use case that resolves the
 * provider for a formula's output result type, and a JSON instance. get() resolves all four and
 * builds a new object through newInstance.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase;
import com.telsavik.airtable.model.lib.api.ColumnType;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class FormulaColumnTypeProvider_Factory implements Factory<FormulaColumnTypeProvider> {
  /**
   * The column type is injected rather than fixed here, so the same factory can serve any
   * ColumnType value that the graph binds.
   */
  private final Provider<ColumnType> typeProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider;

  private final Provider<Json> jsonProvider;

  public FormulaColumnTypeProvider_Factory(Provider<ColumnType> typeProvider,
      Provider<Context> applicationContextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    this.typeProvider = typeProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.getFormulaOutputResultTypeProvider = getFormulaOutputResultTypeProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public FormulaColumnTypeProvider get() {
    // ColumnType is resolved first because it is the first constructor parameter. It is followed
    // by the context, the output-type use case and the JSON instance.
    return newInstance(typeProvider.get(), applicationContextProvider.get(), getFormulaOutputResultTypeProvider.get(), jsonProvider.get());
  }

  public static FormulaColumnTypeProvider_Factory create(Provider<ColumnType> typeProvider,
      Provider<Context> applicationContextProvider,
      Provider<GetFormulaOutputResultTypeProviderUseCase> getFormulaOutputResultTypeProvider,
      Provider<Json> jsonProvider) {
    return new FormulaColumnTypeProvider_Factory(typeProvider, applicationContextProvider, getFormulaOutputResultTypeProvider, jsonProvider);
  }

  /**
   * Direct constructor path. The caller must supply the ColumnType explicitly together with the
   * other three dependencies.
   */
  public static FormulaColumnTypeProvider newInstance(ColumnType type, Context applicationContext,
      GetFormulaOutputResultTypeProviderUseCase getFormulaOutputResultTypeProviderUseCase,
      Json json) {
    return new FormulaColumnTypeProvider(type, applicationContext, getFormulaOutputResultTypeProviderUseCase, json);
  }
}
