/*
 * Supplies a Kotlin Function1 that maps a String to a TableComponent. The function comes from
 * ModelModule.INSTANCE.provideTableComponentByIdFunction, called with a SessionDependencies value
 * resolved on each get().
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * ModelModule is reached through its INSTANCE field rather than a Companion, unlike the other
 * module calls in this package.
 */
public final class ModelModule_ProvideTableComponentByIdFunctionFactory implements Factory<Function1<String, TableComponent>> {
  private final Provider<SessionDependencies> sessionComponentProvider;

  public ModelModule_ProvideTableComponentByIdFunctionFactory(
      Provider<SessionDependencies> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public Function1<String, TableComponent> get() {
    return provideTableComponentByIdFunction(sessionComponentProvider.get());
  }

  public static ModelModule_ProvideTableComponentByIdFunctionFactory create(
      Provider<SessionDependencies> sessionComponentProvider) {
    return new ModelModule_ProvideTableComponentByIdFunctionFactory(sessionComponentProvider);
  }

  /**
   * Returns the function itself, not a TableComponent; it runs only when its receiver invokes it.
   * A null function throws a NullPointerException here.
   */
  public static Function1<String, TableComponent> provideTableComponentByIdFunction(
      SessionDependencies sessionComponent) {
    return Preconditions.checkNotNull(ModelModule.INSTANCE.provideTableComponentByIdFunction(sessionComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
